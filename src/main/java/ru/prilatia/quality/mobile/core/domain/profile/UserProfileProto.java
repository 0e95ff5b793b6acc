package ru.prilatia.quality.mobile.core.domain.profile;

import com.google.protobuf.MessageLiteOrBuilder;

public final class UserProfileProto {

  private UserProfileProto() {
  }

  public interface UserProfileOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    java.lang.String getId();

    /**
     * <code>string id = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string name = 2;</code>
     */
    java.lang.String getName();

    /**
     * <code>string name = 2;</code>
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>string surname = 3;</code>
     */
    java.lang.String getSurname();

    /**
     * <code>string surname = 3;</code>
     */
    com.google.protobuf.ByteString
        getSurnameBytes();

    /**
     * <code>string middle_name = 4;</code>
     */
    java.lang.String getMiddleName();

    /**
     * <code>string middle_name = 4;</code>
     */
    com.google.protobuf.ByteString
        getMiddleNameBytes();

    /**
     * <code>string role = 5;</code>
     */
    java.lang.String getRole();

    /**
     * <code>string role = 5;</code>
     */
    com.google.protobuf.ByteString
        getRoleBytes();

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    java.util.List<Positions>
        getPositionsList();

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    Positions getPositions(int index);

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    int getPositionsCount();

    /**
     * <code>int32 organization_time_zone = 7;</code>
     */
    int getOrganizationTimeZone();

    /**
     * <code>string organization_id = 8;</code>
     */
    java.lang.String getOrganizationId();

    /**
     * <code>string organization_id = 8;</code>
     */
    com.google.protobuf.ByteString
        getOrganizationIdBytes();

    /**
     * <code>string time_zone_title = 9;</code>
     */
    java.lang.String getTimeZoneTitle();

    /**
     * <code>string time_zone_title = 9;</code>
     */
    com.google.protobuf.ByteString
        getTimeZoneTitleBytes();

    /**
     * <code>string signature_file_id = 10;</code>
     */
    java.lang.String getSignatureFileId();

    /**
     * <code>string signature_file_id = 10;</code>
     */
    com.google.protobuf.ByteString
        getSignatureFileIdBytes();

    /**
     * <code>string language = 11;</code>
     */
    java.lang.String getLanguage();

    /**
     * <code>string language = 11;</code>
     */
    com.google.protobuf.ByteString
        getLanguageBytes();
  }

  public static final class UserProfile extends
      com.google.protobuf.GeneratedMessageLite<
          UserProfile, UserProfile.Builder> implements
      UserProfileOrBuilder {
    private UserProfile() {
      id_ = "";
      name_ = "";
      surname_ = "";
      middleName_ = "";
      role_ = "";
      positions_ = emptyProtobufList();
      organizationId_ = "";
      timeZoneTitle_ = "";
      signatureFileId_ = "";
      language_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;

    /**
     * <code>string id = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }

    /**
     * <code>string id = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }

    /**
     * <code>string id = 1;</code>
     */
    private void setId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      id_ = value;
    }

    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.String name_;

    /**
     * <code>string name = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }

    /**
     * <code>string name = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 2;</code>
     */
    private void setName(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      name_ = value;
    }

    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }

    /**
     * <code>string name = 2;</code>
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    public static final int SURNAME_FIELD_NUMBER = 3;
    private java.lang.String surname_;

    /**
     * <code>string surname = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getSurname() {
      return surname_;
    }

    /**
     * <code>string surname = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSurnameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(surname_);
    }

    /**
     * <code>string surname = 3;</code>
     */
    private void setSurname(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      surname_ = value;
    }

    /**
     * <code>string surname = 3;</code>
     */
    private void clearSurname() {

      surname_ = getDefaultInstance().getSurname();
    }

    /**
     * <code>string surname = 3;</code>
     */
    private void setSurnameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      surname_ = value.toStringUtf8();
    }

    public static final int MIDDLE_NAME_FIELD_NUMBER = 4;
    private java.lang.String middleName_;

    /**
     * <code>string middle_name = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getMiddleName() {
      return middleName_;
    }

    /**
     * <code>string middle_name = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMiddleNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(middleName_);
    }

    /**
     * <code>string middle_name = 4;</code>
     */
    private void setMiddleName(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      middleName_ = value;
    }

    /**
     * <code>string middle_name = 4;</code>
     */
    private void clearMiddleName() {

      middleName_ = getDefaultInstance().getMiddleName();
    }

    /**
     * <code>string middle_name = 4;</code>
     */
    private void setMiddleNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      middleName_ = value.toStringUtf8();
    }

    public static final int ROLE_FIELD_NUMBER = 5;
    private java.lang.String role_;

    /**
     * <code>string role = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getRole() {
      return role_;
    }

    /**
     * <code>string role = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRoleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(role_);
    }

    /**
     * <code>string role = 5;</code>
     */
    private void setRole(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      role_ = value;
    }

    /**
     * <code>string role = 5;</code>
     */
    private void clearRole() {

      role_ = getDefaultInstance().getRole();
    }

    /**
     * <code>string role = 5;</code>
     */
    private void setRoleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      role_ = value.toStringUtf8();
    }

    public static final int POSITIONS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<Positions> positions_;

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    @java.lang.Override
    public java.util.List<Positions> getPositionsList() {
      return positions_;
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    public java.util.List<? extends PositionsOrBuilder>
        getPositionsOrBuilderList() {
      return positions_;
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    @java.lang.Override
    public int getPositionsCount() {
      return positions_.size();
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    @java.lang.Override
    public Positions getPositions(int index) {
      return positions_.get(index);
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    public PositionsOrBuilder getPositionsOrBuilder(
        int index) {
      return positions_.get(index);
    }

    private void ensurePositionsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Positions> tmp = positions_;
      if (!tmp.isModifiable()) {
        positions_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    private void setPositions(
        int index, Positions value) {
      java.lang.Class<?> valueClass = value.getClass();
      ensurePositionsIsMutable();
      positions_.set(index, value);
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    private void addPositions(Positions value) {
      java.lang.Class<?> valueClass = value.getClass();
      ensurePositionsIsMutable();
      positions_.add(value);
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    private void addPositions(
        int index, Positions value) {
      java.lang.Class<?> valueClass = value.getClass();
      ensurePositionsIsMutable();
      positions_.add(index, value);
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    private void addAllPositions(
        java.lang.Iterable<? extends Positions> values) {
      ensurePositionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, positions_);
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    private void clearPositions() {
      positions_ = emptyProtobufList();
    }

    /**
     * <code>repeated Positions positions = 6;</code>
     */
    private void removePositions(int index) {
      ensurePositionsIsMutable();
      positions_.remove(index);
    }

    public static final int ORGANIZATION_TIME_ZONE_FIELD_NUMBER = 7;
    private int organizationTimeZone_;

    /**
     * <code>int32 organization_time_zone = 7;</code>
     */
    @java.lang.Override
    public int getOrganizationTimeZone() {
      return organizationTimeZone_;
    }

    /**
     * <code>int32 organization_time_zone = 7;</code>
     */
    private void setOrganizationTimeZone(int value) {

      organizationTimeZone_ = value;
    }

    /**
     * <code>int32 organization_time_zone = 7;</code>
     */
    private void clearOrganizationTimeZone() {

      organizationTimeZone_ = 0;
    }

    public static final int ORGANIZATION_ID_FIELD_NUMBER = 8;
    private java.lang.String organizationId_;

    /**
     * <code>string organization_id = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getOrganizationId() {
      return organizationId_;
    }

    /**
     * <code>string organization_id = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrganizationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(organizationId_);
    }

    /**
     * <code>string organization_id = 8;</code>
     */
    private void setOrganizationId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      organizationId_ = value;
    }

    /**
     * <code>string organization_id = 8;</code>
     */
    private void clearOrganizationId() {

      organizationId_ = getDefaultInstance().getOrganizationId();
    }

    /**
     * <code>string organization_id = 8;</code>
     */
    private void setOrganizationIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      organizationId_ = value.toStringUtf8();
    }

    public static final int TIME_ZONE_TITLE_FIELD_NUMBER = 9;
    private java.lang.String timeZoneTitle_;

    /**
     * <code>string time_zone_title = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getTimeZoneTitle() {
      return timeZoneTitle_;
    }

    /**
     * <code>string time_zone_title = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTimeZoneTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(timeZoneTitle_);
    }

    /**
     * <code>string time_zone_title = 9;</code>
     */
    private void setTimeZoneTitle(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      timeZoneTitle_ = value;
    }

    /**
     * <code>string time_zone_title = 9;</code>
     */
    private void clearTimeZoneTitle() {

      timeZoneTitle_ = getDefaultInstance().getTimeZoneTitle();
    }

    /**
     * <code>string time_zone_title = 9;</code>
     */
    private void setTimeZoneTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      timeZoneTitle_ = value.toStringUtf8();
    }

    public static final int SIGNATURE_FILE_ID_FIELD_NUMBER = 10;
    private java.lang.String signatureFileId_;

    /**
     * <code>string signature_file_id = 10;</code>
     */
    @java.lang.Override
    public java.lang.String getSignatureFileId() {
      return signatureFileId_;
    }

    /**
     * <code>string signature_file_id = 10;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSignatureFileIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(signatureFileId_);
    }

    /**
     * <code>string signature_file_id = 10;</code>
     */
    private void setSignatureFileId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      signatureFileId_ = value;
    }

    /**
     * <code>string signature_file_id = 10;</code>
     */
    private void clearSignatureFileId() {

      signatureFileId_ = getDefaultInstance().getSignatureFileId();
    }

    /**
     * <code>string signature_file_id = 10;</code>
     */
    private void setSignatureFileIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      signatureFileId_ = value.toStringUtf8();
    }

    public static final int LANGUAGE_FIELD_NUMBER = 11;
    private java.lang.String language_;

    /**
     * <code>string language = 11;</code>
     */
    @java.lang.Override
    public java.lang.String getLanguage() {
      return language_;
    }

    /**
     * <code>string language = 11;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(language_);
    }

    /**
     * <code>string language = 11;</code>
     */
    private void setLanguage(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      language_ = value;
    }

    /**
     * <code>string language = 11;</code>
     */
    private void clearLanguage() {

      language_ = getDefaultInstance().getLanguage();
    }

    /**
     * <code>string language = 11;</code>
     */
    private void setLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      language_ = value.toStringUtf8();
    }

    public static UserProfile parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static UserProfile parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserProfile parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static UserProfile parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserProfile parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static UserProfile parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserProfile parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static UserProfile parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserProfile parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserProfile parseDelimitedFrom(java.io.InputStream input,
                                                 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserProfile parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static UserProfile parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserProfile prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            UserProfile, Builder> implements
        UserProfileOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string id = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }

      /**
       * <code>string id = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }

      /**
       * <code>string id = 1;</code>
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }

      /**
       * <code>string id = 1;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <code>string id = 1;</code>
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string name = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getName() {
        return instance.getName();
      }

      /**
       * <code>string name = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }

      /**
       * <code>string name = 2;</code>
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }

      /**
       * <code>string name = 2;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }

      /**
       * <code>string name = 2;</code>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>string surname = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getSurname() {
        return instance.getSurname();
      }

      /**
       * <code>string surname = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSurnameBytes() {
        return instance.getSurnameBytes();
      }

      /**
       * <code>string surname = 3;</code>
       */
      public Builder setSurname(
          java.lang.String value) {
        copyOnWrite();
        instance.setSurname(value);
        return this;
      }

      /**
       * <code>string surname = 3;</code>
       */
      public Builder clearSurname() {
        copyOnWrite();
        instance.clearSurname();
        return this;
      }

      /**
       * <code>string surname = 3;</code>
       */
      public Builder setSurnameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSurnameBytes(value);
        return this;
      }

      /**
       * <code>string middle_name = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getMiddleName() {
        return instance.getMiddleName();
      }

      /**
       * <code>string middle_name = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMiddleNameBytes() {
        return instance.getMiddleNameBytes();
      }

      /**
       * <code>string middle_name = 4;</code>
       */
      public Builder setMiddleName(
          java.lang.String value) {
        copyOnWrite();
        instance.setMiddleName(value);
        return this;
      }

      /**
       * <code>string middle_name = 4;</code>
       */
      public Builder clearMiddleName() {
        copyOnWrite();
        instance.clearMiddleName();
        return this;
      }

      /**
       * <code>string middle_name = 4;</code>
       */
      public Builder setMiddleNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMiddleNameBytes(value);
        return this;
      }

      /**
       * <code>string role = 5;</code>
       */
      @java.lang.Override
      public java.lang.String getRole() {
        return instance.getRole();
      }

      /**
       * <code>string role = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRoleBytes() {
        return instance.getRoleBytes();
      }

      /**
       * <code>string role = 5;</code>
       */
      public Builder setRole(
          java.lang.String value) {
        copyOnWrite();
        instance.setRole(value);
        return this;
      }

      /**
       * <code>string role = 5;</code>
       */
      public Builder clearRole() {
        copyOnWrite();
        instance.clearRole();
        return this;
      }

      /**
       * <code>string role = 5;</code>
       */
      public Builder setRoleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRoleBytes(value);
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      @java.lang.Override
      public java.util.List<Positions> getPositionsList() {
        return java.util.Collections.unmodifiableList(
            instance.getPositionsList());
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      @java.lang.Override
      public int getPositionsCount() {
        return instance.getPositionsCount();
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      @java.lang.Override
      public Positions getPositions(int index) {
        return instance.getPositions(index);
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder setPositions(
          int index, Positions value) {
        copyOnWrite();
        instance.setPositions(index, value);
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder setPositions(
          int index, Positions.Builder builderForValue) {
        copyOnWrite();
        instance.setPositions(index,
            builderForValue.build());
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder addPositions(Positions value) {
        copyOnWrite();
        instance.addPositions(value);
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder addPositions(
          int index, Positions value) {
        copyOnWrite();
        instance.addPositions(index, value);
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder addPositions(
          Positions.Builder builderForValue) {
        copyOnWrite();
        instance.addPositions(builderForValue.build());
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder addPositions(
          int index, Positions.Builder builderForValue) {
        copyOnWrite();
        instance.addPositions(index, builderForValue.build());
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder addAllPositions(
          java.lang.Iterable<? extends Positions> values) {
        copyOnWrite();
        instance.addAllPositions(values);
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder clearPositions() {
        copyOnWrite();
        instance.clearPositions();
        return this;
      }

      /**
       * <code>repeated Positions positions = 6;</code>
       */
      public Builder removePositions(int index) {
        copyOnWrite();
        instance.removePositions(index);
        return this;
      }

      /**
       * <code>int32 organization_time_zone = 7;</code>
       */
      @java.lang.Override
      public int getOrganizationTimeZone() {
        return instance.getOrganizationTimeZone();
      }

      /**
       * <code>int32 organization_time_zone = 7;</code>
       */
      public Builder setOrganizationTimeZone(int value) {
        copyOnWrite();
        instance.setOrganizationTimeZone(value);
        return this;
      }

      /**
       * <code>int32 organization_time_zone = 7;</code>
       */
      public Builder clearOrganizationTimeZone() {
        copyOnWrite();
        instance.clearOrganizationTimeZone();
        return this;
      }

      /**
       * <code>string organization_id = 8;</code>
       */
      @java.lang.Override
      public java.lang.String getOrganizationId() {
        return instance.getOrganizationId();
      }

      /**
       * <code>string organization_id = 8;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOrganizationIdBytes() {
        return instance.getOrganizationIdBytes();
      }

      /**
       * <code>string organization_id = 8;</code>
       */
      public Builder setOrganizationId(
          java.lang.String value) {
        copyOnWrite();
        instance.setOrganizationId(value);
        return this;
      }

      /**
       * <code>string organization_id = 8;</code>
       */
      public Builder clearOrganizationId() {
        copyOnWrite();
        instance.clearOrganizationId();
        return this;
      }

      /**
       * <code>string organization_id = 8;</code>
       */
      public Builder setOrganizationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOrganizationIdBytes(value);
        return this;
      }

      /**
       * <code>string time_zone_title = 9;</code>
       */
      @java.lang.Override
      public java.lang.String getTimeZoneTitle() {
        return instance.getTimeZoneTitle();
      }

      /**
       * <code>string time_zone_title = 9;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTimeZoneTitleBytes() {
        return instance.getTimeZoneTitleBytes();
      }

      /**
       * <code>string time_zone_title = 9;</code>
       */
      public Builder setTimeZoneTitle(
          java.lang.String value) {
        copyOnWrite();
        instance.setTimeZoneTitle(value);
        return this;
      }

      /**
       * <code>string time_zone_title = 9;</code>
       */
      public Builder clearTimeZoneTitle() {
        copyOnWrite();
        instance.clearTimeZoneTitle();
        return this;
      }

      /**
       * <code>string time_zone_title = 9;</code>
       */
      public Builder setTimeZoneTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimeZoneTitleBytes(value);
        return this;
      }

      /**
       * <code>string signature_file_id = 10;</code>
       */
      @java.lang.Override
      public java.lang.String getSignatureFileId() {
        return instance.getSignatureFileId();
      }

      /**
       * <code>string signature_file_id = 10;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSignatureFileIdBytes() {
        return instance.getSignatureFileIdBytes();
      }

      /**
       * <code>string signature_file_id = 10;</code>
       */
      public Builder setSignatureFileId(
          java.lang.String value) {
        copyOnWrite();
        instance.setSignatureFileId(value);
        return this;
      }

      /**
       * <code>string signature_file_id = 10;</code>
       */
      public Builder clearSignatureFileId() {
        copyOnWrite();
        instance.clearSignatureFileId();
        return this;
      }

      /**
       * <code>string signature_file_id = 10;</code>
       */
      public Builder setSignatureFileIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSignatureFileIdBytes(value);
        return this;
      }

      /**
       * <code>string language = 11;</code>
       */
      @java.lang.Override
      public java.lang.String getLanguage() {
        return instance.getLanguage();
      }

      /**
       * <code>string language = 11;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        return instance.getLanguageBytes();
      }

      /**
       * <code>string language = 11;</code>
       */
      public Builder setLanguage(
          java.lang.String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }

      /**
       * <code>string language = 11;</code>
       */
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }

      /**
       * <code>string language = 11;</code>
       */
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserProfile();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[]{
              "id_",
              "name_",
              "surname_",
              "middleName_",
              "role_",
              "positions_",
              Positions.class,
              "organizationTimeZone_",
              "organizationId_",
              "timeZoneTitle_",
              "signatureFileId_",
              "language_",
          };
          java.lang.String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\u0208\u0002" +
                  "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u001b\u0007\u0004\b\u0208\t\u0208\n" +
                  "\u0208\u000b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UserProfile> parser = PARSER;
          if (parser == null) {
            synchronized (UserProfile.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UserProfile>(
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


    private static final UserProfile DEFAULT_INSTANCE;

    static {
      UserProfile defaultInstance = new UserProfile();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          UserProfile.class, defaultInstance);
    }

    public static UserProfile getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserProfile> PARSER;

    public static com.google.protobuf.Parser<UserProfile> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PositionsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    java.lang.String getId();

    /**
     * <code>string id = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string title = 2;</code>
     */
    java.lang.String getTitle();

    /**
     * <code>string title = 2;</code>
     */
    com.google.protobuf.ByteString
        getTitleBytes();
  }

  public static final class Positions extends
      com.google.protobuf.GeneratedMessageLite<
          Positions, Positions.Builder> implements
      PositionsOrBuilder {
    private Positions() {
      id_ = "";
      title_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;

    /**
     * <code>string id = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }

    /**
     * <code>string id = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }

    /**
     * <code>string id = 1;</code>
     */
    private void setId(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      id_ = value;
    }

    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;

    /**
     * <code>string title = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getTitle() {
      return title_;
    }

    /**
     * <code>string title = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }

    /**
     * <code>string title = 2;</code>
     */
    private void setTitle(
        java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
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
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
    }

    public static Positions parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Positions parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Positions parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Positions parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Positions parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Positions parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Positions parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static Positions parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Positions parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Positions parseDelimitedFrom(java.io.InputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Positions parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static Positions parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Positions prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            Positions, Builder> implements
        PositionsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string id = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }

      /**
       * <code>string id = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }

      /**
       * <code>string id = 1;</code>
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }

      /**
       * <code>string id = 1;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <code>string id = 1;</code>
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string title = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getTitle() {
        return instance.getTitle();
      }

      /**
       * <code>string title = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }

      /**
       * <code>string title = 2;</code>
       */
      public Builder setTitle(
          java.lang.String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }

      /**
       * <code>string title = 2;</code>
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }

      /**
       * <code>string title = 2;</code>
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Positions();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[]{
              "id_",
              "title_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Positions> parser = PARSER;
          if (parser == null) {
            synchronized (Positions.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Positions>(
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


    private static final Positions DEFAULT_INSTANCE;

    static {
      Positions defaultInstance = new Positions();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          Positions.class, defaultInstance);
    }

    public static Positions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Positions> PARSER;

    public static com.google.protobuf.Parser<Positions> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
