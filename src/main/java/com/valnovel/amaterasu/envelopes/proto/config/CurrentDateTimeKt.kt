/*
 * Builds and copies SettingsConfiguration.CurrentDateTime messages. Both currentDateTime and copy
 * wrap a builder in Dsl, run the caller's block against its timestamp, then build the message.
 */
package com.valnovel.amaterasu.envelopes.proto.config

@kotlin.jvm.JvmName("-initializecurrentDateTime")
public inline fun currentDateTime(block: com.valnovel.amaterasu.envelopes.proto.config.CurrentDateTimeKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.CurrentDateTime =
  com.valnovel.amaterasu.envelopes.proto.config.CurrentDateTimeKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.CurrentDateTime.newBuilder()).apply { block() }._build()

public object CurrentDateTimeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.CurrentDateTime.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.CurrentDateTime.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.CurrentDateTime = _builder.build()

    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }
  }
}
/**
 * Starts from toBuilder(), so fields the block does not touch keep this message's values. The
 * receiver is left unchanged: msg.copy { clearTimestamp() } returns a message with the default
 * timestamp, while msg keeps its own.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.CurrentDateTime.copy(block: com.valnovel.amaterasu.envelopes.proto.config.CurrentDateTimeKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.CurrentDateTime =
  com.valnovel.amaterasu.envelopes.proto.config.CurrentDateTimeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
