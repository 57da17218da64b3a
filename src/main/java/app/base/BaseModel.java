/*
 * An empty abstract class with no members, so subclasses gain only the common type.
 */
package app.base;

public abstract class BaseModel {
}
