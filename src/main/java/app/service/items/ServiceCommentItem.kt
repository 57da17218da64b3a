/*
 * Shows an editable comment field as a list row and reports the user's edits, keyed by parentId,
 * through onTextChanged. Each bind cancels the holder's previous coroutine scope, opens a new one
 * on the main thread, fills in the hint and text, then collects text and focus changes in that
 * scope; unbind cancels it again. Focus changes drive isTyping, which stops a rebind from
 * overwriting what the user is entering, and boundParentId clears that flag when the holder is
 * reused for a different row.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.notification2.UiText
import com.beldevia.strana_android.databinding.ItemServiceCommentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger
import reactivecircus.flowbinding.android.view.focusChanges
import reactivecircus.flowbinding.android.widget.textChanges
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ServiceCommentItem(
    val parentId: String,
    val hint: UiText,
    val text: String,
    val onTextChanged: (String, String) -> Unit
) : AbstractBindingItem<ItemServiceCommentBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceCommentBinding {
        return ItemServiceCommentBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() = 2131362446

    override fun getViewHolder(viewBinding: ItemServiceCommentBinding) = ViewHolder(viewBinding)

    /**
     * Adds the Int hash of parentId to the class hash as a Long, so two comment items share an
     * identifier only when their parentId hashes match.
     */
    override var identifier: Long
        set(value) {}
        get() = javaClass.hashCode().toLong() + parentId.hashCode()

    // Идентификатор вычисляется из parentId, установка игнорируется

    override fun bindView(holder: BindingViewHolder<ItemServiceCommentBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ViewHolder).bind(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemServiceCommentBinding>) {
        super.unbindView(holder)
        (holder as ViewHolder).unbind()
    }

    class ViewHolder(private val itemBinding: ItemServiceCommentBinding) :
        BindingViewHolder<ItemServiceCommentBinding>(itemBinding) {

        /**
         * A scope rather than a Job; it owns both flow collections and is null after unbind.
         */
        private var job: CoroutineScope? = null
        /**
         * True while the field holds focus, as set by typingFlow.
         */
        private var isTyping = false
        private var boundParentId: String? = null

        fun bind(item: ServiceCommentItem) {
            // отменяем слушателя изменений текста при появлении или удалении элемента
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main)

            // Состояние ввода относится только к строке, к которой привязан холдер
            if (boundParentId != item.parentId) isTyping = false
            boundParentId = item.parentId

            with(binding) {
                with(binding.commentField) {
                    hint = item.hint.resolve(itemView.context)
                    val field = this

                    // Устанавливаем текст при каждой привязке вью, если пользователь сейчас не печатает
                    if (!isTyping) {
                        setText(item.text)
                        setSelection(item.text.length)
                    } else {
                        Logger.log("User is already typing text")
                    }

                    // Debounce waits for 300 ms without a change, so typing "abc" quickly gives
                    // one callback with "abc"; the filter drops values equal to the bound text,
                    // such as the text just written by setText.
                    val textFlow = field.textChanges()
                        .debounce(300L)
                        .map { it.toString() }
                        .filter { it != item.text }
                        .onEach { item.onTextChanged(item.parentId, it) }

                    val typingFlow = field.focusChanges().onEach { isTyping = it }

                    // Both collections live in the fresh scope, so the next bind or unbind stops
                    // them together and no stale listener reports into an old item.
                    job?.let {
                        textFlow.launchIn(it)
                        typingFlow.launchIn(it)
                    }
                }
            }
        }

        fun unbind() {
            job?.cancel()
            job = null
        }

    }

    companion object {
        const val spanSize = 8
    }

}
