// Stand-in for the reflective delegates of ViewBindingPropertyDelegate "full" (viewbindingpropertydelegate-full,
// not served by any registry here): Fragment/Activity/ViewGroup.viewBinding() that find the binding class's static
// bind(View) or inflate(LayoutInflater, ViewGroup, Boolean) by reflection. They build on the real
// no-reflection delegates of the same library (1.5.9).
@file:JvmName("ReflectionViewBindings")

package by.kirich1409.viewbindingdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

@PublishedApi
internal fun <T : ViewBinding> bindByReflection(viewBindingClass: Class<T>, view: View): T =
    viewBindingClass.cast(viewBindingClass.getMethod("bind", View::class.java).invoke(null, view))!!

@PublishedApi
internal fun <T : ViewBinding> inflateByReflection(
    viewBindingClass: Class<T>,
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
): T = viewBindingClass.cast(
    viewBindingClass
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attachToParent)
)!!

@JvmName("viewBindingFragmentReified")
inline fun <reified T : ViewBinding> Fragment.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND,
    noinline onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<Fragment, T> = viewBinding(T::class.java, createMethod, onViewDestroyed)

@JvmName("viewBindingFragmentClass")
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingClass: Class<T>,
    createMethod: CreateMethod = CreateMethod.BIND,
    onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<Fragment, T> = when (createMethod) {
    CreateMethod.BIND -> viewBinding({ fragment: Fragment -> bindByReflection(viewBindingClass, fragment.requireView()) }, onViewDestroyed)
    CreateMethod.INFLATE -> viewBinding({ fragment: Fragment ->
        inflateByReflection(viewBindingClass, fragment.layoutInflater, null, false)
    }, onViewDestroyed)
}

@JvmName("viewBindingActivityReified")
inline fun <reified T : ViewBinding> ComponentActivity.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND,
    noinline onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<ComponentActivity, T> = viewBinding(T::class.java, createMethod, onViewDestroyed)

@JvmName("viewBindingActivityClass")
fun <T : ViewBinding> ComponentActivity.viewBinding(
    viewBindingClass: Class<T>,
    createMethod: CreateMethod = CreateMethod.BIND,
    onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<ComponentActivity, T> = when (createMethod) {
    CreateMethod.BIND -> viewBinding(onViewDestroyed) { activity: ComponentActivity -> bindByReflection(viewBindingClass, findRootView(activity)) }
    CreateMethod.INFLATE -> viewBinding(onViewDestroyed) { activity: ComponentActivity ->
        inflateByReflection(viewBindingClass, activity.layoutInflater, null, false)
    }
}

/** Inflates the binding into this ViewGroup (attached when [attachToRoot]) on first use. */
@JvmName("viewBindingViewGroupClass")
fun <T : ViewBinding> ViewGroup.viewBinding(
    viewBindingClass: Class<T>,
    attachToRoot: Boolean,
    lifecycleAware: Boolean,
    onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<ViewGroup, T> = viewBinding(lifecycleAware, { group: ViewGroup ->
    inflateByReflection(viewBindingClass, LayoutInflater.from(group.context), group, attachToRoot)
}, onViewDestroyed)
