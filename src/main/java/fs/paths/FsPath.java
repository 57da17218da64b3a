/*
 * Path abstraction: name, parent, resolution, kind flags, stream opening, attributes and mode.
 */
package fs.paths;

public interface FsPath {
    String getPath();
    String getName();
    boolean isAbsolute();
    boolean isSymlink();
    FsPath getParent();
    FsPath resolve(FsPath path);
    FileStream openStream();
    Attributes getAttributes();
    short getMode();
}
