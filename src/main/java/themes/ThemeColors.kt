package themes

import android.content.Context
import app.ids.getThemeColor as themeColor

/** The colour a theme attribute resolves to in this context's theme (as app.ids.getThemeColor). */
fun Context.getThemeColor(attr: Int): Int = themeColor(attr)
