/*
 * Lock command tagged SetConfigLockCommand that carries a byte array of configuration for one key.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class SetConfigLockCommand extends LockCommand {
    /**
     * Public and not final, so callers can read or replace it directly.
     */
    public byte[] _configs;

    public SetConfigLockCommand(UUID keyId, byte[] configs) {
        super(keyId);
        this.type = Type.SetConfigLockCommand;
        _configs = configs;
    }
}
