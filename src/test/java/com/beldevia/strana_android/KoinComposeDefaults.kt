package com.beldevia.strana_android

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LazyValueHolder
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * koin-compose keeps the Koin it found on the first composition of the process (a lazy default of
 * its composition locals); each test starts its own Koin, so tests that compose screens taking
 * their view models from Koin point those defaults at the Koin of the running test.
 */
object KoinComposeDefaults {
    @OptIn(KoinInternalApi::class)
    fun reset() {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        holder.set(LocalKoinApplication, LazyValueHolder { GlobalContext.get() })
        holder.set(LocalKoinScope, LazyValueHolder { GlobalContext.get().scopeRegistry.rootScope })
    }
}
