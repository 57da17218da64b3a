/*
 * Maps a LormeRioCommonResponse into the text-only HeadlineState, turning publishedAt into a
 * Russian-locale date string.
 */
package headline2

import com.beldevia.data.model.domain.zalratia.LormeRioCommonResponse
import java.text.SimpleDateFormat
import java.util.Locale

fun LormeRioCommonResponse.toHeadlineState(): HeadlineState {
    // Built on each call, so callers share no formatter; the Cyrillic в is literal text, not a
    // pattern letter.
    val format = SimpleDateFormat("dd MMMM yyyy в HH:mm", Locale.forLanguageTag("ru"))
    return HeadlineState(
        name,
        description,
        shortAddress,
        company.name,
        publishedAt.let(format::format),
    )
}
