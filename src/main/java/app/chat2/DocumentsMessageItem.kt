/*
 * A chat row for a file message whose documents are drawn in a nested RecyclerView. The item holds
 * the current ChatItem.File and a LiveData of its state. setChatMessage swaps the message and
 * pushes the new state to that LiveData. The bound holder receives the state through an observer
 * it adds with observeForever in bind and removes in unbind. The holder lays out the bubble, fills
 * the sent time and tick through SentTimeStyler, rebuilds the document list and shows status text,
 * while clicks reach onFileClicked only when the message was SENT at bind time.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatItem
import app.chat.backgroundRes
import app.chat.gravity
import app.chat.iconRes
import app.chat.offset
import app.chat.topInset
import app.config.Formatters
import app.ids.TextStyler
import app.ids.getThemeColor
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemChatDocumentsMessageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class DocumentsMessageItem(
    override var message: ChatItem.File,
    val onFileClicked: (document: Document) -> Unit
) : AbstractBindingItem<ItemChatDocumentsMessageBinding>(), ChatState {

    /**
     * Starts with the state the item was constructed with. setChatMessage writes here through
     * setValue, which must run on the main thread, and that triggers the stateObserver of
     * whichever holder currently shows this item.
     */
    private val stateLiveData = MutableLiveData<ChatMessageState>(message.message.state)

    /**
     * Replacements that are not ChatItem.File are ignored. Only the state views refresh at once;
     * other parts of the replacement, such as files or date, appear only on the next bind.
     */
    override fun setChatMessage(replacement: ChatItem) {
        if (replacement !is ChatItem.File)
            return
        message = replacement
        stateLiveData.value = message.message.state
    }

    override val type: Int
        get() = R.id.chat_item_documents_message

    /**
     * Taken from the message given at construction, so a replacement through [setChatMessage]
     * keeps the same identifier.
     */
    private val stableIdentifier: Long = message.hashCode() + type * 31L

    override var identifier: Long
        get() = stableIdentifier
        set(value) {}

    class DocumentsMessageHolder(
        binding: ItemChatDocumentsMessageBinding
    ) : BindingViewHolder<ItemChatDocumentsMessageBinding>(binding) {

        /**
         * Each holder owns its inner adapter pair and reuses it for every item it is bound to.
         * bindDocuments replaces the list on each bind.
         */
        private val documentsAdapter = ItemAdapter<DocumentItem>()
        private val documentsListAdapter = FastAdapter.with(documentsAdapter)
        /**
         * There is one observer per holder, so removeObserver in unbind removes exactly the
         * instance that bind added.
         */
        private val stateObserver = Observer<ChatMessageState> { state ->
            updateStateViews(binding, state)
        }

        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(binding.recyclerView.context)
                adapter = documentsListAdapter
            }
        }

        /** Привязка данных */
        fun bind(item: DocumentsMessageItem) {
            val file = item.message.message
            val chatColor = item.message.backgroundRes
            val chatMessageBg = item.message.iconRes
            val state = file.state
            val files = file.files
            // The sender flag is also passed as the highlight flag. Documents in the user's own
            // messages therefore get the backgroundColorLight tint.
            val isSentByUser = item.message.sentByUser

            applyLayout(item.message, chatColor, chatMessageBg)
            bindDate(chatColor, file)
            bindDocuments(files, isSentByUser, state) { document ->
                notifyFileClicked(item, document)
            }
            updateSendingStatus(state)
            // observeForever calls the observer at once with the current value, so
            // updateStateViews also runs here. Because this registration is not tied to a
            // lifecycle, it lasts until unbind removes it.
            item.stateLiveData.observeForever(stateObserver)
        }

        /** Отвязка данных */
        fun unbind(item: DocumentsMessageItem) {
            item.stateLiveData.removeObserver(stateObserver)
        }

        /**
         * Changes the existing FrameLayout params in place and assigns them back so the view lays
         * out again. The cast requires constraintLayout's parent to be a FrameLayout; any other
         * parent throws ClassCastException.
         */
        private fun applyLayout(item: ChatItem.File, chatColor: Int, chatMessageBg: Int) {
            with (binding.constraintLayout) {
                val layoutParams = layoutParams as FrameLayout.LayoutParams

                with(binding.firstTextView) {
                    text = item.userName
                    TextStyler.setTextColor(this, chatColor)
                }

                layoutParams.run {
                    marginStart = item.offset
                    marginEnd = item.topInset
                    gravity = item.gravity
                }
                binding.linearLayout.setBackgroundResource(chatMessageBg)
                this.layoutParams = layoutParams
            }
        }

        private fun notifyFileClicked(item: DocumentsMessageItem, document: Document) =
            item.onFileClicked(document)

        /**
         * For FAILED, the error icon, time and status text all show, with the failure string. For
         * SENDING, only the status text shows, with the sending string. For SENT, only the time
         * shows.
         */
        private fun updateStateViews(binding: ItemChatDocumentsMessageBinding, state: ChatMessageState) {
            binding.ivSendingError.apply {
                visibility = when (state == ChatMessageState.FAILED) {
                    true  -> View.VISIBLE
                    false -> View.GONE
                }
            }
            binding.tvSentTime.apply {
                visibility = when (state != ChatMessageState.SENDING) {
                    true  -> View.VISIBLE
                    false -> View.GONE
                }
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
                // States other than SENDING and FAILED leave the text unchanged.
                stateStringRes?.let(::setText)
            }

        }

        /** Привязка списка документов внутри сообщения */
        private fun bindDocuments(
            files: List<Document>,
            highlightedDocument: Boolean,
            state: ChatMessageState,
            onFileClicked: (Document) -> Unit
        ) {
            // Every document shares the message-level highlight and state. All of them therefore
            // show their progress bar together while the message is SENDING.
            val itemsList = files.map { DocumentItem(it, highlightedDocument, state) }
            documentsAdapter.setNewList(itemsList)
            // The listener is null unless the state is SENT, so taps on documents of a sending or
            // failed message do nothing. Returning true marks the click as handled. A later state
            // change through the LiveData does not reset this listener until the next bind.
            documentsListAdapter.onClickListener =
                when (state == ChatMessageState.SENT) {
                    true -> { _, _, documentItem, _ ->
                        onFileClicked(documentItem.document)
                        true
                    }

                    false -> null
                }
        }

        /**
         * chatColor is a theme attribute id. TextStyler takes it as is, while the tick tint needs
         * it resolved through getThemeColor.
         */
        private fun bindDate(chatColor: Int, file: ChatMessage.File): TextView {
            binding.tvSentTime.apply {
                text = Formatters.dTime(file.date)
                TextStyler.setTextColor(this, chatColor)
                SentTimeStyler.applyStyle(this, file.state, file.isRead, context.getThemeColor(chatColor))
                return this
            }
        }

        /**
         * Applies the same error-icon and status-text rules as updateStateViews, but synchronously
         * during bind, and leaves tvSentTime visibility to the observer. It returns the setText
         * result, or null when no string applies.
         */
        private fun updateSendingStatus(
            state: ChatMessageState
        ): Unit? {
            val stateStringRes = when (state) {
                ChatMessageState.SENDING -> R.string.chat_screen_sending_message
                ChatMessageState.FAILED -> R.string.chat_screen_message_failed
                else -> null
            }
            binding.ivSendingError.isVisible = state == ChatMessageState.FAILED
            binding.tvSendingState.isVisible = state != ChatMessageState.SENT
            return stateStringRes?.let {
                binding.tvSendingState.setText(it)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemChatDocumentsMessageBinding =
        ItemChatDocumentsMessageBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemChatDocumentsMessageBinding): BindingViewHolder<ItemChatDocumentsMessageBinding> =
        DocumentsMessageHolder(viewBinding)

    /**
     * The cast holds because getViewHolder in this class always creates a DocumentsMessageHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemChatDocumentsMessageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as DocumentsMessageHolder).bind(this)
    }

    /**
     * Skipping this call would leave the LiveData holding the holder's observer, which would keep
     * updating a view that now shows another item.
     */
    override fun unbindView(holder: BindingViewHolder<ItemChatDocumentsMessageBinding>) {
        super.unbindView(holder)
        (holder as DocumentsMessageHolder).unbind(this)
    }
}
