package com.iflytek.cloud;

import android.os.Bundle;

/** Stand-in for the iFlytek speech SDK (MSC), which no registry serves: there is no speech service here, so nothing is recognised. */
public interface RecognizerListener {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onError(SpeechError error);

    void onResult(RecognizerResult results, boolean isLast);

    void onVolumeChanged(int volume, byte[] data);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
