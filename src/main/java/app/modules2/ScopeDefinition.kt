package app.modules2

import typekeys.Qualifier

/**
 * Scope definition
 */
class ScopeDefinition(
    val scopeQualifier: Qualifier,
    val module: Module
)
