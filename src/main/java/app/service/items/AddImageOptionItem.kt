package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceAddImageOptionBinding

/**
 * There is no r() override, so the row shows only what the inflated layout declares.
 */
class AddImageOptionItem(
    val parentId: String,
) : q9.a_2<ItemServiceAddImageOptionBinding>() {

    /**
     * The type value times 31 plus the parentId hash, computed as Long.
     */
    override fun b(): Long = getType().hashCode() * 31L + parentId.hashCode()

    override fun getType(): Int = R.id.serviceAddImageOption

    override fun j(id: Long) {}

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceAddImageOptionBinding.inflate(inflater, parent, false)
}
