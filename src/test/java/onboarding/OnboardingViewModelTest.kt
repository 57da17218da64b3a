package onboarding

import androidx.test.core.app.ApplicationProvider
import buyer.di2.OnboardingV2Features
import com.beldevia.data.model.domain.onboardings.GlobalNavigationAddedPages
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.onboardings.OnboardingPage
import com.beldevia.data.model.domain.onboardings.premiumLoyaltyScreenAddedPagesV2
import data.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import navigation4.RootNavigator
import onboarding3.SharedPrefsOnboardingStorage
import onboardings.OnboardingsRepository
import onboardings.OnboardingsRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding steps through its pages and, confirmed on the last one, is stored as completed. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        Onboarding.LOYALTY_SCREEN_ADDED.onConfirmClick = {}
    }

    private val pages = List(3) { OnboardingPage.ApiPage("title $it", "https://img/$it", "text $it", "next") }

    private inner class FakeRepository : OnboardingsRepository {
        val loaded = mutableListOf<Triple<Onboarding, Boolean, Boolean>>()
        val completed = mutableListOf<Onboarding>()
        override suspend fun isShown(onboarding: Onboarding) = onboarding in completed
        override suspend fun isCompleted(onboarding: Onboarding) = onboarding in completed
        override suspend fun isConfirmed(onboarding: Onboarding) = onboarding in completed
        override suspend fun loadPages(onboarding: Onboarding, isPremiumV2Enabled: Boolean, isComfortV2Enabled: Boolean): List<OnboardingPage> {
            loaded += Triple(onboarding, isPremiumV2Enabled, isComfortV2Enabled)
            return pages
        }
        override suspend fun markCompleted(onboarding: Onboarding) { completed += onboarding }
    }

    private class Navigator : RootNavigator() {
        var resets = 0
        override fun resetNavigation() { resets++ }
    }

    private class Flags(override val isPremiumOnboardingV2Enabled: Boolean, override val isComfortOnboardingV2Enabled: Boolean) :
        OnboardingV2Features

    @Test
    fun stepsThroughThePagesAndMarksTheOnboardingCompleted() {
        val repository = FakeRepository()
        val navigator = Navigator()
        var confirmed = false
        Onboarding.LOYALTY_SCREEN_ADDED.onConfirmClick = { confirmed = true }
        val vm = OnboardingViewModel(Onboarding.LOYALTY_SCREEN_ADDED, navigator, repository, Flags(true, false))

        assertEquals(listOf(Triple(Onboarding.LOYALTY_SCREEN_ADDED, true, false)), repository.loaded)
        assertEquals(pages, vm.uiState.value.pages)
        assertEquals(3, vm.uiState.value.totalPages)

        vm.goToNextPage(); vm.goToNextPage(); vm.goToNextPage()
        assertEquals(2, vm.uiState.value.currentPageIndex) // stays on the last page
        vm.goToPreviousPage()
        assertEquals(1, vm.uiState.value.currentPageIndex)

        // a required onboarding closed early is left, not completed
        vm.exitOnboarding()
        assertTrue(repository.completed.isEmpty())
        assertEquals(1, navigator.resets)

        vm.completeOnboarding()
        assertEquals(listOf(Onboarding.LOYALTY_SCREEN_ADDED), repository.completed)
        assertEquals(2, navigator.resets)
        assertTrue(confirmed)
    }

    class FakeUsers(private val premium: Boolean) : UserRepository {
        override fun observeUser(): Flow<com.beldevia.data.model.domain.User> = error("unused")
        override fun isPremium() = premium
        override suspend fun getUser(): com.beldevia.data.model.domain.User = error("unused")
        override suspend fun refreshUser(): com.beldevia.data.model.domain.User = error("unused")
        override fun observePremiumState(): StateFlow<Boolean> = MutableStateFlow(premium)
        override suspend fun refreshPremiumState() = Unit
    }

    @Test
    fun repositoryPicksTheUsersPagesAndStoresTheCompletion() = runBlocking {
        val storage = SharedPrefsOnboardingStorage(ApplicationProvider.getApplicationContext())
        val comfort = OnboardingsRepositoryImpl(storage, FakeUsers(premium = false))
        val premium = OnboardingsRepositoryImpl(storage, FakeUsers(premium = true))

        assertEquals(GlobalNavigationAddedPages, comfort.loadPages(Onboarding.GLOBAL_NAVIGATION_ADDED, true, false))
        assertEquals(premiumLoyaltyScreenAddedPagesV2, premium.loadPages(Onboarding.LOYALTY_SCREEN_ADDED, true, false))

        assertFalse(comfort.isCompleted(Onboarding.GLOBAL_NAVIGATION_ADDED))
        comfort.markCompleted(Onboarding.GLOBAL_NAVIGATION_ADDED)
        assertTrue(premium.isCompleted(Onboarding.GLOBAL_NAVIGATION_ADDED))
        assertFalse(premium.isCompleted(Onboarding.LOYALTY_SCREEN_ADDED))
    }
}
