/*
 * Adds each given class to the definition's secondary types, then registers the same definition
 * again under a key built from that class and the definition's scope qualifier and qualifier,
 * returning the receiver for chaining.
 */
package app.modules2

import app.scope.InstanceDefinition
import app.scope.scopeKey
import kotlin.reflect.KClass

fun InstanceDefinition.bindClasses(vararg classes: KClass<*>):InstanceDefinition {
    second.beanDefinition.secondaryTypes = second.beanDefinition.secondaryTypes + classes
    classes.forEach {
        val secondaryTypeQualifier = scopeKey(it, second.beanDefinition.scopeQualifier, second.beanDefinition.qualifier)
        first.declareInstance(secondaryTypeQualifier, second, true)
    }
    return this

}
