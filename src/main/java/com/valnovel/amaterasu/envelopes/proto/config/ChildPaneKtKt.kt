/*
 * Top-level entry points for the ChildPane DSL. childPane starts from an empty builder, while copy
 * starts from this message's toBuilder(), so fields the block leaves alone keep their current
 * values.
 */
package com.valnovel.amaterasu.envelopes.proto.config

/**
 * Builds a ChildPane by applying [block] to a fresh DSL builder.
 */
@kotlin.jvm.JvmName("-initializechildPane")
public inline fun childPane(block: com.valnovel.amaterasu.envelopes.proto.config.ChildPaneKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ChildPane =
  com.valnovel.amaterasu.envelopes.proto.config.ChildPaneKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ChildPane.newBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged, since protobuf messages are immutable; a new ChildPane is
 * returned.
 */
public inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ChildPane.copy(block: com.valnovel.amaterasu.envelopes.proto.config.ChildPaneKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ChildPane =
  com.valnovel.amaterasu.envelopes.proto.config.ChildPaneKt.Dsl._create(this.toBuilder()).apply { block() }._build()
