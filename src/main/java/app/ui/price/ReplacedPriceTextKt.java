package app.ui.price;

import androidx.compose.ui.e_2;

import a1.g_2;

import d0.W0_2;

import f1.a0_2;

import app.uikit.FilterStrings;

import j0.M0_2;
import j0.Y0_2;
import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme2.AppTheme;

public abstract class ReplacedPriceTextKt {


    /**
     * Draws replacedPrice, or a label when hasDiscount is true. Modifier and style are optional;
     * bits 4 and 8 of $default mark them as omitted.
     */
    public static final void ReplacedPriceText(           final String replacedPrice,
                                                          final boolean hasDiscount,
                                                    e_2 modifier,
                                                    a0_2 style,          k_2 $composer,
                                                  final int $changed,
                                                  final int $default) {

        e_2 modifier2;
        a0_2 style2;
        int $dirty;
        k_2 $composer2 = $composer.i(-1194093809);
        // Each parameter has its own field in $dirty: price uses 2/4, hasDiscount 16/32, modifier
        // 128/256 and style 1024/2048.
        if ((($changed & 6) == 0)) {
            $dirty = ($composer2.W(replacedPrice) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ((($changed & 48) == 0)) {
            $dirty |= $composer2.a(hasDiscount) ? 32 : 16;
        }
        // For an omitted modifier, 384 marks its field as settled without checking the value.
        if ((($default & 4) != 0)) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if ((($changed & 384) == 0)) {
            modifier2 = modifier;
            $dirty |= $composer2.W(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (((3072 & $changed) == 0)) {
            // An omitted style never counts as different, so it gets 1024.
            if ((($default & 8) == 0 ? $composer2.W(style) : false)) {
                $dirty |= 2048;
            } else {
                $dirty |= 1024;
            }
        }
        style2 = style;
        // The first argument is false only when the bits masked by 1171 equal 1170. That means
        // each field's low bit (2, 16, 128, 1024) is set and bit 0 is clear.
        if ($composer2.q(($dirty & 1171) != 1170, $dirty & 1)) {
            $composer2.H();
            // Bit 0 of $changed, set by updateScope, keeps the passed values instead of applying
            // defaults.
            if ((($changed & 1) != 0) && !$composer2.P()) {
                $composer2.N();
                if ((($default & 8) != 0)) {
                    // Clearing 7168 resets the whole style field, since its value came from a
                    // default.
                    $dirty &= ~7168;
                }
            } else {
                if ((($default & 4) != 0)) {
                    modifier2 = e_2.a_5;
                }
                if ((($default & 8) != 0)) {
                    // The default style is the theme's body regular typography.
                    style2 = AppTheme.INSTANCE.getTypography($composer2, 6).getBodyRegular();
                    $dirty &= ~7168;
                }
            }
            $composer2.y();
            if (n_2.H()) {
                n_2.P(-1194093809, $dirty, -1, "com.example.uikit.composition.buyer.premise.ReplacedPriceText (ReplacedPriceText.kt:24)");
            }
            String replacedPriceValue = replacedPrice;
            // Without a discount, a null price becomes empty. With a discount, the price argument
            // is ignored.
            if (!hasDiscount) {
                $composer2.X(-767873416);
                if (replacedPrice == null) {
                    replacedPriceValue = "";
                }  $composer2.R();
            } else {
                $composer2.X(-767875739);
                replacedPriceValue = g_2.c(FilterStrings.replacedPriceLabel, $composer2, 0);
                $composer2.R();

            }
            // If the text is empty, nothing is drawn.
            if (replacedPriceValue.length() > 0) {
                $composer2.X(1965769174);
                // The shifts move the modifier field into mask 112 and the style field into mask
                // 3670016 for the callee's flags.
                W0_2.b(replacedPriceValue, modifier2, AppTheme.INSTANCE.getColors($composer2, 6).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style2, $composer2, ($dirty >> 3) & 112, ($dirty << 9) & 3670016, 65528);
            } else {
                $composer2.X(1964928051);
            }
            $composer2.R();
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            $composer2.N();
        }
        final e_2 modifier3 = modifier2;
        Y0_2 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            final a0_2 style3 = style2;
            // Captures the resolved modifier and style, so a rerun reuses them.
            endRestartGroup.a((Function2<k_2, Integer, Unit>) ((p0, p1) -> updateScope(replacedPrice, hasDiscount, modifier3, style3, $changed, $default, p0, (int) p1)));
        }
    }

    private static final Unit updateScope(String replacedPrice, boolean hasDiscount, e_2 modifier, a0_2 style, int $changed, int $default, k_2 composer, int changed) {
        // Reruns with bit 0 of $changed set and $default left unchanged.
        ReplacedPriceText(replacedPrice, hasDiscount, modifier, style, composer, M0_2.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
