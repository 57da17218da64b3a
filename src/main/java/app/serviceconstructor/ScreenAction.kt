/*
 * Defines the closed set of actions a screen can emit, some carrying a URI or the id of the block
 * they act on.
 */
package app.serviceconstructor

import android.net.Uri

sealed class ScreenAction {
    object CloseAction : ScreenAction()
    object BackAction : ScreenAction()
    object SkipAction : ScreenAction()

    data class OpenBrowser(val uri: Uri) : ScreenAction()

    // position is stored as 10 minus the given index
    class BlockOrder(val blockId: String, index: Int) : ScreenAction() {
        val position: Int = 10 - index
    }

    class BlockRank(val blockId: String, index: Int) : ScreenAction() {
        /**
         * This uses the same mapping as BlockOrder. For example, index 0 gives 10, index 4 gives
         * 6, and any index above 10 gives a negative position.
         */
        val position: Int = 10 - index
    }

    class BlockPriority(val blockId: String, index: Int) : ScreenAction() {
        val position: Int = 10 - index
    }

    data class TakePhoto(val blockId: String) : ScreenAction()
    data class TakeVideo(val blockId: String) : ScreenAction()
}
