package app.ids

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat

/**
 * Text colours, text appearances and compound drawables of TextViews, taken from theme attributes.
 */
object TextStyler {

    /** Text colour from the theme colour attribute [attr]. */
    @JvmStatic
    fun setTextColorAttr(textView: TextView, @AttrRes attr: Int) {
        val value = TypedValue()
        if (textView.context.theme.resolveAttribute(attr, value, true)) {
            textView.setTextColor(
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) value.data
                else textView.context.getColor(value.resourceId)
            )
        }
    }

    @JvmStatic
    fun setTextColor(textView: TextView, @AttrRes attr: Int) = setTextColorAttr(textView, attr)

    /**
     * Applies what the theme attribute [attr] holds: a text appearance style, or else a text colour.
     */
    @JvmStatic
    fun applyStyle(textView: TextView, @AttrRes attr: Int) {
        val value = TypedValue()
        if (!textView.context.theme.resolveAttribute(attr, value, false)) return
        // Unresolved, a reference holds the id it points at in data.
        if (value.type == TypedValue.TYPE_REFERENCE && value.data != 0 &&
            textView.resources.getResourceTypeName(value.data) == "style"
        ) {
            TextViewCompat.setTextAppearance(textView, value.data)
        } else {
            setTextColorAttr(textView, attr)
        }
    }

    @JvmStatic
    fun setTextStyle(textView: TextView, @AttrRes attr: Int) = applyStyle(textView, attr)

    @JvmStatic
    fun setDrawableStart(textView: TextView, @DrawableRes drawable: Int) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)

    @JvmStatic
    fun setEndDrawable(textView: TextView, @DrawableRes drawable: Int) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)

    /**
     * Colours a collapsing header: [toolbarColor] shows in full once [percent] (0 expanded, 1 collapsed) reaches 1.
     */
    @JvmStatic
    fun applyCollapse(textView: View, toolbarColor: Int, percent: Float) {
        val alpha = (percent.coerceIn(0f, 1f) * 255).toInt()
        textView.setBackgroundColor(ColorUtils.setAlphaComponent(toolbarColor, alpha))
    }
}
