package ui.theme2;

import f1.a0_2;

import app.uikit.FontResources;

import j0.I0_2;

import j1.A_2;
import j1.l_2;
import j1.p_2;

import s1.w_2;

public abstract class TypographyKt {
    // Composition local whose default is a typography made of default text styles
    private static final I0_2 localTextStyles = j0.w_2.d(null, () -> createEmptyTextStyles(), 1, null);
    /**
     * This field must stay declared above primaryTextStyles and secondaryTextStyles. Static fields
     * initialize in textual order, and both sets call getters on this field, so if it came later
     * it would still be null and class initialization would throw NullPointerException. It holds
     * three font groups with three, three and two entries, and within each group every font
     * carries a different A_2.b value.
     */
    private static final ThemeFonts fontFamilies = new ThemeFonts(l_2.a(p_2.b(FontResources.firstFamilyFirstFont, A_2.b.b(), 0, 0, 12, null), p_2.b(FontResources.firstFamilySecondFont, A_2.b.a(), 0, 0, 12, null), p_2.b(FontResources.firstFamilyThirdFont, A_2.b.f(), 0, 0, 12, null)), l_2.a(p_2.b(FontResources.secondFamilyFirstFont, A_2.b.f(), 0, 0, 12, null), p_2.b(FontResources.secondFamilySecondFont, A_2.b.d(), 0, 0, 12, null), p_2.b(FontResources.secondFamilyThirdFont, A_2.b.e(), 0, 0, 12, null)), l_2.a(p_2.b(FontResources.thirdFamilyFirstFont, A_2.b.a(), 0, 0, 12, null), p_2.b(FontResources.thirdFamilySecondFont, A_2.b.e(), 0, 0, 12, null)));
    /**
     * These twenty-four styles are passed by position, so inserting, dropping or swapping one
     * shifts the role of every later slot. All of them use getManrope, a zero eighth argument and
     * mask 16646105. Only the size, the A_2.b value and the w_2.c factor vary, for example 36 with
     * 1.25 in the first slot and 36 with 1.45 in the last.
     */
    private static final ThemeTypography primaryTextStyles = new ThemeTypography(new a0_2(0L, w_2.f(36), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(24), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(20), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(20), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.35d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(18), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(12), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(10), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(18), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.5d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.5d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.5d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.5d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(12), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.35d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(12), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.35d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(10), A_2.b.b(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(10), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(18), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.4d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.4d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.f(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.4d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(36), A_2.b.a(), null, null, fontFamilies.getManrope(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.45d), null, null, null, 0, 0, null, 16646105, null));
    /**
     * This set uses the same 24 positional slots as primaryTextStyles, so a slot keeps its role in
     * both sets. From the tenth slot on, the sizes match the primary set one for one (18, 16, 16,
     * 14 ... 36). The first nine slots use getDisplayFont and the rest use getCirce. Entries with
     * a nonzero eighth argument (-0.01 in the first four, 0.03 in the nineteenth) pass 16645977
     * instead of 16646105. The two masks differ only by 128, and every entry in this file keeps
     * that pairing, so setting or clearing that argument means switching the mask as well.
     */
    private static final ThemeTypography secondaryTextStyles = new ThemeTypography(new a0_2(0L, w_2.f(36), A_2.b.f(), null, null, fontFamilies.getDisplayFont(), null, w_2.c(-0.01d), null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16645977, null), new a0_2(0L, w_2.f(21), A_2.b.f(), null, null, fontFamilies.getDisplayFont(), null, w_2.c(-0.01d), null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.34d), null, null, null, 0, 0, null, 16645977, null), new a0_2(0L, w_2.f(17), A_2.b.f(), null, null, fontFamilies.getDisplayFont(), null, w_2.c(-0.01d), null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.48d), null, null, null, 0, 0, null, 16645977, null), new a0_2(0L, w_2.f(17), A_2.b.d(), null, null, fontFamilies.getDisplayFont(), null, w_2.c(-0.01d), null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.48d), null, null, null, 0, 0, null, 16645977, null), new a0_2(0L, w_2.f(15), A_2.b.f(), null, null, fontFamilies.getDisplayFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.46d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(13), A_2.b.d(), null, null, fontFamilies.getDisplayFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.46d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(11), A_2.b.f(), null, null, fontFamilies.getDisplayFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.46d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(9), A_2.b.f(), null, null, fontFamilies.getDisplayFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.44d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(8), A_2.b.f(), null, null, fontFamilies.getDisplayFont(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.5d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(18), A_2.b.a(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.28d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.a(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.a(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.28d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.28d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(12), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.34d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.28d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(12), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.34d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(10), A_2.b.a(), null, null, fontFamilies.getCirce(), null, w_2.c(0.03d), null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.3d), null, null, null, 0, 0, null, 16645977, null), new a0_2(0L, w_2.f(10), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.2d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(18), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.4d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(16), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.38d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(14), A_2.b.e(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.42d), null, null, null, 0, 0, null, 16646105, null), new a0_2(0L, w_2.f(36), A_2.b.a(), null, null, fontFamilies.getCirce(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.c(1.25d), null, null, null, 0, 0, null, 16646105, null));

    /**
     * Builds the fallback set for localTextStyles, filling each of the 24 slots from a0_2.d. Code
     * that reads the composition local without a provided value therefore still gets a value in
     * every slot.
     */
    private static final ThemeTypography createEmptyTextStyles() {
        a0_2.a_2 defaults = a0_2.d;
        // The argument count here must match the ThemeTypography constructor. If a slot is added
        // there, add a defaults.a() call here and an entry in both sets above.
        return new ThemeTypography(defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a(), defaults.a());
    }

    /**
     * Returns the single instance built at class load, so every caller shares the same object.
     */
    public static final ThemeFonts getFontFamilies() {
        return fontFamilies;
    }

    public static final I0_2 getLocalTextStyles() {
        return localTextStyles;
    }

    /**
     * Returns the same static instance on every call, so callers cannot get a separate copy from
     * this getter.
     */
    public static final ThemeTypography getPrimaryTextStyles() {
        return primaryTextStyles;
    }

    public static final ThemeTypography getSecondaryTextStyles() {
        return secondaryTextStyles;
    }
}
