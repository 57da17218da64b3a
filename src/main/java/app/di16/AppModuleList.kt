package app.di16

import app.config.configModule
import app.koin.core.coreModule
import app.modules.appModule as mainContainerModule
import app.modules.viewModelModule as mainViewModelModule
import com.beldevia.data.database.databaseModule
import di.koin.payDebtModule
import org.koin.core.module.Module
import app.di18.module as networkModule
import app.screens.failinfo.module as failInfoModule
import serverdown.module as serverDownInfoModule

/**
 * The modules App loads at start.
 */
object AppModule {
    val modules: List<Module>
        get() = listOf(
            startModule,
            mainModule,
            mainContainerModule,
            mainViewModelModule,
            configModule,
            databaseModule,
            networkModule,
            MessagingModule.module,
            failInfoModule,
            serverDownInfoModule,
            payDebtModule,
            coreModule,
        )
}
