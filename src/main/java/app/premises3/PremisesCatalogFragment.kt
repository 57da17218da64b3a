/*
 * Shows the premises catalog by using the catalog composable as this fragment's whole content.
 */
package app.premises3

import androidx.compose.runtime.Composable
import app.catalog.tabs.PremisesCatalogUi
import app.uikit.BaseComposeFragment

/**
 *  Фрагмент, на котором отображается каталог помещений.
 */
internal class PremisesCatalogFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        PremisesCatalogUi()
    }
}
