/*
 * Slider change listener bound to one SliderViewHolder and one SettingsItem.SliderItem, both set
 * at construction. Each value change goes to the static SliderViewHolder.onSliderChange together
 * with that pair.
 */
package app.slider;

import app.slider.SliderAdapter.SliderViewHolder;
import app.smart.ui.SettingsItem;

import com.google.android.material.slider.Slider;

import org.jetbrains.annotations.NotNull;

public final class ValueChangeListener implements Slider.OnChangeListener {
   public final SliderViewHolder callback;
   public final SettingsItem.SliderItem target;

   public ValueChangeListener(SliderViewHolder callback, SettingsItem.SliderItem target) {
      this.callback = callback;
      this.target = target;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      this.onSliderChanged(slider, value, fromUser);
   }

   public final void onSliderChanged(@NotNull Slider slider, float value, boolean fromUser) {
      // fromUser is forwarded as received, so the receiver can tell user drags apart from changes
      // made in code.
      SliderViewHolder.onSliderChange(this.callback, this.target, slider, value, fromUser);
   }
}
