package uikit.composition;

import D0.r0_2;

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

public abstract class StageProgressBarKt {
    public static final void StageProgressBar(final int stage, final int stageCount, k_2 composer, final int changed) {
        int dirty;
        k_2 restartComposer = composer.i(-1472388713);
        // Bits 1–2 of changed describe stage; when both are clear it is compared, giving 4 if it
        // changed and 2 if not.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.d(stage) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same rule applies to stageCount in bits 4–5, giving 32 if it changed and 16 if not.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.d(stageCount) ? 32 : 16;
        }
        // 19 is 1 | 2 | 16, so the value 18 occurs only when both arguments are unchanged and bit
        // 0 is clear.
        if (restartComposer.q((dirty & 19) != 18, dirty & 1)) {
            if (n_2.H()) {
                n_2.P(-1472388713, dirty, -1, "com.beldevia.uikit.composition.StageProgressBar (StageProgressBar.kt:23)");
            }
            e_2 modifier = J_2.i(J_2.h(e_2.a_5, 0.0f, 1, null), h_2.v(4));
            // The cast forces float division, e.g. stage 2 of 4 gives 0.5 + 0.01 = 0.51, and stage
            // 0 still shows 0.01. A stageCount of 0 yields Infinity, or NaN for stage 0, rather
            // than an exception.
            m0_2.h(((float) stage / stageCount) + 0.01f, modifier, AppTheme.INSTANCE.getColors(restartComposer, 6).getProgressColor(), r0_2.l(AppTheme.INSTANCE.getColors(restartComposer, 6).getTrackColor(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), 0, restartComposer, 48, 16);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            restartComposer.N();
        }
        Y0_2 scope = restartComposer.l();
        if (scope != null) {
            scope.a((Function2<k_2, Integer, Unit>) (composer2, flags) -> {
                return StageProgressBarKt.stageProgressBarRecompose(stage, stageCount, changed, composer2, flags);
            });
        }
    }

    private static final Unit stageProgressBarRecompose(int stage, int stageCount, int changed, k_2 composer, int i4) {
        // Bit 0 is forced on, so the rerun never reports a zero changed value.
        StageProgressBar(stage, stageCount, composer, M0_2.a(changed | 1));
        return Unit.INSTANCE;
    }
}
