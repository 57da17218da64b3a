/*
 * Immutable record the notifier gets for each lock in the open-action map: its id, title, status
 * color and whether to notify on close.
 */
package com.valnovel.app.private_.core.inform;

import java.util.UUID;

public class NotificationCryptoKeyModel {

    public final UUID _deviceId;
    public final String _title;
    public final int _color;
    public final boolean _notifyWhenClosed;

    public NotificationCryptoKeyModel(UUID deviceId, String title, int color, boolean notifyWhenClosed) {
        this._deviceId = deviceId;
        this._color = color;
        this._title = title;
        this._notifyWhenClosed = notifyWhenClosed;
    }
}
