/*
 * Shows a setting as a Material switch with a title and reports each tap through the item's
 * action. Bind sets the checked state, text and enabled flag from the item and installs a click
 * listener. The listener sends a SmartItem.SwitchItem carrying the id, name, title and the
 * switch's new checked state.
 */
package app.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.smart.ui.SettingsItem
import app.smart.ui.SmartItem
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSmartDeviceControlSwitchBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class SmartDeviceSwitchItem(private val item: SettingsItem.SwitchItem) :
    AbstractBindingItem<ItemSmartDeviceControlSwitchBinding>() {

    override val type: Int = R.id.item_smart_device_switch

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceControlSwitchBinding =
        ItemSmartDeviceControlSwitchBinding.inflate(inflater, parent, false)

    /**
     * Built from the view type and the setting id, so a setting keeps the same row across
     * rebuilds, and assignments are ignored.
     */
    override var identifier: Long
        set(value) {}
        get() = type * 31L + item.id.hashCode()


    private fun onSwitchClicked(
        action: (SmartItem.SwitchItem) -> Unit,
        id: Long,
        name: String,
        title: String,
        view: View
    ) {
        // The listener runs after the switch has toggled, so this reads the state the user just
        // chose.
        val checked = (view as SwitchMaterial).isChecked
        action(SmartItem.SwitchItem(id, name, title, checked))
    }

    override fun bindView(binding: ItemSmartDeviceControlSwitchBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val value = item.isValue
        val title = item.title
        val readOnly = item.isReadOnly
        val action = item.action
        val name = item.name
        val id = item.id

        // Setting isChecked here does not trigger the click listener, so binding never reports a
        // change on its own.
        binding.switchControl.apply {
            isChecked = value
            text = title
            isEnabled = !readOnly
            setOnClickListener { view ->
                onSwitchClicked(
                    action = action,
                    id = id,
                    name = name,
                    title = title,
                    view = view
                )
            }
        }
    }
}
