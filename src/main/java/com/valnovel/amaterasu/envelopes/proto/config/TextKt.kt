/*
 * Builds Text messages through a Kotlin DSL: text creates an empty builder, wraps it in a Dsl,
 * applies the caller's block and builds the result. Each property getter, setter and clear
 * function acts directly on that builder, so reads inside the block see earlier assignments from
 * the same block.
 */
@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.valnovel.amaterasu.envelopes.proto.config

@kotlin.jvm.JvmName("-initializetext")
inline fun text(block: com.valnovel.amaterasu.envelopes.proto.config.TextKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Text =
  com.valnovel.amaterasu.envelopes.proto.config.TextKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Text.newBuilder()).apply { block() }._build()
object TextKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Text.Builder
  ) {
    /**
     * _create and _build are internal yet published, which lets the inline text function call them
     * once inlined into caller code.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Text.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Text = _builder.build()

    var currentValue: kotlin.String
      @JvmName("getCurrentValue")
      get() = _builder.getCurrentValue()
      @JvmName("setCurrentValue")
      set(value) {
        _builder.setCurrentValue(value)
      }
    fun clearCurrentValue() {
      _builder.clearCurrentValue()
    }

    var hint: kotlin.String
      @JvmName("getHint")
      get() = _builder.getHint()
      @JvmName("setHint")
      set(value) {
        _builder.setHint(value)
      }
    fun clearHint() {
      _builder.clearHint()
    }

    /**
     * regExpr is kept only as a string; nothing here compiles it or tests currentValue against it.
     */
    var regExpr: kotlin.String
      @JvmName("getRegExpr")
      get() = _builder.getRegExpr()
      @JvmName("setRegExpr")
      set(value) {
        _builder.setRegExpr(value)
      }
    fun clearRegExpr() {
      _builder.clearRegExpr()
    }

    /**
     * maxLength and minLength are plain integers with no check against each other or against the
     * length of currentValue, e.g. minLength = 8 with maxLength = 4 is stored as is.
     */
    var maxLength: kotlin.Int
      @JvmName("getMaxLength")
      get() = _builder.getMaxLength()
      @JvmName("setMaxLength")
      set(value) {
        _builder.setMaxLength(value)
      }
    fun clearMaxLength() {
      _builder.clearMaxLength()
    }

    var minLength: kotlin.Int
      @JvmName("getMinLength")
      get() = _builder.getMinLength()
      @JvmName("setMinLength")
      set(value) {
        _builder.setMinLength(value)
      }
    fun clearMinLength() {
      _builder.clearMinLength()
    }

  }
}
