/*
 * FsPath subtype that supplies the root directory, named directories and aliases.
 */
package fs.paths;

public interface PathResolver extends FsPath {
    PathDirectory getRootDirectory();
    PathDirectory getDirectory(String name);
    PathAlias getLink(String alias);
}
