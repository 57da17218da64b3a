/*
 * Lock command tagged VersionLockCommand, not VersionCommand; it carries only the key id.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class VersionCommand extends LockCommand {
    public VersionCommand(UUID keyId) {
        super(keyId);
        this.type = Type.VersionLockCommand;
        String.format("version");
    }
}
