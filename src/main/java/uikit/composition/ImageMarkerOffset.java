/*
 * An immutable pair of float coordinates with value equality, hashing and a readable string form.
 */
package uikit.composition;

public final class ImageMarkerOffset {
    public static final int $stable = 0;
    private final float x;
    private final float y;

    public ImageMarkerOffset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageMarkerOffset)) {
            return false;
        }
        ImageMarkerOffset imageMarkerOffset = (ImageMarkerOffset) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.x, imageMarkerOffset.x) != 0) {
            return false;
        }
        return Float.compare(this.y, imageMarkerOffset.y) == 0;
    }

    public int hashCode() {
        // Computes x's hash times 31 plus y's hash, so swapped coordinates usually hash
        // differently. For example, (0, 0) hashes to 0.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public String toString() {
        return "ImageMarkerOffset(x=" + this.x + ", y=" + this.y + ")";
    }
}
