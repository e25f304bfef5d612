package com.iflytek.sunflower;

import android.content.Context;

/** Stand-in for the iFlytek speech SDK (MSC), which no registry serves: there is no speech service here, so nothing is recognised. FlowerCollector is its usage statistics, which go nowhere here. */
public class FlowerCollector {
    public static void onEvent(Context context, String eventId) {
    }
}
