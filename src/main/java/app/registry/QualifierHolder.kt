package app.registry

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The qualifier of Koin's root scope, under which the module definitions are declared. Koin keeps
 * its own (ScopeRegistry.rootScopeQualifier, "_root_") internal to its inline DSL.
 */
object QualifierHolder {
    val rootScopeQualifier: Qualifier = named("_root_")
}
