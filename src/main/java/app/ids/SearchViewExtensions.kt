package app.ids

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard that this view holds. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/** Sets [span] over the last occurrence of [part] in this text; the text is returned as is when [part] is absent. */
fun SpannableString.highlight(part: String, span: Any): SpannableString {
    val start = lastIndexOf(part)
    if (start >= 0) setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
