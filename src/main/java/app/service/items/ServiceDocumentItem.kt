package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.data.model.domain.Document
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceDocumentBinding
import q9.a_2

class ServiceDocumentItem(
    val document: Document
) : a_2<ItemServiceDocumentBinding>() {


    override fun r(binding: ItemServiceDocumentBinding, payloads: List<Any>) {
        super.r(binding, payloads)
        binding.title.text = document.name
        // Every document row shows the same link icon, whatever the document.
        binding.icon.setImageResource(R.drawable.ic_link)
    }

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceDocumentBinding = ItemServiceDocumentBinding.inflate(inflater, parent, false)

    override fun getType(): Int = R.id.item_service_document


    /**
     * Relies on Document's own hashCode, so equal documents give equal values. The type term
     * follows the same formula as the other rows.
     */
    override fun b(): Long {
        return type.hashCode().toLong() * 31 + document.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
    override fun j(value: Long) {}
}
