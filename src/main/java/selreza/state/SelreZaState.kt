/*
 * Holds a titled list of utility providers with a loading flag; by default the list is empty and
 * loading is off.
 */
package selreza.state

import com.beldevia.data.model.domain.utility_providers.UtilityProvider

data class SelreZaState(
    val title : String,
    val data : List<UtilityProvider> = emptyList(),
    val loading : Boolean = false
)
