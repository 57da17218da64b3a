/*
 * Renders HTML content as a list row and routes taps on its links. ViewHolder.bind sets the HTML,
 * installs a LinkClickMovement whose listener calls openUrl, and then linkifies bare web
 * addresses. openUrl hands links with the strana scheme to onLinkClicked and opens any other
 * non-null link through an app chooser.
 */
package app.service.items

import android.content.Intent
import android.net.Uri
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import app.network3.LinkClickMovement
import com.beldevia.strana_android.databinding.ItemServiceContentTextBinding
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ServiceContentTextItem(
    val content: String,
    val onLinkClicked: (String) -> Unit
) : AbstractBindingItem<ItemServiceContentTextBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceContentTextBinding {
        return ItemServiceContentTextBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() = 2131362362

    override fun getViewHolder(viewBinding: ItemServiceContentTextBinding) = ViewHolder(viewBinding)

    /**
     * Taken from the content hash, so items with the same content share an identifier; the setter
     * ignores assignments.
     */
    override var identifier: Long
        set(value) {}
        get() = content.hashCode().toLong()

    // Идентификатор постоянный, установка игнорируется

    override fun bindView(holder: BindingViewHolder<ItemServiceContentTextBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ViewHolder).bind(this)
    }

    /**
     * This is an inner class; link callbacks go to the item passed to bind.
     */
    inner class ViewHolder(private val itemBinding: ItemServiceContentTextBinding) :
        BindingViewHolder<ItemServiceContentTextBinding>(itemBinding) {

        private var boundItem: ServiceContentTextItem? = null

        fun bind(item: ServiceContentTextItem) {
            boundItem = item
            binding.htmlText.setHtml(item.content, HtmlHttpImageGetter(binding.htmlText, null, true))
            binding.htmlText.movementMethod = LinkClickMovement(object : LinkClickMovement.OnLinkClickedListener {
                override fun onLinkClicked(linkText: String) = openUrl(linkText)
            })
            // Runs after setHtml because it scans the text that setHtml has just set, adding links
            // for plain web addresses.
            Linkify.addLinks(binding.htmlText, Patterns.WEB_URL, null)
        }

        /**
         * Returns true when the link was handled: strana links go to onLinkClicked of the last
         * bound item, or of the item that built this holder if none was bound, and other links
         * open a chooser for ACTION_VIEW. It returns false only when url is null and the scheme is
         * not strana.
         */
        private fun openUrl(url: String?): Boolean {
            val parsedUrl = Uri.parse(url)
            if (parsedUrl.scheme == "strana") {
                (boundItem ?: this@ServiceContentTextItem).onLinkClicked(url ?: "")
                return true
            } else if (url != null) {
                itemBinding.root.context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, parsedUrl), null))
                return true
            }
            return false
        }
    }

}
