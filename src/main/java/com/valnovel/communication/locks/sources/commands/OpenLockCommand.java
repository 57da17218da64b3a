/*
 * Base for the open commands. It adds a mutable active time to the key id, 3000 unless changed,
 * and sets no type tag itself.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class OpenLockCommand extends LockCommand {
    public int _activeTime = 3000;

    /**
     * Package-private, so only classes in this package can construct it.
     */
    OpenLockCommand(UUID keyId) {
        super(keyId);
    }
    public int getActiveTime() {
        return _activeTime;
    }
    public void setActiveTime(int value)
    {
        _activeTime = value;
    }
}
