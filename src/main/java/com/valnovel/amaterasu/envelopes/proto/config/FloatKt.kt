/*
 * Builds and copies SettingsConfiguration.Float messages, which hold three kotlin.Float fields:
 * currentValue, min and max. float and copy wrap a builder in Dsl, run the caller's block against
 * it, then build the message. The three numbers are stored independently, and nothing here checks
 * that currentValue lies between min and max.
 */
package com.valnovel.amaterasu.envelopes.proto.config

@kotlin.jvm.JvmName("-initializefloat")
public inline fun float(block: com.valnovel.amaterasu.envelopes.proto.config.FloatKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.`Float` =
  com.valnovel.amaterasu.envelopes.proto.config.FloatKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.`Float`.newBuilder()).apply { block() }._build()

public object FloatKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Float.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Float.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from the builder's state at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.`Float` = _builder.build()

    /**
     * <pre>
     * Current value
     * </pre>
     */
    public var currentValue: kotlin.Float
      @JvmName("getCurrentValue")
      get() = _builder.getCurrentValue()
      @JvmName("setCurrentValue")
      set(value) {
        // Any float is stored as given, including NaN or values outside min and max; no clamping
        // happens here.
        _builder.setCurrentValue(value)
      }
    /**
     * <pre>
     * Current value
     * </pre>
     */
    public fun clearCurrentValue() {
      _builder.clearCurrentValue()
    }

    /**
     * <pre>
     * Minimum value
     * </pre>
     */
    public var min: kotlin.Float
      @JvmName("getMin")
      get() = _builder.getMin()
      @JvmName("setMin")
      set(value) {
        _builder.setMin(value)
      }
    /**
     * <pre>
     * Minimum value
     * </pre>
     */
    public fun clearMin() {
      // Resets only min to the field's default; max and currentValue keep whatever the block set.
      _builder.clearMin()
    }

    /**
     * <pre>
     * Maximum value
     * </pre>
     */
    public var max: kotlin.Float
      @JvmName("getMax")
      get() = _builder.getMax()
      @JvmName("setMax")
      set(value) {
        _builder.setMax(value)
      }
    /**
     * <pre>
     * Maximum value
     * </pre>
     */
    public fun clearMax() {
      _builder.clearMax()
    }
  }
}
/**
 * Built from toBuilder(), so f.copy { max = 2f } keeps f's currentValue and min, replaces max, and
 * leaves f itself untouched.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.`Float`.copy(block: com.valnovel.amaterasu.envelopes.proto.config.FloatKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.`Float` =
  com.valnovel.amaterasu.envelopes.proto.config.FloatKt.Dsl._create(this.toBuilder()).apply { block() }._build()
