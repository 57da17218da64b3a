package app.di11

import org.koin.dsl.module
import ru.alneria.sdk.Context
import ru.alneria.sdk.DGis

val module = module {
    single<Context> {
        // Koin single, so DGis.initialize runs once, when Context is first requested.
        DGis.initialize(get())
    }
}
