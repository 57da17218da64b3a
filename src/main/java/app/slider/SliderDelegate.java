/*
 * Slider change listener that keeps the ValueHandler given at construction and passes each value
 * change, unaltered and together with that handler, to the static
 * SliderViewHolder.SliderCallbacks.dispatchValueChange.
 */
package app.slider;

import app.handlers.ValueHandler;
import app.slider.SliderAdapter.SliderViewHolder;

import com.google.android.material.slider.Slider;

import org.jetbrains.annotations.NotNull;

public final class SliderDelegate implements Slider.OnChangeListener {
   public final ValueHandler handler;

   public SliderDelegate(ValueHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      this.onSliderChanged(slider, value, fromUser);
   }

   public final void onSliderChanged(@NotNull Slider slider, float value, boolean fromUser) {
      SliderViewHolder.SliderCallbacks.dispatchValueChange(this.handler, slider, value, fromUser);
   }
}
