/*
 * Declares the contract for a shape that supplies a Paint and a Path rebuilt for a given width and
 * height.
 */
package shape;

import android.graphics.Paint;
import android.graphics.Path;

public interface ShapePath {
    Paint getPaint();

    Path getPath();

    Path getPathFor(int width, int height);

    boolean hasPath();

    void updatePath(int width, int height);
}
