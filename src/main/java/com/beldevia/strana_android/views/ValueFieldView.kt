/*
 * Wraps a TextInputLayout holding an EditText, together with a separate fake TextView, and exposes
 * the inner views, text and hint. In the layout editor the layout is inflated and bound at once.
 * At runtime init inflates the layout into this frame, and the binding is created when first read.
 * XML attributes supply the starting text and the input layout's hint.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ViewValueFieldBinding
import logging.Logger2
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class ValueFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime
    private val bindingDelegate = if (isInEditMode) {
        EagerViewBindingProperty(ViewValueFieldBinding.bind(inflate(context, R.layout.view_value_field, this)))
    } else {
        // Binds against this view group on first use, so the children that init inflates must
        // already be present.
        LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup -> ViewValueFieldBinding.bind(viewGroup) }
    }

    private val binding: ViewValueFieldBinding by bindingDelegate
    val editText: EditText get() = binding.etField
    val fakeTextView: TextView get() = binding.tvFieldFake
    val inputLayout: TextInputLayout get() = binding.ilField

    var text: String?
        get() {
            return binding.etField.text?.toString()
        }
        set(value) {
            binding.etField.setText(value)
        }

    /**
     * Reads and writes the EditText's own hint, whereas the XML attribute sets the hint on the
     * TextInputLayout.
     */
    var hint: String?
        get() {
            return binding.etField.hint?.toString()
        }
        set(value) {
            binding.etField.hint = value
        }

    init {
        // Adds the layout's children to this view (in the layout editor they are added above).
        // The binding getters depend on these children being present.
        if (!isInEditMode) inflate(context, R.layout.view_value_field, this)
        // The binding is used from here on, so this must run after the inflate above.
        attrs?.applyAttributes()
    }

    /**
     * View.setEnabled does not pass down to children, so each inner view's enabled state is set
     * here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            tvFieldFake.isEnabled = enabled
            ilField.isEnabled = enabled
            etField.isEnabled = enabled
        }
    }

    private fun AttributeSet.applyAttributes() {
        val attributes =
            context.obtainStyledAttributes(this, R.styleable.ValueFieldView)
        // Any failure while reading attributes is logged and construction continues, and the
        // finally block still recycles the TypedArray.
        try {
            // The styleable entry at index 1 becomes the field text, and the entry at index 0
            // becomes the layout hint.
            text = attributes.getString(1)
            binding.ilField.hint = attributes.getString(0)
        } catch (e: Exception) {
            Logger2.logError(e)
        } finally {
            attributes.recycle()
        }
    }
}
