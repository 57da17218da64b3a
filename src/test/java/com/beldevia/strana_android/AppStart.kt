package com.beldevia.strana_android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import stubs.server.StubServer

/**
 * The README's start command (not a test; surefire runs it only when named with -Dtest=AppStart):
 * starts the server stand-in seeded from -Dstart.seed, points the app's server settings at it,
 * boots App through the manifest, opens the launcher intent (with -Dstart.uri as its data) and
 * saves a screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val seed = File(System.getProperty("start.seed") ?: "stubs/seed/example")
            val stub = StubServer(seed)
            val base = stub.start()
            System.setProperty("strana.server.url", base.toString())
            System.setProperty("app.graphql.url", stub.graphqlUrl().toString())
            server = stub
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.requests?.forEach { println("stub server: ${it.method} ${it.path} -> ${it.seedFile ?: "404"}") }
            server?.shutdown()
            stopKoin()
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ManifestProviders.install(app)
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("start.uri")?.let { launch.data = Uri.parse(it) }
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            // Lets the first screen load its data from the stand-in before the picture is taken.
            settle()
            System.getProperty("start.phone")?.let { phone -> signIn(app, phone) }
            settle()
            // Compose draws what it composed only once its test clock has brought the frame through.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val shown = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
                println("screens: " + shown?.joinToString { f -> f.javaClass.name + f.childFragmentManager.fragments.joinToString(prefix = "[", postfix = "]") { it.javaClass.name } })
                org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { println("dialog: " + it.findViewById<android.widget.TextView>(android.R.id.message)?.text) }
                screenshot(activity, "start.png")
            }
        }
    }

    // The main looper's clock moves with the wall clock, so delayed work (frames, timers) runs too.
    private fun settle() = repeat(20) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /** Signs in on the app's own sign-in screens: the phone, then the code the stand-in accepts. */
    private fun signIn(app: android.app.Application, phone: String) {
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        compose.onNodeWithText(app.getString(R.string.enter_phone_send)).performClick()
        settle()
        compose.onNode(hasSetTextAction()).performTextInput(System.getProperty("start.code") ?: "0000")
        settle()
    }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
