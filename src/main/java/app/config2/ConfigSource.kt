package app.config2

/** The app's config, as [ConfigRepository] serves it. */
interface ConfigSource
