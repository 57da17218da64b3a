/*
 * Root of the source and builder types. self returns this, so subclass setters can return the
 * object for chaining.
 */
package app.source.bytes;

public abstract class Node {
    protected Node self() {
        return this;
    }
}
