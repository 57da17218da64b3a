@file:OptIn(KoinInternalApi::class)
package di.detail

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.modules2.createModule
import app.search3.TextFetcher
import navigation4.RootNavigator
import screen.bonus.BonusDetailViewModel
import org.koin.core.annotation.KoinInternalApi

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
		Kind.Factory,
		emptyList(),
	)
	val registration = FactoryInstanceFactory(beanDefinition)
	indexPrimaryType(registration)
	Pair(this, registration)
}
