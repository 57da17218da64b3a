/*
 * A FastAdapter binding item for one service row: the service name resolved from UiText, and a
 * status label whose string and text style both follow the enabled flag. Its two style attributes
 * are the same ones ObjectStatusItem uses for open and for other statuses. The identifier is built
 * from the service status hash, as in the other items.
 */
package solmetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.TextStyler
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSolmeTiaServiceStatusBinding
import solmetia.ServiceStatusUi
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ServiceStatusItem(private val serviceStatus: ServiceStatusUi) : AbstractBindingItem<ItemSolmeTiaServiceStatusBinding>() {
    override fun createBinding(
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemSolmeTiaServiceStatusBinding {
        return ItemSolmeTiaServiceStatusBinding.inflate(from, parent, false)
    }

    override fun bindView(
        viewBinding: ItemSolmeTiaServiceStatusBinding,
        updatePayloads: List<Any>
    ) {
        with(viewBinding) {
            // название службы
            statusText.text = serviceStatus.name.resolve(statusText.context)
            // текст статуса
            if (serviceStatus.enabled) {
                // Both branches set the string and the style together, so a recycled view never
                // keeps the label or style from an earlier bind.
                serviceStatusText.text = serviceStatusText.context.getString(2131952580)
                TextStyler.applyStyle(serviceStatusText, 2130968852)
            } else {
                serviceStatusText.text = serviceStatusText.context.getString(2131952579)
                TextStyler.applyStyle(serviceStatusText, 2130968924)
            }
        }
    }

    // Идентификатор вычисляется из содержимого, установка снаружи игнорируется
    override var identifier: Long
        get() = serviceStatus.hashCode().toLong() * 31 + serviceStatus.hashCode()
        set(value) {}

    /**
     * The type comes from R.id, so these rows are kept apart from the other item kinds.
     */
    override val type: Int get() = R.id.ServiceStatusItem
}
