/*
 * Builds one files message from the user and the attachments and stores it; an empty list sends
 * nothing.
 */
package app.chat

import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.chat.ChatMessage

internal suspend fun sendFileSuspendLambda(files: List<Attachment>, viewModel: ChatViewModel, user: User) {
    if (!files.isEmpty()) {
        val message: ChatMessage.File = viewModel.messagesController.createFilesMessage(user, files)
        viewModel.storeMessage(message)
    }
}
