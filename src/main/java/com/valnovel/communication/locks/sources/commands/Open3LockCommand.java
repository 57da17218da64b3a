/*
 * Open command tagged Open3LockCommand; the one-argument constructor passes 3000 as the active
 * time, equal to OpenLockCommand's own initial value.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class Open3LockCommand extends OpenLockCommand{

    public Open3LockCommand(UUID keyId) {
        this(keyId, 3000);
    }

    public Open3LockCommand(UUID keyId, int activeTime) {
        super(keyId);
        this.type = Type.Open3LockCommand;
        // Overwrites the inherited 3000 with the caller's value.
        this._activeTime = activeTime;
    }

    @Override
    public void apply() {

    }
}
