/*
 * Shows the text, or clears and hides the view when the text is null or empty.
 */
package ru.dgis.sdk.ui

import android.widget.TextView
import androidx.core.view.isVisible

internal fun TextView.setTextAndVisibility(text: String?) {
    if (!text.isNullOrEmpty()) {
        setText(text)
        isVisible = true
    } else {
        setText("")
        isVisible = false
    }
}
