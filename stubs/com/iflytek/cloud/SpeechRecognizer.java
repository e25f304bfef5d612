package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the iFlytek speech SDK (MSC), which no registry serves: there is no speech service here, so nothing is recognised. It keeps the parameters it is given. */
public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }
}
