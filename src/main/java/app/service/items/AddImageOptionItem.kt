/*
 * A list row with nothing to bind: it only inflates its layout. Its identifier is computed from
 * the row type and parentId, so two rows with the same parentId get the same identifier.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceAddImageOptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class AddImageOptionItem(
    val parentId: String,
) : AbstractBindingItem<ItemServiceAddImageOptionBinding>() {

    /**
     * The setter ignores assignments, so the identifier is always recomputed from type and
     * parentId.
     */
    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L + parentId.hashCode()

    override val type: Int get() = R.id.serviceAddImageOption


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceAddImageOptionBinding.inflate(inflater, parent, false)
}
