package app.premise6

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.account.repository.AccountRepository
import app.config.features.PremisesRefreshFeature
import app.di30.appModule
import app.errors.ErrorMapper
import app.errors.ErrorMapperImpl
import app.notifications.NotificationsRepository
import app.properties.OptionsScreen
import app.properties.PropertyEditor
import auth.AuthRepository
import com.beldevia.data.model.domain.authentication.FirstVisitData
import com.beldevia.data.model.domain.authentication.RegistrationType
import data.user.UserRepository
import debug.features.ConfigsProvider
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The start screen RootActions falls back to: OptionsScreen's fragment lists the premises and picks one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalreVoScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun optionsScreenListsThePremisesAndChoosingOneOpensMain() {
        val router = PremiseViewModelTest.Router()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(
                appModule,
                module {
                    single<PropertyEditor> { router }
                    single<AccountRepository> {
                        PremiseViewModelTest.Premises {
                            listOf(PremiseViewModelTest.property("1"), PremiseViewModelTest.property("2", selected = true))
                        }
                    }
                    single<AuthRepository> { PremiseViewModelTest.Auth(FirstVisitData(false, RegistrationType.CLIENT)) }
                    single<NotificationsRepository> { PremiseViewModelTest.Notifications() }
                    single<RootNavigator> { PremiseViewModelTest.Navigator() }
                    single<ErrorMapper> { ErrorMapperImpl() }
                    single<UserRepository> { PremiseViewModelTest.Users() }
                    single {
                        PremisesRefreshFeature(object : ConfigsProvider {
                            override fun isEnabled(tag: String) = false
                        })
                    }
                },
            )
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OptionsScreen().createContentFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithText("Street 2").assertExists()
        compose.onNodeWithText("Short 1").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("1" to null), router.updates)
    }
}
