/*
 * Holds one compiled resource id for the placeholder image.
 */
package app.images;

public abstract class ImageResourceIds {
    public static final int placeholderRes = 2131231306;
}
