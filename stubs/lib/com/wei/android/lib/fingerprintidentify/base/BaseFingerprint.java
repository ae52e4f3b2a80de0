// Stand-in for FingerprintIdentify's BaseFingerprint (fingerprint hardware, not served here): holds the
// listener type of an identification.
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    public interface IdentifyListener {

        void onSucceed();

        /**
         * @param availableTimes tries left
         */
        void onNotMatch(int availableTimes);

        /**
         * All tries used up (false), or the sensor locked itself (true).
         */
        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
