/*
 * Supplies a TooltipState that survives recomposition by storing it in the composer's remembered
 * slot, with optional trace markers around the lookup.
 */
package tooltips;

import runtime.Composer;
import runtime.ComposerKt;

public abstract class TooltipStateKt {
   // Returns the tooltip state remembered by the composition, creating it on first use.
   public static final TooltipState rememberTooltipState(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-63614796, $changed, -1, "com.beldevia.uikit.composition.tooltips.rememberTooltipState (TooltipState.kt:24)");
      }

      Object value$iv = $composer.rememberedValue();
      // The empty sentinel means nothing has been stored yet; storing the new state makes later
      // recompositions return that same instance instead of creating another.
      if (value$iv == Composer.Companion.getEmpty()) {
         value$iv = new TooltipState();
         $composer.updateRememberedValue(value$iv);
      }

      TooltipState state = (TooltipState) value$iv;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return state;
   }
}
