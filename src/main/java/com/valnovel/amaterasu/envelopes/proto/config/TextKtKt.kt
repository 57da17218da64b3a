/*
 * Builds SettingsConfiguration.Text messages by running a TextKt.Dsl block over a builder.
 */
@file:JvmName("TextKtKt")

package com.valnovel.amaterasu.envelopes.proto.config

/**
 * Starts from an empty builder, which block edits before _build.
 */
@kotlin.jvm.JvmName("-initializetext")
public inline fun text(block: com.valnovel.amaterasu.envelopes.proto.config.TextKt.Dsl.() -> kotlin.Unit): SettingsConfiguration.Text =
  com.valnovel.amaterasu.envelopes.proto.config.TextKt.Dsl._create(SettingsConfiguration.Text.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block leaves alone keep this message's values.
 */
public inline fun SettingsConfiguration.Text.copy(block: com.valnovel.amaterasu.envelopes.proto.config.TextKt.Dsl.() -> kotlin.Unit):
    SettingsConfiguration.Text =
  com.valnovel.amaterasu.envelopes.proto.config.TextKt.Dsl._create(this.toBuilder()).apply { block() }._build()
