/*
 * Shows the resource image, or clears and hides the view when the id is null.
 */
package ru.dgis.sdk.ui

import android.widget.ImageView
import androidx.core.view.isVisible

internal fun ImageView.setResourceAndVisibility(resourceId: Int?) {
    if (resourceId != null) {
        setImageResource(resourceId)
        isVisible = true
    } else {
        setImageBitmap(null)
        isVisible = false
    }
}
