package profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.repository.AccountRepository
import app.banners.LocalBannerStore
import app.loyalty2.Player
import app.loyalty2.Source
import app.mainpage2.LocalBannerRepository
import app.profile.overview.OverviewSectionViewModel
import app.profile.overview.toBannerState
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.User
import kotlinx.coroutines.flow.flowOf
import ui.overview.UserState
import app.profile2.ProfileViewModel
import buyer.properties.model.PropertiesData
import data.user.UserRepository
import kotlinx.coroutines.flow.emptyFlow
import com.beldevia.data.model.domain.banners.LocalBanner
import com.beldevia.data.model.domain.profile_page.BonusProgramStatus
import docs.ui.screens.ScreenController
import garrevik.NorbeRexViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.overview.BonusStatusUi
import java.lang.reflect.Proxy

/** The profile page: its new-notifications flag, the back action, the selling banner and the bonus banner states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfilePageTest {

    private val calls = mutableListOf<String>()

    /** Records each router call; isActive answers false. */
    private val router = Proxy.newProxyInstance(
        ScreenController::class.java.classLoader, arrayOf(ScreenController::class.java)
    ) { _, method, _ ->
        calls += method.name
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as ScreenController

    @Test
    fun newNotificationsFollowTheSourceAndBackPausesTheRouter() {
        val unread = MutableStateFlow(false)
        val viewModel = ProfilePageViewModel(router, object : Source {
            override val buffer = unread
        })
        unread.value = true
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.state.value.hasNewNotifications)

        viewModel.onBack()
        assertEquals(listOf("pause"), calls)
    }

    /** A stand-in whose calls are recorded; flows are empty, lists empty, flags false. */
    private inline fun <reified T> recording(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args ->
        calls += method.name + args.orEmpty().filter { it is String }.joinToString(",", "(", ")")
        when (method.returnType) {
            Boolean::class.javaPrimitiveType -> false
            kotlinx.coroutines.flow.Flow::class.java -> emptyFlow<Any>()
            else -> if (method.name == "syncSettings") emptyList<Any>() else null
        }
    } as T

    @Test
    fun propertiesLoadThenOpenOnlyThoseWithAnAccount() {
        val viewModel = ProfileViewModel(recording<AccountRepository>(), recording<UserRepository>(), router, RootNavigator())
        ShadowLooper.idleMainLooper()
        assertFalse(viewModel.uiState.value.loading)

        calls.clear()
        viewModel.onPropertySelected(PropertiesData("p1", null, null, "n", "a", null))
        viewModel.onPropertySelected(PropertiesData("p2", "acc2", null, "n", "a", null))
        assertEquals(listOf("openProperty"), calls)
    }

    /** Dialling the user's phone while the user cannot be fetched reports the failure instead of crashing. */
    @Test
    fun dialingWhenTheUserCannotBeFetchedPostsTheError() {
        val errors = mutableListOf<Throwable>()
        val users = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
            if (method.name == "getUser") throw IllegalStateException("offline") else null
        } as UserRepository
        val viewModel = ProfileViewModel(recording<AccountRepository>(), users, router, object : RootNavigator() {
            override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
        })
        ShadowLooper.idleMainLooper()

        viewModel.dialUserPhone()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("offline"), errors.map { it.message })
    }

    @Test
    fun sellingBannerShowsOnlyWhenEnabledAndNotYetShownOnTheProfile() {
        val repository = LocalBannerRepository(LocalBannerStore(ApplicationProvider.getApplicationContext()))
        fun visible(enabled: Boolean): Boolean {
            val viewModel = NorbeRexViewModel(enabled, router, RootNavigator(), repository, null)
            ShadowLooper.idleMainLooper()
            return viewModel.uiState.value.isVisible
        }
        assertTrue(visible(enabled = true))
        assertFalse(visible(enabled = false))

        repository.markBannerShown(LocalBanner.PREMISE_SELLING, "user_profile_hidden_banners")
        assertFalse(visible(enabled = true))
    }

    @Test
    fun bonusBannerShowsBalanceWhenJoinedElseJoinOfferOrNothing() {
        assertEquals(BonusStatusUi.Balance(13), BonusProgramStatus(true, true, 12.5f).toBannerState())
        assertEquals(BonusStatusUi.Balance(0), BonusProgramStatus(false, true, null).toBannerState())
        assertEquals(BonusStatusUi.Available, BonusProgramStatus(true, null, 3f).toBannerState())
        assertEquals(BonusStatusUi.Unavailable, BonusProgramStatus(false, false, null).toBannerState())
    }

    /** The overview shows the user, then asks for the bonus status with the banner flag inverted; a failed request hides the banner. */
    @Test
    fun overviewLoadsTheUserThenTheBonusStatusAndHidesTheBannerOnFailure() {
        val asked = mutableListOf<Boolean>()
        fun overview(fail: Boolean) = OverviewSectionViewModel(object : Player {
            override fun getSource() = flowOf(User("1", "Ann", "B", null, null, null, null, "a.png", false))
            override suspend fun setPlaying(playing: Boolean): BonusProgramStatus {
                asked += playing
                if (fail) error("offline")
                return BonusProgramStatus(true, true, 7f)
            }
        }, router, RootNavigator(), ViewModelCache(), object : bonusbanner.FeaturesController {
            override val isEnabled = true
        }).also { ShadowLooper.idleMainLooper() }

        val loaded = overview(fail = false).uiState.value
        assertEquals(UserState.Content(username = "Ann", avatar = "a.png"), loaded.userState)
        assertEquals(BonusStatusUi.Balance(7), loaded.bonusesState)
        assertEquals(listOf(false), asked)

        assertEquals(BonusStatusUi.Unavailable, overview(fail = true).uiState.value.bonusesState)
    }
}
