package app.button;

import D0.r0_2;

import j0.k_2;
import j0.n_2;

import ui.theme2.AppTheme;
import ui.theme2.ThemeKt;

/**
 * Color sets per button style, each three AppTheme colors in constructor order plus a trailing
 * null. Every getColors call passes 6, not the caller's changed.
 */
public abstract class ButtonColorSchemeKt {
    private static final ButtonBackgroundColors buildErrorBackgroundState(k_2 composer, int changed) {
        if (n_2.H()) {
            n_2.P(574966722, changed, -1, "com.examplestudio.uikit.composition.button.<get-errorBackgroundState> (ButtonColorScheme.kt:98)");
        }
        // The error set has no premium variant and stays the same whatever isPremium returns.
        ButtonBackgroundColors buttonBackgroundColors = new ButtonBackgroundColors(AppTheme.INSTANCE.getColors(composer, 6).m(), AppTheme.INSTANCE.getColors(composer, 6).k(), AppTheme.INSTANCE.getColors(composer, 6).l(), null);
        if (n_2.H()) {
            n_2.O();
        }
        return buttonBackgroundColors;
    }

    private static final ButtonBackgroundColors buildPrimaryBackgroundState(k_2 composer, int changed) {
        ButtonBackgroundColors buttonBackgroundColors;
        if (n_2.H()) {
            n_2.P(852929870, changed, -1, "com.examplestudio.uikit.composition.button.<get-primaryBackgroundState> (ButtonColorScheme.kt:10)");
        }
        // isPremium is asked with 0 regardless of changed. Only the second slot differs: premium
        // derives it from d() through r0_2.l with 0.5f, otherwise b(); the first and third slots
        // match.
        if (ThemeKt.isPremium(composer, 0)) {
            // Each branch wraps its work in its own X and R pair with a separate key; keep them
            // balanced.
            composer.X(607281404);
            buttonBackgroundColors = new ButtonBackgroundColors(AppTheme.INSTANCE.getColors(composer, 6).d(), r0_2.l(AppTheme.INSTANCE.getColors(composer, 6).d(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), AppTheme.INSTANCE.getColors(composer, 6).c(), null);
            composer.R();
        } else {
            composer.X(-673139885);
            buttonBackgroundColors = new ButtonBackgroundColors(AppTheme.INSTANCE.getColors(composer, 6).d(), AppTheme.INSTANCE.getColors(composer, 6).b(), AppTheme.INSTANCE.getColors(composer, 6).c(), null);
            composer.R();
        }
        if (n_2.H()) {
            n_2.O();
        }
        return buttonBackgroundColors;
    }

    private static final ButtonContentColors buildPrimaryContentState(k_2 composer, int changed) {
        ButtonContentColors buttonContentColors;
        if (n_2.H()) {
            n_2.P(1305023461, changed, -1, "com.examplestudio.uikit.composition.button.<get-primaryContentState> (ButtonColorScheme.kt:24)");
        }
        // Premium swaps only the middle slot to s(); otherwise all three slots are I().
        if (ThemeKt.isPremium(composer, 0)) {
            composer.X(-89990084);
            buttonContentColors = new ButtonContentColors(AppTheme.INSTANCE.getColors(composer, 6).I(), AppTheme.INSTANCE.getColors(composer, 6).s(), AppTheme.INSTANCE.getColors(composer, 6).I(), null);
            composer.R();
        } else {
            composer.X(-89792831);
            buttonContentColors = new ButtonContentColors(AppTheme.INSTANCE.getColors(composer, 6).I(), AppTheme.INSTANCE.getColors(composer, 6).I(), AppTheme.INSTANCE.getColors(composer, 6).I(), null);
            composer.R();
        }
        if (n_2.H()) {
            n_2.O();
        }
        return buttonContentColors;
    }

    private static final ButtonBackgroundColors buildSecondaryBackgroundState(k_2 composer, int changed) {
        ButtonBackgroundColors buttonBackgroundColors;
        if (n_2.H()) {
            n_2.P(1841948906, changed, -1, "com.examplestudio.uikit.composition.button.<get-secondaryBackgroundState> (ButtonColorScheme.kt:39)");
        }
        // Here only the first slot differs, o() for premium and a() otherwise; the other two
        // match.
        if (ThemeKt.isPremium(composer, 0)) {
            composer.X(997731669);
            buttonBackgroundColors = new ButtonBackgroundColors(AppTheme.INSTANCE.getColors(composer, 6).o(), AppTheme.INSTANCE.getColors(composer, 6).a(), AppTheme.INSTANCE.getColors(composer, 6).b(), null);
            composer.R();
        } else {
            composer.X(586380623);
            buttonBackgroundColors = new ButtonBackgroundColors(AppTheme.INSTANCE.getColors(composer, 6).a(), AppTheme.INSTANCE.getColors(composer, 6).a(), AppTheme.INSTANCE.getColors(composer, 6).b(), null);
            composer.R();
        }
        if (n_2.H()) {
            n_2.O();
        }
        return buttonBackgroundColors;
    }

    private static final ButtonContentColors buildSecondaryContentState(k_2 composer, int changed) {
        ButtonContentColors buttonContentColors;
        if (n_2.H()) {
            n_2.P(-35406519, changed, -1, "com.examplestudio.uikit.composition.button.<get-secondaryContentState> (ButtonColorScheme.kt:52)");
        }
        // Only the first slot depends on isPremium, v() versus d(); the middle slot is built from
        // c() with 0.6f in both.
        if (ThemeKt.isPremium(composer, 0)) {
            composer.X(1766394688);
            buttonContentColors = new ButtonContentColors(AppTheme.INSTANCE.getColors(composer, 6).v(), r0_2.l(AppTheme.INSTANCE.getColors(composer, 6).c(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), AppTheme.INSTANCE.getColors(composer, 6).d(), null);
            composer.R();
        } else {
            composer.X(1766615780);
            buttonContentColors = new ButtonContentColors(AppTheme.INSTANCE.getColors(composer, 6).d(), r0_2.l(AppTheme.INSTANCE.getColors(composer, 6).c(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), AppTheme.INSTANCE.getColors(composer, 6).d(), null);
            composer.R();
        }
        if (n_2.H()) {
            n_2.O();
        }
        return buttonContentColors;
    }

    private static final ButtonBackgroundColors buildTertiaryBackgroundState(k_2 composer, int changed) {
        if (n_2.H()) {
            n_2.P(-1576427698, changed, -1, "com.examplestudio.uikit.composition.button.<get-tertiaryBackgroundState> (ButtonColorScheme.kt:67)");
        }
        // Tertiary sets have no premium branch; the first two slots are the same f() color.
        ButtonBackgroundColors buttonBackgroundColors = new ButtonBackgroundColors(AppTheme.INSTANCE.getColors(composer, 6).f(), AppTheme.INSTANCE.getColors(composer, 6).f(), AppTheme.INSTANCE.getColors(composer, 6).w(), null);
        if (n_2.H()) {
            n_2.O();
        }
        return buttonBackgroundColors;
    }

    private static final ButtonBackgroundColors buildTertiaryCircleBackgroundState(k_2 composer, int changed) {
        if (n_2.H()) {
            n_2.P(59604430, changed, -1, "com.examplestudio.uikit.composition.button.<get-tertiaryCircleBackgroundState> (ButtonColorScheme.kt:82)");
        }
        // ButtonStyle picks this set for TERTIARY when isCircle is true; the first two slots are
        // both s().
        ButtonBackgroundColors buttonBackgroundColors = new ButtonBackgroundColors(AppTheme.INSTANCE.getColors(composer, 6).s(), AppTheme.INSTANCE.getColors(composer, 6).s(), AppTheme.INSTANCE.getColors(composer, 6).u(), null);
        if (n_2.H()) {
            n_2.O();
        }
        return buttonBackgroundColors;
    }

    private static final ButtonContentColors buildTertiaryCircleContentState(k_2 composer, int changed) {
        if (n_2.H()) {
            n_2.P(-1648296075, changed, -1, "com.examplestudio.uikit.composition.button.<get-tertiaryCircleContentState> (ButtonColorScheme.kt:90)");
        }
        // All slots derive from d(); the middle one passes it through r0_2.l with 0.5f.
        ButtonContentColors buttonContentColors = new ButtonContentColors(AppTheme.INSTANCE.getColors(composer, 6).d(), r0_2.l(AppTheme.INSTANCE.getColors(composer, 6).d(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), AppTheme.INSTANCE.getColors(composer, 6).d(), null);
        if (n_2.H()) {
            n_2.O();
        }
        return buttonContentColors;
    }

    private static final ButtonContentColors buildTertiaryContentState(k_2 composer, int changed) {
        if (n_2.H()) {
            n_2.P(2108295157, changed, -1, "com.examplestudio.uikit.composition.button.<get-tertiaryContentState> (ButtonColorScheme.kt:74)");
        }
        // Same pattern as the circle content set, built on K() instead of d().
        ButtonContentColors buttonContentColors = new ButtonContentColors(AppTheme.INSTANCE.getColors(composer, 6).K(), r0_2.l(AppTheme.INSTANCE.getColors(composer, 6).K(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), AppTheme.INSTANCE.getColors(composer, 6).K(), null);
        if (n_2.H()) {
            n_2.O();
        }
        return buttonContentColors;
    }

    /**
     * Public entry points delegate one-to-one and pass changed straight through to the trace call.
     */
    public static final ButtonBackgroundColors errorBackgroundState(k_2 composer, int changed) {
        return buildErrorBackgroundState(composer, changed);
    }

    public static final ButtonBackgroundColors primaryBackgroundState(k_2 composer, int changed) {
        return buildPrimaryBackgroundState(composer, changed);
    }

    public static final ButtonContentColors primaryContentState(k_2 composer, int changed) {
        return buildPrimaryContentState(composer, changed);
    }

    public static final ButtonBackgroundColors secondaryBackgroundState(k_2 composer, int changed) {
        return buildSecondaryBackgroundState(composer, changed);
    }

    public static final ButtonContentColors secondaryContentState(k_2 composer, int changed) {
        return buildSecondaryContentState(composer, changed);
    }

    public static final ButtonBackgroundColors tertiaryBackgroundState(k_2 composer, int changed) {
        return buildTertiaryBackgroundState(composer, changed);
    }

    public static final ButtonBackgroundColors tertiaryCircleBackgroundState(k_2 composer, int changed) {
        return buildTertiaryCircleBackgroundState(composer, changed);
    }

    public static final ButtonContentColors tertiaryCircleContentState(k_2 composer, int changed) {
        return buildTertiaryCircleContentState(composer, changed);
    }

    public static final ButtonContentColors tertiaryContentState(k_2 composer, int changed) {
        return buildTertiaryContentState(composer, changed);
    }
}
