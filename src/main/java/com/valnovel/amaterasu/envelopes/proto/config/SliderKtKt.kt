/*
 * Adds copy to Slider: current min, max and currentValue seed a new builder, the block overrides
 * any of them, and a fresh Slider is built.
 */
@file:kotlin.jvm.JvmName("SliderKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.valnovel.amaterasu.envelopes.proto.config

inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Slider.copy(block: com.valnovel.amaterasu.envelopes.proto.config.SliderKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Slider =
  com.valnovel.amaterasu.envelopes.proto.config.SliderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
