package app.ui.banner;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.J_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.e_2;

import j0.M0_2;
import j0.Y0_2;
import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uikit.composition.ShimmerKt;
import ui.theme2.AppTheme;

import s1.h_2;

/**
 * Renders an update-banner shimmer with ShimmerKt.Shimmer. It uses the AppTheme shimmer background
 * color and a modifier chain built from layout and padding helpers fed h_2.v values of 20, 8, 45
 * and 4. The body runs only when $composer2.q(...) returns true, otherwise $composer2.N() is
 * called. Trace calls keyed 1921982703 wrap the body when n_2.H() is true. A non-null result of
 * $composer2.l() then receives a lambda that calls this function again through
 * updateBannerShimmerRestart.
 */
public abstract class UpdateBannerKt {
    public static final void updateBannerShimmer(k_2 $composer, int $changed) {
        k_2 $composer2 = $composer.i(1921982703);
        if ($composer2.q($changed != 0, $changed & 1)) {
            if (n_2.H()) {
                n_2.P(1921982703, $changed, -1, "com.example.features.screens.main_page.section.update_banner.composition.UpdateBannerShimmer (UpdateBannerShimmer.kt:17)");
            }
            ShimmerKt.Shimmer(J_2.i(PaddingKt.m(PaddingKt.k(BackgroundKt.d(J_2.h(e_2.a_5, 0.0F, 1, null), AppTheme.INSTANCE.getColors($composer2, AppTheme.DEFAULT_INDEX).getShimmerBackground(), null, 2, null), h_2.v(20), 0.0F, 2, null), 0.0F, h_2.v(8), 0.0F, 0.0F, 13, null), h_2.v(45)), null, null, W.h_2.c(h_2.v(4)), $composer2, 0, 6);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            $composer2.N();
        }
        Y0_2 scope = $composer2.l();
        if (scope != null) {
            scope.a((Function2<k_2, Integer, Unit>) (composer, force) -> updateBannerShimmerRestart($changed, composer, (int) force));
        }
    }

    private static final Unit updateBannerShimmerRestart(int changed, k_2 composer, int force) {
        // Sets bit 0 of the original flags before passing them through M0_2.a, for example 0
        // becomes 1 and 6 becomes 7.
        updateBannerShimmer(composer, M0_2.a((changed) | 0x01));
        return Unit.INSTANCE;
    }
}
