package dimens

import android.content.res.Resources

/** This many dp in pixels, at the screen's density. */
val Float.dpF: Float
    get() = this * Resources.getSystem().displayMetrics.density
