package routing

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.state3.CallState
import com.beldevia.data.model.domain.authentication.ClientInfo
import deeplink.DeepLinkTarget
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import updates.UpdateChecker

/**
 * What the main container (MainActivity and MainViewModel) asks of the rest of the app: the start
 * route and the screens around it, the NPS prompt, the intercom call state, the BLE keys and the
 * dialogs it shows. app.navigation2.RootActions implements it.
 */
interface ScreensRouter {
    suspend fun refreshPushToken()

    fun observeIntercomState(): Flow<CallState>

    fun isTabletLayout(): Boolean

    suspend fun ensureSolmeTia()

    fun observeSolmeTia(): Flow<Boolean>

    fun showAlertDialog(title: String, message: String, activity: Activity): AlertDialog

    fun bindUserSession(id: String?, viewModelScope: CoroutineScope)

    fun buildDeepLink(
        silent: Boolean,
        id: String?,
        data: Bundle?,
        clientInfo: ClientInfo? = null,
        npsInfo: DeepLinkTarget? = null,
    ): String

    fun showErrorDialog()

    fun createDefaultState(): Screen

    fun openPremise(tag: String, premiseId: String)

    fun observeEvents(tag: String, scope: CoroutineScope)

    fun updateScreenSecurity(state: CallState, activity: Activity)

    fun createChatDelegate(activity: Activity, coroutinesScope: CoroutineScope): UpdateChecker

    fun isPremiumEnabled(): Boolean

    fun openDebugScreen(activity: Activity)

    fun createScreenState(): Screen
}
