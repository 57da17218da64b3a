/*
 * Lock command tagged OfferTransitMessagesCommand that carries a list of message strings for one
 * key.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OfferTransitMessagesCommand extends LockCommand {
    /**
     * The constructor replaces the empty initial list with its argument, so the field holds the
     * caller's own list, or null if null was passed.
     */
    public List<String> _messages = new ArrayList<>();

    public OfferTransitMessagesCommand(List<String> messages, UUID keyId) {
        super(keyId);
        this.type = Type.OfferTransitMessagesCommand;
        _messages = messages;
    }
}
