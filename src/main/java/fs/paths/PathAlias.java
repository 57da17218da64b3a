/*
 * FsPath subtype adding no members; PathResolver.getLink returns it.
 */
package fs.paths;

public interface PathAlias extends FsPath {
}
