/*
 * Lock command tagged GetLogsLockCommand; like the config request, it carries only the key id and
 * keeps the inherited apply.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class GetLogsLockCommand extends LockCommand {
    public GetLogsLockCommand(UUID keyId) {
        super(keyId);
        this.type = Type.GetLogsLockCommand;
        String.format("logs:%s", "all");

    }
}
