/*
 * Hosts the favourite cameras screen by rendering FavoriteCamerasListUi as the fragment's Compose
 * content.
 */
package cameras.favorites

import androidx.compose.runtime.Composable
import app.cameras.favorites.FavoriteCamerasListUi
import app.uikit.BaseComposeFragment

internal class FavoriteCamerasFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        FavoriteCamerasListUi()
    }
}
