package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceOptionGroupBinding
import q9.a_2

class OptionGroupItem(
    private val title: String,
    private val id: String,
) : a_2<ItemServiceOptionGroupBinding>() {

    override fun b(): Long {
        // The id is the sum of two hashes. A title hash of 5 with an id hash of 3 gives the same
        // id, 8, as a title hash of 3 with an id hash of 5.
        return title.hashCode().toLong() + id.hashCode().toLong()
    }

    override val type: Int = R.id.option_group_name

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceOptionGroupBinding {
        return ItemServiceOptionGroupBinding.inflate(inflater, parent, false)
    }

    override fun r(binding: ItemServiceOptionGroupBinding, payloads: List<Any>) {
        super.r(binding, payloads)
        // The root view holds the title text directly.
        binding.root.text = title
    }

    override fun j(value: Long) {}
}
