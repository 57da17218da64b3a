/*
 * Builds Slider messages through a Kotlin DSL whose three integer properties forward straight to a
 * Slider builder. slider starts from an empty builder, runs the block, then builds, so only values
 * assigned in the block differ from the defaults.
 */
@file:kotlin.jvm.JvmName("SliderKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.valnovel.amaterasu.envelopes.proto.config

@kotlin.jvm.JvmName("-initializeslider")
inline fun slider(block: com.valnovel.amaterasu.envelopes.proto.config.SliderKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Slider =
  com.valnovel.amaterasu.envelopes.proto.config.SliderKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Slider.newBuilder()).apply { block() }._build()
object SliderKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Slider.Builder
  ) {
    /**
     * Internal but published, so the inline slider and copy functions can call _create and _build
     * from caller code.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Slider.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Slider = _builder.build()

    /**
     * min, max and currentValue are stored as given; nothing here checks that min is at most max
     * or that currentValue lies between them, e.g. setting min = 10 and max = 5 stores both
     * unchanged.
     */
    var min: kotlin.Int
      @JvmName("getMin")
      get() = _builder.getMin()
      @JvmName("setMin")
      set(value) {
        _builder.setMin(value)
      }
    fun clearMin() {
      _builder.clearMin()
    }

    var max: kotlin.Int
      @JvmName("getMax")
      get() = _builder.getMax()
      @JvmName("setMax")
      set(value) {
        _builder.setMax(value)
      }
    fun clearMax() {
      _builder.clearMax()
    }

    var currentValue: kotlin.Int
      @JvmName("getCurrentValue")
      get() = _builder.getCurrentValue()
      @JvmName("setCurrentValue")
      set(value) {
        _builder.setCurrentValue(value)
      }
    fun clearCurrentValue() {
      _builder.clearCurrentValue()
    }

  }
}
