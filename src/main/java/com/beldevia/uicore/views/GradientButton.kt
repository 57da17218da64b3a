/*
 * A rounded-rectangle button that inflates its own layout and passes text, a start drawable and
 * enabled state to the title view inside it. Construction runs in declaration order: the first
 * init inflates the children, the binding delegate is created next, and the second init reads XML
 * attributes through that binding.
 */
package com.beldevia.uicore.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import com.beldevia.uicore.databinding.ViewGradientButtonBinding
import io.github.florent37.shapeofview.shapes.RoundRectView
import kotlin.jvm.JvmOverloads
import logging.Logger2
import app.ids.LayoutAlternativeIds
import app.ids.StyleableAttrs
import app.ids.TextStyler
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class GradientButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundRectView(context, attrs, defStyleAttr) {
    init {
        // This must run before the binding is made, because the eager binding in edit mode and
        // the lazy lookup both need the inflated children.
        LayoutInflater.from(context).inflate(LayoutAlternativeIds.layoutDialog, this)
    }

    /**
     * In edit mode the children are bound at once; otherwise the lambda binds this view the first
     * time binding is read.
     */
    private val bindingDelegate =
        if (isInEditMode) EagerViewBindingProperty(ViewGradientButtonBinding.bind(this))
        else LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup ->
            ViewGradientButtonBinding.bind(viewGroup)
        }
    private val binding: ViewGradientButtonBinding by bindingDelegate

    init {
        // Views built from code without attributes skip this and keep the layout's own title text.
        attrs?.let { applyAttributes(it) }
    }

    fun setText(resId: Int) {
        binding.tvButtonTitle.setText(resId)
    }

    fun setText(text: String) {
        binding.tvButtonTitle.setText(text)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val stringArray = context.obtainStyledAttributes(attrs, StyleableAttrs.GradientButton)
        try {
            binding.tvButtonTitle.text = stringArray.getString(StyleableAttrs.text)

            // -1 stands for an absent attribute, so a drawable is set only when the XML names one.
            stringArray.getResourceId(StyleableAttrs.startDrawable, -1)
                .takeIf { it != -1 }
                ?.let { TextStyler.setDrawableStart(binding.tvButtonTitle, it) }
            bottomLeftRadiusDp
        } catch (e: Exception) {
            // A failure here is only logged, so inflation goes on with whatever was applied before
            // the error.
            Logger2.d(e)
        } finally {
            stringArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.tvButtonTitle.isEnabled = enabled
    }

    fun setStartDrawable(resId: Int) {
        TextStyler.setDrawableStart(binding.tvButtonTitle, resId)
    }
}
