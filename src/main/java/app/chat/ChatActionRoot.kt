/*
 * Sealed common supertype of every value ChatEventHandler's emit accepts and publishes through
 * events.
 */
package app.chat

sealed class ChatActionRoot
