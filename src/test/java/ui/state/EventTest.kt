package ui.state

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A posted result reaches its observer once, however often the same event is seen again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTest {

    @Test
    fun postedContentIsHandedOutOnce() {
        val results = MutableLiveData<Event<String>>()
        results.postContent("picked")
        ShadowLooper.idleMainLooper()

        val event = results.value!!
        assertEquals("picked", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("picked", event.content)

        // null content posts no event
        results.postContent(null)
        ShadowLooper.idleMainLooper()
        assertNull(results.value)
    }

    @Test
    fun onEachContentSkipsHandledEvents() = runBlocking {
        val handled = Event(1).also { it.getContentIfNotHandled() }
        val seen = mutableListOf<Int>()
        MutableStateFlow<Event<Int>?>(handled).filterNotNull().onEachContent { seen += it }.take(1).toList()
        listOf(Event(2), Event(3)).forEach { event ->
            MutableStateFlow(event).onEachContent { seen += it }.take(1).toList()
        }
        assertEquals(listOf(2, 3), seen)
    }
}
