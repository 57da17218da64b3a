/*
 * Shows a quiz description as a FastAdapter row whose root view receives the text through setHtml.
 */
package app.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizDescriptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * Description row.
 */
class QuizDescriptionItem(private val text: String) : AbstractBindingItem<ItemQuizDescriptionBinding>() {

    /**
     * The identifier is this type times 31 plus the text's hash, so two descriptions with equal
     * text get equal identifiers.
     */
    override val type: Int
        get() = R.id.item_quiz_description

    // The identifier is derived from the content, so assignments are ignored.
    override var identifier: Long
        get() = type.toLong() * 31 + text.hashCode()
        set(value) {}

    override fun bindView(binding: ItemQuizDescriptionBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // The text goes to setHtml as given and is re-applied on every bind.
        binding.root.setHtml(text)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizDescriptionBinding {
        return ItemQuizDescriptionBinding.inflate(inflater, parent, false)
    }
}
