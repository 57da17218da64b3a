package uikit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.network3.FormatUtils.fromHtml

/** How HTML text is set: the text style it is drawn in. */
@Immutable
data class HtmlStyleConfig(val sizeText: TextStyle)

@Composable
fun rememberHtmlStyleConfig(sizeText: TextStyle): HtmlStyleConfig = remember(sizeText) { HtmlStyleConfig(sizeText) }

/** Shows [htmlText] with its markup (bold, links, lists) turned into styled text. */
@Composable
fun htmlParserComponent(htmlText: String, htmlStyleConfig: HtmlStyleConfig, modifier: Modifier = Modifier) {
    val text = htmlText.fromHtml()
    Text(text = text, style = htmlStyleConfig.sizeText, modifier = modifier)
}
