package app.service.items

import android.view.View
import com.beldevia.strana_android.R

/**
 * Built from a layout resource id rather than a view binding.
 */
class PlaceholderItem(
    val parentId: String,
) : s9.a_2<PlaceholderItem.PlaceholderViewHolder>() {

    /**
     * No type is declared, but 31L makes the result a Long.
     */
    override fun b() = getType().hashCode() * 31L + parentId.hashCode()

    override fun getType(): Int = R.id.placeholderItem

    override fun j(id: Long) {}

    override fun q(): Int = R.layout.item_placeholder

    override fun r(view: View): PlaceholderViewHolder {
        return PlaceholderViewHolder(view)
    }

    class PlaceholderViewHolder(
        private val containerView: View
    ) : o9.b_2.b_3<PlaceholderItem>(containerView) {

        /**
         * Both bodies are empty because the placeholder has no data to bind or release.
         */
        override fun c(item: PlaceholderItem, payloads: List<Any>) {}

        override fun f(item: PlaceholderItem) {}
    }
}
