/*
 * Shows one read-only setting row: a title resolved against the view's context and a value text.
 * The value text gets one of two styles depending on the item's error flag. A stable identifier
 * lets the list match this row to the same setting across updates.
 */
package app.slider

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.TextStyler
import app.smart.ui.SettingsItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSmartDeviceControlParamBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class SmartDeviceParamItem(private val item: SettingsItem.ParamItem) :
    AbstractBindingItem<ItemSmartDeviceControlParamBinding>() {

    override val type: Int = R.id.item_smart_device_param

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceControlParamBinding =
        ItemSmartDeviceControlParamBinding.inflate(inflater, parent, false)

    /**
     * Built from the view type and the setting id, so a setting keeps the same row across list
     * rebuilds, and assignments are ignored; with an id whose hash is 7, the identifier is type *
     * 31 + 7.
     */
    override var identifier: Long
        set(value) {}
        get() = type * 31L + item.id.hashCode()


    override fun bindView(binding: ItemSmartDeviceControlParamBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.nameText.text = item.title.resolve(binding.nameText.context)
        binding.tvValue.text = item.text
        // A style is applied in both branches on every bind, so a recycled view never keeps the
        // error style from an earlier row.
        if (item.isError) {
            TextStyler.applyStyle(binding.tvValue, 2130968867)
        } else {
            TextStyler.applyStyle(binding.tvValue, 2130968926)
        }
    }
}
