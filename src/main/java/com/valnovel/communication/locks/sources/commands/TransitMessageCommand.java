/*
 * Lock command tagged TransitMessageCommand that holds one message string for a key.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class TransitMessageCommand extends LockCommand {
    /**
     * Public and not final, so the message can be read or replaced directly.
     */
    public String _message;

    public TransitMessageCommand(UUID keyId, String message) {
        super(keyId);
        this.type = Type.TransitMessageCommand;
        _message = message;
    }
}
