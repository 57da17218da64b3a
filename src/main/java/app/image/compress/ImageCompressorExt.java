/*
 * Helpers that append a JpegCompressStep to an ImageCompressor, with a mask-driven variant that
 * fills in defaults.
 */
package app.image.compress;

import android.graphics.Bitmap;

public abstract class ImageCompressorExt {
    public static final void addJpegStep(ImageCompressor imageCompressor, int width, int height, Bitmap.CompressFormat compressFormat, int quality) {
        imageCompressor.add(new app.image.compress.JpegCompressStep(width, height, compressFormat, quality));
    }

    /**
     * Each mask bit picks one default: 1 sets width 612, 2 sets height 816, 4 sets JPEG format and
     * 8 sets quality 80, and obj is ignored. For example, mask 9 keeps the given height and format
     * but uses width 612 and quality 80.
     */
    public static void addJpegStep$default(ImageCompressor imageCompressor, int width, int height, Bitmap.CompressFormat compressFormat, int quality, int mask, Object obj) {
        if ((mask & 1) != 0) {
            width = 612;
        }
        if ((mask & 2) != 0) {
            height = 816;
        }
        if ((mask & 4) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        if ((mask & 8) != 0) {
            quality = 80;
        }
        addJpegStep(imageCompressor, width, height, compressFormat, quality);
    }
}
