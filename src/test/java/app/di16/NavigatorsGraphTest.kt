package app.di16

import androidx.lifecycle.ViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * App's whole graph (started by App through the manifest): every router and navigator its modules
 * bind, and every one a bound view model's constructor takes, resolves to its implementation.
 */
@RunWith(RobolectricTestRunner::class)
class NavigatorsGraphTest {
    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyRouterAndNavigatorResolves() {
        val koin = GlobalContext.get()
        val routerName = Regex("(Router|Navigator|Navigation|Opener|RouterApi)$")
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
        val bound = definitions.filter { d -> (listOf(d.primaryType) + d.secondaryTypes).any { routerName.containsMatchIn(it.java.simpleName) } }
            .map { it.primaryType.java to it.qualifier }
        val asked = definitions.map { it.primaryType.java }.filter { ViewModel::class.java.isAssignableFrom(it) }
            .flatMap { c -> c.constructors.flatMap { it.parameterTypes.toList() } }
            .filter { it.isInterface && routerName.containsMatchIn(it.simpleName) }
            .map { it to null }
        val failed = (bound + asked).distinct().mapNotNull { (type, qualifier) ->
            runCatching { koin.get<Any>(type.kotlin, qualifier) }.exceptionOrNull()?.let { type.name to it }
        }.toMap()

        assertEquals(failed.toString(), waiting, failed.keys)
    }

    private companion object {
        /** What still waits on screens of other parts that are not in the build yet. */
        val waiting = setOf<String>()
    }
}
