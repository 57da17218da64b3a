package app.phonedirectory

import androidx.compose.runtime.Composable
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/**
 * The Koin scope of the current composition (the one the enclosing KoinContext/KoinScope provides, else
 * the root scope), for screens that resolve their view models in it.
 */
object KoinCompositionHelper {
    val scope: Scope
        @Composable get() = currentKoinScope()

    @Composable
    fun currentScope(): Scope = currentKoinScope()

    @Composable
    @JvmName("composableScope")
    fun getScope(): Scope = currentKoinScope()
}
