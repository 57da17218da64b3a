/*
 * Maps a list of attachments to list items, picking the item kind from the first element only. So
 * a list is treated as all one kind, and an empty list yields no items.
 */
package app.attachments3

import app.chat.Attachment
import app.chat.AttachmentKind
import app.listing.ItemBuilder

class AttachmentsAdapter(
    private val doOnDetach: (Any) -> Unit,
    private val doOnItemClicked: (Any) -> Unit
) : ItemBuilder<List<Attachment>>() {

    private fun createMediaItems(list: List<Attachment>) =
        list.map { MediaAttachmentItem(it, doOnDetach, doOnItemClicked) }

    private fun createDocumentItems(list: List<Attachment>) =
        list.map { DocumentAttachmentItem(it, doOnDetach, doOnItemClicked) }

    override fun loadItems(data: List<Attachment>): List<Any> {
        return when (data.firstOrNull()?.type) {
            AttachmentKind.PICTURE, AttachmentKind.VIDEO -> createMediaItems(data)
            AttachmentKind.DOCUMENT -> createDocumentItems(data)
            else -> listOf()
        }
    }
}
