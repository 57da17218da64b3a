/*
 * Lock command tagged CloseLockCommand that carries only the key id; its apply is overridden with
 * an empty body.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class CloseLockCommand extends LockCommand {
    public CloseLockCommand(UUID keyId) {
        super(keyId);
        this.type = Type.CloseLockCommand;
    }

    @Override
    public void apply() {
        // apply for closing is a no-op
    }
}
