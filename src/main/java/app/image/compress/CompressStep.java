/*
 * The contract for one compression step: it turns a file into a file and reports completion.
 */
package app.image.compress;

import java.io.File;

public interface CompressStep {
    File compress(File file);
    boolean isCompressed(File file);
}
