/*
 * Gives fragments a shared base that inflates a layout named by the subclass, through a
 * theme-wrapped inflater when themeResId is set. It then passes the view to initViews. After that,
 * onViewCreated resolves a color from getBackgroundColor and sets it as the window background. The
 * observe helpers bind LiveData observers and Flow collection to viewLifecycleOwner, so call them
 * only once the view exists, such as from initViews.
 */
package ui.base

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ids.LayoutIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.ids.getThemeColor

abstract class BaseFragment : Fragment() {


    abstract val layoutResId: Int

    // -1 means the inflater is used without a theme override
    open val themeResId: Int = -1

    abstract fun initViews(view: View)

    open fun getBackgroundColor(): Int = LayoutIds.layoutMain


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Any value other than -1 wraps the context in that theme, so the layout's attributes
        // resolve against it; attachToRoot stays false because the fragment manager attaches the
        // view.
        return if (themeResId != -1) {
            val themedInflater = inflater.cloneInContext(
                ContextThemeWrapper(requireContext(), themeResId)
            )
            themedInflater.inflate(layoutResId, container, false)
        } else {
            inflater.inflate(layoutResId, container, false)
        }
    }

    fun <T> LiveData<T>.observe(observer: (T?) -> Unit) {
        // Binding to viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreated views don't stack observers.
        observe(viewLifecycleOwner) { observer(it) }
    }

    /** Observes [liveData] for as long as the view lives. */
    @JvmName("observeLiveData")
    fun <T> observe(liveData: LiveData<T>, action: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { action(it) }
    }

    /**
     * Collects [flow] while the view is at least started; collection ends with the view.
     */
    fun <T> observe(flow: Flow<T>, action: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from a fresh
            // collect when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup runs before the window background is applied.
        initViews(view)

        // 🎨 Handle dynamic background color
        val backgroundColor = requireContext().getThemeColor(getBackgroundColor())
        (context as? Activity)?.window?.setBackgroundDrawable(ColorDrawable(backgroundColor))


    }

    companion object
}
