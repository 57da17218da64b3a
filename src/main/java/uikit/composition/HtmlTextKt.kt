package uikit.composition

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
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
    val lineSpacing = textStyle.lineHeight.value

    // Keyed on the style values only; text is not a key because update re-applies it on every
    // recomposition.
    val factory: (Context) -> HtmlTextView = remember(textSize, lineSpacing, color) {
        { context -> createHtmlView(textSize, lineSpacing, color, context) }
    }

    AndroidView(
        factory = factory,
        modifier = modifier,
        update = { view ->
            bindHtml(text, view)
        }
    )
}

private fun createHtmlView(textSize: Float, lineSpacing: Float, color: Color, context: Context): HtmlTextView {
    return HtmlTextView(context).apply {
        // The float overload of TextView.setTextSize takes sp units, matching fontSize.
        setTextSize(textSize)
        // Passes the raw lineHeight value as the spacing multiplier, with zero extra spacing
        // added.
        setLineSpacing(0f, lineSpacing)
        setTextColor(color.toArgb())
    }
}

private fun bindHtml(text: String, view: HtmlTextView) {
    view.setHtml(text)
}
