/*
 * Fragment that shows the camera list screen by hosting the CamerasListUi composable.
 */
package app.cameras.list

import androidx.compose.runtime.Composable
import app.cameras2.CamerasListUi
import app.uikit.BaseComposeFragment

class CamerasListFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        CamerasListUi()
    }
}
