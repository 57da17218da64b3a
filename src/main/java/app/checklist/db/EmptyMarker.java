/*
 * Marker interface with no members; it adds only a type to whatever implements it.
 */
package app.checklist.db;

public interface EmptyMarker {
}
