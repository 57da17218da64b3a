package debug.features

/**
 * A feature flag: [key] is the tag its state is looked up under in [ConfigsProvider], [name] the label the
 * debug screen shows for it.
 */
interface Feature {
    val key: String
    val name: String
}
