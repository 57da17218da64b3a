/*
 * Compose function that emits one full-width shimmer placeholder inside a restartable group with
 * key -87395460. If changed is zero and the composer allows skipping, the body is skipped and the
 * earlier output is kept. Otherwise it emits the shimmer and, while tracing is on, wraps that work
 * in trace start and end events. After the group closes, it registers a lambda on the returned
 * scope so that the scope can later re-run the function with the force bit added.
 */
package app.ui.shimmer;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import uikit.composition.ShimmerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.h_2;

public abstract class OrderRecordingShimmerKt {
   public static final void OrderRecordingShimmer(Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(-87395460);
      if (restartComposer.shouldExecute(changed != 0, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-87395460, changed, -1, "com.example.cameras.main.sections.order_recording.composition.OrderRecordingShimmer (OrderRecordingShimmer.kt:14)");
         }

         // fillMaxWidth$default receives 0.0F as its fraction, and the mask 1 tells it to use its
         // default fraction.
         Modifier modifier = SizeKt.fillMaxWidth$default(PaddingKt.i(Modifier.Companion, h_2.v(20)), 0.0F, 1, null);
         ShimmerKt.spacerShimmer(modifier, null, h_2.l(h_2.v(60)), W.h_2.c(h_2.v(24)), restartComposer, 390, 2);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping keeps the previous composition for this group.
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      // The scope is null when nothing read in this group can trigger recomposition, and then no
      // restart lambda is registered.
      if (scope != null) {
         scope.updateScope((Function2<Composer, Integer, Unit>) (scopeComposer, force) -> OrderRecordingShimmer$lambda$0(changed, scopeComposer, (int) force));
      }

   }

   private static final Unit OrderRecordingShimmer$lambda$0(int changed, Composer composer, int force) {
      // changed | 1 sets the lowest bit, so changed is nonzero on restart and shouldExecute lets
      // the body run.
      OrderRecordingShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
