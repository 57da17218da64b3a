/*
 * Shows one Document as a FastAdapter list row, with the document's name as the title and a fixed
 * link icon. The adapter inflates the row through createBinding and fills it in bindView. It tells
 * rows apart by type and by an identifier derived from the content.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.data.model.domain.Document
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceDocumentBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ServiceDocumentItem(
    val document: Document
) : AbstractBindingItem<ItemServiceDocumentBinding>() {


    override fun bindView(binding: ItemServiceDocumentBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.title.text = document.name
        binding.icon.setImageResource(R.drawable.ic_link)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceDocumentBinding = ItemServiceDocumentBinding.inflate(inflater, parent, false)

    override val type: Int get() = R.id.item_service_document


    override var identifier: Long
        set(value) {}
        get() {
        // Mixes the view type with the document's own hashCode, so two equal documents produce the
        // same identifier.
        return type.hashCode().toLong() * 31 + document.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
}
