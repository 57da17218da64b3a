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
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import stubs.server.StubServer
import app.nav.NavTab

/**
 * The app's start command (not a test; surefire runs it only when named with -Dtest=AppStart):
 * starts the server stand-in seeded from -Dstart.seed, points the app's server settings at it,
 * boots App through the manifest, opens the launcher intent (with -Dstart.uri as its data); with
 * -Dstart.phone signs in, picks the seed's first premise and waits for the tab pager (with
 * -Dstart.tab=NAME taps that tab), or stops at the welcome page for a phone not registered, and saves a
 * screenshot to target/screenshots/start.png.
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
            // The first screen is up once a fragment shows in the activity and Compose is idle.
            waitFor("the first screen") { shown(scenario).isNotEmpty() }
            System.getProperty("start.phone")?.let { phone ->
                signIn(app, phone)
                // A phone the server doesn't know (not_registered) is welcomed to the sign-up instead.
                val welcomed = { shown(scenario).any { it == "welcome.WelcomeFragment" } }
                pickFirstPremise(welcomed)
                // The premise leads to the tab pager, which opens on the main page.
                if (!welcomed() && waitFor("the tab pager") { shown(scenario).any { it == "pager.PagerFragment" } }) {
                    val tab = System.getProperty("start.tab")?.let { NavTab.valueOf(it) }
                    tab?.let { compose.onAllNodes(hasText(app.getString(it.labelRes))).onFirst().performClick() }
                    // The tab opened (the main page by default) shows its page.
                    val opened = tab ?: NavTab.MAIN
                    waitFor("the ${opened.name} tab's page") { tabPageShown(scenario, opened.scope) }
                }
            }
            runCatching { compose.waitForIdle() }
            scenario.onActivity { activity ->
                println("screens: " + shown(scenario).joinToString())
                org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { println("dialog: " + it.findViewById<android.widget.TextView>(android.R.id.message)?.text) }
                screenshot(activity, "start.png")
            }
        }
    }

    /**
     * Polls (idling the main looper and Compose between checks) until [done] holds, for at most
     * 30 seconds; past that it says what it waited for and goes on, so the screenshot shows where it stopped.
     */
    private fun waitFor(what: String, done: () -> Boolean): Boolean = try {
        compose.waitUntil(timeoutMillis = 30_000) {
            // Moves the looper's clock a frame on, so delayed work (frames, debounces) runs too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            done()
        }
        true
    } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
        println("start: gave up waiting for $what")
        false
    } catch (e: Exception) {
        // The app failed on the way (on Android it would close): say where, and keep the picture.
        println("start: the app stopped while waiting for $what: $e" + (e.cause?.let { "\n  caused by: $it" } ?: ""))
        false
    }

    /** The class names of the fragments shown, the nested ones too. */
    private fun shown(scenario: ActivityScenario<Activity>): List<String> = fragments(scenario).map { it.javaClass.name }

    /** The fragments shown, the nested ones too (those of an added fragment). */
    private fun fragments(scenario: ActivityScenario<Activity>): List<androidx.fragment.app.Fragment> {
        val found = mutableListOf<androidx.fragment.app.Fragment>()
        fun walk(fm: androidx.fragment.app.FragmentManager): Unit = fm.fragments.forEach { f ->
            found += f
            if (f.isAdded) walk(f.childFragmentManager)
        }
        scenario.onActivity { activity ->
            (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.let { walk(it) }
        }
        return found
    }

    /** Whether the tab's scope (pager.ScopedFragment, by its scope name) shows its page, resumed with its view. */
    private fun tabPageShown(scenario: ActivityScenario<Activity>, scope: String): Boolean = fragments(scenario).any { f ->
        f.arguments?.getString("extra_scope_name") == scope && f.childFragmentManager.fragments.any { it.isResumed && it.view != null }
    }

    /** Signs in on the app's own sign-in screens: the phone, then the code the stand-in accepts. */
    private fun signIn(app: android.app.Application, phone: String) {
        waitFor("the phone field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        val send = app.getString(R.string.enter_phone_send)
        compose.onNodeWithText(send).performClick()
        // The code screen replaces the phone screen (its send button goes).
        waitFor("the code field") {
            compose.onAllNodes(hasText(send)).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasSetTextAction()).performTextInput(System.getProperty("start.code") ?: "0000")
    }

    /** On the premise selection, taps the seed's first premise (its short address), as a user would; none once [welcomed]. */
    private fun pickFirstPremise(welcomed: () -> Boolean) {
        val premise = hasText(firstPremiseAddress(), substring = true)
        val listed = { compose.onAllNodes(premise).fetchSemanticsNodes().isNotEmpty() }
        waitFor("the premise selection") { listed() || welcomed() }
        if (listed()) compose.onAllNodes(premise).onFirst().performClick()
    }

    /** The short address of the seed's first premise (`client/premises.json`). */
    private fun firstPremiseAddress(): String {
        val seed = File(System.getProperty("start.seed") ?: "stubs/seed/example", "rest/GET/client_api/v2/client/premises.json")
        return org.json.JSONObject(seed.readText()).getJSONArray("results").getJSONObject(0).getJSONObject("address").getString("short")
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
