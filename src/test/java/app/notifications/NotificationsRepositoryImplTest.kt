package app.notifications

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ClientApi
import com.beldevia.data.model.domain.notifications.NotificationType
import com.beldevia.data.model.network.notifications.NotificationNt
import com.beldevia.data.model.network.notifications.NotificationWrapperNt
import com.beldevia.data.model.network.notifications.NotificationsListNt
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notification feed: a server page becomes domain notifications with the key of the next page,
 * and a push received while the list is open reaches newNotifications.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val asked = mutableListOf<Any?>()

    private val api = Proxy.newProxyInstance(ClientApi::class.java.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
        check(method.name == "getNotifications") { method.name }
        asked += args[0]
        NotificationsListNt(
            listOf(NotificationWrapperNt(5, null, true, NotificationNt(41, 1_000, "text", "news", "title", null, "p1", "7", null)))
        )
    } as ClientApi

    @Test
    fun pageIsMappedAndPushReachesTheOpenList() = runBlocking {
        val repository = NotificationsRepositoryImpl(api, context)

        val page = repository.getNotifications(40)
        assertEquals(listOf(40), asked)
        assertEquals(41, page.nextPage)
        assertEquals(NotificationType.PremiseRelated.News("p1", 7), page.notifications.single().type)
        assertFalse(page.notifications.single().seen)

        val pushed = async { repository.newNotifications().first() }
        yield()
        repository.saveNotification(Date(0), 9, "t", "m", "quiz", "3", "p2", 1, null)
        assertEquals(NotificationType.PremiseRelated.Quiz("p2", 3), pushed.await().type)
    }
}
