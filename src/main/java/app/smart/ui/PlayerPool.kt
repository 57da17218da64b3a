/*
 * Keeps a reusable pool of video players, each either bound to a video settings item or free when
 * its binding is null. obtainPlayer hands out a free player or injects a new one, and
 * setPlayerActive tracks which players are active and publishes through activeState whether any
 * are. clearPlayers frees every binding without releasing the players. releaseAll releases the
 * players and cancels the shared scope, so resetScope must run before coroutines are launched on
 * it again.
 */
package app.smart.ui

import kotlinx.coroutines.Dispatchers
import utils.VideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class PlayerPool : KoinComponent {

    /**
     * Keys are players; a null value marks the player as free for reuse by obtainPlayer.
     */
    private val playerItems = mutableMapOf<VideoPlayer, SettingsItem.VideoItem?>()
    private val activePlayers = mutableSetOf<VideoPlayer>()
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
        private set
    val activeState = MutableStateFlow(false)

    fun updateActiveState() {
        this.activeState.value = this.activePlayers.isNotEmpty()
    }

    /**
     * The map is emptied but the scope is not recreated here; call resetScope before launching
     * again.
     */
    fun releaseAll() {
        this.playerItems.keys.forEach { it.release() }
        this.playerItems.clear()
        this.scope.cancel()
    }

    fun clearPlayers() =
        this.playerItems.keys.forEach { key ->
            this.playerItems[key] =null
        }

    fun obtainPlayer(
        item: SettingsItem.VideoItem
    ): VideoPlayer = this.playerItems.entries
        .firstOrNull { it.value == null }
        ?.let { entry ->
            this.playerItems[entry.key] = item
            entry.key
        }
        ?: run {
            // No free player left: a new one is injected, bound to the item and marked active
            val injectedPlayer: Lazy<VideoPlayer> = inject { defaultPlayerConfig() }

            this.playerItems[resolvePlayer(injectedPlayer)] = item
            this.activePlayers.add(resolvePlayer(injectedPlayer))
            resolvePlayer(injectedPlayer)
        }

    fun setPlayerActive(videoPlayer: VideoPlayer, isActive: Boolean) {
        if (isActive) this.activePlayers.add(videoPlayer) else this.activePlayers.remove(videoPlayer)
        this.activeState.value = this.activePlayers.isNotEmpty()
    }

    private fun defaultPlayerConfig() = parametersOf(true)

    /**
     * Lazy caches its value, so each call returns the same injected instance.
     */
    private fun resolvePlayer(injectedPlayer: Lazy<VideoPlayer>) =
        injectedPlayer.value

    fun resetScope() {
        this.scope.cancel()
        this.scope = CoroutineScope(Dispatchers.Main)
    }
}
