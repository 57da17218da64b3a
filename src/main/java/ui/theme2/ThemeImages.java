/*
 * Holds two fixed sets of image resources from AppIcons, a primary one and an alternate one, plus
 * a composition local for passing a set to composables. Both sets are built once in the static
 * block, each with forty-five positional constructor arguments. Unlike the color local, this one
 * falls back to the primary set itself when no provider is present.
 */
package ui.theme2;

import app.uikit.AppIcons;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ThemeImages {
    /**
     * The lambda defers createImages until the local is read without a provider, and by then the
     * static block has assigned images. This field is initialized before images, so a call made
     * during class initialization would return null.
     */
    private static final ProvidableCompositionLocal<BillImages> LocalImages = CompositionLocalKt.staticCompositionLocalOf(() -> ThemeImages.createImages());
    private static final BillImages images;
    private static final BillImages alternateImages;

    static {
        // The primary set: slot n takes AppIcons.image with the same n, for all forty-five slots.
        images = new BillImages(AppIcons.image1, AppIcons.image2, AppIcons.image3, AppIcons.image4, AppIcons.image5, AppIcons.image6, AppIcons.image7, AppIcons.image8, AppIcons.image9, AppIcons.image10, AppIcons.image11, AppIcons.image12, AppIcons.image13, AppIcons.image14, AppIcons.image15, AppIcons.image16, AppIcons.image17, AppIcons.image18, AppIcons.image19, AppIcons.image20, AppIcons.image21, AppIcons.image22, AppIcons.image23, AppIcons.image24, AppIcons.image25, AppIcons.image26, AppIcons.image27, AppIcons.image28, AppIcons.image29, AppIcons.image30, AppIcons.image31, AppIcons.image32, AppIcons.image33, AppIcons.image34, AppIcons.image35, AppIcons.image36, AppIcons.image37, AppIcons.image38, AppIcons.image39, AppIcons.image40, AppIcons.image41, AppIcons.image42, AppIcons.image43, AppIcons.image44, AppIcons.image45);
        // Some resources fill more than one slot in the alternate set.
        alternateImages = new BillImages(AppIcons.alternateImage1, AppIcons.alternateImage2, AppIcons.alternateImage3, AppIcons.alternateImage4, AppIcons.alternateImage5, AppIcons.alternateImage6, AppIcons.alternateImage7, AppIcons.alternateImage8, AppIcons.alternateImage9, AppIcons.alternateImage10, AppIcons.alternateImage11, AppIcons.alternateImage12, AppIcons.alternateImage13, AppIcons.alternateImage14, AppIcons.alternateImage15, AppIcons.alternateImage16, AppIcons.alternateImage17, AppIcons.alternateImage18, AppIcons.alternateImage19, AppIcons.alternateImage20, AppIcons.alternateImage21, AppIcons.alternateImage22, AppIcons.alternateImage23, AppIcons.alternateImage24, AppIcons.alternateImage25, AppIcons.alternateImage26, AppIcons.alternateImage27, AppIcons.alternateImage27, AppIcons.alternateImage29, AppIcons.alternateImage30, AppIcons.alternateImage31, AppIcons.alternateImage32, AppIcons.alternateImage33, AppIcons.alternateImage34, AppIcons.alternateImage35, AppIcons.alternateImage29, AppIcons.alternateImage37, AppIcons.alternateImage38, AppIcons.alternateImage39, AppIcons.alternateImage40, AppIcons.alternateImage41, AppIcons.alternateImage42, AppIcons.alternateImage43, AppIcons.alternateImage44, AppIcons.alternateImage45);
    }

    /**
     * Reads the static field at call time instead of building a new set, so the local's fallback
     * is the same instance getImages returns.
     */
    private static final BillImages createImages() {
        return images;
    }

    public static final ProvidableCompositionLocal<BillImages> getLocalImages() {
        return LocalImages;
    }

    public static final BillImages getImages() {
        return images;
    }

    /**
     * Slots 27 and 28 both take alternateImage27, and slots 29 and 36 both take alternateImage29.
     * Every other slot n takes alternateImage with the same n.
     */
    public static final BillImages getAlternateImages() {
        return alternateImages;
    }
}
