package app.home.di

import config.PremiumMainShareholderFlag
import org.koin.dsl.module

/**
 * The requests tab's premium shareholder flag. The tab's view model (with the tab's scope name at index 0)
 * and the activity's shared ScreenViewModel are app/di16/AppModule.kt's.
 */
val userRequestsModule = module {
    factory { PremiumMainShareholderFlag(get()) }
}
