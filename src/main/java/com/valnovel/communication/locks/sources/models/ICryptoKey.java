/*
 * Describes the data a lock key supplies: identity, validity window, per-transport connection
 * models, internet URL and access tokens, Wi-Fi host and password, and signing material. Device
 * implements it and holds another implementation, forwarding most calls to it.
 */
package com.valnovel.communication.locks.sources.models;

import com.valnovel.proto_gen.SignatureKey;
import com.valnovel.transport.sources.transports.models.BleRayonicsCylinderTransportModel;
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel;
import com.valnovel.transport.sources.transports.models.GsmTransportModel;
import com.valnovel.transport.sources.transports.models.WifiDirectTransportModel;

import java.util.Date;
import java.util.UUID;

public interface ICryptoKey {
    UUID getId();

    String getLockId();

    Date getValidFrom();

    Date getValidTill();
    boolean isValid();

    GsmTransportModel getGsm();
    WifiDirectTransportModel getWifi();
    BluetoothTransportModel getBluetooth();
    BleRayonicsCylinderTransportModel getBleRayonicsCylinder();
    boolean isSmartDoor();

    boolean notifyWhenClosed();
    /**
     * Setters for lock state; Device implements both as no-ops.
     */
    void setSwitchBotState(LockDeviceState newState);
    void setOnlineOpenState(LockDeviceState newState);

    boolean internetValid();
    String getInternetUrl();
    String getAccessToken();
    String getAccessTokenV3();
    String getTitle();

    String getWifiHost();
    String getWifiPassword();

    SignatureKey getSignature();
    String getSignatureKeyV3 ();
}
