/*
 * Adds copy to InclusiveMultivalue: toBuilder seeds a fresh builder with this message's values,
 * the block edits that builder through the Dsl, and build returns the new message.
 */
@file:kotlin.jvm.JvmName("InclusiveMultivalueKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.valnovel.amaterasu.envelopes.proto.config

inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.InclusiveMultivalue.copy(block: com.valnovel.amaterasu.envelopes.proto.config.InclusiveMultivalueKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.InclusiveMultivalue =
  com.valnovel.amaterasu.envelopes.proto.config.InclusiveMultivalueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
