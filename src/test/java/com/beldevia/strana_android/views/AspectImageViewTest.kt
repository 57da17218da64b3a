package com.beldevia.strana_android.views

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.beldevia.strana_android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AspectImageViewTest {

    @Test
    fun setAspectOnALaidOutViewMeasuresTheNewHeight() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AspectImageView(ContextThemeWrapper(activity, R.style.Theme_Default))
        activity.setContentView(FrameLayout(activity).apply {
            addView(view, FrameLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(225, view.height)

        view.setAspect(100, 50)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, view.height)
    }
}
