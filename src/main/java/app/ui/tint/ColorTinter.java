/*
 * Tints a color by blending its opaque form toward the strength color, then, when the factor is
 * above zero and a tint color is set, layering that tint at alpha 5. The input's own alpha is put
 * back at the end. The factor grows with the logarithm of value divided by screen density. When
 * built from a Context, theme attributes supply the enabled flag and the three colors.
 * tintIfEnabled tints a color only when its opaque form equals alphaTarget.
 */
package app.ui.tint;

import app.alpha.AlphaColors;
import app.attrs.AttrReader;
import app.palette.Palette;
import app.ui.Attachment;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorTinter {
   private final int alphaTarget;
   private final int tintColor;
   private final int strength;
   private final float density;
   private final boolean enabled;
   /**
    * Math.round gives 5, used as the alpha, out of 255, of the layered tint color.
    */
   private static final int defaultRadius = (int)Math.round(5.1000000000000005);

   public ColorTinter(Context context) {
      // false and 0 are the defaults handed to the attribute readers. Because the display density
      // is also passed in, computeFactor scales by the screen.
      this(AttrReader.readBoolean(context, Attachment.enabledAttr, false), Palette.resolveColor(context, Attachment.strengthAttr, 0), Palette.resolveColor(context, Attachment.tintColorAttr, 0), Palette.resolveColor(context, Attachment.alphaTargetAttr, 0), context.getResources().getDisplayMetrics().density);
   }

   public ColorTinter(boolean enabled, int strength, @ColorInt int tintColor, @ColorInt int alphaTarget, float density) {
      this.enabled = enabled;
      this.strength = strength;
      this.tintColor = tintColor;
      this.alphaTarget = alphaTarget;
      this.density = density;
   }

   // Compares the color, made fully opaque, with the target color.
   private boolean matchesAlpha(@ColorInt int color) {
      return AlphaColors.withAlpha(color, 255) == this.alphaTarget;
   }

   // Grows logarithmically with the value relative to the density, capped at 1.
   public float computeFactor(float value) {
      float density = this.density;
      float logValue;
      // A zero or negative density or value gives 0. Example: a value equal to the density gives
      // log1p(1) ≈ 0.693, so (4.5 × 0.693 + 2) / 100 ≈ 0.051. Any positive value gives at least
      // about 0.02, and reaching the cap of 1 needs value/density above about 2.9e9.
      if (!(density <= 0.0F) && !(value <= 0.0F)) {
         logValue = (float)Math.log1p((double)(value / density));
         value = (4.5F * logValue + 2.0F) / 100.0F;
         value = Math.min(value, 1.0F);
      } else {
         value = 0.0F;
      }

      return value;
   }

   @ColorInt
   public int applyTint(@ColorInt int color, float value) {
      float factor = this.computeFactor(value);
      // The alpha is saved because blending and layering work on the opaque color, and the result
      // gets this alpha back at the end.
      int alpha = Color.alpha(color);
      int result = AlphaColors.withAlpha(color, 255);
      // The blend runs even when factor is 0; only the tint layer below depends on factor.
      result = Palette.blend(result, this.strength, factor);
      if (factor > 0.0F) {
         // A tintColor of 0 skips the layer, leaving only the blended color.
         if (this.tintColor != 0) {
            color = this.tintColor;
            color = AlphaColors.withAlpha(color, defaultRadius);
            result = Palette.layer(result, color);
         }
      }

      result = AlphaColors.withAlpha(result, alpha);
      return result;
   }

   @ColorInt
   public int tintIfEnabled(@ColorInt int color, float value) {
      // A color is returned exactly as given, alpha included, when the tinter is disabled or the
      // color's opaque form differs from alphaTarget.
      return this.enabled && this.matchesAlpha(color) ? this.applyTint(color, value) : color;
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
