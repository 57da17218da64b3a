/*
 * FsPath subtype adding a source path, file opening by name, and name resolution.
 */
package fs.paths;

public interface PathDirectory extends FsPath {
    String getSourcePath();
    FileStream openFile(String name);
    String resolveName(String suffix);
}
