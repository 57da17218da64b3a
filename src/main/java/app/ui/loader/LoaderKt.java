package app.ui.loader;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.e_2;

import d0.m0_2;

import j0.M0_2;
import j0.Y0_2;
import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.h_2;

import ui.theme2.AppTheme;

public abstract class LoaderKt {
    public static final void attachmentLoader(k_2 $composer, int $changed) {
        k_2 $composer2 = $composer.i(-1706182053);
        if (!$composer2.q($changed != 0, $changed & 1)) {
            $composer2.N();
        } else {
            if (n_2.H()) {
                n_2.P(-1706182053, $changed, -1, "com.example.uikit.composition.loader.AttachmentLoader (Loader.kt:37)");
            }
            long color = AppTheme.INSTANCE.getColors($composer2, 6).getAccent();
            float strokeWidth = h_2.v(2);
            m0_2.b(J_2.o(e_2.a_5, h_2.v(48)), color, strokeWidth, 0L, 0, $composer2, 390, 24);
            if (n_2.H()) {
                n_2.O();
            }
        }
        Y0_2 scope = $composer2.l();
        if (scope != null) {
            scope.a((Function2<k_2, Integer, Unit>) (composer, force) -> attachmentLoaderRestart($changed, composer, (int) force));
        }
    }

    /**
     * Re-invokes with the original changed bits and bit 0 set; force is not used.
     */
    private static final Unit attachmentLoaderRestart(int changed, k_2 composer, int force) {
        attachmentLoader(composer, M0_2.a((changed) | 0x01));
        return Unit.INSTANCE;
    }

    public static final void loader(e_2 modifier2, LoaderColor color, LoaderSize size, k_2 $composer, int $changed, int $default) {
        long indicatorColor;
        // Each parameter has its own bits in $dirty: modifier uses mask 6, color uses 48, size
        // uses 384.
        int $dirty = $changed;
        k_2 $composer2 = $composer.i(596904255);
        int modifierDefault = $default & 1;
        // A defaulted parameter sets its whole mask, so it is never compared against the previous
        // call.
        if (modifierDefault != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.W(modifier2) ? 4 : 2;
        }
        int colorDefault = $default & 2;
        if (colorDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            // A null color is compared as ordinal -1, so null and the first constant do not
            // collide.
            $dirty |= $composer2.d(color == null ? -1 : color.ordinal()) ? 32 : 16;
        }
        int sizeDefault = $default & 4;
        if (sizeDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.d(size == null ? -1 : size.ordinal()) ? 256 : 128;
        }
        // Mask 147 is bit 0 plus the low bit of each parameter. It equals 146 (2 + 16 + 128) only
        // when every parameter took its "same" result and bit 0 is clear.
        if (!$composer2.q(($dirty & 147) != 146, $dirty & 1)) {
            $composer2.N();
        } else {
            // Defaults are filled in only on the branch that draws, after the change check has
            // used the raw arguments.
            if (modifierDefault != 0) {
                modifier2 = e_2.a_5;
            }
            if (colorDefault != 0) {
                color = LoaderColor.ACCENT;
            }
            if (sizeDefault != 0) {
                size = LoaderSize.MEDIUM;
            }
            if (n_2.H()) {
                n_2.P(596904255, $dirty, -1, "com.example.uikit.composition.loader.Loader (Loader.kt:22)");
            }
            // Moves color's bits down to the first-parameter position, e.g. 48 >> 3 & 14 = 6.
            indicatorColor = color.resolveColor($composer2, $dirty >> 3 & 14);
            float strokeWidth = size.getStrokeWidth();
            m0_2.b(J_2.o(modifier2, size.getSize()), indicatorColor, strokeWidth, 0L, 0, $composer2, 0, 24);
            if (n_2.H()) {
                n_2.O();
            }
        }
        Y0_2 scope = $composer2.l();
        if (scope != null) {
            // The parameters were reassigned above, so effectively final copies are needed for the
            // lambda. $default is passed unchanged, so a restart applies the defaults again.
            e_2 scopeModifier = modifier2;
            LoaderColor scopeColor = color;
            LoaderSize scopeSize = size;
            scope.a((Function2<k_2, Integer, Unit>) (composer, force) -> loaderRestart(scopeModifier, scopeColor, scopeSize, $changed, $default, composer, (int) force));
        }
    }

    private static final Unit loaderRestart(e_2 modifier2, LoaderColor color, LoaderSize size, int changed, int defaults, k_2 composer, int force) {
        loader(modifier2, color, size, composer, M0_2.a((changed) | 0x01), defaults);
        return Unit.INSTANCE;
    }
}
