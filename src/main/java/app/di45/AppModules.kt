package app.di45

import app.premise9.PremiseAvailabilityChecker
import app.premise9.PremiseChecker
import org.koin.core.module.Module
import org.koin.dsl.module

// PremiseChecker is provided as a factory: a new instance on every request
private val appModule = module {
	factory<PremiseChecker> {
		// repository and storage are resolved by type, so both must be bound in a loaded module.
		PremiseAvailabilityChecker(
			premiseRepository = get(),
			cityStorage = get()
		)
	}

}

fun getModules(): List<Module> = listOf(appModule)
