/*
 * Lets a listener claim taps on URL spans in a TextView before the default link handling. On
 * finger lift it maps the touch point to a character offset and offers any URL found there; a true
 * return consumes the event, otherwise the default handling runs.
 */
package app.network3

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

internal class LinkClickMovement(
    private val mOnLinkClickedListener: OnLinkClickedListener,
) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Touch coordinates are moved into text layout space by removing padding and adding
            // scroll.
            val eventX = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val eventY = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(eventY), eventX.toFloat())

            val links = buffer.getSpans(offset, offset, URLSpan::class.java)
            if (links.isNotEmpty()) {
                // When spans overlap, only the first one returned is offered.
                val link = links[0].url
                return if (mOnLinkClickedListener.onLinkClicked(link)) {
                    true
                } else {
                    super.onTouchEvent(widget, buffer, event)
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    internal interface OnLinkClickedListener {
        fun onLinkClicked(link: String): Boolean
    }
}
