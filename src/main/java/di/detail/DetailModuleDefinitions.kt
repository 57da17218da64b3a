package di.detail

import app.lookup.Scope
import app.parameter.ParametersHolder
import app.registry.QualifierHolder
import app.instance.BeanRegistration
import app.scope.BeanDefinition
import app.scope.Lifetime
import app.modules2.createModule
import app.search3.TextFetcher
import navigation4.RootNavigator
import screen.bonus.BonusDetailViewModel

/**
 * Callers must supply the String argument as parameter zero, because only RootNavigator and
 * TextFetcher are resolved from the scope.
 */
val detailModule = createModule {
	// The first definition parameter is passed in by the caller, the rest come from the scope
	val definition: Scope.(ParametersHolder) -> BonusDetailViewModel = { parameters ->
		val argument: String = parameters.elementAt(0, String::class)
		BonusDetailViewModel(
			argument,
			get(RootNavigator::class, null, null),
			get(TextFetcher::class, null, null),
		)
	}
	val beanDefinition = BeanDefinition(
		QualifierHolder.rootScopeQualifier,
		BonusDetailViewModel::class,
		null,
		definition,
		Lifetime.Factory,
		emptyList(),
	)
	val registration = BeanRegistration(beanDefinition)
	register(registration)
	Pair(this, registration)
}
