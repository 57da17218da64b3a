package app.viewmodel.params

import S2.i_2
import UA.a_2
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * qualifier, parameters, extrasProducer and scope may be null; createFactory checks scope and
 * parameters.
 */
class ViewModelParameters(
    val clazz: KClass<*>,
    val qualifier: a_2?,
    val parameters: (() -> Any?)?,
    val extrasProducer: (() -> Any?)?,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val scope: i_2?
)
