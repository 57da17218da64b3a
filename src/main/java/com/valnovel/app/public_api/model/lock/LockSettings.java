/*
 * Gives public code a view of one SmartKeySettingsModel. Every getter and setter forwards straight
 * to that wrapped instance, so reads show its current state and writes change it for every holder
 * of the same reference. The four two-argument getters also pass a KeyUsageModel and a
 * KeySettingsDto to the model. Their result can depend on those arguments, while the no-argument
 * getters return only what the model stores. The only state here is the reference.
 */
package com.valnovel.app.public_api.model.lock;

import com.valnovel.app.private_.model.KeyUsageModel;
import com.valnovel.app.private_.model.keys.KeepDoorOpenedModel;
import com.valnovel.app.private_.model.keys.SmartKeySettingsModel;
import com.valnovel.app.private_.network.contracts.keys.KeySettingsDto;

import java.util.UUID;

public class LockSettings
{
    /**
     * Assigned only by the constructor and never replaced, so changes made through this wrapper
     * are visible to whoever passed the model in.
     */
    SmartKeySettingsModel _settings;

    public LockSettings(SmartKeySettingsModel model) {
        _settings = model;
    }

    public String getActiveDistanceTitle() { return _settings.getActiveDistanceTitle(); }
    public Integer getGroundFloor() { return _settings.getGroundFloor(); }
    public KeepDoorOpenedModel getKeepDoorOpened() { return _settings.getKeepDoorOpened(); }
    public boolean getKeepOpenedWhileStayingNear() { return _settings.getKeepOpenedWhileStayingNear(); }
    public boolean getNotifyWhenClosed() { return _settings.getNotifyWhenClosed(); }
    /**
     * Returns the wrapped instance itself, so changes made on it bypass this wrapper but still
     * show through its getters.
     */
    public SmartKeySettingsModel getPrivateModel() { return _settings; }
    public String getTitle() { return _settings.getTitle(); }
    public boolean getUseGestureMethod1() { return _settings.getUseGestureMethod1(); }
    public boolean getUseGestureMethod2() { return _settings.getUseGestureMethod2(); }
    public int getActiveDistance() { return _settings.getActiveDistance(); }
    public boolean getAutoOpen() { return _settings.getAutoOpen(); }
    public void setActiveDistance(int _activeDistance) { _settings.setActiveDistance(_activeDistance); }
    public void setAutoClose(boolean _autoClose) { _settings.setAutoClose(_autoClose); }
    public void setAutoOpen(boolean _autoOpen) { _settings.setAutoOpen(_autoOpen); }
    public void setGroundFloor(int _groundFloor) { _settings.setGroundFloor(_groundFloor); }
    /**
     * Takes an int, while getKeepDoorOpened returns a KeepDoorOpenedModel; how the number maps
     * onto that model is decided inside SmartKeySettingsModel.
     */
    public void setKeepDoorOpened(int _keepDoorOpened) { _settings.setKeepDoorOpened(_keepDoorOpened); }
    public void setKeepOpenedWhileStayingNear(boolean _keepOpenedWhileStayingNear) { _settings.setKeepOpenedWhileStayingNear(_keepOpenedWhileStayingNear); }
    public void setKeyId(UUID _keyId) { _settings.setKeyId(_keyId); }
    public void setNotifyWhenClosed(Boolean _notifyWhenClosed) { _settings.setNotifyWhenClosed(_notifyWhenClosed); }
    public void setTitle(String _title) { _settings.setTitle(_title); }
    public void setUseGestureMethod1(boolean _useGestureMethod1) { _settings.setUseGestureMethod1(_useGestureMethod1); }
    public void setUseGestureMethod2(boolean _useGestureMethod2) { _settings.setUseGestureMethod2(_useGestureMethod2); }
    /**
     * Unlike the no-argument getActiveDistance, which returns the stored value, this overload
     * hands the usage model and settings DTO to the model, whose result may depend on them.
     */
    public int getActiveDistance(KeyUsageModel model, KeySettingsDto key_usage) { return _settings.getActiveDistance(model, key_usage); }
    public boolean getAutoOpen(KeyUsageModel model, KeySettingsDto key_usage) { return _settings.getAutoOpen(model, key_usage); }
    public boolean getKeepOpened(KeyUsageModel usage, KeySettingsDto key_usage) { return _settings.getKeepOpened(usage, key_usage); }
    /**
     * The lowercase k keeps this apart from the no-argument getKeepDoorOpened; both reach the
     * model's getKeepDoorOpened, this one with the usage and settings.
     */
    public KeepDoorOpenedModel getkeepDoorOpened(KeyUsageModel usage, KeySettingsDto key_usage) { return _settings.getKeepDoorOpened(usage, key_usage); }
}
