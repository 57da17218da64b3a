/*
 * Builds and copies SettingsConfiguration.ExclusiveMultivalue messages, which hold one Int
 * currentValue and two repeated fields: values of Int and descriptions of String.
 * exclusiveMultivalue and copy wrap a builder in Dsl, run the caller's block, then build the
 * message. Inside the block, the list properties hand out DslList views, and every write goes
 * through the extension functions, which forward it to that one builder. The two lists are stored
 * separately: nothing here keeps their lengths equal or ties currentValue to either of them.
 */
package com.valnovel.amaterasu.envelopes.proto.config

/**
 * The JVM name begins with a hyphen, which Java source cannot refer to, so this entry point is
 * only usable from Kotlin.
 */
@kotlin.jvm.JvmName("-initializeexclusiveMultivalue")
public inline fun exclusiveMultivalue(block: com.valnovel.amaterasu.envelopes.proto.config.ExclusiveMultivalueKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ExclusiveMultivalue =
  com.valnovel.amaterasu.envelopes.proto.config.ExclusiveMultivalueKt.Dsl._create(com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ExclusiveMultivalue.newBuilder()).apply { block() }._build()

public object ExclusiveMultivalueKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ExclusiveMultivalue.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ExclusiveMultivalue.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ExclusiveMultivalue = _builder.build()

    /**
     * Reads and writes go straight to the builder, so a value set earlier in the same block is
     * seen by later reads.
     */
    public var currentValue: kotlin.Int
      @JvmName("getCurrentValue")
      get() = _builder.getCurrentValue()
      @JvmName("setCurrentValue")
      set(value) {
        _builder.setCurrentValue(value)
      }
    /**
     * Resets currentValue to the field's default; after this the getter returns that default, not
     * the old value.
     */
    public fun clearCurrentValue() {
      _builder.clearCurrentValue()
    }

    /**
     * Type marker for the values list; never instantiated.
     */
    public class ValuesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Each read wraps the builder's current list in a new DslList. The ValuesProxy type argument
     * is what makes the add, set and clear extensions below apply to this list and not to
     * descriptions.
     */
    public val values: com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getValuesList()
      )
    /**
     * @param value The values to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addValues")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.add(value: kotlin.Int) {
      _builder.addValues(value)
    }
    /**
     * @param value The values to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignValues")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.plusAssign(value: kotlin.Int) {
      // values += 3 resolves to this Int overload and appends one element. values += listOf(3, 4)
      // resolves to the Iterable overload below.
      add(value)
    }
    /**
     * @param values The values to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllValues")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
      // Appends in iteration order: starting from [1], adding listOf(2, 3) gives [1, 2, 3].
      _builder.addAllValues(values)
    }
    /**
     * @param values The values to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllValues")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The values to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setValues")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.set(index: kotlin.Int, value: kotlin.Int) {
      // Replaces an existing element and never grows the list. With [5, 2], values[1] = 7 gives
      // [5, 7]; the index must be below the current size.
      _builder.setValues(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearValues")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, ValuesProxy>.clear() {
      _builder.clearValues()
    }


    /**
     * Type marker for the descriptions list; never instantiated.
     */
    public class DescriptionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Wraps the builder's descriptions the same way as values. DescriptionsProxy keeps the two
     * lists' extension functions apart even though both are DslLists.
     */
    public val descriptions: com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDescriptionsList()
      )
    /**
     * @param value The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDescriptions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.add(value: kotlin.String) {
      _builder.addDescriptions(value)
    }
    /**
     * @param value The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDescriptions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDescriptions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllDescriptions(values)
    }
    /**
     * @param values The descriptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDescriptions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The descriptions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDescriptions")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Follows the same rule as values: the index must already exist, so descriptions[0] = "x" on
      // an empty list is out of range.
      _builder.setDescriptions(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDescriptions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DescriptionsProxy>.clear() {
      _builder.clearDescriptions()
    }
  }
}
/**
 * Clones this message through toBuilder(), so the block can append to, replace or clear lists that
 * already hold the original elements. The receiver stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ExclusiveMultivalue.copy(block: com.valnovel.amaterasu.envelopes.proto.config.ExclusiveMultivalueKt.Dsl.() -> kotlin.Unit): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ExclusiveMultivalue =
  com.valnovel.amaterasu.envelopes.proto.config.ExclusiveMultivalueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
