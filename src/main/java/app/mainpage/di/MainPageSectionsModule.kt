package app.mainpage.di

import app.intercom.DataSource
import app.mainpage2.IntercomRepository
import com.beldevia.data.model.domain.lorratec.IntercomV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import mainpage.MainPageFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The main page's intercom, keys and second premise card sections, in the page's scope; taken from
 * app/di33/AppModules.kt, which stays out until all its sections compile. The intercom sections'
 * data is the premise's intercom list (app.intercom.DataSource, app/lorratec/di/LorratecModule.kt);
 * their titles open the intercoms page through intercom.actions.IntercomActions.
 */
val mainPageSectionsModule = module {
    scope<MainPageFragment> {
        scoped<IntercomRepository> { MainIntercomRepository(lorratec = get()) }
        viewModel {
            app.mainpage3.MainPageIntercomViewModel(
                repository = get(),
                navigator = get(),
                router = get(),
                refresher = get(),
                mainPageFeaturesController = get(),
                intercomActions = get(),
            )
        }
        viewModel {
            app.main.lorratec.MainPageIntercomViewModel(
                repository = get(),
                navigator = get(),
                router = get(),
                refresher = get(),
                mainPageFeaturesController = get(),
                intercomActions = get(),
            )
        }
        // The second premise card (shown while the main page redesign is off).
        viewModel {
            app.mainpage.premise2.PremiseSectionViewModel(
                premiseSectionRepository = get(),
                router = get(),
                refresher = get(),
                featuresController = get(),
            )
        }
        // The keys section: the premise's key service, key ticket and readiness stage; the checklist banner's status.
        viewModel {
            app.mainpage.keys.KeysBannerViewModel(
                repository = repository.KeysRepository(keysSection = get(), api = get(), checklist = get()),
                premiseRepository = get(),
                router = get(),
                refresher = get(),
                resultsBuffer = get(),
                featuresController = get(),
            )
        }
    }
}

/**
 * The premise's main intercom out of its intercom list; opening the door is the list's own
 * request (the list then shows the door's state), and marking read re-reads the list.
 */
private class MainIntercomRepository(private val lorratec: DataSource) : IntercomRepository {
    override fun observeIntercom(): Flow<IntercomV2?> =
        lorratec.observeLorratec().map { list -> list.firstOrNull { it.isMainEntrance } }

    override fun observeLorratec(): Flow<IntercomV2> = observeIntercom().filterNotNull()

    override suspend fun fetchIntercom(intercomId: String, ignoreLocalData: Boolean) {
        lorratec.openIntercom(intercomId)
    }

    override suspend fun markAsRead(intercomId: String, isRead: Boolean) {
        lorratec.refreshLorratec()
    }
}
