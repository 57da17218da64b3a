/*
 * An empty abstract class with no members, usable only as a common supertype.
 */
package app.io;

public abstract class TransformBase {
}
