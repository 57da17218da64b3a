package ui.theme2;

import app.uikit.AppIcons;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Image resource sets plus the composition local that carries the active BillImages. Unlike
 * LightColors, the local's default is the static images set itself.
 */
public abstract class ThemeImages {
    /**
     * The default factory reads images only when the local is read without a provider. By then
     * static initialization has assigned it; a createImages call made before that assignment would
     * return null.
     */
    private static final ProvidableCompositionLocal<BillImages> LocalImages = CompositionLocalKt.staticCompositionLocalOf(() -> ThemeImages.createImages());
    private static final BillImages images;
    private static final BillImages alternateImages;

    static {
        int i = AppIcons.image1;
        int i2 = AppIcons.image2;
        int i3 = AppIcons.image3;
        int i4 = AppIcons.image4;
        int i5 = AppIcons.image5;
        int i6 = AppIcons.image6;
        int i7 = AppIcons.image7;
        // From here the local names drift from the resource names: i8 holds image9, and image8
        // arrives late as i21.
        int i8 = AppIcons.image9;
        int i9 = AppIcons.image10;
        int i10 = AppIcons.image11;
        int i11 = AppIcons.image12;
        int i12 = AppIcons.image13;
        int i13 = AppIcons.image14;
        int i14 = AppIcons.image15;
        int i15 = AppIcons.image16;
        int i16 = AppIcons.image17;
        int i17 = AppIcons.image18;
        int i18 = AppIcons.image19;
        int i19 = AppIcons.image20;
        int i20 = AppIcons.image21;
        int i21 = AppIcons.image8;
        int i22 = AppIcons.image22;
        int i23 = AppIcons.image23;
        int i24 = AppIcons.image24;
        int i25 = AppIcons.image25;
        int i26 = AppIcons.image26;
        int i27 = AppIcons.image27;
        int i28 = AppIcons.image28;
        int i29 = AppIcons.image29;
        int i30 = AppIcons.image30;
        int i31 = AppIcons.image31;
        int i32 = AppIcons.image32;
        int i33 = AppIcons.image33;
        int i34 = AppIcons.image34;
        int i35 = AppIcons.image35;
        int i36 = AppIcons.image36;
        int i37 = AppIcons.image37;
        int i38 = AppIcons.image38;
        int i39 = AppIcons.image39;
        int i40 = AppIcons.image40;
        int i41 = AppIcons.image41;
        int i42 = AppIcons.image42;
        int i43 = AppIcons.image43;
        int i44 = AppIcons.image44;
        int i45 = AppIcons.image45;
        // Argument position decides the slot. i21 is passed 8th, so slot N receives imageN for all
        // forty-five slots.
        BillImages billImages = new BillImages(i, i2, i3, i4, i5, i6, i7, i21, i8, i9, i10, i11, i12, i13, i14, i15, i16, i17, i18, i19, i20, i22, i23, i24, i25, i26, i27, i28, i29, i30, i31, i32, i33, i34, i35, i36, i37, i38, i39, i40, i41, i42, i43, i44, i45);
        images = billImages;
        // Some resources fill more than one slot in the alternate set.
        alternateImages = new BillImages(AppIcons.alternateImage1, AppIcons.alternateImage2, AppIcons.alternateImage3, AppIcons.alternateImage4, AppIcons.alternateImage5, AppIcons.alternateImage6, AppIcons.alternateImage7, AppIcons.alternateImage8, AppIcons.alternateImage9, AppIcons.alternateImage10, AppIcons.alternateImage11, AppIcons.alternateImage12, AppIcons.alternateImage13, AppIcons.alternateImage14, AppIcons.alternateImage15, AppIcons.alternateImage16, AppIcons.alternateImage17, AppIcons.alternateImage18, AppIcons.alternateImage19, AppIcons.alternateImage20, AppIcons.alternateImage21, AppIcons.alternateImage22, AppIcons.alternateImage23, AppIcons.alternateImage24, AppIcons.alternateImage25, AppIcons.alternateImage26, AppIcons.alternateImage27, AppIcons.alternateImage27, AppIcons.alternateImage29, AppIcons.alternateImage30, AppIcons.alternateImage31, AppIcons.alternateImage32, AppIcons.alternateImage33, AppIcons.alternateImage34, AppIcons.alternateImage35, AppIcons.alternateImage29, AppIcons.alternateImage37, AppIcons.alternateImage38, AppIcons.alternateImage39, AppIcons.alternateImage40, AppIcons.alternateImage41, AppIcons.alternateImage42, AppIcons.alternateImage43, AppIcons.alternateImage44, AppIcons.alternateImage45);
    }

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
     * Built once during class initialization. This set is reachable only through this getter;
     * nothing in this class provides it to LocalImages.
     */
    public static final BillImages getAlternateImages() {
        return alternateImages;
    }
}
