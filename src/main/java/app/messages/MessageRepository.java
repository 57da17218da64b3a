/*
 * Declares message access: suspend calls to fetch by query, send text with an article filter and
 * options, and sync, plus a getter for a message flow.
 */
package app.messages;

import articles.ArticleFilter;

import TA.g_2;

import kotlin.coroutines.Continuation;

import messaging.SendOptions;

public interface MessageRepository {
    Object fetchMessages(String query, Continuation continuation);

    g_2 getMessageFlow();

    Object sendMessage(ArticleFilter articleFilter, String text, SendOptions options, Continuation continuation);

    Object syncMessages(Continuation continuation);
}
