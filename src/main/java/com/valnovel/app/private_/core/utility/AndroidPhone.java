/*
 * Keeps process-wide device and app details in static fields and schedules a wake-up broadcast to
 * LockMonitoringService. init must run before getId, getLocale or setStartAlarm give useful
 * results, because it is the only place that fills id, locale, the alarm manager and the pending
 * intent; until then these are null or empty. getAndroidId keeps one device identifier in the
 * default shared preferences so it survives restarts, and init derives a UUID-formatted id from
 * that identifier. The account lookups and the GUI flag are independent static helpers.
 */
package com.valnovel.app.private_.core.utility;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.valnovel.app.private_.LockMonitoringService;

import java.util.UUID;

public class AndroidPhone {
    private static String id;
    private static String versionName;
    private static String applicationId;
    /**
     * Written only by setGuiState and read by appIsInGui.
     */
    private static boolean isInGui;
    private static String locale = "";
    private static AlarmManager _alarmManager;
    private static PendingIntent _openAppIntent;

    public static boolean appIsInGui() {
        return isInGui;
    }

    /**
     * Returns the cached value when there is one. Otherwise it takes the system ANDROID_ID, falls
     * back to a random UUID if that is empty, and stores the result with commit, so later calls
     * and later runs return the same string.
     */
    public static String getAndroidId(Context context) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        String id = pref.getString("encryptionDeviceId", "");
        if (!TextUtils.isEmpty(id))
            return id;

        id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        pref.edit().putString("encryptionDeviceId", id).commit();
        return id;
    }

    public static String getEmail(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        for (Account account : accounts) {
            String possibleEmail = account.name;
            if (possibleEmail.endsWith("@gmail.com")) {
                return possibleEmail;
            }
        }
        return "";
    }

    public static String getId() {
        return id;
    }

    public static String getLocale() {
        return locale;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Same scan as getEmail, but it matches account names that start with "+7"; returns an empty
     * string when none does.
     */
    public static String getPhoneNumber(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        for (Account account : accounts) {
            String possibleEmail = account.name;
            if (possibleEmail.startsWith("+7")) {
                return possibleEmail;
            }
        }
        return "";
    }

    public static String getVersion() {
        return "Android";
    }

    public static void init(Context context) {
        String deviceId = AndroidPhone.getAndroidId(context);
        deviceId += "";
        // Both halves come from the same 32-bit hash, so the id depends only on the stored device
        // id. The int is sign-extended to long, so a negative hash makes least carry ones in its
        // upper 32 bits, and the OR then fills the upper half of the low word with ones.
        long most = deviceId.hashCode();
        long least = deviceId.hashCode();
        UUID uuid = new UUID(most, (most << 32) | least);
        id = uuid.toString();

        applicationId = context.getPackageName();

        // Without resources, locale keeps its initial empty string.
        if (context.getResources() != null) {
            Configuration sysConfig = context.getResources().getConfiguration();
            locale = sysConfig.locale.getLanguage();
        }

        final Intent intent = new Intent(context, LockMonitoringService.class);

        intent.setAction("com.valnovel.app.RESTART");

        // On Android 12 (S) and later, a PendingIntent must declare its mutability, so
        // FLAG_IMMUTABLE is used there; older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            _openAppIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            _openAppIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        _alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static void setGuiState(boolean inGui) {
        isInGui = inGui;
    }

    /**
     * Schedules the RESTART broadcast timeout milliseconds from the current wall-clock time and
     * wakes the device. On Android 12 and later it is set only when exact alarms are permitted;
     * otherwise no alarm is scheduled. Needs init to have run first, since the alarm manager and
     * the intent come from there.
     */
    public static void setStartAlarm(long timeout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (_alarmManager.canScheduleExactAlarms()) {
                _alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeout, _openAppIntent);
            }
        } else {
            _alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeout, _openAppIntent);
        }
    }
}
