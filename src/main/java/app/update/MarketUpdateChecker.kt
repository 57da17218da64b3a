package app.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.notification2.RangeUi
import com.beldevia.data.model.domain.smart.SmartSoftwareInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import updates.UpdateChecker

class MarketUpdateChecker(
    private val activity: Activity,
    coroutinesScope: CoroutineScope
) : AbstractUpdateChecker(activity, coroutinesScope), UpdateChecker {
    override val updateState: Flow<RangeUi<Boolean>?>
        get() = updateStateFlow

    override fun checkUpdate() {
        // The update action opens the store page taken from the fetched software info.
        checkForUpdate { softwareInfo ->
            openStore(softwareInfo = softwareInfo)
        }
    }

    override fun resetUpdateState() {
        // Uses the base rule, so a true state is never reset here.
        super.resetUpdateFlag()
    }

    private fun openStore(softwareInfo: SmartSoftwareInfo) {
        // storeUrl is parsed as given and opened with a VIEW intent.
        val uri = Uri.parse(softwareInfo.storeUrl)
        J1.b_2.o(activity, Intent("android.intent.action.VIEW", uri), null)
    }
}
