/*
 * Empty interface with no members and no supertype.
 */
package fs.paths;

public interface PathMarker {
}
