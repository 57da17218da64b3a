package com.beldevia.strana_android.views.security

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import com.beldevia.strana_android.R

/**
 * PIN entry: a title, [PinDotsView] for the typed digits and a keypad (digits, erase, biometric button).
 * Every change reports the value and whether all [PIN_LENGTH] digits are in.
 */
class SecurityInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val dotsView = PinDotsView(context)
    private val biometricButton = ImageButton(context)
    private var value = ""
    private var valueListener: ((String, Boolean) -> Unit)? = null
    private var biometricClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(dotsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val keypad = GridLayout(context).apply { columnCount = 3 }
        for (digit in 1..9) keypad.addView(digitButton(digit.toString()))
        biometricButton.setImageResource(R.drawable.ic_security_biometric)
        biometricButton.contentDescription = context.getString(R.string.security_biometric_button)
        biometricButton.setOnClickListener { biometricClickListener?.invoke() }
        keypad.addView(biometricButton)
        keypad.addView(digitButton("0"))
        keypad.addView(ImageButton(context).apply {
            setImageResource(R.drawable.ic_security_erase)
            contentDescription = context.getString(R.string.security_erase_button)
            setOnClickListener { update(value.dropLast(1)) }
        })
        addView(keypad, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    private fun digitButton(digit: String) = Button(context).apply {
        text = digit
        setOnClickListener { if (value.length < PIN_LENGTH) update(value + digit) }
    }

    private fun update(newValue: String) {
        value = newValue
        dotsView.setFilledDots(value.length)
        valueListener?.invoke(value, value.length == PIN_LENGTH)
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setValueListener(listener: (String, Boolean) -> Unit) {
        valueListener = listener
    }

    fun setBiometricClickListener(listener: () -> Unit) {
        biometricClickListener = listener
    }

    fun setBiometricEnabled(enabled: Boolean) {
        biometricButton.isInvisible = !enabled
    }

    /** Empties the typed value without reporting it. */
    fun clearInput() {
        value = ""
        dotsView.setFilledDots(0)
    }

    fun clear() = clearInput()

    fun reset() = clearInput()

    private companion object {
        const val PIN_LENGTH = 4
    }
}
