/*
 * Provides a Kotlin builder DSL for the ChildPane message. A Dsl wraps one ChildPane.Builder, and
 * its members read from or write into that builder. childPane and copy create a Dsl through
 * _create, run the caller's block on it and finish with _build. The repeated settingsList field
 * appears as a DslList whose add, +=, set and clear extensions pass each change to the builder's
 * matching settingsList method.
 */
package com.valnovel.amaterasu.envelopes.proto.config

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object ChildPaneKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ChildPane.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ChildPane.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.ChildPane = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class SettingsListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()  {
        }

         /**
          * Each read wraps the builder's current list in a new DslList. The SettingsListProxy type
          * argument limits the extension functions below to lists obtained from this field.
          */
         public val settingsList: com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getSettingsListList()
            )
        /**
         * @param value The settingsList to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addSettingsList")
        public fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.add(value: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting) {
            // Appends at the end: [a] becomes [a, b] after add(b).
            _builder.addSettingsList(value)
        }
        /**
         * @param value The settingsList to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignSettingsList")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.plusAssign(value: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting) {
            // += with a single Setting is just add.
            add(value)
        }
        /**
         * @param values The settingsList to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllSettingsList")
        public fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.addAll(values: Iterable<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting>) {
            // Appends in iteration order: [a] plus listOf(b, c) gives [a, b, c]; an empty iterable
            // changes nothing.
            _builder.addAllSettingsList(values)
        }
        /**
         * @param values The settingsList to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllSettingsList")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.plusAssign(values: Iterable<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting>) {
            addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The settingsList to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setSettingsList")
        public operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.set(index: Int, value: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting) {
            // Replaces an existing entry, so index must be below the current size: in [a, b, c],
            // settingsList[1] = d gives [a, d, c].
            _builder.setSettingsList(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearSettingsList")
        public fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.clear() {
            // Empties the field; later adds start again at index 0.
            _builder.clearSettingsList()
        }

    }
}
