/*
 * Gives an object a mutable long id, read with getId and replaced with setId.
 */
package app.list.items;

public interface Identifiable {
    long getId();

    void setId(long id);
}
