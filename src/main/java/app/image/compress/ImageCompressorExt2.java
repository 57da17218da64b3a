/*
 * Helpers that append a QualityDecreasingCompressor to an ImageCompressor, with defaults chosen by
 * a mask.
 */
package app.image.compress;

public abstract class ImageCompressorExt2 {
    public static final void addSizeStep(ImageCompressor imageCompressor, long limit, int step, int attempts) {
        imageCompressor.add(new app.image.compress.QualityDecreasingCompressor(limit, step, attempts, 0, 8, null));
    }

    /**
     * Mask bit 2 sets step to 10 and bit 4 sets attempts to 10, while limit always comes from the
     * caller. For example, mask 4 keeps the given step and uses 10 attempts.
     */
    public static void addSizeStep$default(ImageCompressor imageCompressor, long limit, int step, int attempts, int mask, Object obj) {
        if ((mask & 2) != 0) {
            step = 10;
        }
        if ((mask & 4) != 0) {
            attempts = 10;
        }
        addSizeStep(imageCompressor, limit, step, attempts);
    }
}
