/*
 * Builds SettingsConfiguration.Toggle messages by running a ToggleKt.Dsl block over a builder.
 */
@file:JvmName("ToggleKtKt")

package com.valnovel.amaterasu.envelopes.proto.config

/**
 * Starts from an empty builder, so descriptions begins empty.
 */
@kotlin.jvm.JvmName("-initializetoggle")
public inline fun toggle(block: com.valnovel.amaterasu.envelopes.proto.config.ToggleKt.Dsl.() -> kotlin.Unit): SettingsConfiguration.Toggle =
  com.valnovel.amaterasu.envelopes.proto.config.ToggleKt.Dsl._create(SettingsConfiguration.Toggle.newBuilder()).apply { block() }._build()
/**
 * Copies via toBuilder(), so DSL adds append to the existing descriptions.
 */
public inline fun SettingsConfiguration.Toggle.copy(block: com.valnovel.amaterasu.envelopes.proto.config.ToggleKt.Dsl.() -> kotlin.Unit):
    SettingsConfiguration.Toggle =
  com.valnovel.amaterasu.envelopes.proto.config.ToggleKt.Dsl._create(this.toBuilder()).apply { block() }._build()
