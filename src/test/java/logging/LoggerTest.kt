package logging

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

/** The logging facade writes through the planted Timber trees, at the level each name stands for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggerTest {

    private data class Line(val priority: Int, val tag: String?, val message: String, val t: Throwable?)

    private val lines = mutableListOf<Line>()
    private val testThread = Thread.currentThread()
    // Only this test's lines: a client an earlier test class left running may log from its own thread meanwhile.
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (Thread.currentThread() == testThread) lines += Line(priority, tag, message, t)
        }
    }.also { Timber.plant(it) }

    @After
    fun tearDown() = Timber.uproot(tree)

    @Test
    fun levelsTagsAndThrowables() {
        val error = IllegalStateException("boom")

        Logger.log("plain")
        Logger.tag("FILTER").warn("min = %d", 3)
        Logger2.tag("BLE").error(error, "init failed")
        Logger.instance.logException(error)
        app.logging.Logger2.info("via the app.logging name")

        assertEquals(Line(Log.DEBUG, null, "plain", null), lines[0])
        assertEquals(Line(Log.WARN, "FILTER", "min = 3", null), lines[1])
        assertEquals(Log.ERROR, lines[2].priority)
        assertEquals("BLE", lines[2].tag)
        assertSame(error, lines[2].t)
        assertEquals(Log.ERROR, lines[3].priority)
        assertSame(error, lines[3].t)
        assertEquals(Line(Log.INFO, null, "via the app.logging name", null), lines[4])
    }
}
