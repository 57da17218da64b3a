package app.checklist.detail

import com.beldevia.strana_android.R

/** The texts of a checklist category's page (checklist.detail.composition). */
object ChecklistStrings {
    val commentHint = R.string.checklist_detail_comment_hint
    val save = R.string.checklist_detail_save
    val photos = R.string.checklist_detail_photos
    val addPhoto = R.string.checklist_detail_add_photo
    val removePhoto = R.string.checklist_detail_remove_photo
}
