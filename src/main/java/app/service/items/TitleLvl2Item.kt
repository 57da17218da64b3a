package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTitleLvl2Binding

class TitleLvl2Item(
    private val parentId: String,
    private val text: String,
) : q9.a_2<ItemServiceTitleLvl2Binding>()
{

    override fun getType(): Int = R.id.serviceTitleLvl2Text

    /**
     * The type value times 31 plus the parentId hash, computed as Long. There is one value per
     * parentId.
     */
    override fun b(): Long = getType().hashCode() * 31L + parentId.hashCode()

    override fun j(id: Long) {}

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemServiceTitleLvl2Binding.inflate(inflater, parent, false)

    override fun r(binding: ItemServiceTitleLvl2Binding, payloads: List<Any>) {
        super.r(binding, payloads)

        // The root view of this layout is itself the text view.
        binding.root.text = text
    }

}
