/*
 * Wraps an ICryptoKey and answers most key questions (id, lock id, validity dates, transports,
 * tokens, signatures) by delegating to whichever key it currently holds. It also keeps its own
 * mutable data that the key does not carry: the lock state, the BLE connection role, a needOpen
 * flag and a Stable/Latest version toggle. update swaps the key, so every delegated getter follows
 * the new key while that local data is kept.
 */
package com.valnovel.communication.locks.sources.models;

import com.valnovel.proto_gen.SignatureKey;
import com.valnovel.transport.sources.transports.models.BleRayonicsCylinderTransportModel;
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel;
import com.valnovel.transport.sources.transports.models.DeviceTransportType;
import com.valnovel.transport.sources.transports.models.GsmTransportModel;
import com.valnovel.transport.sources.transports.models.WifiDirectTransportModel;

import java.util.Date;
import java.util.UUID;

public class Device implements ICryptoKey {
    /**
     * Starts as Unavailable and changes only through setState; the key never affects it.
     */
    private LockDeviceState state = LockDeviceState.Unavailable;
    private DeviceTransportType lockBleTypeConnection = DeviceTransportType.Central;
    private Version _version = Version.Latest;
    private ICryptoKey key;

    /**
     * Boxed, so a null passed to setNeedOpen is stored and later returned by getNeedOpen as is.
     */
    private Boolean needOpen = false;

    public Boolean getNeedOpen() {
        return needOpen;
    }

    public void setNeedOpen(Boolean openState) {
        needOpen = openState;
    }

    public DeviceTransportType getLockBleTypeConnection() {
        return lockBleTypeConnection;
    }

    public void setLockBleTypeConnection(DeviceTransportType transportType) { lockBleTypeConnection = transportType; }

    public Device(ICryptoKey key) {
        this.key = key;
    }

    public boolean isSmartDoor() {
        return key.isSmartDoor();
    }
    /**
     * Both answer true for every device, whatever transports the key has.
     */
    public boolean canBeFoundByWifi() {return true;}
    public boolean canBeFoundByBluetooth() {return true;}

    /**
     * Returns null instead of delegating, so GSM data on the key is never exposed through Device.
     */
    public GsmTransportModel getGsm()  {return null; }

    public UUID getId() {
        return key.getId();
    }
    public String getLockId() {
        return key.getLockId();
    }
    public Date getValidFrom() {
        return key.getValidFrom();
    }
    public Date getValidTill() {
        return key.getValidTill();
    }
    public String getTitle() {
        return key.getTitle();
    }
    public WifiDirectTransportModel getWifi() {
        return key.getWifi();
    }
    public String getWifiHost() { return key.getWifiHost(); }
    public BluetoothTransportModel getBluetooth() { return key.getBluetooth(); }
    public BleRayonicsCylinderTransportModel getBleRayonicsCylinder() { return key.getBleRayonicsCylinder(); }
    public String getInternetUrl() {
        return key.getInternetUrl();
    }
    public String getAccessToken() {
        return key.getAccessToken();
    }
    public String getAccessTokenV3() {
        return key.getAccessTokenV3();
    }
    public String getWifiPassword() {
        return key.getWifiPassword();
    }
    public SignatureKey getSignature() {
        return key.getSignature();
    }
    /**
     * Computed from the key's dates rather than key.isValid(), with strict bounds: at exactly
     * validFrom or validTill the result is false. Null dates would throw here.
     */
    public boolean isValid() {
        long currentTime = System.currentTimeMillis();
        return currentTime > key.getValidFrom().getTime() && currentTime < key.getValidTill().getTime();
    }
    /**
     * Both are no-ops, so states passed through the ICryptoKey interface are dropped here.
     */
    public void setSwitchBotState(LockDeviceState state) {}
    public void setOnlineOpenState(LockDeviceState state) {}

    public boolean internetValid() {
        return key.internetValid();
    }

    public void setState(LockDeviceState newState) {
        state = newState;
    }
    public LockDeviceState getState() {
        return state;
    }

    public boolean notifyWhenClosed() {
        return key.notifyWhenClosed();
    }

    /**
     * Only the key is replaced; state, transport role, version and needOpen stay as they were.
     */
    public void update(ICryptoKey newKey) {
        key = newKey;
    }
    public String getSignatureKeyV3 () {
        return key.getSignatureKeyV3();
    }

    public Version getVersion() {
        return _version;
    }

    /**
     * Flips between the two values: the initial Latest becomes Stable, and a second call returns
     * it to Latest.
     */
    public void changeVersion() {
        switch (_version) {
            case Latest: {
                _version = Version.Stable;
                break;
            }
            case Stable: {
                _version = Version.Latest;
                break;
            }
        }
    }

    public enum Version {
        Stable,
        Latest,
    }
}
