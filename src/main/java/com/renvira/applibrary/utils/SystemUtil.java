/*
 * Collects device and app facts: a device id derived from telephony and settings identifiers, a
 * process name read from /proc, and package version, signature and build strings. The methods are
 * independent static helpers with no shared state.
 */
package com.renvira.applibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class SystemUtil {

    /**
     * Each identifier is concatenated with "" so that a null result becomes the text "null" and
     * hashCode never fails; the UUID's high 64 bits are the android id hash and its low 64 bits
     * come from the IMEI hash shifted left 32 and OR-ed with the SIM serial hash.
     */
    public static String getUUID(Context context) {
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId() + ""; //设备IMEI
        String imsi = tm.getSimSerialNumber() + "";
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id") + "";
        UUID deviceUuid = new UUID((long)androidId.hashCode(), (long)imei.hashCode() << 32 | (long)imsi.hashCode());
        return deviceUuid.toString();
    }

    /**
     * Reads the first line of the kernel's command-line file for the pid; trim() also strips the
     * trailing NUL characters found there, since it removes every char at or below a space.
     * Returns null if the file can't be read, or if it is empty.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if(!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if(reader != null) {
                    reader.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }

        }

        return null;
    }

    /**
     * Throws NameNotFoundException when no installed package has this name.
     */
    public static String getAppVersion(Context context, String pakName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pakName, 0).versionName;
    }

    /**
     * Returns only the first signature of the package, as a hex character string.
     */
    public static String getAppSignature(Context context, String pakName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pakName, PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
    }

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getOsApi() {
        return Build.VERSION.SDK_INT + "";
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }

    public static String getCPU() {
        return Build.CPU_ABI;
    }
}
