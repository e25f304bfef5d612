package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK (MSC), which no registry serves: there is no speech service here, so nothing is recognised. */
public interface InitListener {
}
