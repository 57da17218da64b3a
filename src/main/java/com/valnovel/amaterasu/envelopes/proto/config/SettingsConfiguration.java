package com.valnovel.amaterasu.envelopes.proto.config;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SettingsConfiguration {
  private SettingsConfiguration() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public enum SettingType
      implements Internal.EnumLite {
    UnknownType(0),
    TextType(1),
    FloatType(2),
    SliderType(3),
    ToggleType(4),
    ExclusiveMultivalueType(5),
    InclusiveMultivalueType(6),
    CurrentDateTimeType(7),
    GroupType(8),
    ChildPaneType(9),
    UNRECOGNIZED(-1),
    ;

    public static final int UnknownType_VALUE = 0;
    public static final int TextType_VALUE = 1;
    public static final int FloatType_VALUE = 2;
    public static final int SliderType_VALUE = 3;
    public static final int ToggleType_VALUE = 4;
    public static final int ExclusiveMultivalueType_VALUE = 5;
    public static final int InclusiveMultivalueType_VALUE = 6;
    public static final int CurrentDateTimeType_VALUE = 7;
    public static final int GroupType_VALUE = 8;
    public static final int ChildPaneType_VALUE = 9;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SettingType valueOf(int value) {
      return forNumber(value);
    }

    public static SettingType forNumber(int value) {
      switch (value) {
        case 0: return UnknownType;
        case 1: return TextType;
        case 2: return FloatType;
        case 3: return SliderType;
        case 4: return ToggleType;
        case 5: return ExclusiveMultivalueType;
        case 6: return InclusiveMultivalueType;
        case 7: return CurrentDateTimeType;
        case 8: return GroupType;
        case 9: return ChildPaneType;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SettingType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        SettingType> internalValueMap =
          new Internal.EnumLiteMap<SettingType>() {
            public SettingType findValueByNumber(int number) {
              return SettingType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return SettingTypeVerifier.INSTANCE;
    }

    private static final class SettingTypeVerifier implements 
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new SettingTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        return SettingType.forNumber(number) != null;
      }
    };

    private final int value;

    private SettingType(int value) {
      this.value = value;
    }
  }

  public interface GroupOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    java.util.List<Setting> 
        getSettingsListList();
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    Setting getSettingsList(int index);
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    int getSettingsListCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Group}
   */
  public  static final class Group extends
      GeneratedMessageLite<
          Group, Group.Builder> implements
      GroupOrBuilder {
    private Group() {
      settingsList_ = emptyProtobufList();
    }
    public static final int SETTINGSLIST_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Setting> settingsList_;
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public java.util.List<Setting> getSettingsListList() {
      return settingsList_;
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    public java.util.List<? extends SettingOrBuilder> 
        getSettingsListOrBuilderList() {
      return settingsList_;
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public int getSettingsListCount() {
      return settingsList_.size();
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public Setting getSettingsList(int index) {
      return settingsList_.get(index);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    public SettingOrBuilder getSettingsListOrBuilder(
        int index) {
      return settingsList_.get(index);
    }
    private void ensureSettingsListIsMutable() {
      Internal.ProtobufList<Setting> tmp = settingsList_;
      if (!tmp.isModifiable()) {
        settingsList_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void setSettingsList(
        int index, Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.set(index, value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addSettingsList(Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.add(value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addSettingsList(
        int index, Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.add(index, value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addAllSettingsList(
        Iterable<? extends Setting> values) {
      ensureSettingsListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, settingsList_);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void clearSettingsList() {
      settingsList_ = emptyProtobufList();
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void removeSettingsList(
        int index) {
      ensureSettingsListIsMutable();
      settingsList_.remove(index);
    }

    public static Group parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Group parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Group parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Group parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Group parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Group parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Group parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Group parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Group parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Group parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Group parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Group parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Group prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Group}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Group, Builder> implements
        GroupOrBuilder {
      // Construct using SettingsConfiguration.Group.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public java.util.List<Setting> getSettingsListList() {
        return java.util.Collections.unmodifiableList(
            instance.getSettingsListList());
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public int getSettingsListCount() {
        return instance.getSettingsListCount();
      }/**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public Setting getSettingsList(int index) {
        return instance.getSettingsList(index);
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder setSettingsList(
          int index, Setting value) {
        copyOnWrite();
        instance.setSettingsList(index, value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder setSettingsList(
          int index, Setting.Builder builderForValue) {
        copyOnWrite();
        instance.setSettingsList(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(Setting value) {
        copyOnWrite();
        instance.addSettingsList(value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          int index, Setting value) {
        copyOnWrite();
        instance.addSettingsList(index, value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          Setting.Builder builderForValue) {
        copyOnWrite();
        instance.addSettingsList(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          int index, Setting.Builder builderForValue) {
        copyOnWrite();
        instance.addSettingsList(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addAllSettingsList(
          Iterable<? extends Setting> values) {
        copyOnWrite();
        instance.addAllSettingsList(values);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder clearSettingsList() {
        copyOnWrite();
        instance.clearSettingsList();
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder removeSettingsList(int index) {
        copyOnWrite();
        instance.removeSettingsList(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Group();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "settingsList_",
              Setting.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Group> parser = PARSER;
          if (parser == null) {
            synchronized (Group.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Group>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Group DEFAULT_INSTANCE;
    static {
      Group defaultInstance = new Group();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Group.class, defaultInstance);
    }

    public static Group getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Group> PARSER;

    public static Parser<Group> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ChildPaneOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    java.util.List<Setting> 
        getSettingsListList();
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    Setting getSettingsList(int index);
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    int getSettingsListCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ChildPane}
   */
  public  static final class ChildPane extends
      GeneratedMessageLite<
          ChildPane, ChildPane.Builder> implements
      ChildPaneOrBuilder {
    private ChildPane() {
      settingsList_ = emptyProtobufList();
    }
    public static final int SETTINGSLIST_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Setting> settingsList_;
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public java.util.List<Setting> getSettingsListList() {
      return settingsList_;
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    public java.util.List<? extends SettingOrBuilder> 
        getSettingsListOrBuilderList() {
      return settingsList_;
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public int getSettingsListCount() {
      return settingsList_.size();
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public Setting getSettingsList(int index) {
      return settingsList_.get(index);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    public SettingOrBuilder getSettingsListOrBuilder(
        int index) {
      return settingsList_.get(index);
    }
    private void ensureSettingsListIsMutable() {
      Internal.ProtobufList<Setting> tmp = settingsList_;
      if (!tmp.isModifiable()) {
        settingsList_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void setSettingsList(
        int index, Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.set(index, value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addSettingsList(Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.add(value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addSettingsList(
        int index, Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.add(index, value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addAllSettingsList(
        Iterable<? extends Setting> values) {
      ensureSettingsListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, settingsList_);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void clearSettingsList() {
      settingsList_ = emptyProtobufList();
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void removeSettingsList(
        int index) {
      ensureSettingsListIsMutable();
      settingsList_.remove(index);
    }

    public static ChildPane parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChildPane parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChildPane parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChildPane parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChildPane parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChildPane parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChildPane parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChildPane parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChildPane parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChildPane parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChildPane parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChildPane parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ChildPane prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ChildPane}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ChildPane, Builder> implements
        ChildPaneOrBuilder {
      // Construct using SettingsConfiguration.ChildPane.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public java.util.List<Setting> getSettingsListList() {
        return java.util.Collections.unmodifiableList(
            instance.getSettingsListList());
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public int getSettingsListCount() {
        return instance.getSettingsListCount();
      }/**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public Setting getSettingsList(int index) {
        return instance.getSettingsList(index);
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder setSettingsList(
          int index, Setting value) {
        copyOnWrite();
        instance.setSettingsList(index, value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder setSettingsList(
          int index, Setting.Builder builderForValue) {
        copyOnWrite();
        instance.setSettingsList(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(Setting value) {
        copyOnWrite();
        instance.addSettingsList(value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          int index, Setting value) {
        copyOnWrite();
        instance.addSettingsList(index, value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          Setting.Builder builderForValue) {
        copyOnWrite();
        instance.addSettingsList(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          int index, Setting.Builder builderForValue) {
        copyOnWrite();
        instance.addSettingsList(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addAllSettingsList(
          Iterable<? extends Setting> values) {
        copyOnWrite();
        instance.addAllSettingsList(values);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder clearSettingsList() {
        copyOnWrite();
        instance.clearSettingsList();
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder removeSettingsList(int index) {
        copyOnWrite();
        instance.removeSettingsList(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ChildPane();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "settingsList_",
              Setting.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ChildPane> parser = PARSER;
          if (parser == null) {
            synchronized (ChildPane.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ChildPane>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ChildPane DEFAULT_INSTANCE;
    static {
      ChildPane defaultInstance = new ChildPane();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ChildPane.class, defaultInstance);
    }

    public static ChildPane getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChildPane> PARSER;

    public static Parser<ChildPane> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SettingOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string description = 1;</code>
     * @return The description.
     */
    String getDescription();
    /**
     * <code>string description = 1;</code>
     * @return The bytes for description.
     */
    ByteString
        getDescriptionBytes();

    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    ByteString
        getTitleBytes();

    /**
     * <code>SettingType type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>SettingType type = 3;</code>
     * @return The type.
     */
    SettingType getType();

    /**
     * <code>bool readonly = 4;</code>
     * @return The readonly.
     */
    boolean getReadonly();

    /**
     * <code>bool invisible = 5;</code>
     * @return The invisible.
     */
    boolean getInvisible();

    /**
     * <code>bytes currentSetting = 6;</code>
     * @return The currentSetting.
     */
    ByteString getCurrentSetting();

    /**
     * <code>int32 settingId = 7;</code>
     * @return The settingId.
     */
    int getSettingId();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Setting}
   */
  public  static final class Setting extends
      GeneratedMessageLite<
          Setting, Setting.Builder> implements
      SettingOrBuilder {
    private Setting() {
      description_ = "";
      title_ = "";
      currentSetting_ = ByteString.EMPTY;
    }
    public static final int DESCRIPTION_FIELD_NUMBER = 1;
    private String description_;
    /**
     * <code>string description = 1;</code>
     * @return The description.
     */
    @Override
    public String getDescription() {
      return description_;
    }
    /**
     * <code>string description = 1;</code>
     * @return The bytes for description.
     */
    @Override
    public ByteString
        getDescriptionBytes() {
      return ByteString.copyFromUtf8(description_);
    }
    /**
     * <code>string description = 1;</code>
     * @param value The description to set.
     */
    private void setDescription(
        String value) {
      value.getClass();
  
      description_ = value;
    }
    /**
     * <code>string description = 1;</code>
     */
    private void clearDescription() {

      description_ = getDefaultInstance().getDescription();
    }
    /**
     * <code>string description = 1;</code>
     * @param value The bytes for description to set.
     */
    private void setDescriptionBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      description_ = value.toStringUtf8();
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
        getTitleBytes() {
      return ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      value.getClass();
  
      title_ = value;
    }
    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {

      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    /**
     * <code>SettingType type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>SettingType type = 3;</code>
     * @return The type.
     */
    @Override
    public SettingType getType() {
      SettingType result = SettingType.forNumber(type_);
      return result == null ? SettingType.UNRECOGNIZED : result;
    }
    /**
     * <code>SettingType type = 3;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * <code>SettingType type = 3;</code>
     * @param value The type to set.
     */
    private void setType(SettingType value) {
      type_ = value.getNumber();
    }
    /**
     * <code>SettingType type = 3;</code>
     */
    private void clearType() {
      type_ = 0;
    }

    public static final int READONLY_FIELD_NUMBER = 4;
    private boolean readonly_;
    /**
     * <code>bool readonly = 4;</code>
     * @return The readonly.
     */
    @Override
    public boolean getReadonly() {
      return readonly_;
    }
    /**
     * <code>bool readonly = 4;</code>
     * @param value The readonly to set.
     */
    private void setReadonly(boolean value) {
      
      readonly_ = value;
    }
    /**
     * <code>bool readonly = 4;</code>
     */
    private void clearReadonly() {

      readonly_ = false;
    }

    public static final int INVISIBLE_FIELD_NUMBER = 5;
    private boolean invisible_;
    /**
     * <code>bool invisible = 5;</code>
     * @return The invisible.
     */
    @Override
    public boolean getInvisible() {
      return invisible_;
    }
    /**
     * <code>bool invisible = 5;</code>
     * @param value The invisible to set.
     */
    private void setInvisible(boolean value) {
      
      invisible_ = value;
    }
    /**
     * <code>bool invisible = 5;</code>
     */
    private void clearInvisible() {

      invisible_ = false;
    }

    public static final int CURRENTSETTING_FIELD_NUMBER = 6;
    private ByteString currentSetting_;
    /**
     * <code>bytes currentSetting = 6;</code>
     * @return The currentSetting.
     */
    @Override
    public ByteString getCurrentSetting() {
      return currentSetting_;
    }
    /**
     * <code>bytes currentSetting = 6;</code>
     * @param value The currentSetting to set.
     */
    private void setCurrentSetting(ByteString value) {
      value.getClass();
  
      currentSetting_ = value;
    }
    /**
     * <code>bytes currentSetting = 6;</code>
     */
    private void clearCurrentSetting() {

      currentSetting_ = getDefaultInstance().getCurrentSetting();
    }

    public static final int SETTINGID_FIELD_NUMBER = 7;
    private int settingId_;
    /**
     * <code>int32 settingId = 7;</code>
     * @return The settingId.
     */
    @Override
    public int getSettingId() {
      return settingId_;
    }
    /**
     * <code>int32 settingId = 7;</code>
     * @param value The settingId to set.
     */
    private void setSettingId(int value) {
      
      settingId_ = value;
    }
    /**
     * <code>int32 settingId = 7;</code>
     */
    private void clearSettingId() {

      settingId_ = 0;
    }

    public static Setting parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Setting parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Setting parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Setting parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Setting parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Setting parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Setting parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Setting parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Setting parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Setting parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Setting parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Setting parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Setting prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Setting}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Setting, Builder> implements
        SettingOrBuilder {
      // Construct using SettingsConfiguration.Setting.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string description = 1;</code>
       * @return The description.
       */
      @Override
      public String getDescription() {
        return instance.getDescription();
      }
      /**
       * <code>string description = 1;</code>
       * @return The bytes for description.
       */
      @Override
      public ByteString
          getDescriptionBytes() {
        return instance.getDescriptionBytes();
      }
      /**
       * <code>string description = 1;</code>
       * @param value The description to set.
       * @return This builder for chaining.
       */
      public Builder setDescription(
          String value) {
        copyOnWrite();
        instance.setDescription(value);
        return this;
      }
      /**
       * <code>string description = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDescription() {
        copyOnWrite();
        instance.clearDescription();
        return this;
      }
      /**
       * <code>string description = 1;</code>
       * @param value The bytes for description to set.
       * @return This builder for chaining.
       */
      public Builder setDescriptionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDescriptionBytes(value);
        return this;
      }

      /**
       * <code>string title = 2;</code>
       * @return The title.
       */
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 2;</code>
       * @return The bytes for title.
       */
      @Override
      public ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 2;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>SettingType type = 3;</code>
       * @return The enum numeric value on the wire for type.
       */
      @Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <code>SettingType type = 3;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <code>SettingType type = 3;</code>
       * @return The type.
       */
      @Override
      public SettingType getType() {
        return instance.getType();
      }
      /**
       * <code>SettingType type = 3;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(SettingType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>SettingType type = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>bool readonly = 4;</code>
       * @return The readonly.
       */
      @Override
      public boolean getReadonly() {
        return instance.getReadonly();
      }
      /**
       * <code>bool readonly = 4;</code>
       * @param value The readonly to set.
       * @return This builder for chaining.
       */
      public Builder setReadonly(boolean value) {
        copyOnWrite();
        instance.setReadonly(value);
        return this;
      }
      /**
       * <code>bool readonly = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearReadonly() {
        copyOnWrite();
        instance.clearReadonly();
        return this;
      }

      /**
       * <code>bool invisible = 5;</code>
       * @return The invisible.
       */
      @Override
      public boolean getInvisible() {
        return instance.getInvisible();
      }
      /**
       * <code>bool invisible = 5;</code>
       * @param value The invisible to set.
       * @return This builder for chaining.
       */
      public Builder setInvisible(boolean value) {
        copyOnWrite();
        instance.setInvisible(value);
        return this;
      }
      /**
       * <code>bool invisible = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearInvisible() {
        copyOnWrite();
        instance.clearInvisible();
        return this;
      }

      /**
       * <code>bytes currentSetting = 6;</code>
       * @return The currentSetting.
       */
      @Override
      public ByteString getCurrentSetting() {
        return instance.getCurrentSetting();
      }
      /**
       * <code>bytes currentSetting = 6;</code>
       * @param value The currentSetting to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentSetting(ByteString value) {
        copyOnWrite();
        instance.setCurrentSetting(value);
        return this;
      }
      /**
       * <code>bytes currentSetting = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentSetting() {
        copyOnWrite();
        instance.clearCurrentSetting();
        return this;
      }

      /**
       * <code>int32 settingId = 7;</code>
       * @return The settingId.
       */
      @Override
      public int getSettingId() {
        return instance.getSettingId();
      }
      /**
       * <code>int32 settingId = 7;</code>
       * @param value The settingId to set.
       * @return This builder for chaining.
       */
      public Builder setSettingId(int value) {
        copyOnWrite();
        instance.setSettingId(value);
        return this;
      }
      /**
       * <code>int32 settingId = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSettingId() {
        copyOnWrite();
        instance.clearSettingId();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Setting();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "description_",
              "title_",
              "type_",
              "readonly_",
              "invisible_",
              "currentSetting_",
              "settingId_",
            };
            String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208" +
                "\u0002\u0208\u0003\f\u0004\u0007\u0005\u0007\u0006\n\u0007\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Setting> parser = PARSER;
          if (parser == null) {
            synchronized (Setting.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Setting>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Setting DEFAULT_INSTANCE;
    static {
      Setting defaultInstance = new Setting();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Setting.class, defaultInstance);
    }

    public static Setting getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Setting> PARSER;

    public static Parser<Setting> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigurationOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    java.util.List<Setting> 
        getSettingsListList();
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    Setting getSettingsList(int index);
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    int getSettingsListCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Configuration}
   */
  public  static final class Configuration extends
      GeneratedMessageLite<
          Configuration, Configuration.Builder> implements
      ConfigurationOrBuilder {
    private Configuration() {
      settingsList_ = emptyProtobufList();
    }
    public static final int SETTINGSLIST_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Setting> settingsList_;
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public java.util.List<Setting> getSettingsListList() {
      return settingsList_;
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    public java.util.List<? extends SettingOrBuilder> 
        getSettingsListOrBuilderList() {
      return settingsList_;
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public int getSettingsListCount() {
      return settingsList_.size();
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    @Override
    public Setting getSettingsList(int index) {
      return settingsList_.get(index);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    public SettingOrBuilder getSettingsListOrBuilder(
        int index) {
      return settingsList_.get(index);
    }
    private void ensureSettingsListIsMutable() {
      Internal.ProtobufList<Setting> tmp = settingsList_;
      if (!tmp.isModifiable()) {
        settingsList_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void setSettingsList(
        int index, Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.set(index, value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addSettingsList(Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.add(value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addSettingsList(
        int index, Setting value) {
      value.getClass();
  ensureSettingsListIsMutable();
      settingsList_.add(index, value);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void addAllSettingsList(
        Iterable<? extends Setting> values) {
      ensureSettingsListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, settingsList_);
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void clearSettingsList() {
      settingsList_ = emptyProtobufList();
    }
    /**
     * <code>repeated Setting settingsList = 1;</code>
     */
    private void removeSettingsList(
        int index) {
      ensureSettingsListIsMutable();
      settingsList_.remove(index);
    }

    public static Configuration parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Configuration parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Configuration parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Configuration parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Configuration parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Configuration parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Configuration parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Configuration parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Configuration parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Configuration parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Configuration parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Configuration parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Configuration prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Configuration}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Configuration, Builder> implements
        ConfigurationOrBuilder {
      // Construct using SettingsConfiguration.Configuration.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public java.util.List<Setting> getSettingsListList() {
        return java.util.Collections.unmodifiableList(
            instance.getSettingsListList());
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public int getSettingsListCount() {
        return instance.getSettingsListCount();
      }/**
       * <code>repeated Setting settingsList = 1;</code>
       */
      @Override
      public Setting getSettingsList(int index) {
        return instance.getSettingsList(index);
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder setSettingsList(
          int index, Setting value) {
        copyOnWrite();
        instance.setSettingsList(index, value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder setSettingsList(
          int index, Setting.Builder builderForValue) {
        copyOnWrite();
        instance.setSettingsList(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(Setting value) {
        copyOnWrite();
        instance.addSettingsList(value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          int index, Setting value) {
        copyOnWrite();
        instance.addSettingsList(index, value);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          Setting.Builder builderForValue) {
        copyOnWrite();
        instance.addSettingsList(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addSettingsList(
          int index, Setting.Builder builderForValue) {
        copyOnWrite();
        instance.addSettingsList(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder addAllSettingsList(
          Iterable<? extends Setting> values) {
        copyOnWrite();
        instance.addAllSettingsList(values);
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder clearSettingsList() {
        copyOnWrite();
        instance.clearSettingsList();
        return this;
      }
      /**
       * <code>repeated Setting settingsList = 1;</code>
       */
      public Builder removeSettingsList(int index) {
        copyOnWrite();
        instance.removeSettingsList(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Configuration();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "settingsList_",
              Setting.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Configuration> parser = PARSER;
          if (parser == null) {
            synchronized (Configuration.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Configuration>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Configuration DEFAULT_INSTANCE;
    static {
      Configuration defaultInstance = new Configuration();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Configuration.class, defaultInstance);
    }

    public static Configuration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Configuration> PARSER;

    public static Parser<Configuration> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TextOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string currentValue = 1;</code>
     * @return The currentValue.
     */
    String getCurrentValue();
    /**
     * <code>string currentValue = 1;</code>
     * @return The bytes for currentValue.
     */
    ByteString
        getCurrentValueBytes();

    /**
     * <code>string hint = 2;</code>
     * @return The hint.
     */
    String getHint();
    /**
     * <code>string hint = 2;</code>
     * @return The bytes for hint.
     */
    ByteString
        getHintBytes();

    /**
     * <code>string regExpr = 3;</code>
     * @return The regExpr.
     */
    String getRegExpr();
    /**
     * <code>string regExpr = 3;</code>
     * @return The bytes for regExpr.
     */
    ByteString
        getRegExprBytes();

    /**
     * <code>int32 minLength = 4;</code>
     * @return The minLength.
     */
    int getMinLength();

    /**
     * <code>int32 maxLength = 5;</code>
     * @return The maxLength.
     */
    int getMaxLength();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Text}
   */
  public  static final class Text extends
      GeneratedMessageLite<
          Text, Text.Builder> implements
      TextOrBuilder {
    private Text() {
      currentValue_ = "";
      hint_ = "";
      regExpr_ = "";
    }
    public static final int CURRENTVALUE_FIELD_NUMBER = 1;
    private String currentValue_;
    /**
     * <code>string currentValue = 1;</code>
     * @return The currentValue.
     */
    @Override
    public String getCurrentValue() {
      return currentValue_;
    }
    /**
     * <code>string currentValue = 1;</code>
     * @return The bytes for currentValue.
     */
    @Override
    public ByteString
        getCurrentValueBytes() {
      return ByteString.copyFromUtf8(currentValue_);
    }
    /**
     * <code>string currentValue = 1;</code>
     * @param value The currentValue to set.
     */
    private void setCurrentValue(
        String value) {
      value.getClass();
  
      currentValue_ = value;
    }
    /**
     * <code>string currentValue = 1;</code>
     */
    private void clearCurrentValue() {

      currentValue_ = getDefaultInstance().getCurrentValue();
    }
    /**
     * <code>string currentValue = 1;</code>
     * @param value The bytes for currentValue to set.
     */
    private void setCurrentValueBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      currentValue_ = value.toStringUtf8();
    }

    public static final int HINT_FIELD_NUMBER = 2;
    private String hint_;
    /**
     * <code>string hint = 2;</code>
     * @return The hint.
     */
    @Override
    public String getHint() {
      return hint_;
    }
    /**
     * <code>string hint = 2;</code>
     * @return The bytes for hint.
     */
    @Override
    public ByteString
        getHintBytes() {
      return ByteString.copyFromUtf8(hint_);
    }
    /**
     * <code>string hint = 2;</code>
     * @param value The hint to set.
     */
    private void setHint(
        String value) {
      value.getClass();
  
      hint_ = value;
    }
    /**
     * <code>string hint = 2;</code>
     */
    private void clearHint() {

      hint_ = getDefaultInstance().getHint();
    }
    /**
     * <code>string hint = 2;</code>
     * @param value The bytes for hint to set.
     */
    private void setHintBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      hint_ = value.toStringUtf8();
    }

    public static final int REGEXPR_FIELD_NUMBER = 3;
    private String regExpr_;
    /**
     * <code>string regExpr = 3;</code>
     * @return The regExpr.
     */
    @Override
    public String getRegExpr() {
      return regExpr_;
    }
    /**
     * <code>string regExpr = 3;</code>
     * @return The bytes for regExpr.
     */
    @Override
    public ByteString
        getRegExprBytes() {
      return ByteString.copyFromUtf8(regExpr_);
    }
    /**
     * <code>string regExpr = 3;</code>
     * @param value The regExpr to set.
     */
    private void setRegExpr(
        String value) {
      value.getClass();
  
      regExpr_ = value;
    }
    /**
     * <code>string regExpr = 3;</code>
     */
    private void clearRegExpr() {

      regExpr_ = getDefaultInstance().getRegExpr();
    }
    /**
     * <code>string regExpr = 3;</code>
     * @param value The bytes for regExpr to set.
     */
    private void setRegExprBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      regExpr_ = value.toStringUtf8();
    }

    public static final int MINLENGTH_FIELD_NUMBER = 4;
    private int minLength_;
    /**
     * <code>int32 minLength = 4;</code>
     * @return The minLength.
     */
    @Override
    public int getMinLength() {
      return minLength_;
    }
    /**
     * <code>int32 minLength = 4;</code>
     * @param value The minLength to set.
     */
    private void setMinLength(int value) {
      
      minLength_ = value;
    }
    /**
     * <code>int32 minLength = 4;</code>
     */
    private void clearMinLength() {

      minLength_ = 0;
    }

    public static final int MAXLENGTH_FIELD_NUMBER = 5;
    private int maxLength_;
    /**
     * <code>int32 maxLength = 5;</code>
     * @return The maxLength.
     */
    @Override
    public int getMaxLength() {
      return maxLength_;
    }
    /**
     * <code>int32 maxLength = 5;</code>
     * @param value The maxLength to set.
     */
    private void setMaxLength(int value) {
      
      maxLength_ = value;
    }
    /**
     * <code>int32 maxLength = 5;</code>
     */
    private void clearMaxLength() {

      maxLength_ = 0;
    }

    public static Text parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Text parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Text parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Text parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Text parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Text parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Text parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Text parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Text parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Text parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Text parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Text parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Text prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Text}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Text, Builder> implements
        TextOrBuilder {
      // Construct using SettingsConfiguration.Text.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string currentValue = 1;</code>
       * @return The currentValue.
       */
      @Override
      public String getCurrentValue() {
        return instance.getCurrentValue();
      }
      /**
       * <code>string currentValue = 1;</code>
       * @return The bytes for currentValue.
       */
      @Override
      public ByteString
          getCurrentValueBytes() {
        return instance.getCurrentValueBytes();
      }
      /**
       * <code>string currentValue = 1;</code>
       * @param value The currentValue to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentValue(
          String value) {
        copyOnWrite();
        instance.setCurrentValue(value);
        return this;
      }
      /**
       * <code>string currentValue = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentValue() {
        copyOnWrite();
        instance.clearCurrentValue();
        return this;
      }
      /**
       * <code>string currentValue = 1;</code>
       * @param value The bytes for currentValue to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCurrentValueBytes(value);
        return this;
      }

      /**
       * <code>string hint = 2;</code>
       * @return The hint.
       */
      @Override
      public String getHint() {
        return instance.getHint();
      }
      /**
       * <code>string hint = 2;</code>
       * @return The bytes for hint.
       */
      @Override
      public ByteString
          getHintBytes() {
        return instance.getHintBytes();
      }
      /**
       * <code>string hint = 2;</code>
       * @param value The hint to set.
       * @return This builder for chaining.
       */
      public Builder setHint(
          String value) {
        copyOnWrite();
        instance.setHint(value);
        return this;
      }
      /**
       * <code>string hint = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearHint() {
        copyOnWrite();
        instance.clearHint();
        return this;
      }
      /**
       * <code>string hint = 2;</code>
       * @param value The bytes for hint to set.
       * @return This builder for chaining.
       */
      public Builder setHintBytes(
          ByteString value) {
        copyOnWrite();
        instance.setHintBytes(value);
        return this;
      }

      /**
       * <code>string regExpr = 3;</code>
       * @return The regExpr.
       */
      @Override
      public String getRegExpr() {
        return instance.getRegExpr();
      }
      /**
       * <code>string regExpr = 3;</code>
       * @return The bytes for regExpr.
       */
      @Override
      public ByteString
          getRegExprBytes() {
        return instance.getRegExprBytes();
      }
      /**
       * <code>string regExpr = 3;</code>
       * @param value The regExpr to set.
       * @return This builder for chaining.
       */
      public Builder setRegExpr(
          String value) {
        copyOnWrite();
        instance.setRegExpr(value);
        return this;
      }
      /**
       * <code>string regExpr = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearRegExpr() {
        copyOnWrite();
        instance.clearRegExpr();
        return this;
      }
      /**
       * <code>string regExpr = 3;</code>
       * @param value The bytes for regExpr to set.
       * @return This builder for chaining.
       */
      public Builder setRegExprBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRegExprBytes(value);
        return this;
      }

      /**
       * <code>int32 minLength = 4;</code>
       * @return The minLength.
       */
      @Override
      public int getMinLength() {
        return instance.getMinLength();
      }
      /**
       * <code>int32 minLength = 4;</code>
       * @param value The minLength to set.
       * @return This builder for chaining.
       */
      public Builder setMinLength(int value) {
        copyOnWrite();
        instance.setMinLength(value);
        return this;
      }
      /**
       * <code>int32 minLength = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinLength() {
        copyOnWrite();
        instance.clearMinLength();
        return this;
      }

      /**
       * <code>int32 maxLength = 5;</code>
       * @return The maxLength.
       */
      @Override
      public int getMaxLength() {
        return instance.getMaxLength();
      }
      /**
       * <code>int32 maxLength = 5;</code>
       * @param value The maxLength to set.
       * @return This builder for chaining.
       */
      public Builder setMaxLength(int value) {
        copyOnWrite();
        instance.setMaxLength(value);
        return this;
      }
      /**
       * <code>int32 maxLength = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxLength() {
        copyOnWrite();
        instance.clearMaxLength();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Text();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "currentValue_",
              "hint_",
              "regExpr_",
              "minLength_",
              "maxLength_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208" +
                "\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Text> parser = PARSER;
          if (parser == null) {
            synchronized (Text.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Text>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Text DEFAULT_INSTANCE;
    static {
      Text defaultInstance = new Text();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Text.class, defaultInstance);
    }

    public static Text getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Text> PARSER;

    public static Parser<Text> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FloatOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>float currentValue = 1;</code>
     * @return The currentValue.
     */
    float getCurrentValue();

    /**
     * <code>float min = 2;</code>
     * @return The min.
     */
    float getMin();

    /**
     * <code>float max = 3;</code>
     * @return The max.
     */
    float getMax();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Float}
   */
  public  static final class Float extends
      GeneratedMessageLite<
          Float, Float.Builder> implements
      FloatOrBuilder {
    private Float() {
    }
    public static final int CURRENTVALUE_FIELD_NUMBER = 1;
    private float currentValue_;
    /**
     * <code>float currentValue = 1;</code>
     * @return The currentValue.
     */
    @Override
    public float getCurrentValue() {
      return currentValue_;
    }
    /**
     * <code>float currentValue = 1;</code>
     * @param value The currentValue to set.
     */
    private void setCurrentValue(float value) {
      
      currentValue_ = value;
    }
    /**
     * <code>float currentValue = 1;</code>
     */
    private void clearCurrentValue() {

      currentValue_ = 0F;
    }

    public static final int MIN_FIELD_NUMBER = 2;
    private float min_;
    /**
     * <code>float min = 2;</code>
     * @return The min.
     */
    @Override
    public float getMin() {
      return min_;
    }
    /**
     * <code>float min = 2;</code>
     * @param value The min to set.
     */
    private void setMin(float value) {
      
      min_ = value;
    }
    /**
     * <code>float min = 2;</code>
     */
    private void clearMin() {

      min_ = 0F;
    }

    public static final int MAX_FIELD_NUMBER = 3;
    private float max_;
    /**
     * <code>float max = 3;</code>
     * @return The max.
     */
    @Override
    public float getMax() {
      return max_;
    }
    /**
     * <code>float max = 3;</code>
     * @param value The max to set.
     */
    private void setMax(float value) {
      
      max_ = value;
    }
    /**
     * <code>float max = 3;</code>
     */
    private void clearMax() {

      max_ = 0F;
    }

    public static Float parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Float parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Float parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Float parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Float parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Float parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Float parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Float parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Float parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Float parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Float parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Float parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Float prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Float}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Float, Builder> implements
        FloatOrBuilder {
      // Construct using SettingsConfiguration.Float.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>float currentValue = 1;</code>
       * @return The currentValue.
       */
      @Override
      public float getCurrentValue() {
        return instance.getCurrentValue();
      }
      /**
       * <code>float currentValue = 1;</code>
       * @param value The currentValue to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentValue(float value) {
        copyOnWrite();
        instance.setCurrentValue(value);
        return this;
      }
      /**
       * <code>float currentValue = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentValue() {
        copyOnWrite();
        instance.clearCurrentValue();
        return this;
      }

      /**
       * <code>float min = 2;</code>
       * @return The min.
       */
      @Override
      public float getMin() {
        return instance.getMin();
      }
      /**
       * <code>float min = 2;</code>
       * @param value The min to set.
       * @return This builder for chaining.
       */
      public Builder setMin(float value) {
        copyOnWrite();
        instance.setMin(value);
        return this;
      }
      /**
       * <code>float min = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMin() {
        copyOnWrite();
        instance.clearMin();
        return this;
      }

      /**
       * <code>float max = 3;</code>
       * @return The max.
       */
      @Override
      public float getMax() {
        return instance.getMax();
      }
      /**
       * <code>float max = 3;</code>
       * @param value The max to set.
       * @return This builder for chaining.
       */
      public Builder setMax(float value) {
        copyOnWrite();
        instance.setMax(value);
        return this;
      }
      /**
       * <code>float max = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMax() {
        copyOnWrite();
        instance.clearMax();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Float();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "currentValue_",
              "min_",
              "max_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0001" +
                "\u0002\u0001\u0003\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Float> parser = PARSER;
          if (parser == null) {
            synchronized (Float.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Float>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Float DEFAULT_INSTANCE;
    static {
      Float defaultInstance = new Float();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Float.class, defaultInstance);
    }

    public static Float getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Float> PARSER;

    public static Parser<Float> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SliderOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int32 currentValue = 1;</code>
     * @return The currentValue.
     */
    int getCurrentValue();

    /**
     * <code>int32 min = 2;</code>
     * @return The min.
     */
    int getMin();

    /**
     * <code>int32 max = 3;</code>
     * @return The max.
     */
    int getMax();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Slider}
   */
  public  static final class Slider extends
      GeneratedMessageLite<
          Slider, Slider.Builder> implements
      SliderOrBuilder {
    private Slider() {
    }
    public static final int CURRENTVALUE_FIELD_NUMBER = 1;
    private int currentValue_;
    /**
     * <code>int32 currentValue = 1;</code>
     * @return The currentValue.
     */
    @Override
    public int getCurrentValue() {
      return currentValue_;
    }
    /**
     * <code>int32 currentValue = 1;</code>
     * @param value The currentValue to set.
     */
    private void setCurrentValue(int value) {
      
      currentValue_ = value;
    }
    /**
     * <code>int32 currentValue = 1;</code>
     */
    private void clearCurrentValue() {

      currentValue_ = 0;
    }

    public static final int MIN_FIELD_NUMBER = 2;
    private int min_;
    /**
     * <code>int32 min = 2;</code>
     * @return The min.
     */
    @Override
    public int getMin() {
      return min_;
    }
    /**
     * <code>int32 min = 2;</code>
     * @param value The min to set.
     */
    private void setMin(int value) {
      
      min_ = value;
    }
    /**
     * <code>int32 min = 2;</code>
     */
    private void clearMin() {

      min_ = 0;
    }

    public static final int MAX_FIELD_NUMBER = 3;
    private int max_;
    /**
     * <code>int32 max = 3;</code>
     * @return The max.
     */
    @Override
    public int getMax() {
      return max_;
    }
    /**
     * <code>int32 max = 3;</code>
     * @param value The max to set.
     */
    private void setMax(int value) {
      
      max_ = value;
    }
    /**
     * <code>int32 max = 3;</code>
     */
    private void clearMax() {

      max_ = 0;
    }

    public static Slider parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Slider parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Slider parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Slider parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Slider parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Slider parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Slider parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Slider parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Slider parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Slider parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Slider parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Slider parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Slider prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Slider}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Slider, Builder> implements
        SliderOrBuilder {
      // Construct using SettingsConfiguration.Slider.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 currentValue = 1;</code>
       * @return The currentValue.
       */
      @Override
      public int getCurrentValue() {
        return instance.getCurrentValue();
      }
      /**
       * <code>int32 currentValue = 1;</code>
       * @param value The currentValue to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentValue(int value) {
        copyOnWrite();
        instance.setCurrentValue(value);
        return this;
      }
      /**
       * <code>int32 currentValue = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentValue() {
        copyOnWrite();
        instance.clearCurrentValue();
        return this;
      }

      /**
       * <code>int32 min = 2;</code>
       * @return The min.
       */
      @Override
      public int getMin() {
        return instance.getMin();
      }
      /**
       * <code>int32 min = 2;</code>
       * @param value The min to set.
       * @return This builder for chaining.
       */
      public Builder setMin(int value) {
        copyOnWrite();
        instance.setMin(value);
        return this;
      }
      /**
       * <code>int32 min = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMin() {
        copyOnWrite();
        instance.clearMin();
        return this;
      }

      /**
       * <code>int32 max = 3;</code>
       * @return The max.
       */
      @Override
      public int getMax() {
        return instance.getMax();
      }
      /**
       * <code>int32 max = 3;</code>
       * @param value The max to set.
       * @return This builder for chaining.
       */
      public Builder setMax(int value) {
        copyOnWrite();
        instance.setMax(value);
        return this;
      }
      /**
       * <code>int32 max = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMax() {
        copyOnWrite();
        instance.clearMax();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Slider();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "currentValue_",
              "min_",
              "max_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004" +
                "\u0002\u0004\u0003\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Slider> parser = PARSER;
          if (parser == null) {
            synchronized (Slider.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Slider>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Slider DEFAULT_INSTANCE;
    static {
      Slider defaultInstance = new Slider();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Slider.class, defaultInstance);
    }

    public static Slider getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Slider> PARSER;

    public static Parser<Slider> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ToggleOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated string descriptions = 1;</code>
     * @return A list containing the descriptions.
     */
    java.util.List<String>
        getDescriptionsList();
    /**
     * <code>repeated string descriptions = 1;</code>
     * @return The count of descriptions.
     */
    int getDescriptionsCount();
    /**
     * <code>repeated string descriptions = 1;</code>
     * @param index The index of the element to return.
     * @return The descriptions at the given index.
     */
    String getDescriptions(int index);
    /**
     * <code>repeated string descriptions = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the descriptions at the given index.
     */
    ByteString
        getDescriptionsBytes(int index);

    /**
     * <code>bool currentValue = 2;</code>
     * @return The currentValue.
     */
    boolean getCurrentValue();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Toggle}
   */
  public  static final class Toggle extends
      GeneratedMessageLite<
          Toggle, Toggle.Builder> implements
      ToggleOrBuilder {
    private Toggle() {
      descriptions_ = emptyProtobufList();
    }
    public static final int DESCRIPTIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> descriptions_;
    /**
     * <code>repeated string descriptions = 1;</code>
     * @return A list containing the descriptions.
     */
    @Override
    public java.util.List<String>
        getDescriptionsList() {
      return descriptions_;
    }
    /**
     * <code>repeated string descriptions = 1;</code>
     * @return The count of descriptions.
     */
    @Override
    public int getDescriptionsCount() {
      return descriptions_.size();
    }
    /**
     * <code>repeated string descriptions = 1;</code>
     * @param index The index of the element to return.
     * @return The descriptions at the given index.
     */
    @Override
    public String getDescriptions(int index) {
      return descriptions_.get(index);
    }
    /**
     * <code>repeated string descriptions = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the descriptions at the given index.
     */
    @Override
    public ByteString
        getDescriptionsBytes(int index) {
      return ByteString.copyFromUtf8(
          descriptions_.get(index));
    }
    private void ensureDescriptionsIsMutable() {
      Internal.ProtobufList<String> tmp = descriptions_;
      if (!tmp.isModifiable()) {
        descriptions_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated string descriptions = 1;</code>
     * @param index The index to set the value at.
     * @param value The descriptions to set.
     */
    private void setDescriptions(
        int index, String value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.set(index, value);
    }
    /**
     * <code>repeated string descriptions = 1;</code>
     * @param value The descriptions to add.
     */
    private void addDescriptions(
        String value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.add(value);
    }
    /**
     * <code>repeated string descriptions = 1;</code>
     * @param values The descriptions to add.
     */
    private void addAllDescriptions(
        Iterable<String> values) {
      ensureDescriptionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, descriptions_);
    }
    /**
     * <code>repeated string descriptions = 1;</code>
     */
    private void clearDescriptions() {
      descriptions_ = emptyProtobufList();
    }
    /**
     * <code>repeated string descriptions = 1;</code>
     * @param value The bytes of the descriptions to add.
     */
    private void addDescriptionsBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureDescriptionsIsMutable();
      descriptions_.add(value.toStringUtf8());
    }

    public static final int CURRENTVALUE_FIELD_NUMBER = 2;
    private boolean currentValue_;
    /**
     * <code>bool currentValue = 2;</code>
     * @return The currentValue.
     */
    @Override
    public boolean getCurrentValue() {
      return currentValue_;
    }
    /**
     * <code>bool currentValue = 2;</code>
     * @param value The currentValue to set.
     */
    private void setCurrentValue(boolean value) {
      
      currentValue_ = value;
    }
    /**
     * <code>bool currentValue = 2;</code>
     */
    private void clearCurrentValue() {

      currentValue_ = false;
    }

    public static Toggle parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Toggle parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Toggle parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Toggle parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Toggle parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Toggle parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Toggle parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Toggle parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Toggle parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Toggle parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Toggle parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Toggle parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Toggle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Toggle}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Toggle, Builder> implements
        ToggleOrBuilder {
      // Construct using SettingsConfiguration.Toggle.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated string descriptions = 1;</code>
       * @return A list containing the descriptions.
       */
      @Override
      public java.util.List<String>
          getDescriptionsList() {
        return java.util.Collections.unmodifiableList(
            instance.getDescriptionsList());
      }
      /**
       * <code>repeated string descriptions = 1;</code>
       * @return The count of descriptions.
       */
      @Override
      public int getDescriptionsCount() {
        return instance.getDescriptionsCount();
      }
      /**
       * <code>repeated string descriptions = 1;</code>
       * @param index The index of the element to return.
       * @return The descriptions at the given index.
       */
      @Override
      public String getDescriptions(int index) {
        return instance.getDescriptions(index);
      }
      /**
       * <code>repeated string descriptions = 1;</code>
       * @param index The index of the value to return.
       * @return The bytes of the descriptions at the given index.
       */
      @Override
      public ByteString
          getDescriptionsBytes(int index) {
        return instance.getDescriptionsBytes(index);
      }
      /**
       * <code>repeated string descriptions = 1;</code>
       * @param index The index to set the value at.
       * @param value The descriptions to set.
       * @return This builder for chaining.
       */
      public Builder setDescriptions(
          int index, String value) {
        copyOnWrite();
        instance.setDescriptions(index, value);
        return this;
      }
      /**
       * <code>repeated string descriptions = 1;</code>
       * @param value The descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addDescriptions(
          String value) {
        copyOnWrite();
        instance.addDescriptions(value);
        return this;
      }
      /**
       * <code>repeated string descriptions = 1;</code>
       * @param values The descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addAllDescriptions(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllDescriptions(values);
        return this;
      }
      /**
       * <code>repeated string descriptions = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDescriptions() {
        copyOnWrite();
        instance.clearDescriptions();
        return this;
      }
      /**
       * <code>repeated string descriptions = 1;</code>
       * @param value The bytes of the descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addDescriptionsBytes(
          ByteString value) {
        copyOnWrite();
        instance.addDescriptionsBytes(value);
        return this;
      }

      /**
       * <code>bool currentValue = 2;</code>
       * @return The currentValue.
       */
      @Override
      public boolean getCurrentValue() {
        return instance.getCurrentValue();
      }
      /**
       * <code>bool currentValue = 2;</code>
       * @param value The currentValue to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentValue(boolean value) {
        copyOnWrite();
        instance.setCurrentValue(value);
        return this;
      }
      /**
       * <code>bool currentValue = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentValue() {
        copyOnWrite();
        instance.clearCurrentValue();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Toggle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "descriptions_",
              "currentValue_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a" +
                "\u0002\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Toggle> parser = PARSER;
          if (parser == null) {
            synchronized (Toggle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Toggle>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Toggle DEFAULT_INSTANCE;
    static {
      Toggle defaultInstance = new Toggle();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Toggle.class, defaultInstance);
    }

    public static Toggle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Toggle> PARSER;

    public static Parser<Toggle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ExclusiveMultivalueOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated string descriptions = 2;</code>
     * @return A list containing the descriptions.
     */
    java.util.List<String>
        getDescriptionsList();
    /**
     * <code>repeated string descriptions = 2;</code>
     * @return The count of descriptions.
     */
    int getDescriptionsCount();
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index of the element to return.
     * @return The descriptions at the given index.
     */
    String getDescriptions(int index);
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the descriptions at the given index.
     */
    ByteString
        getDescriptionsBytes(int index);

    /**
     * <code>repeated int32 values = 1;</code>
     * @return A list containing the values.
     */
    java.util.List<Integer> getValuesList();
    /**
     * <code>repeated int32 values = 1;</code>
     * @return The count of values.
     */
    int getValuesCount();
    /**
     * <code>repeated int32 values = 1;</code>
     * @param index The index of the element to return.
     * @return The values at the given index.
     */
    int getValues(int index);

    /**
     * <code>int32 currentValue = 3;</code>
     * @return The currentValue.
     */
    int getCurrentValue();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ExclusiveMultivalue}
   */
  public  static final class ExclusiveMultivalue extends
      GeneratedMessageLite<
          ExclusiveMultivalue, ExclusiveMultivalue.Builder> implements
      ExclusiveMultivalueOrBuilder {
    private ExclusiveMultivalue() {
      values_ = emptyIntList();
      descriptions_ = emptyProtobufList();
    }
    private int valuesMemoizedSerializedSize = -1;
    public static final int DESCRIPTIONS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> descriptions_;
    /**
     * <code>repeated string descriptions = 2;</code>
     * @return A list containing the descriptions.
     */
    @Override
    public java.util.List<String>
        getDescriptionsList() {
      return descriptions_;
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @return The count of descriptions.
     */
    @Override
    public int getDescriptionsCount() {
      return descriptions_.size();
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index of the element to return.
     * @return The descriptions at the given index.
     */
    @Override
    public String getDescriptions(int index) {
      return descriptions_.get(index);
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the descriptions at the given index.
     */
    @Override
    public ByteString
        getDescriptionsBytes(int index) {
      return ByteString.copyFromUtf8(
          descriptions_.get(index));
    }
    private void ensureDescriptionsIsMutable() {
      Internal.ProtobufList<String> tmp = descriptions_;
      if (!tmp.isModifiable()) {
        descriptions_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index to set the value at.
     * @param value The descriptions to set.
     */
    private void setDescriptions(
        int index, String value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.set(index, value);
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param value The descriptions to add.
     */
    private void addDescriptions(
        String value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.add(value);
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param values The descriptions to add.
     */
    private void addAllDescriptions(
        Iterable<String> values) {
      ensureDescriptionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, descriptions_);
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     */
    private void clearDescriptions() {
      descriptions_ = emptyProtobufList();
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param value The bytes of the descriptions to add.
     */
    private void addDescriptionsBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureDescriptionsIsMutable();
      descriptions_.add(value.toStringUtf8());
    }

    public static final int VALUES_FIELD_NUMBER = 1;
    private Internal.IntList values_;
    /**
     * <code>repeated int32 values = 1;</code>
     * @return A list containing the values.
     */
    @Override
    public java.util.List<Integer>
        getValuesList() {
      return values_;
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @return The count of values.
     */
    @Override
    public int getValuesCount() {
      return values_.size();
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @param index The index of the element to return.
     * @return The values at the given index.
     */
    @Override
    public int getValues(int index) {
      return values_.getInt(index);
    }
    private void ensureValuesIsMutable() {
      Internal.IntList tmp = values_;
      if (!tmp.isModifiable()) {
        values_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @param index The index to set the value at.
     * @param value The values to set.
     */
    private void setValues(
        int index, int value) {
    ensureValuesIsMutable();
      values_.setInt(index, value);
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @param value The values to add.
     */
    private void addValues(int value) {
      ensureValuesIsMutable();
      values_.addInt(value);
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @param values The values to add.
     */
    private void addAllValues(
        Iterable<? extends Integer> values) {
      ensureValuesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, values_);
    }
    /**
     * <code>repeated int32 values = 1;</code>
     */
    private void clearValues() {
      values_ = emptyIntList();
    }

    public static final int CURRENTVALUE_FIELD_NUMBER = 3;
    private int currentValue_;
    /**
     * <code>int32 currentValue = 3;</code>
     * @return The currentValue.
     */
    @Override
    public int getCurrentValue() {
      return currentValue_;
    }
    /**
     * <code>int32 currentValue = 3;</code>
     * @param value The currentValue to set.
     */
    private void setCurrentValue(int value) {
      
      currentValue_ = value;
    }
    /**
     * <code>int32 currentValue = 3;</code>
     */
    private void clearCurrentValue() {

      currentValue_ = 0;
    }

    public static ExclusiveMultivalue parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExclusiveMultivalue parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExclusiveMultivalue parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExclusiveMultivalue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExclusiveMultivalue parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExclusiveMultivalue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExclusiveMultivalue parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExclusiveMultivalue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExclusiveMultivalue parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExclusiveMultivalue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExclusiveMultivalue parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExclusiveMultivalue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ExclusiveMultivalue prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ExclusiveMultivalue}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ExclusiveMultivalue, Builder> implements
        ExclusiveMultivalueOrBuilder {
      // Construct using SettingsConfiguration.ExclusiveMultivalue.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated string descriptions = 2;</code>
       * @return A list containing the descriptions.
       */
      @Override
      public java.util.List<String>
          getDescriptionsList() {
        return java.util.Collections.unmodifiableList(
            instance.getDescriptionsList());
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @return The count of descriptions.
       */
      @Override
      public int getDescriptionsCount() {
        return instance.getDescriptionsCount();
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param index The index of the element to return.
       * @return The descriptions at the given index.
       */
      @Override
      public String getDescriptions(int index) {
        return instance.getDescriptions(index);
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param index The index of the value to return.
       * @return The bytes of the descriptions at the given index.
       */
      @Override
      public ByteString
          getDescriptionsBytes(int index) {
        return instance.getDescriptionsBytes(index);
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param index The index to set the value at.
       * @param value The descriptions to set.
       * @return This builder for chaining.
       */
      public Builder setDescriptions(
          int index, String value) {
        copyOnWrite();
        instance.setDescriptions(index, value);
        return this;
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param value The descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addDescriptions(
          String value) {
        copyOnWrite();
        instance.addDescriptions(value);
        return this;
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param values The descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addAllDescriptions(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllDescriptions(values);
        return this;
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDescriptions() {
        copyOnWrite();
        instance.clearDescriptions();
        return this;
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param value The bytes of the descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addDescriptionsBytes(
          ByteString value) {
        copyOnWrite();
        instance.addDescriptionsBytes(value);
        return this;
      }

      /**
       * <code>repeated int32 values = 1;</code>
       * @return A list containing the values.
       */
      @Override
      public java.util.List<Integer>
          getValuesList() {
        return java.util.Collections.unmodifiableList(
            instance.getValuesList());
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @return The count of values.
       */
      @Override
      public int getValuesCount() {
        return instance.getValuesCount();
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @param index The index of the element to return.
       * @return The values at the given index.
       */
      @Override
      public int getValues(int index) {
        return instance.getValues(index);
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @param index The index to set the value at.
       * @param value The values to set.
       * @return This builder for chaining.
       */
      public Builder setValues(
          int index, int value) {
        copyOnWrite();
        instance.setValues(index, value);
        return this;
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @param value The values to add.
       * @return This builder for chaining.
       */
      public Builder addValues(int value) {
        copyOnWrite();
        instance.addValues(value);
        return this;
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @param values The values to add.
       * @return This builder for chaining.
       */
      public Builder addAllValues(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllValues(values);
        return this;
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearValues() {
        copyOnWrite();
        instance.clearValues();
        return this;
      }

      /**
       * <code>int32 currentValue = 3;</code>
       * @return The currentValue.
       */
      @Override
      public int getCurrentValue() {
        return instance.getCurrentValue();
      }
      /**
       * <code>int32 currentValue = 3;</code>
       * @param value The currentValue to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentValue(int value) {
        copyOnWrite();
        instance.setCurrentValue(value);
        return this;
      }
      /**
       * <code>int32 currentValue = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentValue() {
        copyOnWrite();
        instance.clearCurrentValue();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ExclusiveMultivalue();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "values_",
              "descriptions_",
              "currentValue_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\'\u0002" +
                "\u021a\u0003\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ExclusiveMultivalue> parser = PARSER;
          if (parser == null) {
            synchronized (ExclusiveMultivalue.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ExclusiveMultivalue>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ExclusiveMultivalue DEFAULT_INSTANCE;
    static {
      ExclusiveMultivalue defaultInstance = new ExclusiveMultivalue();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ExclusiveMultivalue.class, defaultInstance);
    }

    public static ExclusiveMultivalue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ExclusiveMultivalue> PARSER;

    public static Parser<ExclusiveMultivalue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InclusiveMultivalueOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated string descriptions = 2;</code>
     * @return A list containing the descriptions.
     */
    java.util.List<String>
        getDescriptionsList();
    /**
     * <code>repeated string descriptions = 2;</code>
     * @return The count of descriptions.
     */
    int getDescriptionsCount();
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index of the element to return.
     * @return The descriptions at the given index.
     */
    String getDescriptions(int index);
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the descriptions at the given index.
     */
    ByteString
        getDescriptionsBytes(int index);

    /**
     * <code>repeated int32 values = 1;</code>
     * @return A list containing the values.
     */
    java.util.List<Integer> getValuesList();
    /**
     * <code>repeated int32 values = 1;</code>
     * @return The count of values.
     */
    int getValuesCount();
    /**
     * <code>repeated int32 values = 1;</code>
     * @param index The index of the element to return.
     * @return The values at the given index.
     */
    int getValues(int index);

    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @return A list containing the currentValues.
     */
    java.util.List<Integer> getCurrentValuesList();
    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @return The count of currentValues.
     */
    int getCurrentValuesCount();
    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @param index The index of the element to return.
     * @return The currentValues at the given index.
     */
    int getCurrentValues(int index);

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code InclusiveMultivalue}
   */
  public  static final class InclusiveMultivalue extends
      GeneratedMessageLite<
          InclusiveMultivalue, InclusiveMultivalue.Builder> implements
      InclusiveMultivalueOrBuilder {
    private InclusiveMultivalue() {
      values_ = emptyIntList();
      descriptions_ = emptyProtobufList();
      currentValues_ = emptyIntList();
    }
    private int valuesMemoizedSerializedSize = -1;
    private int currentValuesMemoizedSerializedSize = -1;
    public static final int DESCRIPTIONS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> descriptions_;
    /**
     * <code>repeated string descriptions = 2;</code>
     * @return A list containing the descriptions.
     */
    @Override
    public java.util.List<String>
        getDescriptionsList() {
      return descriptions_;
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @return The count of descriptions.
     */
    @Override
    public int getDescriptionsCount() {
      return descriptions_.size();
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index of the element to return.
     * @return The descriptions at the given index.
     */
    @Override
    public String getDescriptions(int index) {
      return descriptions_.get(index);
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the descriptions at the given index.
     */
    @Override
    public ByteString
        getDescriptionsBytes(int index) {
      return ByteString.copyFromUtf8(
          descriptions_.get(index));
    }
    private void ensureDescriptionsIsMutable() {
      Internal.ProtobufList<String> tmp = descriptions_;
      if (!tmp.isModifiable()) {
        descriptions_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param index The index to set the value at.
     * @param value The descriptions to set.
     */
    private void setDescriptions(
        int index, String value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.set(index, value);
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param value The descriptions to add.
     */
    private void addDescriptions(
        String value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.add(value);
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param values The descriptions to add.
     */
    private void addAllDescriptions(
        Iterable<String> values) {
      ensureDescriptionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, descriptions_);
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     */
    private void clearDescriptions() {
      descriptions_ = emptyProtobufList();
    }
    /**
     * <code>repeated string descriptions = 2;</code>
     * @param value The bytes of the descriptions to add.
     */
    private void addDescriptionsBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureDescriptionsIsMutable();
      descriptions_.add(value.toStringUtf8());
    }

    public static final int VALUES_FIELD_NUMBER = 1;
    private Internal.IntList values_;
    /**
     * <code>repeated int32 values = 1;</code>
     * @return A list containing the values.
     */
    @Override
    public java.util.List<Integer>
        getValuesList() {
      return values_;
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @return The count of values.
     */
    @Override
    public int getValuesCount() {
      return values_.size();
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @param index The index of the element to return.
     * @return The values at the given index.
     */
    @Override
    public int getValues(int index) {
      return values_.getInt(index);
    }
    private void ensureValuesIsMutable() {
      Internal.IntList tmp = values_;
      if (!tmp.isModifiable()) {
        values_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @param index The index to set the value at.
     * @param value The values to set.
     */
    private void setValues(
        int index, int value) {
    ensureValuesIsMutable();
      values_.setInt(index, value);
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @param value The values to add.
     */
    private void addValues(int value) {
      ensureValuesIsMutable();
      values_.addInt(value);
    }
    /**
     * <code>repeated int32 values = 1;</code>
     * @param values The values to add.
     */
    private void addAllValues(
        Iterable<? extends Integer> values) {
      ensureValuesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, values_);
    }
    /**
     * <code>repeated int32 values = 1;</code>
     */
    private void clearValues() {
      values_ = emptyIntList();
    }

    public static final int CURRENTVALUES_FIELD_NUMBER = 3;
    private Internal.IntList currentValues_;
    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @return A list containing the currentValues.
     */
    @Override
    public java.util.List<Integer>
        getCurrentValuesList() {
      return currentValues_;
    }
    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @return The count of currentValues.
     */
    @Override
    public int getCurrentValuesCount() {
      return currentValues_.size();
    }
    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @param index The index of the element to return.
     * @return The currentValues at the given index.
     */
    @Override
    public int getCurrentValues(int index) {
      return currentValues_.getInt(index);
    }
    private void ensureCurrentValuesIsMutable() {
      Internal.IntList tmp = currentValues_;
      if (!tmp.isModifiable()) {
        currentValues_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @param index The index to set the value at.
     * @param value The currentValues to set.
     */
    private void setCurrentValues(
        int index, int value) {
    ensureCurrentValuesIsMutable();
      currentValues_.setInt(index, value);
    }
    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @param value The currentValues to add.
     */
    private void addCurrentValues(int value) {
      ensureCurrentValuesIsMutable();
      currentValues_.addInt(value);
    }
    /**
     * <code>repeated int32 currentValues = 3;</code>
     * @param values The currentValues to add.
     */
    private void addAllCurrentValues(
        Iterable<? extends Integer> values) {
      ensureCurrentValuesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, currentValues_);
    }
    /**
     * <code>repeated int32 currentValues = 3;</code>
     */
    private void clearCurrentValues() {
      currentValues_ = emptyIntList();
    }

    public static InclusiveMultivalue parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InclusiveMultivalue parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InclusiveMultivalue parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InclusiveMultivalue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InclusiveMultivalue parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static InclusiveMultivalue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InclusiveMultivalue parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InclusiveMultivalue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InclusiveMultivalue parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InclusiveMultivalue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InclusiveMultivalue parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static InclusiveMultivalue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InclusiveMultivalue prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code InclusiveMultivalue}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          InclusiveMultivalue, Builder> implements
        InclusiveMultivalueOrBuilder {
      // Construct using SettingsConfiguration.InclusiveMultivalue.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated string descriptions = 2;</code>
       * @return A list containing the descriptions.
       */
      @Override
      public java.util.List<String>
          getDescriptionsList() {
        return java.util.Collections.unmodifiableList(
            instance.getDescriptionsList());
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @return The count of descriptions.
       */
      @Override
      public int getDescriptionsCount() {
        return instance.getDescriptionsCount();
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param index The index of the element to return.
       * @return The descriptions at the given index.
       */
      @Override
      public String getDescriptions(int index) {
        return instance.getDescriptions(index);
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param index The index of the value to return.
       * @return The bytes of the descriptions at the given index.
       */
      @Override
      public ByteString
          getDescriptionsBytes(int index) {
        return instance.getDescriptionsBytes(index);
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param index The index to set the value at.
       * @param value The descriptions to set.
       * @return This builder for chaining.
       */
      public Builder setDescriptions(
          int index, String value) {
        copyOnWrite();
        instance.setDescriptions(index, value);
        return this;
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param value The descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addDescriptions(
          String value) {
        copyOnWrite();
        instance.addDescriptions(value);
        return this;
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param values The descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addAllDescriptions(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllDescriptions(values);
        return this;
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDescriptions() {
        copyOnWrite();
        instance.clearDescriptions();
        return this;
      }
      /**
       * <code>repeated string descriptions = 2;</code>
       * @param value The bytes of the descriptions to add.
       * @return This builder for chaining.
       */
      public Builder addDescriptionsBytes(
          ByteString value) {
        copyOnWrite();
        instance.addDescriptionsBytes(value);
        return this;
      }

      /**
       * <code>repeated int32 values = 1;</code>
       * @return A list containing the values.
       */
      @Override
      public java.util.List<Integer>
          getValuesList() {
        return java.util.Collections.unmodifiableList(
            instance.getValuesList());
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @return The count of values.
       */
      @Override
      public int getValuesCount() {
        return instance.getValuesCount();
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @param index The index of the element to return.
       * @return The values at the given index.
       */
      @Override
      public int getValues(int index) {
        return instance.getValues(index);
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @param index The index to set the value at.
       * @param value The values to set.
       * @return This builder for chaining.
       */
      public Builder setValues(
          int index, int value) {
        copyOnWrite();
        instance.setValues(index, value);
        return this;
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @param value The values to add.
       * @return This builder for chaining.
       */
      public Builder addValues(int value) {
        copyOnWrite();
        instance.addValues(value);
        return this;
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @param values The values to add.
       * @return This builder for chaining.
       */
      public Builder addAllValues(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllValues(values);
        return this;
      }
      /**
       * <code>repeated int32 values = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearValues() {
        copyOnWrite();
        instance.clearValues();
        return this;
      }

      /**
       * <code>repeated int32 currentValues = 3;</code>
       * @return A list containing the currentValues.
       */
      @Override
      public java.util.List<Integer>
          getCurrentValuesList() {
        return java.util.Collections.unmodifiableList(
            instance.getCurrentValuesList());
      }
      /**
       * <code>repeated int32 currentValues = 3;</code>
       * @return The count of currentValues.
       */
      @Override
      public int getCurrentValuesCount() {
        return instance.getCurrentValuesCount();
      }
      /**
       * <code>repeated int32 currentValues = 3;</code>
       * @param index The index of the element to return.
       * @return The currentValues at the given index.
       */
      @Override
      public int getCurrentValues(int index) {
        return instance.getCurrentValues(index);
      }
      /**
       * <code>repeated int32 currentValues = 3;</code>
       * @param index The index to set the value at.
       * @param value The currentValues to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentValues(
          int index, int value) {
        copyOnWrite();
        instance.setCurrentValues(index, value);
        return this;
      }
      /**
       * <code>repeated int32 currentValues = 3;</code>
       * @param value The currentValues to add.
       * @return This builder for chaining.
       */
      public Builder addCurrentValues(int value) {
        copyOnWrite();
        instance.addCurrentValues(value);
        return this;
      }
      /**
       * <code>repeated int32 currentValues = 3;</code>
       * @param values The currentValues to add.
       * @return This builder for chaining.
       */
      public Builder addAllCurrentValues(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllCurrentValues(values);
        return this;
      }
      /**
       * <code>repeated int32 currentValues = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentValues() {
        copyOnWrite();
        instance.clearCurrentValues();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InclusiveMultivalue();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "values_",
              "descriptions_",
              "currentValues_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0003\u0000\u0001\'\u0002" +
                "\u021a\u0003\'";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<InclusiveMultivalue> parser = PARSER;
          if (parser == null) {
            synchronized (InclusiveMultivalue.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<InclusiveMultivalue>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final InclusiveMultivalue DEFAULT_INSTANCE;
    static {
      InclusiveMultivalue defaultInstance = new InclusiveMultivalue();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        InclusiveMultivalue.class, defaultInstance);
    }

    public static InclusiveMultivalue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<InclusiveMultivalue> PARSER;

    public static Parser<InclusiveMultivalue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CurrentDateTimeOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 timestamp = 1;</code>
     * @return The timestamp.
     */
    long getTimestamp();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code CurrentDateTime}
   */
  public  static final class CurrentDateTime extends
      GeneratedMessageLite<
          CurrentDateTime, CurrentDateTime.Builder> implements
      CurrentDateTimeOrBuilder {
    private CurrentDateTime() {
    }
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 1;</code>
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 1;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 1;</code>
     */
    private void clearTimestamp() {

      timestamp_ = 0L;
    }

    public static CurrentDateTime parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CurrentDateTime parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrentDateTime parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CurrentDateTime parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrentDateTime parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CurrentDateTime parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrentDateTime parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CurrentDateTime parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CurrentDateTime parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CurrentDateTime parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CurrentDateTime parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CurrentDateTime parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CurrentDateTime prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CurrentDateTime}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CurrentDateTime, Builder> implements
        CurrentDateTimeOrBuilder {
      // Construct using SettingsConfiguration.CurrentDateTime.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 timestamp = 1;</code>
       * @return The timestamp.
       */
      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int64 timestamp = 1;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int64 timestamp = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CurrentDateTime();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "timestamp_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CurrentDateTime> parser = PARSER;
          if (parser == null) {
            synchronized (CurrentDateTime.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CurrentDateTime>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final CurrentDateTime DEFAULT_INSTANCE;
    static {
      CurrentDateTime defaultInstance = new CurrentDateTime();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        CurrentDateTime.class, defaultInstance);
    }

    public static CurrentDateTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CurrentDateTime> PARSER;

    public static Parser<CurrentDateTime> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
