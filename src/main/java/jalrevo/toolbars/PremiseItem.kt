package jalrevo.toolbars

import address.Address
import address.AddressFactory
import androidx.compose.runtime.Composable
import com.beldevia.data.model.domain.Property

/**
 * The premise selector in a toolbar: the premise's own name over its street, house and flat (the
 * placeholder while no premise is known yet); a tap calls [onClick].
 */
@Composable
fun PremiseItem(premise: Property?, onClick: () -> Unit) {
    JalreVoToolbar(
        address = premise?.let {
            AddressFactory.create(it.customName.orEmpty(), it.buildingStreet.orEmpty(), it.buildingHouseNumber.orEmpty(), it.apartment)
        } ?: Address.Empty,
        onTitleClicked = onClick
    )
}
