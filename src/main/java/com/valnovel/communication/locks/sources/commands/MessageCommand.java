/*
 * Lock command tagged MessageLockCommand that carries an int command code and a raw byte body for
 * one key. Both are set once in the constructor and read through getters.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class MessageCommand extends LockCommand {
    private int _commandType;
    private byte[] _messageBody;

    public int getCommandType() {
        return _commandType;
    }

    /**
     * Returns the array given to the constructor, not a copy, so any change to it is shared.
     */
    public byte[] getMessageBody() {
        return _messageBody;
    }

    public MessageCommand(int commandType, byte[] messageBody, UUID keyId) {
        super(keyId);
        this.type = Type.MessageLockCommand;
        _commandType = commandType;
        _messageBody = messageBody;
    }

}
