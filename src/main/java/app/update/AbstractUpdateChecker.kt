/*
 * Runs an update check in a coroutine and shows one of three alert dialogs through RootNavigator.
 * The choice compares update info fetched from UpdateRepository with the device SDK level and the
 * app build number. The check is skipped when the repository holds a date from today, and that
 * date is written only by the cancel or dismiss callbacks of two of the dialogs. Subclasses pass
 * the update action to checkForUpdate and read updateStateFlow.
 */
package app.update

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.ContextCompat
import android.os.Build
import app.config2.ConfigsProvider
import ui.state.Event
import app.notification2.UiText
import com.beldevia.data.model.domain.smart.SmartSoftwareInfo
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import update.UpdateRepository

abstract class AbstractUpdateChecker(
    private val activity: Activity,
    private val coroutinesScope: CoroutineScope
) : KoinComponent {
    /**
     * Passes any exception it receives to the navigator's postErrorOnMain.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            dialogs.postErrorOnMain(exception)
        }
    }
    protected val dialogs: RootNavigator by inject()
    protected val prefs: UpdateRepository by inject()
    protected val buildInfo: ConfigsProvider by inject()
    private val stateFlow = MutableStateFlow<Event<Boolean>?>(null)

    protected val updateStateFlow: StateFlow<Event<Boolean>?> = stateFlow.asStateFlow()

    /**
     * Compares whole days since the epoch, so the day changes at UTC midnight: 1,700,000,000,000
     * ms is day 19675. A missing stored date counts as day 0 and does not match today.
     */
    private fun wasCheckedToday(): Boolean {
        val lastCheckDays = TimeUnit.MILLISECONDS.toDays(prefs.getLastCheckDate()?.time ?: 0L)
        val todayDays = TimeUnit.MILLISECONDS.toDays(Date().time)
        return lastCheckDays == todayDays
    }

    private fun markCheckedToday() {
        prefs.setLastCheckDate(Date())
    }

    /**
     * Confirm runs the action without recording a date, so the next call checks again. Cancel or
     * dismiss records today and suppresses checks until the next day.
     */
    private fun showRequiredUpdateDialog(action: () -> Unit) {
        dialogs.showAlertDialog(
            title = UiText.ResIdText(2131951706),
            message = UiText.ResIdText(2131951701),
            positiveText = UiText.ResIdText(2131951695),
            negativeText = UiText.ResIdText(2131951700),
            positiveAction = { dialog, which -> onRequiredConfirm(action, dialog, which) },
            negativeAction = { dialog, which -> onRequiredCancel(dialog, which) },
            onDismiss = { onRequiredDismiss(it) },
            handleAuthError = true
        )
    }

    private fun onRequiredConfirm(action: () -> Unit, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        action()
    }

    private fun onRequiredCancel(dialog: DialogInterface, which: Int) {
        markCheckedToday()
        dialog.dismiss()
    }

    private fun onRequiredDismiss(dialog: DialogInterface) {
        markCheckedToday()
    }

    /**
     * The required SDK level fills the formatted message. Confirm opens the system update
     * settings, while cancel or dismiss records today.
     */
    private fun showSystemUpdateDialog(requiredVersion: Int) {
        dialogs.showAlertDialog(
            title = UiText.ResIdText(2131951699),
            message = UiText.StringFormatText(
                2131951698,
                listOf(requiredVersion.toString())
            ),
            positiveText = UiText.ResIdText(2131951696),
            negativeText = UiText.ResIdText(2131951697),
            positiveAction = { dialog, which -> onSystemUpdateConfirm(dialog, which) },
            negativeAction = { dialog, which -> onSystemUpdateCancel(dialog, which) },
            onDismiss = { onSystemUpdateDismiss(it) },
            handleAuthError = true
        )
    }

    private fun onSystemUpdateConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val settingsIntent = Intent("android.settings.SYSTEM_UPDATE_SETTINGS")
        ContextCompat.startActivity(activity, settingsIntent, null)
    }

    private fun onSystemUpdateCancel(dialog: DialogInterface, which: Int) {
        markCheckedToday()
        dialog.dismiss()
    }

    private fun onSystemUpdateDismiss(dialog: DialogInterface) {
        markCheckedToday()
    }

    /**
     * Has only a confirm button and no dismiss callback, so it never records the date and
     * reappears on every check while its branch still matches.
     */
    private fun showOptionalUpdateDialog(action: () -> Unit) {
        dialogs.showAlertDialog(
            title = UiText.ResIdText(2131951706),
            message = UiText.ResIdText(2131951701),
            positiveText = UiText.ResIdText(2131951695),
            positiveAction = { dialog, which -> onOptionalConfirm(action, dialog, which) },
            handleAuthError = false
        )
    }

    private fun onOptionalConfirm(action: () -> Unit, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        action()
    }

    /**
     * Writes a false event only when none exists or the current one holds false; an event holding
     * true is kept.
     */
    protected fun resetUpdateFlag() {
        val currentValue = stateFlow.value
        if (currentValue == null || !currentValue.content) {
            stateFlow.value = Event(false)
        }
    }

    fun checkForUpdate(updateAction: (SmartSoftwareInfo) -> Unit) {
        coroutinesScope.launch(exceptionHandler) {
            if (!wasCheckedToday()) {
                val softwareInfo = prefs.fetchUpdateInfo()
                val currentVersion = Build.VERSION.SDK_INT
                // Missing values default to 0 for the minimum SDK and the minimum build, and to
                // Int.MAX_VALUE for the latest build.
                val requiredVersion = softwareInfo.minSystemVersion ?: 0
                val buildNumber = buildInfo.buildNumber()
                val latestBuild = softwareInfo.latestBuildNumber ?: Int.MAX_VALUE
                val requiredBuild = softwareInfo.minBuilderNumber ?: 0
                // Branches are tried in order and at most one dialog is shown. Example on SDK 30:
                // a minimum SDK of 31 shows the system dialog. Otherwise, with required build 40
                // and latest 60, builds 40 to 59 take the second branch and build 30 the third.
                // Build 60 matches nothing, so no dialog appears and no date is recorded.
                when {
                    requiredVersion > currentVersion -> {
                        showSystemUpdateDialog(requiredVersion)
                    }
                    requiredBuild <= buildNumber && buildNumber < latestBuild -> {
                        showRequiredUpdateDialog { updateAction(softwareInfo) }
                    }
                    buildNumber <= requiredBuild -> {
                        showOptionalUpdateDialog { updateAction(softwareInfo) }
                    }
                }
            }
        }
    }
}
