package debug.features

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.features.AddObjectFlag
import app.config2.RemoteConfigSource
import app.config.configModule
import app.config.features.UpdatedFontSystemFlag
import connectivity.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a flag resolves between the debug override, the remote value and the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureFlagsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Remote(private val values: Map<String, Boolean>) : RemoteConfigSource {
        override suspend fun initialize() = Unit
        override fun getBoolean(key: String) = values[key] ?: false
    }

    @Test
    fun debugStoreOverridesRemoteUntilSetToRemote() {
        val remote = Remote(mapOf("android_feature_add_object" to false))
        val store = DebugFeatureStore(context, remote)
        val flag = AddObjectFlag(store)

        // nothing stored: the debug default is on, whatever remote says
        assertEquals(DebugFeatureStore.FeatureState.ENABLED, store.getState(flag.key))
        assertTrue(flag.isEnabled())

        store.setState(flag.key, DebugFeatureStore.FeatureState.REMOTE)
        assertFalse(flag.isEnabled())

        store.setState(flag.key, DebugFeatureStore.FeatureState.DISABLED)
        assertFalse(flag.isEnabled())

        // the state is kept for a new store over the same preferences
        assertEquals(DebugFeatureStore.FeatureState.DISABLED, DebugFeatureStore(context, remote).getState(flag.key))
    }

    @Test
    fun remoteFlagsFollowRemoteConfigOnly() {
        val flags = RemoteFeatureFlags(Remote(mapOf("android_feature_add_object" to true)))
        assertTrue(AddObjectFlag(flags).isEnabled())
        assertFalse(flags.isEnabled("unknown_flag"))
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun productionBuildResolvesFlagsFromRemoteConfig() {
        val remote = Remote(mapOf("uk_updated_font_system" to true))
        val koin = startKoin {
            androidContext(context)
            modules(configModule, module { single<RemoteConfigSource> { remote } })
        }.koin

        assertTrue(koin.get<ConfigsProvider>() is RemoteFeatureFlags)
        assertTrue(koin.get<UpdatedFontSystemFlag>().isEnabled())
        assertFalse(koin.get<AddObjectFlag>().isEnabled())
        assertTrue(koin.get<FeatureFlags>().isFeatureEnabled())
        assertTrue(koin.get<List<Feature>>().any { it.key == "android_feature_add_object" })
    }
}
