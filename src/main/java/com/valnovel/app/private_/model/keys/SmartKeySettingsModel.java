/*
 * Builds editable smart-key settings from a CryptoKeyDto by combining the user's KeySettingsDto
 * with the limits in its usage restrictions, and turns the current state back into a
 * KeySettingsDto. The constructor wraps the usage in a KeyUsageModel and clamps active distance
 * and keep-door-opened time into the restriction minimum and maximum. It allows auto-open and
 * keep-opened only when both the setting and the restriction say true. Setters store values
 * directly, and the restriction limits are not applied again after construction.
 */
package com.valnovel.app.private_.model.keys;

import com.valnovel.app.private_.model.KeyUsageModel;
import com.valnovel.app.private_.model.RestrictionModel;
import com.valnovel.app.private_.network.contracts.keys.CryptoKeyDto;
import com.valnovel.app.private_.network.contracts.keys.KeySettingsDto;
import com.valnovel.app.private_.network.contracts.keys.UsageDto;

import java.util.UUID;

public class SmartKeySettingsModel {

    private UUID _keyId;
    private String _title;
    private boolean _autoOpen;
    private boolean _keepOpenedWhileStayingNear;
    private boolean _autoClose;
    private boolean _useGestureMethod1;
    private boolean _useGestureMethod2;
    private boolean _notifyWhenClosed;
    private KeepDoorOpenedModel _keepDoorOpened;
    private int _activeDistance;
    private int _groundFloor;

    /**
     * Clamps the requested distance into the restriction range; with a minimum of 10 and a maximum
     * of 50, a setting of 70 becomes 50 and 5 becomes 10. When there are no restrictions both
     * bounds are 0, so any value becomes 0.
     */
    public int getActiveDistance(KeyUsageModel restriction, KeySettingsDto keySettings) {
        int maxDistance = restriction.getRestriction(RestrictionModel.Type.MaxActiveDistance).getIntValue();
        int minDistance = restriction.getRestriction(RestrictionModel.Type.MinActiveDistance).getIntValue();

        int value = keySettings.activeDistance;
        if (value > maxDistance) {
            value = maxDistance;
        } else if (value < minDistance) {
            value = minDistance;
        }

        return value;
    }

    public boolean getAutoOpen(KeyUsageModel resctriction, KeySettingsDto keySettings) {
        // Auto-open is on only when the user enabled it and the AutoOpenEnabled restriction parsed
        // as true; with no restrictions the result is false.
        return keySettings.autoOpen && resctriction.getRestriction(RestrictionModel.Type.AutoOpenEnabled).getBoolValue();
    }

    /**
     * Applies the same clamping as the distance to the opened-time span; with a minimum of 3000
     * and a maximum of 10000, a setting of 15000 gives 10000. Each call returns a new
     * KeepDoorOpenedModel.
     */
    public KeepDoorOpenedModel getKeepDoorOpened(KeyUsageModel restriction, KeySettingsDto keySettings) {
        int maxTime = restriction.getRestriction(RestrictionModel.Type.MaxOpenedTime).getTimeSpan();
        int minTime = restriction.getRestriction(RestrictionModel.Type.MinOpenedTime).getTimeSpan();

        int time = keySettings.keepDoorOpened;
        if (time > maxTime) {
            time = maxTime;
        } else if (time < minTime) {
            time = minTime;
        }

        return new KeepDoorOpenedModel(time);
    }

    public boolean getAutoOpen() {
        return _autoOpen;
    }

    public int getActiveDistance() {
        return _activeDistance;
    }

    public KeepDoorOpenedModel getKeepDoorOpened() {
        return _keepDoorOpened;
    }

    public SmartKeySettingsModel(CryptoKeyDto key) {
        KeySettingsDto settings = key.getSettings();
        // A missing usage is replaced by a new UsageDto so KeyUsageModel still receives an object
        // to read.
        KeyUsageModel restriction = new KeyUsageModel(key.getUsage() == null ? new UsageDto() : key.getUsage());

        _keyId = UUID.fromString(key.getId());
        _title = key.getTitle();

        // These four fields go through the restriction checks; the remaining fields are copied
        // from the settings unchanged.
        _autoOpen = getAutoOpen(restriction, settings);
        _keepOpenedWhileStayingNear = getKeepOpened(restriction, settings);
        _autoClose = settings.autoClose;
        _useGestureMethod1 = settings.useMethod1;
        _useGestureMethod2 = settings.useMethod2;
        _notifyWhenClosed = settings.notifyWhenClosed;
        _keepDoorOpened = getKeepDoorOpened(restriction, settings);
        _activeDistance = getActiveDistance(restriction, settings);
        _groundFloor = settings.groundFloor;
    }

    public String getActiveDistanceTitle() {
        return Integer.toString(_activeDistance);
    }

    public boolean getAutoClose() {
        return _autoClose;
    }

    public Integer getGroundFloor() {
        return _groundFloor;
    }

    public boolean getKeepOpened(KeyUsageModel restriction, KeySettingsDto keySettings) {
        // Keep-opened is on only when both the user setting and the KeepOpenedEnabled restriction
        // are true.
        return keySettings.keepOpenedWhileStayingNear && restriction.getRestriction(RestrictionModel.Type.KeepOpenedEnabled).getBoolValue();
    }

    public boolean getKeepOpenedWhileStayingNear() {
        return _keepOpenedWhileStayingNear;
    }

    public UUID getKeyId() {
        return _keyId;
    }

    public boolean getNotifyWhenClosed() {
        return _notifyWhenClosed;
    }

    /**
     * Builds a new DTO from the current fields, so values set through the setters go out exactly
     * as stored, without clamping.
     */
    public KeySettingsDto getSettingsDto() {
        KeySettingsDto dto = new KeySettingsDto();
        dto.keepDoorOpened = _keepDoorOpened.getValue();
        dto.useMethod1 = _useGestureMethod1;
        dto.useMethod2 = _useGestureMethod2;
        dto.activeDistance = _activeDistance;

        dto.autoOpen = _autoOpen;
        dto.autoClose = _autoClose;
        dto.notifyWhenClosed = _notifyWhenClosed;
        dto.keepOpenedWhileStayingNear = _keepOpenedWhileStayingNear;
        dto.groundFloor = _groundFloor;

        return dto;
    }

    public String getTitle() {
        return _title;
    }

    public boolean getUseGestureMethod1() {
        return _useGestureMethod1;
    }

    public boolean getUseGestureMethod2() {
        return _useGestureMethod2;
    }

    /**
     * Stored as given, with no restriction clamp.
     */
    public void setActiveDistance(int value) {
        _activeDistance = value;
    }

    public void setAutoClose(boolean value) {
        _autoClose = value;
    }

    public void setAutoOpen(boolean value) {
        _autoOpen = value;
    }

    public void setGroundFloor(int value) {
        _groundFloor = value;
    }

    /**
     * Changes the shared KeepDoorOpenedModel in place, so an object previously returned by
     * getKeepDoorOpened() sees the new value.
     */
    public void setKeepDoorOpened(int value) {
        _keepDoorOpened.setValue(value);
    }

    public void setKeepOpenedWhileStayingNear(boolean value) {
        _keepOpenedWhileStayingNear = value;
    }

    public void setKeyId(UUID value) {
        _keyId = value;
    }

    /**
     * Takes a boxed Boolean; passing null throws NullPointerException on unboxing.
     */
    public void setNotifyWhenClosed(Boolean value) {
        _notifyWhenClosed = value;
    }

    public void setTitle(String value) {
        _title = value;
    }

    public void setUseGestureMethod1(boolean value) {
        _useGestureMethod1 = value;
    }

    public void setUseGestureMethod2(boolean value) {
        _useGestureMethod2 = value;
    }
}
