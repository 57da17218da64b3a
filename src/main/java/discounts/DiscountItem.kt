/*
 * Renders one discount as a card: its amount as title, its name as subtitle, its logo loaded by
 * Glide, and a button that passes the discount to the callback. The card background takes the
 * discount's own colour, and the text, button and wave styling are chosen from that colour's
 * luminance. bind sets the button listener in both branches, and unbind clears it, so a holder
 * waiting for reuse keeps no reference to the last item or its callback. Theme colours are looked
 * up lazily and cached per holder.
 */
package discounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.beldevia.data.model.domain.providedservice.Discount
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemDiscountBinding
import app.ids.getThemeColor
import app.ids.resolveThemeResourceId
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class DiscountItem(
    val discount: Discount,
    val onGetClicked: (Discount) -> Unit
) : AbstractBindingItem<ItemDiscountBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemDiscountBinding = ItemDiscountBinding.inflate(inflater, parent, false)

    override fun getViewHolder(binding: ItemDiscountBinding): DiscountViewHolder =
        DiscountViewHolder(binding)

    override val type: Int get() = R.id.item_discount

    /**
     * The identifier follows the discount's hashCode, so two discounts with equal hashCodes get
     * the same identifier.
     */
    override var identifier: Long
        set(value) {}
        get() = type.toLong() * 31 + discount.hashCode()

    // The identifier is derived from the discount, so a set value is ignored

    override fun bindView(holder: BindingViewHolder<ItemDiscountBinding>, payloads: List<Any>) {
        // The cast that follows holds because getViewHolder always builds a DiscountViewHolder for
        // this item.
        super.bindView(holder, payloads)
        (holder as DiscountViewHolder).bind(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemDiscountBinding>) {
        super.unbindView(holder)
        (holder as DiscountViewHolder).unbind()
    }

    class DiscountViewHolder(
        binding: ItemDiscountBinding
    ) : BindingViewHolder<ItemDiscountBinding>(binding) {

        /**
         * Each colour is resolved from the holder's theme on first use and then reused for every
         * later bind of this holder.
         */
        private val primaryColor: Int by lazy { itemView.context.getThemeColor(R.attr.colorPrimary) }
        private val secondaryColor: Int by lazy { itemView.context.getThemeColor(R.attr.colorSecondary) }
        private val accentColor: Int by lazy { itemView.context.getThemeColor(R.attr.colorAccent) }

        private fun onButtonClick(item: DiscountItem, view: View) {
            item.onGetClicked(item.discount)
        }

        fun bind(item: DiscountItem) {
            val title = item.discount.amount
            val description = item.discount.name
            // The colour is passed straight to setBackgroundColor below, so it is a packed colour
            // int, and the same value picks the light or dark scheme.
            val bgColor = item.discount.color
            val imageUrl = item.discount.logo
            binding.titleText.text = title
            binding.subtitleText.text = description
            binding.topSpacer.setBackgroundColor(bgColor)
            binding.image.setBackgroundColor(bgColor)

            // Glide ties the load to the image view and replaces any earlier request on that view,
            // so a recycled card doesn't show the previous logo; the placeholder shows until the
            // logo arrives or if it fails.
            Glide.with(binding.image)
                .load(imageUrl)
                .placeholder(R.drawable.ic_fuel)
                .centerCrop()
                .into(binding.image)

            // Light backgrounds get dark content, dark backgrounds get light content
            if (ColorUtils.calculateLuminance(bgColor) > 0.6) {
                // Luminance runs from 0 to 1: white, at 1.0, takes this branch, and black, at 0.0,
                // takes the other.
                binding.subtitleText.setTextColor(accentColor)
                binding.titleText.setTextColor(accentColor)
                binding.button.setTextColor(primaryColor)
                // The highlight is a theme attribute, so it is first resolved to a colour resource
                // id for this context.
                binding.button.setRippleColorResource(
                    binding.button.context.resolveThemeResourceId(
                        R.attr.colorControlHighlight
                    )
                )
                binding.button.setStrokeColorResource(R.color.transparent)
                binding.button.setOnClickListener { onButtonClick(item, it) }
                binding.bottomSpacer.setBackgroundResource(R.drawable.ic_wave_dark)
                binding.image.setStrokeColorResource(R.color.transparent)
            } else {
                // Every view styled in the other branch is styled here as well, so a recycled card
                // never keeps the other scheme's colours or wave.
                binding.subtitleText.setTextColor(secondaryColor)
                binding.titleText.setTextColor(secondaryColor)
                binding.button.apply {
                    setTextColor(secondaryColor)
                    setRippleColorResource(R.color.white_8)
                    setStrokeColorResource(R.color.white_8)
                    setOnClickListener { onButtonClick(item, it) }
                }

                binding.bottomSpacer.setBackgroundResource(R.drawable.ic_wave_light)
                binding.image.setStrokeColorResource(R.color.white_8)
            }
        }

        fun unbind() {
            // Clearing the listener drops the captured item and callback once the card leaves the
            // screen.
            binding.button.setOnClickListener(null)
        }
    }

    companion object
}
