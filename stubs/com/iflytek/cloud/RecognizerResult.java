package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK (MSC), which no registry serves: there is no speech service here, so nothing is recognised. A result holds the recogniser's JSON text. */
public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
