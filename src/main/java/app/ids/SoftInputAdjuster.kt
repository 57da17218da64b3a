package app.ids

import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Sets the activity window's soft input adjustment while a fragment is resumed and puts the
 * previous one back when it pauses.
 */
class SoftInputAdjuster(private val mode: Mode) {

    enum class Mode(val flag: Int) {
        RESIZE(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
        PAN(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
        NOTHING(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    fun attach(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var previous: Int? = null

            override fun onResume(owner: LifecycleOwner) {
                val window = fragment.activity?.window ?: return
                previous = window.attributes.softInputMode
                window.setSoftInputMode(mode.flag)
            }

            override fun onPause(owner: LifecycleOwner) {
                val window = fragment.activity?.window ?: return
                previous?.let { window.setSoftInputMode(it) }
                previous = null
            }
        })
    }
}
