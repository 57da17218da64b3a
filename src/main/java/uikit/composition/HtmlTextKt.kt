package uikit.composition

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * @param text исходный текст
 * @param color цвет текста.
 * @param textStyle стиль текста, из него берутся размер шрифта и межстрочный интервал.
 */
@Composable
fun HtmlText(
    text: String,
    color: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    val textSize = textStyle.fontSize.value
    val lineHeight = textStyle.lineHeight

    // Keyed on the style values only; text is not a key because update re-applies it on every
    // recomposition.
    val factory: (Context) -> HtmlTextView = remember(textSize, lineHeight, color) {
        { context -> createHtmlView(textSize, lineHeight, color, context) }
    }

    AndroidView(
        factory = factory,
        modifier = modifier,
        update = { view ->
            bindHtml(text, view)
        }
    )
}

private fun createHtmlView(textSize: Float, lineHeight: TextUnit, color: Color, context: Context): HtmlTextView {
    return HtmlTextView(context).apply {
        // The float overload of TextView.setTextSize takes sp units, matching fontSize.
        setTextSize(textSize)
        // An em lineHeight is the spacing multiplier, with zero extra spacing added; an sp one is
        // converted to pixels and its difference from the font height is added as extra spacing;
        // an unspecified lineHeight keeps the default spacing.
        if (lineHeight.isEm) {
            setLineSpacing(0f, lineHeight.value)
        } else if (lineHeight.isSp) {
            val lineHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, lineHeight.value, resources.displayMetrics)
            setLineSpacing(lineHeightPx - paint.getFontMetricsInt(null), 1f)
        }
        setTextColor(color.toArgb())
    }
}

private fun bindHtml(text: String, view: HtmlTextView) {
    view.setHtml(text)
}
