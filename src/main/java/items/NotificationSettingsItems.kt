package items

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.premise.notifications.NotificationCategory
import com.beldevia.strana_android.R
import com.mikepenz.fastadapter.items.AbstractItem

/*
 * The rows of the notification settings list (app.premise.notifications.NotificationSettingsItemsBuilder):
 * views built in code, one view type each, the ids the list's spacing decoration keys on.
 */

class ItemViewHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)

private fun matchWidth() = RecyclerView.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
)

/** A thin line above the BLE switch. */
class DividerItem : AbstractItem<ItemViewHolder<View>>() {
    override val type: Int get() = R.id.borderGroupItemType
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = View(ctx).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        setBackgroundColor(0x1F000000)
    }

    override fun getViewHolder(v: View) = ItemViewHolder(v)
}

/** The premise's address over its switches. */
class HeaderItem(val address: String) : AbstractItem<ItemViewHolder<TextView>>() {
    override val type: Int get() = R.id.addressInfoItemType
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = TextView(ctx).apply {
        layoutParams = matchWidth()
    }

    override fun getViewHolder(v: View) = ItemViewHolder(v as TextView)

    override fun bindView(holder: ItemViewHolder<TextView>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.view.text = address
    }
}

/** The switch of the lock-opened (BLE) notifications. */
class SwitchItem(
    val isChecked: Boolean,
    private val onCheckChanged: (Boolean) -> Unit,
) : AbstractItem<ItemViewHolder<SwitchCompat>>() {
    override val type: Int get() = R.id.bleItemType
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = SwitchCompat(ctx).apply {
        layoutParams = matchWidth()
    }

    override fun getViewHolder(v: View) = ItemViewHolder(v as SwitchCompat)

    override fun bindView(holder: ItemViewHolder<SwitchCompat>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        with(holder.view) {
            setOnCheckedChangeListener(null)
            setText(R.string.ble_notification_title)
            isChecked = this@SwitchItem.isChecked
            setOnCheckedChangeListener { _, checked -> onCheckChanged(checked) }
        }
    }
}

/** One category's switch of one premise. */
class NotificationSettingItem(
    val isChecked: Boolean,
    val premiseId: String,
    @StringRes val titleRes: Int,
    type: NotificationCategory,
    private val onCheckChanged: (String, NotificationCategory, Boolean) -> Unit,
) : AbstractItem<ItemViewHolder<SwitchCompat>>() {
    val category: NotificationCategory = type
    override val type: Int get() = R.id.buttonItemType
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = SwitchCompat(ctx).apply {
        layoutParams = matchWidth()
    }

    override fun getViewHolder(v: View) = ItemViewHolder(v as SwitchCompat)

    override fun bindView(holder: ItemViewHolder<SwitchCompat>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        with(holder.view) {
            setOnCheckedChangeListener(null)
            setText(titleRes)
            isChecked = this@NotificationSettingItem.isChecked
            setOnCheckedChangeListener { _, checked -> onCheckChanged(premiseId, category, checked) }
        }
    }
}
