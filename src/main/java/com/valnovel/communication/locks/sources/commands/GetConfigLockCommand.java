/*
 * Lock command tagged GetConfigLockCommand that carries only the key id and keeps the inherited
 * empty apply.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class GetConfigLockCommand extends LockCommand {
    public GetConfigLockCommand(UUID keyId) {
        super(keyId);
        this.type = Type.GetConfigLockCommand;
    }
}
