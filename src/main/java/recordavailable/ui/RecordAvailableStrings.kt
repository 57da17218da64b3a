package recordavailable.ui

import com.beldevia.strana_android.R

/** The record-available page's texts (RecordAvailableUi). */
object RecordAvailableStrings {
    val TITLE: Int = R.string.record_available_title
    val BUTTON_TEXT: Int = R.string.record_available_button
    val NOTE_TEXT: Int = R.string.record_available_note
}

/** The record-available page's icons (RecordAvailableUi). */
object RecordAvailableDrawables {
    val NoteIcon: Int = R.drawable.record_available_note
}
