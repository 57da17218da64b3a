@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.valnovel.amaterasu.envelopes.proto.config

@com.google.protobuf.kotlin.ProtoDslMarker
public object ToggleKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SettingsConfiguration.Toggle.Builder
  ) {
    /**
     * These are internal but PublishedApi so the public inline toggle() and copy() can call them
     * from the caller's code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SettingsConfiguration.Toggle.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SettingsConfiguration.Toggle = _builder.build()

    /**
     * <code>bool currentValue;</code>
     */
    public var currentValue: kotlin.Boolean
      @JvmName("getCurrentValue")
      get() = _builder.getCurrentValue()

      @JvmName("setCurrentValue")
      set(value) {
        // In proto3 a false bool is the default, so setting false cannot be told apart from never
        // setting it.
        _builder.setCurrentValue(value)
      }
    /**
     * <code>bool currentValue;</code>
     */
    public fun clearCurrentValue() {
      // Resets currentValue to false.
      _builder.clearCurrentValue()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class DescriptionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>repeated string descriptions;</code>
     */
     public val descriptions: com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>
      /**
       * Each read wraps the builder's current list. Writes go through the extensions below, which
       * act on this builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDescriptionsList()
      )
    /**
     * <code>repeated string descriptions;</code>
     * @param value The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDescriptions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.add(value: kotlin.String) {
      _builder.addDescriptions(value)
    }
    /**
     * <code>repeated string descriptions;</code>
     * @param value The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDescriptions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.plusAssign(value: kotlin.String) {
      // A single string is appended at the end, like add.
      add(value)
    }
    /**
     * <code>repeated string descriptions;</code>
     * @param values The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDescriptions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllDescriptions(values)
    }
    /**
     * <code>repeated string descriptions;</code>
     * @param values The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDescriptions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in the iterable's order after any existing entries.
      addAll(values)
    }
    /**
     * <code>repeated string descriptions;</code>
     * @param index The index to set the value at.
     * @param value The descriptions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDescriptions")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must be within 0 until the list size, or the builder throws.
      _builder.setDescriptions(index, value)
    }
    /**
     * <code>repeated string descriptions;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDescriptions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.clear() {
      // Empties the whole descriptions field on this builder, whatever list the call is made on.
      _builder.clearDescriptions()
    }

  }
}
