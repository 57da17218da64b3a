/*
 * Adapts the base update checker to UpdateChecker. State reads come from the base event flow,
 * reset delegates to the base flag reset, and the update action opens the store page.
 */
package app.update

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import android.net.Uri
import ui.state.Event
import com.beldevia.data.model.domain.smart.SmartSoftwareInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import updates.UpdateChecker

class MarketUpdateChecker(
    private val activity: Activity,
    coroutinesScope: CoroutineScope
) : AbstractUpdateChecker(activity, coroutinesScope), UpdateChecker {
    override val updateState: Flow<Event<Boolean>?>
        get() = updateStateFlow

    override fun checkUpdate() {
        checkForUpdate { softwareInfo ->
            openStore(softwareInfo = softwareInfo)
        }
    }

    override fun resetUpdateState() {
        super.resetUpdateFlag()
    }

    /**
     * Parses storeUrl from the fetched info and starts a VIEW intent for it from the activity.
     */
    private fun openStore(softwareInfo: SmartSoftwareInfo) {
        val uri = Uri.parse(softwareInfo.storeUrl)
        ContextCompat.startActivity(activity, Intent("android.intent.action.VIEW", uri), null)
    }
}
