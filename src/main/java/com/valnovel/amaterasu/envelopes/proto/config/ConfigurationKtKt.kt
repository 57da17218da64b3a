/*
 * Entry points for building Configuration messages with ConfigurationKt.Dsl. Each wraps a builder
 * with _create, runs block with the Dsl as receiver, and returns _build().
 */
package com.valnovel.amaterasu.envelopes.proto.config

/**
 * Builds a Configuration by applying [block] to a fresh DSL builder.
 */
@kotlin.jvm.JvmName("-initializeconfiguration")
public inline fun configuration(block: com.valnovel.amaterasu.envelopes.proto.config.ConfigurationKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Configuration =
  com.valnovel.amaterasu.envelopes.proto.config.ConfigurationKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Configuration.newBuilder()).apply { block() }._build()
/**
 * Starting from toBuilder() keeps the existing entries, so settingsList += x inside block appends
 * to them rather than replacing them; the original message stays unchanged.
 */
public inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Configuration.copy(block: com.valnovel.amaterasu.envelopes.proto.config.ConfigurationKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Configuration =
  com.valnovel.amaterasu.envelopes.proto.config.ConfigurationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
