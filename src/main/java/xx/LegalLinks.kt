/*
 * Extensions that build and read legal-document link annotations, all sharing one tag.
 */
package xx

import androidx.compose.ui.text.AnnotatedString
import app.network3.StyledText

internal fun AnnotatedString.onLegalDocumentClicked(
    offset: Int,
    onDocumentClicked: (String) -> Unit
): Unit? {
    // Uses the first annotation covering offset; returns null when none matches.
    return this.getStringAnnotations("LEGAL_DOCUMENT", offset, offset).firstOrNull()?.let {
        onDocumentClicked.invoke(it.item)
    }
}

internal fun String.toLinkText(annotation: String): StyledText.Link {
    return StyledText.Link(
        text = this,
        annotation = annotation,
        tag = "LEGAL_DOCUMENT"
    )
}

internal fun Map<String, String>.toLegalLinks(): Array<StyledText> {
    return map { (text, url) -> text.toLinkText(url) }.toTypedArray()
}
