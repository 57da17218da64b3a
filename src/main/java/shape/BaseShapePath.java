/*
 * Keeps a reusable Path and a filled, anti-aliased black Paint for drawing a shape, with the
 * outline supplied by an optional PathProvider. updatePath clears the stored path and copies in
 * the provider's path for the given size. getPath and getPathFor then return whatever the last
 * update produced. With no provider, the path stays empty and hasPath reports false.
 */
package shape;

import android.graphics.Paint;
import android.graphics.Path;

public class BaseShapePath implements ShapePath {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which the constructor also sets again explicitly.
     */
    private final Paint paint = new Paint(1);
    protected final Path path = new Path();
    private PathProvider provider = null;

    public interface PathProvider {
        Path getPath(int width, int height);

        boolean hasPath();
    }

    @Override
    public boolean hasPath() {
        PathProvider pathProvider = this.provider;
        return pathProvider != null && pathProvider.hasPath();
    }

    public BaseShapePath() {
        // -16777216 is 0xFF000000, which is opaque black.
        this.paint.setColor(-16777216);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(1.0f);
    }

    @Override
    public android.graphics.Path getPath() {
        return this.path;
    }

    @Override
    public android.graphics.Paint getPaint() {
        return this.paint;
    }

    protected final Path providePath(int width, int height) {
        PathProvider pathProvider = this.provider;
        if (pathProvider != null) {
            return pathProvider.getPath(width, height);
        }
        return null;
    }

    @Override
    public void updatePath(int width, int height) {
        // Resetting first means a missing provider, or a null path from it, leaves the path empty
        // instead of keeping the previous outline.
        this.path.reset();
        Path providedPath = providePath(width, height);
        if (providedPath != null) {
            this.path.set(providedPath);
        }
    }

    @Override
    public Path getPathFor(int width, int height) {
        // Ignores width and height and returns the path from the last updatePath call.
        return this.path;
    }

    /**
     * Takes effect only at the next updatePath; the stored path is not rebuilt here.
     */
    public void setProvider(PathProvider pathProvider) {
        this.provider = pathProvider;
    }
}
