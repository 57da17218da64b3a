package topbar

import com.beldevia.strana_android.screens.debug.DebugNotifier
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Modules whose bindings depend on the build: the debug notifier shows only when the debug screen
 * is enabled.
 */
object IntercomsTopBar {
    fun modules(debugScreenEnabled: Boolean): List<Module> = listOf(
        module { single { DebugNotifier(debugScreenEnabled) } },
    )
}
