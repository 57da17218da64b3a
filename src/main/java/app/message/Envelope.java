package app.message;

import com.google.firebase.messaging.J_2;

/**
 * Represents an envelope for communication.
 */
public final class Envelope {
  /** Default instance of Envelope. */
  private static final Envelope DEFAULT = Envelope.builder().build();

  /** Configuration settings for the envelope. */
  private final Settings2 config;

  /**
   * Constructs an Envelope with the provided configuration.
   *
   * @param config The configuration settings.
   */
  Envelope(final Settings2 config) {
    // Stores the reference as given, so a Settings2 changed later is seen through getConfig.
    this.config = config;
  }

  /**
   * Generates a new Builder instance for constructing Envelope objects.
   *
   * @return A new Builder instance.
   */
  public static Envelope.Builder builder() {
    return new Envelope.Builder();
  }

  /**
   * Gets the configuration settings of the Envelope.
   *
   * @return The Settings object representing the configuration.
   */
  public Settings2 getConfig() {
    // Returns null when the builder never received settings, as for DEFAULT.
    return this.config;
  }

  /**
   * Converts the Envelope to its byte representation.
   *
   * @return A byte array representing the Envelope.
   */
  public byte[] toBytes() {
    // The result depends only on J_2.a applied to this instance.
    return J_2.a(this);
  }

  /**
   * Builder class for establishing an Envelope.
   */
  public static final class Builder {
    /** Settings associated with the envelope. */
    private Settings2 settings;

    /**
     * Constructs a new Builder instance.
     */
    Builder() {
      // Starts unset, so build() without setSettings yields an Envelope whose config is null.
      this.settings = null;
    }

    /**
     * Builds an Envelope based on the provided configuration.
     *
     * @return A new Envelope instance.
     */
    public Envelope build() {
      return new Envelope(this.settings);
    }

    /**
     * Sets the envelope's settings.
     *
     * @param settings The Settings object to be set for the envelope.
     * @return The current Builder instance for method chaining.
     */
    public Builder setSettings(final Settings2 settings) {
      // A later call replaces the earlier value; passing null is accepted.
      this.settings = settings;
      return this;
    }
  }
}
