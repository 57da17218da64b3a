package app.ids

import android.widget.EditText

/** Puts [text] in the field with the cursor after it. */
fun EditText.setTextSafe(text: CharSequence) {
    setText(text)
    setSelection(this.text?.length ?: 0)
}
