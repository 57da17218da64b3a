/*
 * A notification row whose body is rendered as HTML with clickable links. bindView hands the item
 * to an inner holder. The holder converts body newlines to <br/>, renders the HTML and routes link
 * taps through handleLink. Links using the app's own scheme go to the onLinkClicked callback given
 * to the item, and other links open a chooser for viewing.
 */
package app.feed.items

import app.config.Formatters
import app.network3.LinkClickMovement
import com.beldevia.data.model.domain.notifications.Notification
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemNotificationBinding
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class NotificationItem(
    val notification: Notification,
    private val onLinkClicked: (String) -> Unit
) : AbstractBindingItem<ItemNotificationBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ItemNotificationBinding {
        return ItemNotificationBinding.inflate(inflater, group, false)
    }

    override fun getViewHolder(viewBinding: ItemNotificationBinding): NotificationViewHolder {
        return NotificationViewHolder(viewBinding)
    }

    override val type: Int get() = R.id.itemNewsNotification

    override var identifier: Long
        set(value) {}
        get() {
        // Notification id, wrapper id and timestamp all feed the id, so the same notification at
        // another time is a new item. Example: type 5, id 10, wrapperId 3 and time 1000 give
        // (155+10)*31 + 3 + 1000 = 6118.
        return (type * 31L + notification.id) * 31 + notification.wrapperId + notification.date.time
    }

    // The id is derived from the content, so it is not stored.

    override fun bindView(holder: BindingViewHolder<ItemNotificationBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as NotificationViewHolder).bind(this)
    }

    /**
     * This is an inner class so that handleLink can call the item's onLinkClicked.
     */
    inner class NotificationViewHolder(
        binding: ItemNotificationBinding
    ) : BindingViewHolder<ItemNotificationBinding>(binding) {

        // App links go to the callback, other links open in a chooser.
        private fun handleLink(link: String): Boolean {
            val uri = Uri.parse(link)
            return if (uri.scheme == "strana") {
                onLinkClicked(link)
                true
            } else if (link != null) {
                binding.root.context.startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), null)
                )
                true
            } else {
                false
            }
        }

        fun bind(item: NotificationItem) {
            binding.root.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            val title = item.notification.title
            val body = HtmlUtils.toBreakTags(item.notification.body)
            val date = item.notification.date
            val seen = item.notification.seen

            binding.fourthText.text = title
            // Legacy mode parses the <br/> tags added by toBreakTags into line breaks.
            binding.firstText.text = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
            binding.secondText.text = Formatters.dTimeLong(date)
            binding.firstText.movementMethod = LinkClickMovement(object : LinkClickMovement.OnLinkClickedListener {
                override fun onLinkClicked(url: String): Boolean {
                    return handleLink(url)
                }
            })

            // Adds link spans for plain web addresses in the rendered body.
            Linkify.addLinks(binding.firstText, Patterns.WEB_URL, null)

            // The third text shows only for seen notifications, and the bottom line switches
            // between the read and new styles.
            binding.thirdText.visibility = if (!seen) View.GONE else View.VISIBLE
            binding.layout.setBackgroundResource(
                if (seen) R.drawable.ic_bottom_line_read_item else R.drawable.ic_bottom_line_new_item
            )
        }
    }
}
