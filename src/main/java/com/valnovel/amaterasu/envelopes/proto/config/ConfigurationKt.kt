/*
 * Lets Kotlin code fill a Configuration message through a scoped DSL instead of calling its
 * builder directly. Each Dsl owns one Configuration.Builder, which configuration or copy create
 * through _create. The Dsl serves as receiver for the caller's block and becomes a message through
 * _build. The repeated settingsList field is edited through DslList extensions that pass each add,
 * +=, set and clear straight to the builder.
 */
package com.valnovel.amaterasu.envelopes.proto.config

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object ConfigurationKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Configuration.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Configuration.Builder): Dsl = Dsl(builder)
        }

        /**
         * Returns an immutable Configuration holding everything the block wrote into the builder.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Configuration = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        public class SettingsListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()  {
        }

         /**
          * Every read gives a fresh DslList view over the builder's list. SettingsListProxy only
          * marks the type, so these extensions match this field.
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
            // Adds one entry after the existing ones, so [a] turns into [a, b].
            _builder.addSettingsList(value)
        }
        /**
         * @param value The settingsList to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignSettingsList")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.plusAssign(value: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting) {
            add(value)
        }
        /**
         * @param values The settingsList to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllSettingsList")
        public fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.addAll(values: Iterable<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting>) {
            // Keeps the iteration order of values: [a] with addAll(listOf(b, c)) becomes [a, b,
            // c].
            _builder.addAllSettingsList(values)
        }
        /**
         * @param values The settingsList to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllSettingsList")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.plusAssign(values: Iterable<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting>) {
            // Chosen for += with an Iterable, so settingsList += listOf(b) acts as addAll.
            addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The settingsList to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setSettingsList")
        public operator fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.set(index: Int, value: com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting) {
            // Overwrites in place, and index must already exist: [a, b] with settingsList[0] = c
            // gives [c, b].
            _builder.setSettingsList(index, value)
        }
        /**
         * Drops every entry of settingsList from the builder.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearSettingsList")
        public fun com.google.protobuf.kotlin.DslList<com.valnovel.amaterasu.envelopes.proto.config.SettingsConfiguration.Setting, SettingsListProxy>.clear() {
            _builder.clearSettingsList()
        }

    }
}
