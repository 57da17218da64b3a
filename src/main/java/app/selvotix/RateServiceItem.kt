/*
 * List row for a rating option with an optional image and text, which the user toggles by tapping.
 * bindView paints the item's selected flag, a click flips that flag, recolors the row and calls
 * the optional onToggle, and unbindView resets only the colors.
 */
package app.selvotix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ids.getThemeColor
import app.ids.TextStyler
import com.bumptech.glide.Glide
import com.beldevia.data.model.domain.feedback.ItemCSI
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemRateServiceBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class RateServiceItem(
    val csi: ItemCSI,
    private val onToggle: (() -> Unit)? = null,
) : AbstractBindingItem<ItemRateServiceBinding>() {
    override val type: Int
        get() = R.id.item_rate_service

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): ItemRateServiceBinding {
        return ItemRateServiceBinding.inflate(inflater, root, false)
    }

    override fun bindView(binding: ItemRateServiceBinding, payloads: List<Any>) = with(binding) {
        Glide.with(ivRate).load(csi.image).into(ivRate)
        // The image view is hidden when csi.image is null, after the load request has already been
        // issued.
        ivRate.visibility = if (csi.image != null) View.VISIBLE else View.GONE
        tvRate.text = csi.text

        // Repaints from the stored flag so that a recycled view shows this item's selection, not
        // the previous item's.
        applyColors(isSelected, binding)

        // The listener is replaced on every bind, overwriting one left by whichever item last used
        // this binding.
        layout.setOnClickListener {
            onRateClicked(binding, it)
        }
    }

    /**
     * Returns the view to unselected colors; the selection flag is kept, since submit reads it.
     */
    override fun unbindView(binding: ItemRateServiceBinding)  = with(binding) {
        applyColors(false, binding)
    }

    override var identifier: Long
        set(value) {}
        get() {
        var result = type.hashCode().toLong()
        // With type hash h and csi hash c, the id is 31*h + c, computed as a Long.
        result = 31 * result + csi.hashCode()

        return result
    }

    // The identifier is computed from the type and content, so assigned values are ignored.

    private fun onRateClicked(binding: ItemRateServiceBinding, view: View) {
        // Flips the flag before painting so the colors match the new state, then notifies
        // onToggle.
        isSelected = !isSelected
        applyColors(isSelected, binding)
        onToggle?.invoke()
    }

    // Colors are resolved from theme attributes.
    private fun applyColors(isSelected: Boolean, binding: ItemRateServiceBinding) = with(binding) {
        if (isSelected) {
            // The selected branch uses the unselected image color as its background and the
            // unselected background color for image and text, which inverts the row.
            val layoutBackgroundColor = layout.context.getThemeColor(2130968852)
            layout.setBackgroundColor(layoutBackgroundColor)

            TextStyler.setTextColorAttr(tvRate, 2130968855)

            val imageFillColor = ivRate.context.getThemeColor(2130968855)
            ivRate.setColorFilter(imageFillColor)
        } else {
            val layoutBackgroundColor = layout.context.getThemeColor(2130968855)
            layout.setBackgroundColor(layoutBackgroundColor)

            val textColor = tvRate.context.getThemeColor(2130968926)
            tvRate.setTextColor(textColor)

            val imageFillColor = ivRate.context.getThemeColor(2130968852)
            ivRate.setColorFilter(imageFillColor)
        }
    }
}
