package app.obvabex.ui

/**
 * Resource ids of the key-issue screen's texts and icons, read by its composables.
 */
object CoroutineLaunchers {
    val DATE_TITLE: Int get() = R.string.issuing_keys_date_title
    val DATE_FIELD_LABEL: Int get() = R.string.issuing_keys_date_field
    val SAVE: Int get() = R.string.issuing_keys_save
    val CANCEL: Int get() = R.string.issuing_keys_cancel
    val SHOW_MORE: Int get() = R.string.issuing_keys_show_more
    val SHOW_LESS: Int get() = R.string.issuing_keys_show_less
    val DESCRIPTION_LABEL: Int get() = R.string.issuing_keys_description
}

object ExpandIcons {
    val EXPAND: Int get() = R.drawable.ic_chevron_down
    val COLLAPSE: Int get() = R.drawable.issuing_keys_ic_chevron_up
}

object Drawables {
    val ICON_SELECTED: Int get() = R.drawable.ic_arrow
}

object Strings {
    val OFFICE_LABEL: Int get() = R.string.issuing_keys_office
    val PREMISE_LABEL: Int get() = R.string.issuing_keys_premise
}

object RecordCompletedStrings {
    val buttonText: Int get() = R.string.issuing_keys_record_completed_button
}
