package app.chat2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.ChatItem
import app.chat.backgroundRes
import app.chat.gravity
import app.chat.offset
import app.chat.getThemeColor
import app.chat.topInset
import app.config.Formatters
import app.ids.getThemeColor
import app.ids.resolveThemeResourceId
import app.ids.TextStyler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemChatSingleVideoMessageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

/**
 * Binds and handles clicks on a video preview message item in the chat list.
 *
 * @property message Wrapped video message data; replaced via [setChatMessage].
 * @property onVideoClicked Invoked with the video URL when the preview is clicked.
 */
class ChatVideoMessageItem(
    override var message: ChatItem.File,
    private val onVideoClicked: (String) -> Unit
) : AbstractBindingItem<ItemChatSingleVideoMessageBinding>(),
    ChatState {
    /** Emits the message delivery state so the status row stays in sync. */
    private val stateData = MutableLiveData(message.message.state)

    /**
     * Multiplying by 31L widens the sum to Long, so it cannot wrap at 32 bits. A type of 7 and a
     * message hash of 3 give 7 * 31 + 3 = 220. The hash of the message given at construction is
     * used, so a replacement through [setChatMessage] keeps the same identifier.
     */
    private val stableIdentifier: Long = type.hashCode() * 31L + message.hashCode()

    override var identifier: Long
        set(value) {}
        get() = stableIdentifier

    override val type: Int get() = R.id.item_chat_single_video_message


    override fun bindView(
        holder: BindingViewHolder<ItemChatSingleVideoMessageBinding>,
        payloads: List<Any>
    ) {
        super.bindView(holder, payloads)
        (holder as VideoMessageViewHolder).attach(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemChatSingleVideoMessageBinding>) {
        super.unbindView(holder)
        (holder as VideoMessageViewHolder).detach(this)
    }

    override fun getViewHolder(viewBinding: ItemChatSingleVideoMessageBinding): BindingViewHolder<ItemChatSingleVideoMessageBinding> =
        VideoMessageViewHolder(viewBinding)

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        ItemChatSingleVideoMessageBinding.inflate(inflater, group, false)

    override fun setChatMessage(replacement: ChatItem) {
        if (replacement !is ChatItem.File) return
        message = replacement
        // Only the delivery state is pushed, so the thumbnail, layout and timestamp keep what the
        // last attach bound. Setting value must happen on the main thread.
        stateData.value = message.message.state
    }

    /**
     * View holder that renders preview, timestamp, and click target.
     *
     * @property binding View binding for the single-video layout.
     */
    class VideoMessageViewHolder(
        binding: ItemChatSingleVideoMessageBinding
    ) : BindingViewHolder<ItemChatSingleVideoMessageBinding>(binding) {

        /**
         * Observes delivery state changes so the status row reflects progress.
         */
        private val stateObserver = Observer<ChatMessageState> {
            updateStatusViews(it)
        }

        /**
         * Applies message alignment and margins.
         *
         * @param item Message wrapper with sender data.
         */
        private fun applyMessageLayout(item: ChatItem.File) {
            // The cast requires the parent of constraintLayout to be a FrameLayout; any other
            // parent throws ClassCastException.
            val linearParams = binding.constraintLayout.layoutParams as FrameLayout.LayoutParams
            linearParams.gravity = item.gravity
            linearParams.marginStart = item.offset
            linearParams.marginEnd = item.topInset
        }

        /**
         * Forwards the clicked video URL to the item's callback.
         *
         * @param item Item wrapper.
         * @param url Video URL.
         */
        private fun notifyVideoClicked(item: ChatVideoMessageItem, url: String) {
            item.onVideoClicked.invoke(url)
        }

        /**
         * Loads first video preview and wires click callback.
         *
         * @param file Domain file for preview.
         * @param color Border color for the preview frame.
         * @param onClick Click handler for this specific view.
         */
        private fun bindThumbnail(
            file: Document?,
            @ColorInt color: Int,
            onClick: (String) -> Unit
        ) {
            // A message without files has its image request and click listener cleared and gets
            // no border color here.
            if (file == null) {
                Glide.with(binding.firstImageView).clear(binding.firstImageView)
                binding.firstImageView.setOnClickListener(null)
                return
            }
            val placeHolder = binding.firstImageView.context.resolveThemeResourceId(
                R.attr.video_coming_soon_rectangle
            )
            // The same theme drawable stands in while loading and on failure.
            val requestOptions = RequestOptions().placeholder(placeHolder).error(placeHolder)
            Glide.with(binding.firstImageView).load(file.url).apply(requestOptions)
                .into(binding.firstImageView)
            // The URL is captured at bind time, so a later message replacement does not change
            // this click target until attach runs again.
            binding.firstImageView.setOnClickListener { onClick.invoke(file.url) }
            binding.roundRectView.setBorderColor(color)
        }

        /**
         * Formats timestamp and delegates styling to [SentTimeStyler].
         *
         * @param color Color used to style the timestamp.
         * @param file Message data.
         * @return Updated timestamp view.
         */
        private fun bindTimeAndStatus(color: Int, file: ChatMessage.File): TextView {
            val textView = binding.tvSentTime
            textView.text = Formatters.dTime(file.date)
            TextStyler.applyStyle(textView, color)
            SentTimeStyler.applyStyle(
                textView,
                file.state,
                file.isRead,
                textView.context.getThemeColor(color)
            )
            return textView
        }

        /**
         * Toggles status rows (sending/failed/sent) depending on the current delivery state.
         *
         * @param state Message delivery state.
         */
        private fun updateStatusViews(state: ChatMessageState) {
            // SENDING shows progress and the sending text. FAILED shows the error icon, the time
            // and the failed text. SENT shows the time and the play button and hides the state
            // text.
            binding.fileUploadingProgressBar.isVisible = state == ChatMessageState.SENDING
            binding.ivSendingError.isVisible = state == ChatMessageState.FAILED
            binding.tvSentTime.isVisible = state != ChatMessageState.SENDING
            binding.tvSendingState.isVisible = state != ChatMessageState.SENT
            binding.playMaterialButton.isVisible = state == ChatMessageState.SENT

            val messageRes = when (state) {
                ChatMessageState.FAILED -> R.string.msg__message_failed
                ChatMessageState.SENDING -> R.string.msg__message_sending
                else -> null
            }

            // SENT maps to null and keeps the old text, but that view is hidden in that state
            // anyway.
            messageRes?.let {
                binding.tvSendingState.setText(it)
            }
        }

        /**
         * Sets up previews and registers the message state observer.
         *
         * @param item Bound chat item wrapper.
         */
        fun attach(item: ChatVideoMessageItem) {
            val message = item.message
            val file = message.message.files.firstOrNull()
            // The getBackgroundRes value is resolved later through resolveThemeColor, while
            // getThemeColor already yields the border color.
            val backgroundThemeColor = message.backgroundRes
            val textThemeColor = message.getThemeColor(itemView.context)

            applyMessageLayout(message)
            bindTimeAndStatus(backgroundThemeColor, message.message)
            bindThumbnail(file, textThemeColor) { notifyVideoClicked(item, it) }
            // No lifecycle owner is involved, so the registration lasts until detach removes it.
            // The current state is delivered at once, which sets the status rows for this bind.
            item.stateData.observeForever(stateObserver)
        }

        /**
         * Releases observers.
         *
         * @param item Item being detached.
         */
        fun detach(item: ChatVideoMessageItem) {
            // This must pair with attach; removing an observer that was never added does nothing.
            item.stateData.removeObserver(stateObserver)
        }
    }
}
