/*
 * Shows a device's video in a player view with an open button and reports taps through the item's
 * action. The holder remembers the last player it was given and calls setPlayer only when the item
 * brings a different one. Both the video view and the button send a SmartItem.VideoItem built from
 * the item's id, name and url. The click listeners are installed on every bind, so they always
 * refer to the current item.
 */
package app.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import utils.VideoPlayer
import app.logging.Logger
import app.smart.ui.SettingsItem
import app.smart.ui.SmartItem
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSmartDeviceControlVideoBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class SmartDeviceVideoItem(
    val item: SettingsItem.VideoItem
) : AbstractBindingItem<ItemSmartDeviceControlVideoBinding>() {

    override val type: Int = R.id.item_smart_device_video


    /**
     * Built from the view type and the video item's id, and assignments are ignored.
     */
    override var identifier: Long
        set(value) {}
        get() = type * 31L + item.id.hashCode()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemSmartDeviceControlVideoBinding =
        ItemSmartDeviceControlVideoBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemSmartDeviceControlVideoBinding): VideoViewHolder = VideoViewHolder(viewBinding)

    override fun bindView(holder: BindingViewHolder<ItemSmartDeviceControlVideoBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as VideoViewHolder).bind(this)
    }

    class VideoViewHolder(
        binding: ItemSmartDeviceControlVideoBinding
    ) : BindingViewHolder<ItemSmartDeviceControlVideoBinding>(binding) {

        /**
         * The player most recently given to this holder, used to skip setPlayer when the same
         * player is bound again.
         */
        private var player: VideoPlayer? = null

        fun bind(item: SmartDeviceVideoItem) {
            val videoView = binding.svVideo
            val button = binding.btOpen
            val videoItem = item.item
            // Rebind only when the item's player has changed
            if (player != videoItem.player) {
                player = videoItem.player
                val viewModel = videoItem.player
                if (viewModel != null) {
                    videoView.setPlayer(viewModel)
                } else {
                    Logger.log("player not available")
                }
            }
            // Both listeners capture this videoItem and are replaced on every bind.
            videoView.setOnClickListener {
                onPlayerClick(it, videoItem)
            }
            button.setOnClickListener {
                onOpenButtonClick(it, videoItem)
            }
        }

        /**
         * Sends the same SmartItem.VideoItem as the open button.
         */
        private fun onPlayerClick(view: View, item: SettingsItem.VideoItem) {
            item.action(SmartItem.VideoItem(item.id, item.name, item.url))
        }

        private fun onOpenButtonClick(view: View, item: SettingsItem.VideoItem) {
            item.action(SmartItem.VideoItem(item.id, item.name, item.url))
        }
    }
}
