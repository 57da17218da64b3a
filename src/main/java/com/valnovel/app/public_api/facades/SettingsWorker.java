package com.valnovel.app.public_api.facades;

import com.valnovel.app.private_.core.PreferencesManager;
import com.valnovel.app.private_.settings.SettingsManager;

/**
 * Facade for changing smartKey library settings.
 */
public class SettingsWorker  {



    /**
     * Bluetooth settings go through SettingsManager. Everything else reads and writes
     * PreferencesManager.Secure directly.
     */
    SettingsManager settingsManager;

    public SettingsWorker(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    /**
     * Set ask Pin code at start or not
     */
    public void allowPinOnReopen(boolean state) {
        // isPinOnReopenAllowed reads the same key.
        PreferencesManager.Secure.AllowPinOnReopen.put(state);
    }

    public int getMaxBtConnections() {
        return settingsManager.getMaxBtConnections();
    }

    public int getPinAskFrequency() {
        // While the stored pin is still "default", this returns 0 whatever frequency is stored.
        if (hasDefaultPin()) {
            return 0;
        } else {
            return PreferencesManager.Secure.PinAskFrequencyStateId.getInt();
        }
    }

    /**
     * Check if user has not set pin code by himself
     *
     * @return true if client has not set own pin code
     */
    public boolean hasDefaultPin() {
        // The constant comes first, so a null stored string gives false instead of a
        // NullPointerException.
        return "default".equals(PreferencesManager.Secure.UserPincode.getString());
    }

    /**
     * Will smartkey be started when phone boots
     */
    public boolean isAutobootStateAllowed() {
        return PreferencesManager.Secure.AllowAutoboot.getBoolean();
    }

    public boolean isBluetoothConnectionAllowed() {
        return settingsManager.isBluetoothConnectionAllowed();
    }

    public boolean isGuiOnlyModeAllowed() {
        return PreferencesManager.Secure.AllowGuiOnly.getBoolean();
    }

    public boolean isOfflineModeAllowed() {
        return PreferencesManager.Secure.OfflineMode.getBoolean();
    }

    /**
     * @return - will pinRequestWindow appear every time when activity becomes visible
     */
    public boolean isPinOnReopenAllowed() {
        return PreferencesManager.Secure.AllowPinOnReopen.getBoolean();
    }

    /**
     * @return true if lib does additional vibrations for notifications
     */
    public boolean isVibrationAllowed() {
        return PreferencesManager.Secure.DoBzBzzz.getBoolean();

    }

    /**
     * If allowed smartKey will be started when phone boots
     */
    public void setAllowAutoboot(boolean state) {
        PreferencesManager.Secure.AllowAutoboot.put(state);
    }

    public void setBluetoothConnectionAllowed(boolean state) {
        settingsManager.setBluetoothConnectionAllowed(state);
    }

    public void setMaxBtConnections(int count) {
        settingsManager.setMaxBtConnections(count);
    }

    /**
     * App will not try to connect with internet
     */
    public void setOfflineMode(boolean state) {
        // SmartDevKit calls this with false on every construction, so a stored true lasts only
        // until the next start.
        PreferencesManager.Secure.OfflineMode.put(state);
    }

    /**
     * @param state - do additional vibration
     */
    public void setVibrationAllowed(boolean state) {
        PreferencesManager.Secure.DoBzBzzz.put(state);

    }

}
