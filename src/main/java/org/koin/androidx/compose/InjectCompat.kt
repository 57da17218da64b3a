// Shim: Koin 3.4 had inject() for composables in this package; 3.5.6 keeps only get().
package org.koin.androidx.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * A lazy instance of [T] from [scope], kept across recompositions.
 */
@Composable
inline fun <reified T> inject(
    qualifier: Qualifier? = null,
    scope: Scope = currentKoinScope(),
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = remember(qualifier, scope, parameters) { scope.inject(qualifier, parameters = parameters) }
