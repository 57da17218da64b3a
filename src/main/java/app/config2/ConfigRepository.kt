package app.config2

/**
 * App config repository. Will use two settings source:
 * * [configsProvider]
 * * [localConfigsProvider]
 */
class ConfigRepository(
  private val configsProvider: RemoteConfigSource,
  private val localConfigsProvider: ConfigsProvider,
) : ConfigSource {
  /**
   * Empty companion lets extensions be declared on ConfigRepository.Companion.
   */
  companion object
}
