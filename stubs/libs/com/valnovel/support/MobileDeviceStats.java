// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.support;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

public final class MobileDeviceStats {
    private MobileDeviceStats() {}

    /** Whether the phone can advertise over BLE (peripheral mode). */
    public static boolean isPeripheralAllowedBySystem(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null && manager.getAdapter().isMultipleAdvertisementSupported();
    }

    /** The Android major version (6 for Marshmallow and so on). */
    public static int getAndroidVersion() {
        return Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]);
    }
}
