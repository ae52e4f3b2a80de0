// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify, fingerprint hardware, not
// served here). There is no sensor: a host or test says what the hardware is (setHardwareState,
// setDeviceLocked) and lays a finger on it (putFinger), and the identification in progress reports
// the match results to its listener.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    private static boolean sHardwareEnable = true;
    private static boolean sRegisteredFingerprint = true;
    private static boolean sDeviceLocked;
    /** The identification waiting for a finger, if any. */
    private static FingerprintIdentify sIdentifying;

    private BaseFingerprint.IdentifyListener mListener;
    private int mMaxAvailableTimes;
    private int mTriedTimes;

    /**
     * Whether the device has a sensor and whether a fingerprint is enrolled (both true until set).
     * Identification starts only when both are true.
     */
    public static void setHardwareState(boolean hardwareEnable, boolean registeredFingerprint) {
        sHardwareEnable = hardwareEnable;
        sRegisteredFingerprint = registeredFingerprint;
    }

    /**
     * Locks or unlocks the sensor; locking it stops the identification in progress with
     * onFailed(true).
     */
    public static void setDeviceLocked(boolean locked) {
        sDeviceLocked = locked;
        FingerprintIdentify identifying = sIdentifying;
        if (locked && identifying != null) {
            identifying.stop();
            identifying.mListener.onFailed(true);
        }
    }

    /**
     * A finger on the sensor: matching or not. Call it on the main thread.
     */
    public static void putFinger(boolean matches) {
        FingerprintIdentify identifying = sIdentifying;
        if (identifying != null) {
            identifying.onFinger(matches);
        }
    }

    public FingerprintIdentify(Context context) {
    }

    /**
     * Nothing to set up: the sensor's state is the one the host set.
     */
    public void init() {
    }

    /**
     * True when the device has a sensor and a fingerprint is enrolled.
     */
    public boolean isFingerprintEnable() {
        return sHardwareEnable && sRegisteredFingerprint;
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        mMaxAvailableTimes = maxAvailableTimes;
        mTriedTimes = 0;
        mListener = listener;
        if (!isFingerprintEnable()) {
            return;
        }
        if (sDeviceLocked) {
            listener.onStartFailedByDeviceLocked();
            return;
        }
        sIdentifying = this;
    }

    public void cancelIdentify() {
        stop();
    }

    /**
     * Waits for a finger again after a cancel, with the tries left.
     */
    public void resumeIdentify() {
        if (mListener != null && mTriedTimes < mMaxAvailableTimes && isFingerprintEnable() && !sDeviceLocked) {
            sIdentifying = this;
        }
    }

    private void stop() {
        if (sIdentifying == this) {
            sIdentifying = null;
        }
    }

    private void onFinger(boolean matches) {
        if (matches) {
            stop();
            mListener.onSucceed();
            return;
        }
        mTriedTimes++;
        if (mTriedTimes >= mMaxAvailableTimes) {
            stop();
            mListener.onFailed(false);
        } else {
            mListener.onNotMatch(mMaxAvailableTimes - mTriedTimes);
        }
    }
}
