/*
 * Renders one smart device row. bindView loads the device image with Glide and fills in the name
 * and status text. It then picks a color set based on whether the device is active and applies it
 * through setColors, which resolves theme attributes to colors on each view.
 */
package tordezo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.getThemeColor
import com.bumptech.glide.Glide
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSmartDeviceBinding
import ui.smart.SmartDeviceUi
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class SmartDeviceItem(val smartDevice: SmartDeviceUi) : AbstractBindingItem<ItemSmartDeviceBinding>() {

    override val type: Int get() = R.id.item_smart_device

    /**
     * Assignments are ignored. The id combines the type with the device id's hash, so the same
     * device keeps the same id whenever the list is rebuilt.
     */
    override var identifier: Long
        set(value) {}
        get() =
        type.hashCode().toLong() * 31 + smartDevice.id.hashCode()


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceBinding =
        ItemSmartDeviceBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemSmartDeviceBinding, payloads: List<Any>) {
        with(binding) {
            Glide.with(icon)
                .load(smartDevice.image)
                .into(icon)

            nameText.text = smartDevice.name
            statusText.text = smartDevice.data

            // Active devices get the primary button colors for status and icon; inactive ones get
            // the card background with secondary status text.
            if (smartDevice.active) {
                setColors(
                    R.attr.buttonPrimaryContainer,
                    R.attr.buttonPrimaryTextColor,
                    R.attr.buttonPrimaryTextColor
                )
            } else {
                setColors(R.attr.cardColor, R.attr.textColorSecondary, R.attr.textColor)
            }
        }
    }

    /**
     * The arguments are theme attribute ids, not colors. The name text uses the theme text color
     * in both states.
     */
    private fun ItemSmartDeviceBinding.setColors(
        backgroundColor: Int,
        textColor: Int,
        iconColor: Int
    ) {
        with(container) {
            setBackgroundColor(context.getThemeColor(backgroundColor))
        }
        with(nameText) {
            setTextColor(context.getThemeColor(R.attr.textColor))
        }
        with(statusText) {
            setTextColor(context.getThemeColor(textColor))
        }
        with(icon) {
            setColorFilter(context.getThemeColor(iconColor))
        }
    }
}
