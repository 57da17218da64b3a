/*
 * Sets the end icon of a sent-time label. A read message gets a double tick, a SENT but unread
 * message gets a single tick, and any other case clears all compound drawables; isRead is checked
 * first, so it wins over state. The given colour int then tints the compound drawables.
 */
package app.chat2

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.ids.TextStyler
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.R

object SentTimeStyler {

    fun applyStyle(tvSentTime: TextView, state: ChatMessageState, isRead: Boolean, color: Int) {
        when {
            isRead -> TextStyler.setEndDrawable(tvSentTime, R.drawable.ic_dynamic_check_double)
            state == ChatMessageState.SENT -> TextStyler.setEndDrawable(tvSentTime, R.drawable.ic_dynamic_check)
            else -> tvSentTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        TextViewCompat.setCompoundDrawableTintList(tvSentTime, ColorStateList.valueOf(color))
    }
}
