package settings.di

import org.koin.dsl.module
import router.Router
import settings.main.SettingsRouter

/** The navigation of the main settings screen (its view model is bound in app.account.di.AccountModules). */
val settingsModule = module {
    single<Router> { SettingsRouter(get()) }
}
