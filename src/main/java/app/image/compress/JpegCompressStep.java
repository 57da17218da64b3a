/*
 * A compression step that runs a fixed three-call chain with its stored size, format and quality,
 * then marks itself done.
 */
package app.image.compress;

import android.graphics.Bitmap;

import java.io.File;

public final class JpegCompressStep implements CompressStep {

    private boolean compressed;

    private final int width;

    private final int height;

    private final Bitmap.CompressFormat format;

    private final int quality;

    public JpegCompressStep(int width, int height, Bitmap.CompressFormat format, int quality) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public File compress(File file) {
        // The result of e, taken with width and height, goes to f, and f's result goes to i
        // together with format and quality.
        File result = iz.c_2.i(file, iz.c_2.f(file, iz.c_2.e(file, width, height)), format, quality);
        // The flag is set only after the chain returns, so an exception leaves it false.
        this.compressed = true;
        return result;
    }

    /**
     * Ignores its argument and reports whether compress has finished once on this instance.
     */
    @Override
    public boolean isCompressed(File file) {
        return this.compressed;
    }
}
