/*
 * Shows one debug feature flag as a FastAdapter row with a title and three buttons, one for each
 * FeatureState. bindView checks the button for the state given at construction, and each button
 * sends its own state to onClick. The item never changes its own state, so the owner must store
 * the choice and supply a new item to show it.
 */
package app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.databinding.ItemDebugFeatureToggleBinding
import debug.features.DebugFeatureStore.FeatureState
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class DebugFeatureToggleItem(
    private val name: String,
    private val featureState: FeatureState,
    private val key: String,
    private val onClick: (FeatureState) -> Unit,
) : AbstractBindingItem<ItemDebugFeatureToggleBinding>() {

    override var identifier: Long
        set(value) {}
        get() {
        // Equal names give equal identifiers whatever the state, so the adapter sees a rebuilt
        // item for the same feature as the same row.
        return type * 31L + name.hashCode()
    }

    // The id is derived from the name, so assigned values are ignored

    override val type: Int
        get() = 2131362372

    override fun bindView(binding: ItemDebugFeatureToggleBinding, payloads: List<Any>) {
        binding.title.text = name
        // ENABLED checks secondButton, DISABLED checks firstButton and REMOTE checks thirdButton,
        // and the listeners below use the same mapping.
        when (featureState) {
            FeatureState.ENABLED -> binding.secondButton.isChecked = true
            FeatureState.DISABLED -> binding.firstButton.isChecked = true
            FeatureState.REMOTE -> binding.thirdButton.isChecked = true
        }
        binding.secondButton.setOnClickListener { onView ->
            onClick(FeatureState.ENABLED)
        }
        binding.firstButton.setOnClickListener { onView ->
            onClick(FeatureState.DISABLED)
        }
        binding.thirdButton.setOnClickListener { onView ->
            onClick(FeatureState.REMOTE)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ItemDebugFeatureToggleBinding {
        return ItemDebugFeatureToggleBinding.inflate(inflater, group, false)
    }
}
