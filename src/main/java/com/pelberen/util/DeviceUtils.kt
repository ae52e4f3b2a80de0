/*
 * Gathers device and network identifiers for the caller: IMEI, a hardware MAC, the Android ID, a
 * locally generated UUID, an OAID and a local IP address. Each method logs any value it finds
 * through RDLog.heyJ. When the platform level hides an identifier or the lookup fails, the method
 * returns null or an empty string. Only getUUID and getOaid keep state: the UUID in
 * SharedPreferences and the OAID in the oaid field. getMAC and getIP pick an interface by the same
 * rule, preferring eth0 or wlan0 and otherwise using the last non-empty value seen.
 */
package com.pelberen.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresPermission
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelberen.ad.OaidHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID

object DeviceUtils {

    /**
     * Request code passed to requestPermissions; the activity receives the grant result under this
     * code in its permission callback.
     */
    private const val REQUEST_READ_PHONE_STATE = 1

    /**
     * Filled asynchronously by onOaidResult and read by getOaid; stays null until a lookup
     * delivers a value.
     */
    private var oaid: String? = null

    fun getTimeStamp(): Long {
        return System.currentTimeMillis()
    }

    @RequiresPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
    fun getIMEI(activity: Activity, askPermission: Boolean): String? {
        var result: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null
        }
        if (askPermission) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_READ_PHONE_STATE)
            } else {
                result = getIMEI(activity)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return null
        } else {
            result = getIMEI(activity)
        }
        return result
    }

    @SuppressLint("HardwareIds")
    @RequiresPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
    private fun getIMEI(activity: Activity): String? {
        var result: String? = null
        val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        result = try {
            // Android 8 and up reads imei; older levels read deviceId. A SecurityException from
            // either yields null instead of propagating.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.imei
            } else {
                telephonyManager.deviceId
            }
        } catch (e: SecurityException) {
            Log.e("RDTest", "e= $e")
            null
        }

        if (result != null) {
            RDLog.heyJ(result)
        }
        return result
    }

    @SuppressLint("MissingPermission")
    fun getMAC(): String? {
        // From Android 11 (R) on, this returns null without enumerating interfaces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return null
        } else {
            try {
                // If the interface enumeration is null, this returns an empty string rather than
                // null.
                val all = NetworkInterface.getNetworkInterfaces() ?: return ""
                val nifs = Collections.list(all)
                RDLog.heyJ("nif count= ${nifs.size}")
                var deviceNotQuickLoad = ""
                var id1 = ""
                for (nif in nifs) {
                    // Re-looking up each interface by name skips any interface that is no longer
                    // present.
                    NetworkInterface.getByName(nif.name) ?: continue
                    val macBytes = nif.hardwareAddress
                    val mac = if (macBytes == null) "" else macBytes.toHex(":")
                    if (mac.isNotEmpty()) {
                        id1 = mac
                    }
                    RDLog.heyJ("[${nif.name}] => $mac")
                    // Matching is case-insensitive on substrings, so the last eth0 or wlan0 match
                    // wins even when its MAC is empty.
                    if (nif.name.contains("eth0", true) || nif.name.contains("wlan0", true)) {
                        deviceNotQuickLoad = mac
                    }
                }
                // Example: if wlan0 has no MAC and a later interface has "02:00:00:aa:bb:cc", id1
                // holds that value and becomes the result. If every MAC is empty, the method
                // returns null.
                if (deviceNotQuickLoad.isEmpty()) deviceNotQuickLoad = id1
                val result = if (deviceNotQuickLoad.isEmpty()) null else deviceNotQuickLoad
                if (result != null) {
                    RDLog.heyJ(result)
                }
                return result
            } catch (e: Exception) {
                Log.e("RDTest", "e= $e")
                return null
            }
        }
    }

    @SuppressLint("HardwareIds")
    fun getSSAID(context: Context): String? {
        val deviceID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (deviceID != null) {
            RDLog.heyJ("$deviceID")
        }
        return deviceID
    }

    fun getUUID(context: Context): String? {
        // The UUID is generated once and then reused from the "ad.DeviceUtils" preferences until
        // app data is cleared. apply writes asynchronously, but the value is returned at once.
        // Stripping the dashes leaves 32 hex characters.
        val sp = context.getSharedPreferences("ad.DeviceUtils", Context.MODE_PRIVATE)
        var uuid = sp.getString("UUID", null)
        if (uuid == null) {
            uuid = genRandomUUID().replace("-", "")
            sp.edit().putString("UUID", uuid).apply()
        }
        RDLog.heyJ("uuid= $uuid")
        return uuid
    }

    fun genRandomUUID(): String {
        val id = UUID.randomUUID()
        val result = id.toString()
        RDLog.heyJ(result)
        return result
    }

    fun getAppId(context: Context): String {
        val result = context.packageName
        return result
    }

    @JvmStatic
    fun getOaid(context: Context): String? {
        // Starts an OaidHelper lookup on the io scheduler and delivers the result on the main
        // thread. This method does not wait for it and returns whatever oaid holds now. Every call
        // made while oaid is null starts another lookup.
        if (oaid == null) {
            OaidHelper(null)
                    .getOAID(context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        onOaidResult(it)
                    }
                    .subscribe()
        }
        return oaid
    }

    /**
     * A failed Result sets oaid back to null, so the next getOaid call tries again.
     */
    private fun onOaidResult(result: Result<String>) {
        oaid = result.getOrNull()
        if (oaid != null) {
            RDLog.heyJ(oaid!!)
        }
    }

    fun getIP(): String {
        try {
            val all = NetworkInterface.getNetworkInterfaces() ?: return ""
            val nifs = Collections.list(all)
            var deviceNotQuickLoad = ""
            var id1 = ""
            for (nif in nifs) {
                NetworkInterface.getByName(nif.name) ?: continue
                // Address families are not filtered, so ip may be IPv6 text. Within one interface,
                // the last non-loopback address wins.
                val ipAddrList = Collections.list(nif.inetAddresses)
                var ip = ""
                for (ipAddr in ipAddrList) {
                    if (!ipAddr.isLoopbackAddress) {
                        ip = ipAddr.hostAddress ?: ""
                        if (ip.isNotEmpty()) {
                            id1 = ip
                        }
                    }
                }
                // Uses the same preference as getMAC: the eth0 or wlan0 address, otherwise id1,
                // the last non-empty address across all interfaces. The result is an empty string
                // when nothing is found or an exception occurs.
                if (nif.name.contains("eth0", true) || nif.name.contains("wlan0", true)) {
                    deviceNotQuickLoad = ip
                }
            }
            if (deviceNotQuickLoad.isEmpty()) {
                deviceNotQuickLoad = id1
            }
            RDLog.heyJ("IP = $deviceNotQuickLoad")
            return deviceNotQuickLoad
        } catch (e: Exception) {
            RDLog.heyJ("e= $e")
            return ""
        }
    }
}
