/*
 * Shows a pluralised count of users from the result_users_count resource in a single text view.
 */
package app.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemQuizUsersCountBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class UsersCountItem(val count: Int) : AbstractBindingItem<ItemQuizUsersCountBinding>() {
    override val type: Int = R.id.user_count_item_id

    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemQuizUsersCountBinding {
        return ItemQuizUsersCountBinding.inflate(inflater, parent, false)
    }

    override fun bindView(viewBinding: ItemQuizUsersCountBinding, payload: List<Any>) =
        bind(viewBinding, payload)

    fun bind(viewBinding: ItemQuizUsersCountBinding, payload: List<Any>) {
        super.bindView(viewBinding, payload)
        // count is passed twice: once to pick the plural form and once as the format argument.
        viewBinding.root.text = viewBinding.root.context.resources.getQuantityString(
            R.plurals.result_users_count,
            count,
            count
        )
    }
}
