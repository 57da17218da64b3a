/*
 * Converts ChatItem lists into adapter rows with date headers, for a list whose later dates sit
 * toward index 0. loadItems maps pages that are appended at the end, after onPrepare drops a
 * trailing header the new page would repeat. bindMessage inserts a single message at the front,
 * and updateMessage rewrites existing rows in place. Image and video messages are split into one
 * row per image or file.
 */
package app.chat

import app.chat2.ChatState
import app.chat2.ChatTextMessageItem
import app.chat2.ChatVideoMessageItem
import app.chat2.DateItem2
import app.chat2.DocumentsMessageItem
import app.chat2.SingleImageMessageItem
import app.listing.ItemBuilder
import app.util.isBefore
import com.beldevia.data.model.domain.Document
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

class ChatMessageMapper2: ItemBuilder<List<ChatItem>>() {

    /**
     * These callbacks default to no-ops and are passed to items when those items are built, so set
     * them before mapping; reassigning one later does not reach rows that already exist.
     */
    var onDocumentClick: (Document) -> Unit = {}

    var onLinkClick: (String) -> Unit = {}

    var onUrlClick: (String) -> Unit = {}

    override fun onPrepare(data: List<ChatItem>, adapter: ItemAdapter<GenericItem>) {
        // Only acts when the adapter currently ends with a DateItem2 and the new page is
        // non-empty.
        val lastItem = adapter.itemList.items.lastOrNull() as? DateItem2
        val date = lastItem?.date
        val firstMessage = data.firstOrNull()
        if (firstMessage != null && date != null) {
            val fistDate = firstMessage.message.date
            if (!fistDate.isBefore(date)) {
                // The first bulk header is valid. Remove the obsolete one
                adapter.remove(adapter.itemList.size() - 1)
            }
        }
    }

    /**
     * Map the given items and add date headers
     */
    override fun loadItems(data: List<ChatItem>): List<GenericItem> {
        val result = mutableListOf<GenericItem>()
        data.forEachIndexed { index, item ->
            when(item) {
                is ChatItem.Text -> result += mapTextMessage(item)
                is ChatItem.Image -> result += mapImages(item)
                is ChatItem.File -> result += mapAttachments(item)
            }

            // Add date
            val next = data.getOrNull(index + 1)
            // A header follows the last item of each run. For example, with items dated D2, D2, D1
            // where D1 is before D2, headers go after the second item and after the last one.
            if (next == null || next.message.date.isBefore(item.message.date)) {
                val header = DateItem2(item.sentByUser, item.message.date)
                result += header
            }
        }
        return result
    }

    /**
     * Map the given message, add date header and push the items to adapter
     */
    fun bindMessage(message: ChatItem, adapter: ItemAdapter<GenericItem>) {
        // A missing first row, or one that is not a ChatState, counts as having no date, so a
        // header is always added.
        val previous = adapter.itemList.items.getOrNull(0) as? ChatState
        val date = previous?.message?.message?.date

        if (date == null || date.isBefore(message.message.date)) {
            val header = DateItem2(message.sentByUser, message.message.date)
            // The header is inserted at 0 first and the message rows at 0 after it, so the rows
            // end up in front of their header.
            adapter.add(0, header)
        }

        when (message) {
            is ChatItem.Text -> adapter.add(0, mapTextMessage(message))
            is ChatItem.Image -> {
                val mapped = mapImages(message)
                adapter.add(0, mapped)
            }
            is ChatItem.File -> {
                val mapped = mapAttachments(message)
                adapter.add(0, mapped)
            }
        }
    }

    /**
     * Map the given message and find existing one by id and replace it with new item
     */
    fun updateMessage(message: ChatItem, adapter: ItemAdapter<GenericItem>) {
        // Items with a matching id are changed in place; an image message gives each of its items
        // one image, in order. Nothing happens when no item matches.
        val items = adapter.itemList.items.filter { candidate ->
            candidate is ChatState && candidate.message.message.id == message.message.id
        }
        val parts: List<ChatItem> = if (message is ChatItem.Image) {
            message.message.images.map { photo ->
                message.copy(message = message.message.copy(images = listOf(photo)))
            }
        } else {
            listOf(message)
        }
        // zip stops at the shorter list, so extra images or extra matching rows are left
        // unchanged.
        items.zip(parts).forEach { (item, part) ->
            (item as ChatState).setChatMessage(part)
        }
    }

    // region Strategy mappers

    private fun mapTextMessage(item: ChatItem.Text): GenericItem {
        return ChatTextMessageItem(item)
    }

    private fun mapAttachments(item: ChatItem.File): List<GenericItem> {
        val files = item.message.files
        // Only the first file's format is checked. When it contains the video kind, every file
        // becomes its own video row; otherwise all files share one documents row.
        return if (hasVideoFile(item)) {
            files.map { file ->
                ChatVideoMessageItem(
                    item.copy(message = item.message.copy(files = listOf(file))),
                    onUrlClick
                )
            }
        } else {
            listOf(DocumentsMessageItem(item, onDocumentClick))
        }
    }

    private fun hasVideoFile(item: ChatItem.File): Boolean {
        val message = item.message
        val file = message.files.firstOrNull()
        // An empty file list or a null format counts as no video.
        return file?.format?.contains(AttachmentKind.VIDEO.value) ?: false
    }

    private fun mapImages(item: ChatItem.Image): List<GenericItem> {
        // Each image gets its own row holding a copy of the message with just that image, so an
        // empty image list yields no rows.
        return item.message.images.map { photo ->
            val item = item.copy(
                message = item.message.copy(
                    images = listOf(photo)
                )
            )
            SingleImageMessageItem(item, onLinkClick)
        }
    }

    // endregion
}
