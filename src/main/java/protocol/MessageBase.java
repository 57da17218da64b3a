/*
 * Declares a public abstract class with no members, so it cannot be instantiated directly.
 */
package protocol;

public abstract class MessageBase {}
