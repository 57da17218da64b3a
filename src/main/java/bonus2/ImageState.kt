package bonus2

/**
 * The premise image beside the bonuses banner on the premium main page: loading, none (no image or
 * it failed to load), or the image's address.
 */
internal sealed interface ImageState {
    data object Loading : ImageState

    data object Empty : ImageState

    data class Url(val url: String) : ImageState
}
