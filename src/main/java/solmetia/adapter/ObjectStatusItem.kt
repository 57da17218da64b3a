/*
 * A FastAdapter binding item for one object status row: the status name as text, a text style
 * chosen by whether the status is open, and an icon picked per status type. Glide loads the icon
 * into the row. The identifier is the status hash times 32 (hash * 31 + hash); a hash of 5, for
 * example, gives 160. Rows whose statuses have equal hashes therefore share an id.
 */
package solmetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.ids.TextStyler
import com.bumptech.glide.Glide
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSolmeTiaObjectStatusBinding
import solmetia.KeyStatusType
import solmetia.ObjectStatusUi
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ObjectStatusItem(
    private val objectStatus: ObjectStatusUi,
) : AbstractBindingItem<ItemSolmeTiaObjectStatusBinding>() {
    override fun createBinding(
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemSolmeTiaObjectStatusBinding {
        return ItemSolmeTiaObjectStatusBinding.inflate(from, parent, false)
    }

    override fun bindView(
        viewBinding: ItemSolmeTiaObjectStatusBinding,
        updatePayloads: List<Any>
    ) {
        with(viewBinding) {
            // Текст статуса
            statusText.text = objectStatus.name

            // Оформление текста статуса: отдельный атрибут для открытого состояния
            if (objectStatus.statusType == KeyStatusType.OPEN) {
                TextStyler.applyStyle(statusText, 2130968852)
            } else {
                TextStyler.applyStyle(statusText, 2130968924)
            }

            // Иконка статуса в зависимости от состояния
            Glide.with(statusIcon).load(iconFor(objectStatus.statusType)).into(statusIcon)
        }
    }

    @DrawableRes
    private fun iconFor(status: KeyStatusType) = when (status) {
        KeyStatusType.DISCONNECTED -> 2131231139
        KeyStatusType.OPEN -> 2131231382
        KeyStatusType.CLOSED -> 2131231127
    }

    // Идентификатор вычисляется из содержимого, установка снаружи игнорируется
    override var identifier: Long
        get() = objectStatus.hashCode().toLong() * 31 + objectStatus.hashCode()
        set(value) {}

    /**
     * The type, taken from R.id, keeps this item's layout apart from other item kinds in the same
     * adapter.
     */
    override val type: Int get() = R.id.ObjectStatusItem
}
