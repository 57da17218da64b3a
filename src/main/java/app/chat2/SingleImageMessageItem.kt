/*
 * A chat row showing one image message. The first photo loads through Glide into a bordered frame,
 * a tap passes that photo's original value to onImageClicked, and the sent time and tick appear
 * with it. The item exposes a LiveData of the message state: setChatMessage updates it, and the
 * holder observes it between bind and unbind to switch the progress, error and status views.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.ChatItem
import app.chat.backgroundRes
import app.chat.getThemeColor
import app.chat.gravity
import app.config.Formatters
import app.ids.TextStyler
import app.ids.getThemeColor
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.data.model.domain.Photo
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemChatSingleImageMessageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class SingleImageMessageItem(
    override var message: ChatItem.Image,
    val onImageClicked: (original: String) -> Unit,
    val stateLiveData: MutableLiveData<ChatMessageState> = MutableLiveData(message.message.state)
) : AbstractBindingItem<ItemChatSingleImageMessageBinding>(), ChatState {


    /**
     * Replacements that are not images are ignored. Only the state-dependent views refresh at
     * once; the image and date wait for the next bind.
     */
    override fun setChatMessage(replacement: ChatItem) {
        if (replacement !is ChatItem.Image) return
        message = replacement
        stateLiveData.value = message.message.state
    }

    override val type: Int
        get() = R.id.chat_item_single_image_message

    /**
     * Taken from the message given at construction, so a replacement through [setChatMessage]
     * keeps the same identifier.
     */
    private val stableIdentifier: Long = message.hashCode() + type * 31L

    /**
     * The setter discards writes, so the identifier stays the one taken at construction.
     */
    override var identifier: Long
        get() = stableIdentifier
        set(value) {}

    /**
     * Holder
     */
    class SingleImageMessageHolder(binding: ItemChatSingleImageMessageBinding) :
        BindingViewHolder<ItemChatSingleImageMessageBinding>(binding) {

        /**
         * There is one observer per holder, so unbind removes exactly the instance that bind
         * added.
         */
        private val stateObserver = Observer<ChatMessageState> { state ->
            updateStateViews(binding, state)
        }

        /**
         * Unlike the documents row, no status views are set directly here. They change only in the
         * observer, which observeForever calls at once if the LiveData already holds a value.
         */
        fun bind(item: SingleImageMessageItem) {
            val images = item.message.message.images
            val image = item.message.message
            val chatColor = item.message.backgroundRes

            bindImage(
                images = images,
                attachImageUrlColor = item.message.getThemeColor(itemView.context),
                onImageClicked = { source ->
                    notifyImageClicked(item, source)
                }
            )

            applyLayout(item.message)
            bindDate(chatColor, image)
            item.stateLiveData.observeForever(stateObserver)
        }

        fun unbind(item: SingleImageMessageItem) =
            item.stateLiveData.removeObserver(stateObserver)

        /**
         * Only gravity changes here; margins and background are left as they are. The cast
         * requires clMessage's parent to be a FrameLayout.
         */
        private fun applyLayout(item: ChatItem.Image) {
            binding.clMessage.apply {
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = item.gravity
                this.layoutParams = layoutParams
            }
        }

        private fun notifyImageClicked(item: SingleImageMessageItem, original: String) =
            item.onImageClicked(original)

        /**
         * For SENDING, the progress bar and status text show, with the sending string, and the
         * error icon and time are hidden. For FAILED, the error icon, time and failure text show.
         * For SENT, only the time shows.
         */
        private fun updateStateViews(binding: ItemChatSingleImageMessageBinding, state: ChatMessageState) {
            binding.imageLoadingProgressBar.visibility = when (state == ChatMessageState.SENDING) {
                true  -> View.VISIBLE
                false -> View.GONE
            }
            binding.ivSendingError.visibility = when (state == ChatMessageState.FAILED) {
                true  -> View.VISIBLE
                false -> View.GONE
            }
            binding.tvSentTime.visibility = when (state != ChatMessageState.SENDING) {
                true  -> View.VISIBLE
                false -> View.GONE
            }
            binding.tvSendingState.apply {
                visibility = when (state == ChatMessageState.SENT) {
                    true  -> View.GONE
                    false -> View.VISIBLE
                }
                val stateStringRes = when (state) {
                    ChatMessageState.SENDING -> R.string.chat_screen_sending_message
                    ChatMessageState.FAILED -> R.string.chat_screen_message_failed
                    else -> null
                }
                stateStringRes?.let(::setText)
            }
        }

        private fun bindImage(
            images: List<Photo>,
            attachImageUrlColor: Int,
            onImageClicked: (original: String) -> Unit
        ) {
            // images must hold at least one photo, because first() throws NoSuchElementException
            // on an empty list. Glide loads the first photo's smallest resolution, while a tap
            // passes its original.
            val imageUrl = images.firstOrNull()?.smallestResolution()
            val part = images.first().original

            // The same themed placeholder drawable shows while the image loads and when loading
            // fails.
            val placeHolderResId = binding.firstImageView.context
                .resolveThemeResourceId(R.attr.defaultSharePlaceHolderDrawable)

            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(placeHolderResId)
                .error(placeHolderResId)

            Glide.with(binding.firstImageView)
                .load(imageUrl)
                .apply(requestOptions)
                .into(binding.firstImageView)

            // The listener is replaced on each bind, so a tap uses the callback and photo of the
            // item bound last.
            binding.firstImageView.setOnClickListener { view ->
                onImageClick(onImageClicked, part, view)
            }

            // This colour was resolved in bind from the message against the item view's context.
            binding.roundRectView.setBorderColor(attachImageUrlColor)
        }

        private fun onImageClick(onImageClicked: (String) -> Unit, original: String, view: View) =
            onImageClicked(original)

        private fun bindDate(chatColor: Int, image: ChatMessage.Image): TextView {
            binding.tvSentTime.apply {
                text = Formatters.dTime(image.date)
                TextStyler.setTextColor(this, chatColor)
                // chatColor is a theme attribute id. TextStyler takes it directly, while the tick
                // tint needs the colour resolved through getThemeColor.
                SentTimeStyler.applyStyle(this, image.state, image.isRead, context.getThemeColor(chatColor))
                return this
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemChatSingleImageMessageBinding =
        ItemChatSingleImageMessageBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemChatSingleImageMessageBinding): BindingViewHolder<ItemChatSingleImageMessageBinding> =
        SingleImageMessageHolder(viewBinding)

    /**
     * The cast holds because getViewHolder in this class always creates a
     * SingleImageMessageHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemChatSingleImageMessageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as SingleImageMessageHolder).bind(this)
    }

    /**
     * Skipping this call would leave the observer attached through observeForever, still updating
     * a holder that may now show another item.
     */
    override fun unbindView(holder: BindingViewHolder<ItemChatSingleImageMessageBinding>) {
        super.unbindView(holder)
        (holder as SingleImageMessageHolder).unbind(this)
    }
}
