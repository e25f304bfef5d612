package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

/** Stand-in for the iFlytek speech SDK (MSC), which no registry serves: there is no speech service here, so nothing is recognised. */
public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
