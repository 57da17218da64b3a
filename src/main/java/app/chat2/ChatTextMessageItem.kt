package app.chat2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.ChatItem
import app.chat.backgroundRes
import app.chat.gravity
import app.chat.iconRes
import app.chat.offset
import app.chat.textColor
import app.chat.topInset
import app.config.Formatters
import app.ids.getThemeColor
import app.ids.TextStyler
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemChatTextMessageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

/**
 * Bridges a text message item with the chat adapter.
 *
 * @property message Wrapped message data used for binding; updates replace this value.
 */
class ChatTextMessageItem(
    override var message: ChatItem.Text
) : AbstractBindingItem<ItemChatTextMessageBinding>(),
    ChatState {
    /** Emits the current message so [TextMessageViewHolder] can rebind on updates. */
    val stateData = MutableLiveData(message)

    /**
     * This is built from the message id, so a replacement with the same id keeps the same value. A
     * type of 7 and an id hash of 3 give 7 * 31 + 3 = 220 as a Long.
     */
    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L + message.message.id.hashCode()

    override val type: Int get() = R.id.item_chat_text_message


    override fun bindView(holder: BindingViewHolder<ItemChatTextMessageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as TextMessageViewHolder).attach(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemChatTextMessageBinding>) {
        super.unbindView(holder)
        (holder as TextMessageViewHolder).detach(this)
    }

    override fun getViewHolder(viewBinding: ItemChatTextMessageBinding): BindingViewHolder<ItemChatTextMessageBinding> =
        TextMessageViewHolder(viewBinding)

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        ItemChatTextMessageBinding.inflate(inflater, group, false)

    override fun setChatMessage(replacement: ChatItem) {
        if (replacement !is ChatItem.Text) return
        message = replacement
        // The whole item is emitted, so the observer rebinds every view, not just the status. This
        // must be set on the main thread.
        stateData.value = message
    }

    /**
     * Holds binding references and exposes typed bind helpers for the adapter.
     *
     * @param binding View binding for the text message layout.
     */
    class TextMessageViewHolder(
        binding: ItemChatTextMessageBinding
    ) : BindingViewHolder<ItemChatTextMessageBinding>(binding) {

        /**
         * Observer that pushes any message updates to [bindMessage].
         */
        private val observer = Observer<ChatItem.Text> {
            bindMessage(it)
        }

        /**
         * Renders all elements of a text message (time, state, and content) for the current holder.
         *
         * @param message Wrapped message data.
         */
        private fun bindMessage(message: ChatItem.Text) {
            val binding = this.binding
            // Each branch sets both status views, so a reused view never keeps the previous
            // message's visibility.
            when (message.message.state) {
                ChatMessageState.SENT -> {
                    binding.ivSendingError.visibility = View.GONE
                    binding.tvSendingState.visibility = View.GONE
                }

                ChatMessageState.SENDING -> {
                    binding.ivSendingError.visibility = View.GONE
                    binding.tvSendingState.visibility = View.VISIBLE
                    binding.tvSendingState.setText(R.string.msg__message_sending)
                }

                ChatMessageState.FAILED -> {
                    binding.ivSendingError.visibility = View.VISIBLE
                    binding.tvSendingState.visibility = View.VISIBLE
                    binding.tvSendingState.setText(R.string.msg__message_failed)
                }
            }

            binding.firstLinearLayout.setBackgroundResource(message.iconRes)
            binding.secondTextView.text = message.message.text
            binding.secondTextView.setTextColor(message.textColor)
            binding.secondTextView.setLinkTextColor(message.textColor)
            binding.tvSenderName.text = message.userName
            TextStyler.applyStyle(binding.tvSenderName, message.backgroundRes)
            binding.tvSentTime.text = Formatters.dTime(message.message.date)
            TextStyler.applyStyle(binding.tvSentTime, message.backgroundRes)
            SentTimeStyler.applyStyle(
                binding.tvSentTime,
                message.message.state,
                message.message.isRead,
                binding.root.context.getThemeColor(message.backgroundRes)
            )
            // This requires a FrameLayout parent; any other parent throws ClassCastException.
            val linearParams = binding.secondLinearLayout.layoutParams as FrameLayout.LayoutParams
            linearParams.gravity = message.gravity
            linearParams.marginStart = message.offset
            linearParams.marginEnd = message.topInset
            // Assigning the params back makes the view request a new layout with the changed
            // gravity and margins.
            binding.secondLinearLayout.layoutParams = linearParams
        }

        /**
         * Registers the observer and initializes the view with the current [item].
         *
         * @param item Message item to display.
         */
        fun attach(item: ChatTextMessageItem) {
            bindMessage(item.message)
            // observeForever delivers the current value immediately, so bindMessage runs again
            // right after the call above. The registration lasts until detach.
            item.stateData.observeForever(observer)
        }

        /**
         * Unregisters any observers from the associated [item].
         *
         * @param item Message item to release.
         */
        fun detach(item: ChatTextMessageItem) {
            // This must follow every attach; removing an observer that is not registered does
            // nothing.
            item.stateData.removeObserver(observer)
        }
    }
}
