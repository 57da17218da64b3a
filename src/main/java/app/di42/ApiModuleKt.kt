/*
 * Registers Koin factories: an action handler built from an account repository and a shutdowns
 * API, which Retrofit generates.
 */
package app.di42

import app.flow.action.ActionHandler
import app.flow.action.OutageListLoader
import app.shutdown.ShutdownsApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val module: Module = module {
	factory<ActionHandler> {
		OutageListLoader(
			accountRepository = get(),
			shutdownsApi = get()
		)
	}

	factory<ShutdownsApi> {
		// Uses the Retrofit instance registered under this qualifier, so that definition must
		// exist before the factory first runs.
		get<Retrofit>(named("retrofit_app"))
			.create(ShutdownsApi::class.java)
	}
}
