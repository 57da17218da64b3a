/*
 * Builds and copies SettingsConfiguration.Group messages, whose only field is a repeated list of
 * SettingsConfiguration.Setting messages. group and copy wrap a builder in Dsl, run the caller's
 * block, then build the message, so a Group is put together by appending Setting messages made
 * elsewhere. settingsList hands out a DslList view, and every change goes through the extension
 * functions, which forward it to the same builder. An empty block gives a Group with an empty
 * list.
 */
package com.valnovel.amaterasu.envelopes.proto.config

@kotlin.jvm.JvmName("-initializegroup")
public inline fun group(block: com.valnovel.amaterasu.envelopes.proto.config.GroupKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Group =
  com.valnovel.amaterasu.envelopes.proto.config.GroupKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Group.newBuilder()).apply { block() }._build()

public object GroupKt {
  // ProtoDslMarker means that, inside a nested block for another marked Dsl, this Dsl's members
  // cannot be called implicitly and need an explicit receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Group.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Group.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Group = _builder.build()

    /**
     * Type marker for the settings list; never instantiated.
     */
    public class SettingsListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * <pre>
     * List of group values
     * </pre>
     */
    public val settingsList: com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>
      /**
       * Each read builds a new DslList over the builder's current list, so Settings appended
       * earlier in the block show up on the next read.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSettingsListList()
      )
    /**
     * <pre>
     * List of group values
     * </pre>
     *
     * @param value The settingsList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSettingsList")
    public fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.add(value: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting) {
      // Appends one Setting at the end. Adding the same message twice stores it twice, because the
      // list keeps duplicates.
      _builder.addSettingsList(value)
    }
    /**
     * <pre>
     * List of group values
     * </pre>
     *
     * @param value The settingsList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSettingsList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.plusAssign(value: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting) {
      // settingsList += s picks this single-message overload, while settingsList += listOf(a, b)
      // picks the Iterable one.
      add(value)
    }
    /**
     * <pre>
     * List of group values
     * </pre>
     *
     * @param values The settingsList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSettingsList")
    public fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.addAll(values: kotlin.collections.Iterable<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting>) {
      _builder.addAllSettingsList(values)
    }
    /**
     * <pre>
     * List of group values
     * </pre>
     *
     * @param values The settingsList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSettingsList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.plusAssign(values: kotlin.collections.Iterable<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting>) {
      addAll(values)
    }
    /**
     * <pre>
     * List of group values
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The settingsList to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSettingsList")
    public operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.set(index: kotlin.Int, value: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting) {
      // Overwrites the Setting at an existing index without growing the list: with [a, b],
      // settingsList[1] = c gives [a, c].
      _builder.setSettingsList(index, value)
    }
    /**
     * <pre>
     * List of group values
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSettingsList")
    public fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.clear() {
      // Removes every Setting. Inside copy, this is how the block drops the elements carried over
      // from the original Group.
      _builder.clearSettingsList()
    }
  }
}
/**
 * Starts from toBuilder(), so the block sees the original settings and may append, replace or
 * clear them, while the receiver Group stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Group.copy(block: com.valnovel.amaterasu.envelopes.proto.config.GroupKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Group =
  com.valnovel.amaterasu.envelopes.proto.config.GroupKt.Dsl._create(this.toBuilder()).apply { block() }._build()
