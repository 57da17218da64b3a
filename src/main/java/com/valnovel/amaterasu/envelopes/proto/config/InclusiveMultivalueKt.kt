@file:kotlin.jvm.JvmName("InclusiveMultivalueKtKt")
@file:kotlin.jvm.JvmMultifileClass

@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.valnovel.amaterasu.envelopes.proto.config

/**
 * The leading dash makes this JVM name unusable from Java source, so Java code uses newBuilder()
 * instead. Fields the block never sets keep their defaults.
 */
@kotlin.jvm.JvmName("-initializeinclusiveMultivalue")
inline fun inclusiveMultivalue(block: com.valnovel.amaterasu.envelopes.proto.config.InclusiveMultivalueKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.InclusiveMultivalue =
  com.valnovel.amaterasu.envelopes.proto.config.InclusiveMultivalueKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.InclusiveMultivalue.newBuilder()).apply { block() }._build()
/**
 * Kotlin builder scope for SettingsConfiguration.InclusiveMultivalue. The repeated fields values,
 * currentValues and descriptions are independent, and nothing here keeps their lengths equal.
 */
object InclusiveMultivalueKt {
  // As a DSL marker, this stops a nested builder block from silently calling members of an outer
  // Dsl receiver.
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.InclusiveMultivalue.Builder
  ) {
    /**
     * The constructor is private, so every Dsl comes from _create and wraps a builder supplied by
     * inclusiveMultivalue or copy.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.InclusiveMultivalue.Builder): Dsl = Dsl(builder)
    }

    /**
     * Internal but published, because the public inline builders inline calls to it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.InclusiveMultivalue = _builder.build()

     /**
      * Empties the values list. copy keeps existing entries, so call this first to replace the
      * list rather than append to it.
      */
     fun clearValues() {
      _builder.clearValues()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ValuesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * @return A list containing the values.
     */
    val values: com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>
      /**
       * DslList is a read-only view, so changes go only through the add, addAll and set extensions
       * below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getValuesList()
      )
    /**
     * @param value The values to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addValues")
    fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.add(value: kotlin.Int) {
      /**
       * values and currentValues are both DslList of Int. The distinct proxy type selects which
       * builder field this add writes, and the JVM name keeps the erased signatures apart.
       */
      _builder.addValues(value)
    }
    /**
     * @param value The values to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignValues")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.plusAssign(value: kotlin.Int) {
      // Same as add, so values += 5 appends one element.
      add(value)
    }
    /**
     * @param values The values to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllValues")
    fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
      // Appends each element in iteration order.
      _builder.addAllValues(values)
    }
    /**
     * @param values The values to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllValues")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The values to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setValues")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.set(index: kotlin.Int, value: kotlin.Int) {
      // Overwrites an existing element. index must be in 0 until size, or the builder throws
      // IndexOutOfBoundsException. With values [3, 7], values[1] = 9 gives [3, 9], while values[2]
      // = 9 throws.
      _builder.setValues(index, value)
    }

     fun clearCurrentValues() {
      _builder.clearCurrentValues()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class CurrentValuesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * @return A list containing the currentValues.
     */
    val currentValues: com.google.protobuf.kotlin.DslList<kotlin.Int, CurrentValuesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCurrentValuesList()
      )
    /**
     * @param value The currentValues to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCurrentValues")
    fun com.google.protobuf.kotlin.DslList<kotlin.Int, CurrentValuesProxy>.add(value: kotlin.Int) {
      _builder.addCurrentValues(value)
    }
    /**
     * @param value The currentValues to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCurrentValues")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, CurrentValuesProxy>.plusAssign(value: kotlin.Int) {
      add(value)
    }
    /**
     * @param values The currentValues to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCurrentValues")
    fun com.google.protobuf.kotlin.DslList<kotlin.Int, CurrentValuesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
      _builder.addAllCurrentValues(values)
    }
    /**
     * @param values The currentValues to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCurrentValues")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, CurrentValuesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The currentValues to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCurrentValues")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, CurrentValuesProxy>.set(index: kotlin.Int, value: kotlin.Int) {
      // Overwrites only, with the same index range as values.
      _builder.setCurrentValues(index, value)
    }

     fun clearDescriptions() {
      _builder.clearDescriptions()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DescriptionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * @return A list containing the descriptions.
     */
    val descriptions: com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDescriptionsList()
      )
    /**
     * @param value The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDescriptions")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.add(value: kotlin.String) {
      _builder.addDescriptions(value)
    }
    /**
     * @param value The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDescriptions")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDescriptions")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllDescriptions(values)
    }
    /**
     * @param values The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDescriptions")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The descriptions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDescriptions")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setDescriptions(index, value)
    }
  }
}
