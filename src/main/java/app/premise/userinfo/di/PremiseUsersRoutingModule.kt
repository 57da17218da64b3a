package app.premise.userinfo.di

import app.logging.LogSink2
import app.navigation2.AccountNavigatorImpl
import app.navigation2.AccountPremiseNavigator
import navigation5.AccountPremiseRouter
import org.koin.dsl.module

/**
 * The premise users' navigators, as app/di16/DependencyModule.kt binds them (it does not compile
 * yet): the users list opens a user's page through LogSink2, the user's page goes back to the list
 * through AccountPremiseRouter. Goes when DependencyModule is built.
 */
val premiseUsersRoutingModule = module {
    single<LogSink2> { AccountNavigatorImpl(get()) }
    single<AccountPremiseRouter> { AccountPremiseNavigator(get()) }
}
