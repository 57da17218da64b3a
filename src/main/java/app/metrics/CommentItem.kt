/*
 * Shows an editable comment field in a FastAdapter list and reports what the user types to the
 * item's onTextChanged callback, tagged with the item's position. bindView hands the item to
 * CommentHolder, which fills the field and collects debounced text changes in a coroutine scope on
 * the main dispatcher. bind cancels any earlier scope first. unbindView cancels the scope and
 * clears the remembered text, so the next bind loads its own item's text.
 */
package app.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import app.notification2.UiText
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceCommentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class CommentItem(
    val position: Int,
    val hint: UiText,
    val text: String,
    val onTextChanged: (position: Int, text: String) -> Unit,
) : AbstractBindingItem<ItemServiceCommentBinding>() {
    override val type = R.id.comment_item_id

    /**
     * Writes are ignored. The id depends only on type and position, so two comment items at the
     * same position count as the same item.
     */
    override var identifier: Long
        set(value) {}
        get() = type * 31L + position


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceCommentBinding {
        return ItemServiceCommentBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemServiceCommentBinding) = CommentHolder(viewBinding)

    override fun bindView(holder: BindingViewHolder<ItemServiceCommentBinding>, payload: List<Any>) {
        super.bindView(holder, payload)
        (holder as CommentHolder).bind(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemServiceCommentBinding>) {
        super.unbindView(holder)
        (holder as CommentHolder).unbind()
    }

    class CommentHolder(itemBinding: ItemServiceCommentBinding) : BindingViewHolder<ItemServiceCommentBinding>(itemBinding) {
        /**
         * Owns the text collector. It is replaced on every bind and cancelled on unbind, so at
         * most one collector per holder is active.
         */
        private var collectJob: CoroutineScope? = null
        /**
         * Last text shown in or reported from the field; empty means nothing has been loaded since
         * the last unbind.
         */
        private var text: String = ""

        fun bind(item: CommentItem) {
            collectJob?.cancel()
            collectJob = CoroutineScope(Dispatchers.Main)
            with(binding.commentField) {
                hint = item.hint.resolve(itemView.context)

                // Item text is written into the field only when the holder has none, so rebinding
                // a holder that still holds text keeps what the user typed and the cursor
                // position.
                if (this@CommentHolder.text.isEmpty()) {
                    this@CommentHolder.text = item.text
                    setText(this@CommentHolder.text)
                    setSelection(this@CommentHolder.text.length)
                }

                // A value goes on only after 300 ms without further changes. The echo of the
                // initial setText is dropped because it matches the remembered text, and each
                // reported value is stored first so a repeat of it is dropped as well.
                val textFlow = textChanges()
                    .debounce(300L)
                    .map { it.toString() }
                    // Skip values equal to the text already reported
                    .filter { it != this@CommentHolder.text }
                    .onEach { newText ->
                        this@CommentHolder.text = newText
                        item.onTextChanged.invoke(item.position, this@CommentHolder.text)
                    }
                collectJob?.let { textFlow.launchIn(it) }
            }
        }

        companion object {
            const val spanCount = 8
        }

        /**
         * Resetting text lets the next bind put its item's text into the field.
         */
        fun unbind() {
            collectJob?.cancel()
            collectJob = null
            text = ""
        }
    }
}
