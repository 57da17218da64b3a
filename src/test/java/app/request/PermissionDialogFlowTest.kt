package app.request

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import dialog.FlowConfig
import docs.api.DocsListener
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import org.robolectric.shadows.ShadowDialog
import testing.awaitUntil

/**
 * The permission flow of SessionModule (App's Koin graph), with an activity made the host of the
 * permission requests and their dialogs by the module's listeners: a refused permission is explained
 * in a dialog, then asked again or sent to the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val koin get() = GlobalContext.get()
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private lateinit var activity: AppCompatActivity
    private var finished = false

    @Before
    fun host() {
        activity = controller.setup().get()
        koin.get<DocsListener>().onEvent(activity)
        koin.get<ResultListener>().onResult(activity)
    }

    @After
    fun tearDown() {
        controller.destroy()
        stopKoin()
    }

    private fun requestCamera() {
        activity.lifecycleScope.launch {
            koin.get<RequestRepository>().fetchRequests(listOf(Manifest.permission.CAMERA), FlowConfig())
            finished = true
        }
    }

    /** Answers the system's permission request made after [previous]; returns it. */
    private fun answer(previous: PermissionsRequest?, granted: Boolean): PermissionsRequest {
        awaitUntil { shadowOf(activity).lastRequestedPermission.let { it != null && it !== previous } }
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        return request
    }

    private fun shownDialog(): AlertDialog {
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aPermissionNeedingARationaleIsExplainedAndAskedAgain() {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        requestCamera()
        val first = answer(null, granted = false)

        val dialog = shownDialog()
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("camera"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        answer(first, granted = true)
        awaitUntil { finished }
        assertEquals(PackageManager.PERMISSION_GRANTED, activity.checkSelfPermission(Manifest.permission.CAMERA))
    }

    @Test
    fun aPermissionDeniedForGoodOpensTheAppSettings() {
        requestCamera()
        answer(null, granted = false)

        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:${app.packageName}", settings.intent.dataString)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        awaitUntil { finished }
    }
}
