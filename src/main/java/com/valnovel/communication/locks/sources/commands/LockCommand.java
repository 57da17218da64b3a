/*
 * Base for every lock command. It holds the key id and a type tag, which each subclass sets in its
 * constructor. Code that gets a LockCommand can branch on getType, or test several tags at once
 * with Type.oneOf.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public abstract class LockCommand {
    public enum Type {
        AutoOpenLockCommand,
        OpenLockCommand,
        CloseLockCommand,
        GetLogsLockCommand,
        HelloLockCommand,
        VersionLockCommand,
        GetConfigLockCommand,
        SetConfigLockCommand,
        MessageLockCommand,
        Open0LockCommand,
        Open1LockCommand,
        Open2LockCommand,
        Open3LockCommand,
        Open4LockCommand,
        OfferTransitMessagesCommand,
        TransitMessageCommand;
        /**
         * True when this constant equals any argument and false with no arguments; for example,
         * OpenLockCommand.oneOf(CloseLockCommand, OpenLockCommand) is true.
         */
        public boolean oneOf(Type... types) {
            for (Type type : types) {
                if (this.equals(type))
                    return true;
            }
            return false;
        }
    }

    protected final UUID keyId;
    /**
     * Left null by this constructor; each subclass assigns it.
     */
    protected Type type;

    protected LockCommand(UUID keyId) {
        this.keyId = keyId;
    }


    /**
     * Default does nothing; subclasses may override it.
     */
    public void apply() {

    }

    public UUID getKeyId() {return this.keyId;}

    public Type getType() {return this.type; };
}
