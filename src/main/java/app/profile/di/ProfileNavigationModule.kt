package app.profile.di

import config.PremiseAccessStatusFlag
import org.koin.dsl.module

/**
 * The premise-access flag the profile tab's router reads. The router (its overview, premises, logout and
 * selling-banner sections) and the dialog router of the user-data screen are app/di16/DependencyModule.kt's.
 */
val profileNavigationModule = module {
    factory { PremiseAccessStatusFlag(get()) }
}
