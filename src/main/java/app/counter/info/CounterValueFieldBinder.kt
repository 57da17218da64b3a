/*
 * Sets up a ValueFieldView's EditText for decimal reading input and reports each normalized value
 * together with a validity flag. The constructor fixes the input type and the allowed characters.
 * bind attaches a focus listener and a TextWatcher, and unbind detaches both; bind calls unbind
 * first, so binding again does not stack watchers. The watcher rewrites the text with normalized
 * separators and then calls valueListener, while setHintText keeps the hint hidden whenever the
 * field has focus.
 */
package app.counter.info

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.beldevia.strana_android.views.ValueFieldView

internal class CounterValueFieldBinder(
    value: ValueFieldView,
    private val valueListener: (value: String, isValid: Boolean) -> Unit
) {
    private val editText: EditText = value.editText
    private val inputLayout: TextInputLayout = value.inputLayout

    private var hint: String = ""

    private var watcher: TextWatcher? = null

    init {
        editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.keyListener = DigitsKeyListener.getInstance("0123456789,.")
        inputLayout.isHintEnabled = false
    }

    private fun updateHint() {
        editText.hint = when {
            // A focused field shows no hint; an unfocused one shows the stored hint text.
            inputLayout.editText != null && editText.hasFocus() -> ""
            else -> hint
        }
    }

    fun bind() {
        unbind()

        editText.setOnFocusChangeListener { _, _ -> updateHint() }

        watcher = object : TextWatcher {

            private var ignoreChange = false

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // setText below re-enters this callback once; the flag skips that nested call, so
                // each edit is processed and reported once.
                if (ignoreChange) {
                    ignoreChange = false
                    return
                }


                s?.let {
                    ignoreChange = true

                    var hasSeparator = false

                    // Keeps a single decimal separator, turned into a comma, and never as the first char
                    val processedValue = it.mapIndexedNotNull { index, char ->
                        when {
                            char == '.' || char == ',' -> {
                                // A separator at the start or after the first one is dropped: ".5"
                                // becomes "5" and "1.2.3" becomes "1,23".
                                if (index == 0 || hasSeparator) null
                                else {
                                    hasSeparator = true
                                    ','
                                }
                            }

                            else -> char
                        }
                    }.toCharArray().let(::String)

                    editText.setText(processedValue)
                    // The caret is put at the end after the rewrite, even if the user was editing
                    // in the middle.
                    editText.setSelection(processedValue.length)

                    // The comma is turned back into a dot for parsing, so "12,5" checks as 12.5
                    // and is valid, while an empty field is invalid.
                    val isValid = processedValue.replace(",", ".").toDoubleOrNull() != null
                    valueListener(processedValue, isValid)
                }
            }

        }.also { watcher ->
            editText.addTextChangedListener(watcher)
        }
    }

    fun setHintText(value: String) {
        hint = value
        updateHint()
    }

    fun setValueText(value: String) {
        // While bound, this text also goes through the watcher, so it is normalized and reported
        // to valueListener.
        editText.setText(value)
    }

    fun unbind() {
        editText.removeTextChangedListener(watcher)
        editText.onFocusChangeListener = null
        watcher = null
    }

}
