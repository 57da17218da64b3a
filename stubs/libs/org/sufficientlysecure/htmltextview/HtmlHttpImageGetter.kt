// Stand-in for HtmlHttpImageGetter of HtmlTextView (org.sufficientlysecure:html-textview, not served by any registry
// here). The library loads <img> sources over HTTP; this stand-in loads nothing and leaves an empty placeholder.
package org.sufficientlysecure.htmltextview

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

class HtmlHttpImageGetter(
    private val textView: TextView,
    private val baseUrl: String?,
    private val matchParentWidth: Boolean,
) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable = ColorDrawable(0).apply { setBounds(0, 0, 0, 0) }
}
