/*
 * Flattens a tree of modules into one set and supplies the error raised for duplicate definitions.
 */
package di.module2

import di.definition.InstanceDefinition
import org.koin.core.error.DefinitionOverrideException

// Collects the given modules and all of their sub-modules into one set.
fun flatten(modules: List<Module>, newModules: Set<Module> = emptySet()): Set<Module> {
    var mutableDependencies = modules
    var mutableAllModules = newModules

    // Depth-first walk: for modules [A with subs B and C, D] the visit order is A, B, C, D. Each
    // module is added once, since set membership uses Module equality.
    while (mutableDependencies.isNotEmpty()) {
        val first = mutableDependencies.first() ?: throw IllegalStateException("Flatten - No head element in list")
        mutableDependencies = mutableDependencies.subList(1, mutableDependencies.size)
        if (first.subModules.isEmpty()) {
            mutableAllModules = mutableAllModules + first
        } else {
            // Sub-modules are queued ahead of the remaining modules.
            mutableDependencies = first.subModules + mutableDependencies
            mutableAllModules = mutableAllModules + first
        }
    }
    return mutableAllModules
}

/**
 * Always throws, naming the rejected definition and its mapping.
 */
fun throwOverrideError(factory: InstanceDefinition, mapping: String) {
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
}
