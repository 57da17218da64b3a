package docs.api

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import ru.beldevia.lib.mintpermissions.models.MintPermissionStatus

/** Permission statuses through the controller that Koin hands out, once an activity is attached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocsApiTest {

    @Test
    fun grantedAndUndeclaredPermissionsAreAnsweredWithoutAsking() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val docsApi = DocsApiFactory.create()
        DocsApiFactory.createListener().onEvent(activity)

        val results = docsApi.requestPermissions(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS))

        assertEquals(
            listOf(
                MintPermissionResult(MintPermissionStatus.Granted(Manifest.permission.CAMERA), null),
                MintPermissionResult(MintPermissionStatus.NotFound(Manifest.permission.READ_CONTACTS), null),
            ),
            results,
        )
        // nothing was launched: every permission was already settled
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }
}
