/*
 * Supplies two ImageSet instances, each assembled at class load from 47 IconSource fields in index
 * order, plus a static composition local that defaults to the light set. Both sets list their
 * icons in the same order, so position k in one corresponds to position k in the other. Because of
 * that, providing the dark set to LocalImages swaps icons without changing any slot's role. The
 * getters return these shared instances rather than building new ones.
 */
package theme;

import premium.IconSource;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ImagePalette {

    /**
     * The factory refers to lightImages, which is assigned later in static initialisation order.
     * This still works because the factory only runs when a composition first reads the local
     * without a provider, after class initialisation has finished. Calling createImages from a
     * static initialiser before lightImages is assigned would return null.
     */
    private static final ProvidableCompositionLocal LocalImages = CompositionLocalKt.staticCompositionLocalOf(() -> createImages());

    /**
     * Hands back the existing light set instead of building one, so the local's default is the
     * same object getLightImages returns.
     */
    private static final ImageSet createImages() {
        return lightImages;
    }

    /**
     * Argument order is the contract with ImageSet's constructor: icon k fills slot k, from 0 to
     * 46. Adding an icon means adding it here and in darkImages at the same position.
     */
    private static final ImageSet lightImages = new ImageSet(
            IconSource.lightIcon0,
            IconSource.lightIcon1,
            IconSource.lightIcon2,
            IconSource.lightIcon3,
            IconSource.lightIcon4,
            IconSource.lightIcon5,
            IconSource.lightIcon6,
            IconSource.lightIcon7,
            IconSource.lightIcon8,
            IconSource.lightIcon9,
            IconSource.lightIcon10,
            IconSource.lightIcon11,
            IconSource.lightIcon12,
            IconSource.lightIcon13,
            IconSource.lightIcon14,
            IconSource.lightIcon15,
            IconSource.lightIcon16,
            IconSource.lightIcon17,
            IconSource.lightIcon18,
            IconSource.lightIcon19,
            IconSource.lightIcon20,

            IconSource.lightIcon21,
            IconSource.lightIcon22,
            IconSource.lightIcon23,
            IconSource.lightIcon24,
            IconSource.lightIcon25,
            IconSource.lightIcon26,
            IconSource.lightIcon27,
            IconSource.lightIcon28,
            IconSource.lightIcon29,
            IconSource.lightIcon30,
            IconSource.lightIcon31,
            IconSource.lightIcon32,
            IconSource.lightIcon33,
            IconSource.lightIcon34,
            IconSource.lightIcon35,
            IconSource.lightIcon36,
            IconSource.lightIcon37,
            IconSource.lightIcon38,
            IconSource.lightIcon39,
            IconSource.lightIcon40,
            IconSource.lightIcon41,
            IconSource.lightIcon42,
            IconSource.lightIcon43,
            IconSource.lightIcon44,
            IconSource.lightIcon45,
            IconSource.lightIcon46

    );

    /**
     * Mirrors lightImages slot for slot with the dark variants. It reaches readers of LocalImages
     * only when some caller provides it, since the default is the light set.
     */
    private static final ImageSet darkImages = new ImageSet(
            IconSource.darkIcon0,
            IconSource.darkIcon1,
            IconSource.darkIcon2,
            IconSource.darkIcon3,
            IconSource.darkIcon4,
            IconSource.darkIcon5,
            IconSource.darkIcon6,
            IconSource.darkIcon7,
            IconSource.darkIcon8,
            IconSource.darkIcon9,
            IconSource.darkIcon10,
            IconSource.darkIcon11,
            IconSource.darkIcon12,
            IconSource.darkIcon13,
            IconSource.darkIcon14,
            IconSource.darkIcon15,
            IconSource.darkIcon16,
            IconSource.darkIcon17,
            IconSource.darkIcon18,
            IconSource.darkIcon19,
            IconSource.darkIcon20,
            IconSource.darkIcon21,
            IconSource.darkIcon22,
            IconSource.darkIcon23,
            IconSource.darkIcon24,
            IconSource.darkIcon25,
            IconSource.darkIcon26,
            IconSource.darkIcon27,
            IconSource.darkIcon28,
            IconSource.darkIcon29,
            IconSource.darkIcon30,
            IconSource.darkIcon31,
            IconSource.darkIcon32,
            IconSource.darkIcon33,
            IconSource.darkIcon34,
            IconSource.darkIcon35,
            IconSource.darkIcon36,
            IconSource.darkIcon37,
            IconSource.darkIcon38,
            IconSource.darkIcon39,
            IconSource.darkIcon40,
            IconSource.darkIcon41,
            IconSource.darkIcon42,
            IconSource.darkIcon43,
            IconSource.darkIcon44,
            IconSource.darkIcon45,
            IconSource.darkIcon46

    );

    /**
     * Callers read this in composition and can override it with a provider. Without one, they get
     * the light set.
     */
    public static final ProvidableCompositionLocal getLocalImages() {
        return LocalImages;
    }

    /**
     * Returns the same instance that the local uses as its default.
     */
    public static final ImageSet getLightImages() {
        return lightImages;
    }

    /**
     * Returns the shared dark set that callers can provide to LocalImages.
     */
    public static final ImageSet getDarkImages() {
        return darkImages;
    }
}
