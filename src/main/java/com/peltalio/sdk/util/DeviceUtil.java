/*
 * Builds a persistent device number and reads single device identifiers, keeping each found
 * identifier in a static field so later calls skip the lookup. getNo returns the number saved in
 * private shared preferences, or builds one with generateNo and saves it. generateNo tries Android
 * ID, then OAID, then the wlan0 MAC without colons, then a hash of model and boot time. sp() needs
 * GlobalContext.application set before its first call.
 */
package com.peltalio.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.peltalio.sdk.core.GlobalContext;
import com.oaid.DeviceIdentifier;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtil {

    private DeviceUtil() {
    }

    private static String imei;

    private static String mac;

    private static String no;

    private static String oaid;

    private static String androidId;

    private static SharedPreferences sp;

    private static SharedPreferences sp() {
        if (sp == null) {
            sp = GlobalContext.application.getSharedPreferences("_s_d_p_", Context.MODE_PRIVATE);
        }
        return sp;
    }

    public static String getNo(Context ctx) {
        // The preferences are read on every call; the static field only holds the last result.
        no = sp().getString("no", "");
        if (TextUtils.isEmpty(no)) {
            no = generateNo(ctx);
            // Once saved, later calls read this value back, so the number stays fixed until the
            // preferences are cleared.
            sp().edit().putString("no", no).apply();
        }
        return no;
    }

    public static String getIMEI(Context ctx) {
        return "";
    }

    public static String getOAID(Context ctx) {

        // An empty or null result is never kept, so a failed lookup is retried on the next call.
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        try {
            oaid = DeviceIdentifier.getOAID(ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("getOAID", "getOAID: " + oaid);
        return oaid;
    }

    public static String getAndroidID(Context ctx) {
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        try {
            // Any exception gives an empty string and leaves the field unset.
            androidId = android.provider.Settings.System.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac() {
        if (!TextUtils.isEmpty(mac)) {
            return mac;
        }
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only an interface named wlan0, in any letter case, is used; with none, the
                // method returns null.
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Bytes 0x0A and 0x1B give "0A:1B:", and the step below drops the trailing
                    // colon to give "0A:1B".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                mac = res1.toString();
                return mac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static String generateNo(Context ctx) {
        String no = "";
        no = getAndroidID(ctx);
        if (TextUtils.isEmpty(no))
            no = getOAID(ctx);
        if (TextUtils.isEmpty(no)) {
            no = getMac();
            if (!TextUtils.isEmpty(no))
                no = no.replaceAll(":", "");
        }
        // Last resort: hash of the device model and the boot time
        if (TextUtils.isEmpty(no)) {
            // Current time minus time since boot approximates the boot instant, so repeated calls
            // in one boot give nearly the same hash.
            long l = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            no = MD5.MD516(Build.MODEL + l);
        }
        return no;
    }
}
