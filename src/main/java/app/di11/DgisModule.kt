/*
 * Registers a Koin singleton DGis SDK Context, created by DGis.initialize from an injected
 * argument.
 */
package app.di11

import org.koin.dsl.module
import ru.dgis.sdk.Context
import ru.dgis.sdk.DGis

val module = module {
    single<Context> {
        DGis.initialize(get())
    }
}
