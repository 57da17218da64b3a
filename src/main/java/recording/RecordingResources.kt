package recording

import com.beldevia.strana_android.R

/** The drawables the key-issue recording's message page (address/banner/DocsUi.kt) names. */
object RecordingResources {
    val closeIcon: Int = R.drawable.ic_close
}

/** The strings of the key-issue recording's message page. */
object RecordingStrings {
    val docsTitle: Int = R.string.recording_docs_title
    val docsButton: Int = R.string.recording_docs_button
}
