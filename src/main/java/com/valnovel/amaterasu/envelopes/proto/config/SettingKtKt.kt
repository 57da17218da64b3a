/*
 * Adds copy to Setting: toBuilder seeds a builder with this message's fields, the block edits
 * them, and a new message is built; the receiver is unchanged.
 */
@file:kotlin.jvm.JvmName("SettingKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.valnovel.amaterasu.envelopes.proto.config

inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting.copy(block: com.valnovel.amaterasu.envelopes.proto.config.SettingKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting =
  com.valnovel.amaterasu.envelopes.proto.config.SettingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
