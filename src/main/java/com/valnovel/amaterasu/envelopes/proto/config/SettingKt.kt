/*
 * Builds Setting messages through a Kotlin DSL. The top-level setting function makes an empty
 * builder, wraps it in a Dsl, runs the caller's block on it and then builds, so every field
 * assignment inside the block lands directly on that one builder. The Dsl holds no state of its
 * own; each property and clear function forwards to the matching builder call.
 */
@file:kotlin.jvm.JvmName("SettingKtKt")
@file:kotlin.jvm.JvmMultifileClass

@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.valnovel.amaterasu.envelopes.proto.config

/**
 * Fields not assigned in the block keep their protobuf defaults in the result.
 */
@kotlin.jvm.JvmName("-initializesetting")
inline fun setting(block: com.valnovel.amaterasu.envelopes.proto.config.SettingKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting =
  com.valnovel.amaterasu.envelopes.proto.config.SettingKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting.newBuilder()).apply { block() }._build()
object SettingKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting.Builder
  ) {
    /**
     * _create and _build are internal but published, so the public inline setting and copy
     * functions can still reach them once inlined into caller code.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting = _builder.build()

    /**
     * type and typeValue read and write the same enum field: type works with SettingType
     * constants, typeValue with the raw number, which may be one no constant names; type then
     * reads back as UNRECOGNIZED.
     */
    var type: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.SettingType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * Clearing resets the one underlying field, so both type and typeValue read the default again.
     */
    fun clearType() {
      _builder.clearType()
    }

    var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    fun clearTitle() {
      _builder.clearTitle()
    }

    var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    fun clearDescription() {
      _builder.clearDescription()
    }

    /**
     * Holds raw bytes as a ByteString; nothing here gives them a meaning or format.
     */
    var currentSetting: com.google.protobuf.ByteString
      @JvmName("getCurrentSetting")
      get() = _builder.getCurrentSetting()
      @JvmName("setCurrentSetting")
      set(value) {
        _builder.setCurrentSetting(value)
      }
    fun clearCurrentSetting() {
      _builder.clearCurrentSetting()
    }

    var invisible: kotlin.Boolean
      @JvmName("getInvisible")
      get() = _builder.getInvisible()
      @JvmName("setInvisible")
      set(value) {
        _builder.setInvisible(value)
      }
    fun clearInvisible() {
      _builder.clearInvisible()
    }

    var readonly: kotlin.Boolean
      @JvmName("getReadonly")
      get() = _builder.getReadonly()
      @JvmName("setReadonly")
      set(value) {
        _builder.setReadonly(value)
      }
    fun clearReadonly() {
      _builder.clearReadonly()
    }

    var settingId: kotlin.Int
      @JvmName("getSettingId")
      get() = _builder.getSettingId()
      @JvmName("setSettingId")
      set(value) {
        _builder.setSettingId(value)
      }
    fun clearSettingId() {
      _builder.clearSettingId()
    }

  }
}
