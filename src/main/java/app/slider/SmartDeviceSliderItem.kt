/*
 * Shows a setting as a Material slider with min and max labels and a floating value label, and
 * reports the user's changes through the item's action. Each bind cancels the holder's previous
 * coroutine scope, clears the slider's listeners and creates a fresh scope on the main dispatcher
 * before the slider is set up, because the change flow is launched into that scope. Slider
 * movement updates the label at once. The reported value first passes a 500 ms debounce, then a
 * filter against the item's value, then rounding to Int. Unbinding cancels the scope and removes
 * every change listener.
 */
package app.slider

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.ids.TextStyler
import app.smart.ui.SettingsItem
import app.smart.ui.SmartItem
import com.google.android.material.slider.Slider
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSmartDeviceControlSliderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class SmartDeviceSliderItem(
    val item: SettingsItem.SliderItem
) : AbstractBindingItem<ItemSmartDeviceControlSliderBinding>() {

    companion object {}

    override val type: Int = R.id.item_smart_device_slider


    override var identifier: Long
        set(value) {}
        get() = type * 31L + item.id.hashCode()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceControlSliderBinding =
        ItemSmartDeviceControlSliderBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemSmartDeviceControlSliderBinding): SliderViewHolder = SliderViewHolder(viewBinding)

    override fun unbindView(holder: BindingViewHolder<ItemSmartDeviceControlSliderBinding>) {
        super.unbindView(holder)
        (holder as SliderViewHolder).unbind()
    }

    override fun bindView(holder: BindingViewHolder<ItemSmartDeviceControlSliderBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as SliderViewHolder).bind(this)
    }

    class SliderViewHolder(
        binding: ItemSmartDeviceControlSliderBinding
    ) : BindingViewHolder<ItemSmartDeviceControlSliderBinding>(binding) {

        /**
         * Owns the collection of the debounced change flow; it is null between unbind and the next
         * bind.
         */
        private var scope: CoroutineScope? = null

        fun bind(item: SmartDeviceSliderItem) {
            val sliderItem = item.item
            val viewTitle = sliderItem.title
            val viewValueText = sliderItem.min.toString()
            val viewMaxValueText = sliderItem.max.toString()
            val readOnly = sliderItem.isReadOnly

            // Clearing first stops the previous item's listeners and any pending debounced value
            // from firing for the new item.
            unbind()
            scope = CoroutineScope(Dispatchers.Main)
            binding.apply {
                titleText.text = viewTitle
                minValueText.text = viewValueText
                maxValueText.text = viewMaxValueText

                // Must run after the scope is created, since setupSlider launches into it and
                // fails with "scope not init" otherwise.
                binding.slValue.setupSlider(sliderItem)
                val enabled = !readOnly
                binding.slValue.isEnabled = enabled
                TextStyler.applyStyle(
                    binding.tvValue,
                    if (readOnly) {
                        2130968924
                    } else {
                        2130968852
                    }
                )
            }
        }

        fun unbind() {
            scope?.cancel()
            scope = null
            binding.slValue.clearOnChangeListeners()
        }

        /**
         * Each slider change is pushed into the channel, and the debounce emits only the latest
         * value once 500 ms pass with no newer one, so a drag from 10 to 40 reports just 40.
         * Cancelling the collecting scope closes the flow, and awaitClose then removes the
         * listener.
         */
        private fun Slider.sliderChangeFlow() = callbackFlow<Float> {
            val listener = Slider.OnChangeListener { _, value, _ -> trySend(value) }
            addOnChangeListener(listener)
            awaitClose { removeOnChangeListener(listener) }
        }.debounce(500L)

        private fun Slider.setupSlider(item: SettingsItem.SliderItem) {
            // A value below min is shown as min and a value above max as max.
            value = if (item.value < item.min) {
                item.min.toFloat()
            } else if (item.value > item.max) {
                item.max.toFloat()
            } else {
                item.value.toFloat()
            }
            // The bounds come from min and max, and the clamp above keeps value between them; for
            // example, a value of 120 with max 100 is shown as 100.
            valueFrom = item.min.toFloat()
            valueTo = item.max.toFloat()
            showValue(this, value, item.measure)

            // This listener only updates the label and stays attached until unbind clears all
            // change listeners.
            val listener = Slider.OnChangeListener { slider, value, _ ->
                showValue(slider, value, item.measure)
            }
            addOnChangeListener(listener)
            // Only values that differ from the item's current value are reported
            val changes = sliderChangeFlow().filter { value ->
                value != item.value.toFloat()
            }.onEach { value ->
                item.action(SmartItem.SliderItem(item.id, item.name, value.roundToInt()))
            }
            // Collection runs until unbind cancels the scope; roundToInt matches the label, so 21.6
            // is sent as 22.
            requireNotNull(scope?.let { changes.launchIn(it) }) { "scope not init" }
        }

        /**
         * The label is repositioned in a post so that it runs after the layout requested here,
         * when the label's width matches the new text.
         */
        private fun showValue(slider: Slider, value: Float, measure: String) {
            binding.tvValue.apply {
                text = formatValue(value, measure)
                requestLayout()
                isVisible = true
                post {
                    positionLabel(slider, this)
                }
            }
        }

        private fun formatValue(value: Float, measure: String): String {
            return "${value.roundToInt()} $measure"
        }

        // Centers the label above the slider thumb
        private fun positionLabel(slider: Slider, labelView: TextView) {
            // The offset is the thumb's fraction of the range times the track width, shifted by
            // the track side padding and by half the label width. With from 0, to 100, value 25, a
            // track 400 wide, padding 20, a label 40 wide and slider x 0, the result is 0 + 20 -
            // 20 + 100 = 100.
            val range = slider.valueTo - slider.valueFrom
            labelView.x = (slider.x + slider.trackSidePadding - labelView.width / 2f) +
                    ((slider.value - slider.valueFrom) / range * slider.trackWidth)
        }
    }
}
