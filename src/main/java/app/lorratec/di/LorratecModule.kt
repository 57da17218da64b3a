package app.lorratec.di

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.history3.HistoryRepository
import app.history3.LorratecSettingsRepository
import app.intercom.DataSource
import app.intercom.IntercomRepositoryImpl
import app.intercom2.AdapterInteractor
import app.lorratec.CallEnabledSource
import app.lorratec.LorratecCallEnabledReader
import app.lorratec.presentation.AllLorratecViewModel
import app.navigation2.IntercomRouter2
import app.notifications2.NotificationSectionViewModel
import app.premise.viewmodel.IntercomSelectViewModel
import app.premises.PremiseViewModel
import intercom.actions.IntercomActions
import kotlinx.coroutines.flow.map
import navigation4.RootNavigator
import obbelia.ObbeLiaScreen
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The intercoms page (app.premises.LorratecMainScreen, opened by IntercomRouter2.openIntercomMain):
 * its bindings while the registries that hold them stay out (modules/AppModules.kt binds the other
 * copy of the list, lorratec.LorratecViewModel; app/di3 the settings repository). Drop what they bind
 * once they compile. The page's router (IntercomActions): app/di16/DependencyModule.kt binds it to the
 * same IntercomRouter2 as a single; here a factory, so each intercoms page gets a router of its own
 * instead of one shared for the app's life, as the page had while that registry was out.
 */
val lorratecModule = module {
    single<DataSource> { IntercomRepositoryImpl(androidContext(), get(), get(), get()) }
    factory<HistoryRepository> { LorratecSettingsRepository(androidContext(), get(), get()) }
    factory<CallEnabledSource> { LorratecCallEnabledReader(get()) }
    factory<IntercomActions> { IntercomRouter2(get(), get()) }
    factory<AdapterInteractor> { MainIntercomSource(get()) }
    factory<app.premise.router.IntercomActions> { IntercomSelectionRouter(get()) }
    viewModel { AllLorratecViewModel(get(), get(), get()) }
    viewModel { PremiseViewModel(get(), get(), get()) }
    viewModel { NotificationSectionViewModel(get(), get()) }
    viewModel { IntercomSelectViewModel(get(), get(), get()) }
}

/** The main intercom of the premise's list, for the page's main-intercom section. */
private class MainIntercomSource(private val lorratec: DataSource) : AdapterInteractor {
    override fun intercomFlow() = lorratec.observeLorratec().map { list -> list.firstOrNull { it.isMainEntrance } }

    override suspend fun submit() {
        lorratec.refreshLorratec()
    }
}

/** The main-intercom section's way back and to the choice of the main intercom (obbelia.ObbeLiaScreen). */
private class IntercomSelectionRouter(private val navigator: RootNavigator) : app.premise.router.IntercomActions {
    override fun back() = navigator.goBack()

    override fun openIntercomSelection() = navigator.setScreen(IntercomSelectionScreen)
}

private object IntercomSelectionScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = ObbeLiaScreen()
}
