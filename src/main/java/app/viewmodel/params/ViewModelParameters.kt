/*
 * Bundles the inputs that createFactory reads; it takes its first branch only when scope and
 * parameters are both non-null.
 */
package app.viewmodel.params

import S2.i_2
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

class ViewModelParameters(
    val clazz: KClass<*>,
    val qualifier: Qualifier?,
    val parameters: (() -> Any?)?,
    val extrasProducer: (() -> Any?)?,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val scope: i_2?
)
