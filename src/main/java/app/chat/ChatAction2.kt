/*
 * Lists the actions ChatEventHandler publishes: picker requests, option sheets, opening a browser,
 * and a Dismissed base.
 */
package app.chat

import android.net.Uri

sealed class ChatAction2 : ChatActionRoot() {

    object PickImage : ChatAction2()

    object PickCameraImage : ChatAction2()

    object PickVideo : ChatAction2()

    object PickFile : ChatAction2()

    object PickAttachmentFile : ChatAction2()

    object ShowMediaOptions: ChatAction2()

    object ShowFailedOptions: ChatAction2()

    data class OpenBrowser(val uri: Uri): ChatAction2()

    /**
     * The protected constructor means only subclasses can create Dismissed instances.
     */
    abstract class Dismissed protected constructor(): ChatAction2()
}
