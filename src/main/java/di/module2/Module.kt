/*
 * Holds the dependency definitions of one module, keyed by a mapping built from type and
 * qualifiers, plus instance holders, eager instances and nested sub-modules. Registering a second
 * definition under a taken mapping throws unless overriding is requested. Equality rests only on a
 * generated id, so each instance stays distinct in sets.
 */
package di.module2

import app.scope.BeanDefinition
import app.scope.scopeKey
import di.definition.DefinitionHolder
import di.definition.InstanceDefinition
import di.koin.KoinAppHolder

class Module(private val enabled: Boolean) {
    val isEnabled: Boolean
        get() = enabled

    val instanceFactories = HashSet<DefinitionHolder>()
    val factories = HashMap<String, InstanceDefinition>()
    val eagerInstances = HashSet<InstanceDefinition>()
    val subModules = mutableListOf<Module>()

    private val key = KoinAppHolder.generateId()

    fun addFactory(instanceFactory: InstanceDefinition) {
        val definition: BeanDefinition = instanceFactory.beanDefinition
        // Definitions with the same primary type, qualifier and scope qualifier share a mapping
        // and therefore clash.
        val mapping = scopeKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)

        putFactory(mapping, instanceFactory)
    }

    fun addInstanceFactory(instanceFactory: DefinitionHolder) {
        instanceFactories.add(instanceFactory)
    }

    /**
     * With override false, a taken mapping throws DefinitionOverrideException; with true, the old
     * factory is replaced. addFactory never overrides.
     */
    fun putFactory(mapping: String, factory: InstanceDefinition, override: Boolean = false) {
        if (!override && factories.containsKey(mapping)) {
            throwOverrideError(factory, mapping)
        }

        factories[mapping] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Module

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
