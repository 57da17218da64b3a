package app.modules2

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

/**
 * Creates a module and runs the declaration on it.
 */
fun createModule(createdAtStart: Boolean = false, moduleDeclaration: ModuleDeclaration): Module {
    val module = Module(createdAtStart)
    // The declaration runs at once, so the module is fully filled on return.
    moduleDeclaration.invoke(module)
    return module
}
