package ru.prilatia.quality.mobile.core.domain.logbook.models.edit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LogbookStructureProto {
    private LogbookStructureProto() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface TextFieldOrBuilder extends
            MessageLiteOrBuilder {
    }

    public static final class TextField extends
            GeneratedMessageLite<
                    TextField, TextField.Builder> implements
            TextFieldOrBuilder {
        private TextField() {
        }

        public static TextField parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TextField parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TextField parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TextField parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TextField parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TextField parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TextField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TextField parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TextField parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TextField parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TextField parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TextField parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TextField.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static TextField.Builder newBuilder(TextField prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TextField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TextField> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TextField();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<TextField> parser = PARSER;
                    if (parser == null) {
                        synchronized (TextField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TextField>(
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

        private static final TextField DEFAULT_INSTANCE;
        private static volatile Parser<TextField> PARSER;

        static {
            DEFAULT_INSTANCE = new TextField();
            GeneratedMessageLite.registerDefaultInstance(
                    TextField.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TextField, Builder> implements
                TextFieldOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface PhotoFieldOrBuilder extends
            MessageLiteOrBuilder {

        boolean getCanUseGallery();
    }

    public static final class PhotoField extends
            GeneratedMessageLite<
                    PhotoField, PhotoField.Builder> implements
            PhotoFieldOrBuilder {
        private PhotoField() {
        }

        public static final int CANUSEGALLERY_FIELD_NUMBER = 1;
        private boolean canUseGallery_;

        @Override
        public boolean getCanUseGallery() {
            return canUseGallery_;
        }

        private void setCanUseGallery(boolean value) {

            canUseGallery_ = value;
        }

        private void clearCanUseGallery() {

            canUseGallery_ = false;
        }

        public static PhotoField parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PhotoField parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PhotoField parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PhotoField parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PhotoField parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PhotoField parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PhotoField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PhotoField parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PhotoField parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PhotoField parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PhotoField parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PhotoField parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PhotoField.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static PhotoField.Builder newBuilder(PhotoField prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PhotoField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PhotoField> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PhotoField();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "canUseGallery_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PhotoField> parser = PARSER;
                    if (parser == null) {
                        synchronized (PhotoField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PhotoField>(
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

        private static final PhotoField DEFAULT_INSTANCE;
        private static volatile Parser<PhotoField> PARSER;

        static {
            DEFAULT_INSTANCE = new PhotoField();
            GeneratedMessageLite.registerDefaultInstance(
                    PhotoField.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PhotoField, Builder> implements
                PhotoFieldOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getCanUseGallery() {
                return instance.getCanUseGallery();
            }

            public Builder setCanUseGallery(boolean value) {
                copyOnWrite();
                instance.setCanUseGallery(value);
                return this;
            }

            public Builder clearCanUseGallery() {
                copyOnWrite();
                instance.clearCanUseGallery();
                return this;
            }
        }
    }

    public interface LogbookStructureOrBuilder extends
            MessageLiteOrBuilder {

        String getId();

        ByteString
        getIdBytes();

        int getVersion();

        String getTitle();

        ByteString
        getTitleBytes();

        java.util.List<LogbookFieldStructure>
        getFieldsList();

        LogbookFieldStructure getFields(int index);

        int getFieldsCount();

        boolean getHasStages();

        boolean getHasIncompleteStages();

        boolean getCanFillFirstStage();
    }

    public static final class LogbookStructure extends
            GeneratedMessageLite<
                    LogbookStructure, LogbookStructure.Builder> implements
            LogbookStructureOrBuilder {
        private LogbookStructure() {
            id_ = "";
            title_ = "";
            fields_ = emptyProtobufList();
        }

        public static final int ID_FIELD_NUMBER = 1;
        private String id_;

        @Override
        public String getId() {
            return id_;
        }

        @Override
        public ByteString
        getIdBytes() {
            return ByteString.copyFromUtf8(id_);
        }

        private void setId(
                String value) {
            value.getClass();

            id_ = value;
        }

        private void clearId() {

            id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int VERSION_FIELD_NUMBER = 2;
        private int version_;

        @Override
        public int getVersion() {
            return version_;
        }

        private void setVersion(int value) {

            version_ = value;
        }

        private void clearVersion() {

            version_ = 0;
        }

        public static final int TITLE_FIELD_NUMBER = 3;
        private String title_;

        @Override
        public String getTitle() {
            return title_;
        }

        @Override
        public ByteString
        getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }

        private void setTitle(
                String value) {
            value.getClass();

            title_ = value;
        }

        private void clearTitle() {

            title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();

        }

        public static final int FIELDS_FIELD_NUMBER = 4;
        private Internal.ProtobufList<LogbookFieldStructure> fields_;

        @Override
        public java.util.List<LogbookFieldStructure> getFieldsList() {
            return fields_;
        }

        public java.util.List<? extends LogbookFieldStructureOrBuilder>
        getFieldsOrBuilderList() {
            return fields_;
        }

        @Override
        public int getFieldsCount() {
            return fields_.size();
        }

        @Override
        public LogbookFieldStructure getFields(int index) {
            return fields_.get(index);
        }

        public LogbookFieldStructureOrBuilder getFieldsOrBuilder(
                int index) {
            return fields_.get(index);
        }

        private void ensureFieldsIsMutable() {
            Internal.ProtobufList<LogbookFieldStructure> tmp = fields_;
            if (!tmp.isModifiable()) {
                fields_ =
                        GeneratedMessageLite.mutableCopy(tmp);

            }
        }

        private void setFields(
                int index, LogbookFieldStructure value) {
            value.getClass();
            ensureFieldsIsMutable();
            fields_.set(index, value);
        }

        private void addFields(LogbookFieldStructure value) {
            value.getClass();
            ensureFieldsIsMutable();
            fields_.add(value);
        }

        private void addFields(
                int index, LogbookFieldStructure value) {
            value.getClass();
            ensureFieldsIsMutable();
            fields_.add(index, value);
        }

        private void addAllFields(
                Iterable<? extends LogbookFieldStructure> values) {
            ensureFieldsIsMutable();
            AbstractMessageLite.addAll(
                    values, fields_);
        }

        private void clearFields() {
            fields_ = emptyProtobufList();
        }

        private void removeFields(int index) {
            ensureFieldsIsMutable();
            fields_.remove(index);
        }

        public static final int HASSTAGES_FIELD_NUMBER = 5;
        private boolean hasStages_;

        @Override
        public boolean getHasStages() {
            return hasStages_;
        }

        private void setHasStages(boolean value) {

            hasStages_ = value;
        }

        private void clearHasStages() {

            hasStages_ = false;
        }

        public static final int HASINCOMPLETESTAGES_FIELD_NUMBER = 6;
        private boolean hasIncompleteStages_;

        @Override
        public boolean getHasIncompleteStages() {
            return hasIncompleteStages_;
        }

        private void setHasIncompleteStages(boolean value) {

            hasIncompleteStages_ = value;
        }

        private void clearHasIncompleteStages() {

            hasIncompleteStages_ = false;
        }

        public static final int CANFILLFIRSTSTAGE_FIELD_NUMBER = 7;
        private boolean canFillFirstStage_;

        @Override
        public boolean getCanFillFirstStage() {
            return canFillFirstStage_;
        }

        private void setCanFillFirstStage(boolean value) {

            canFillFirstStage_ = value;
        }

        private void clearCanFillFirstStage() {

            canFillFirstStage_ = false;
        }

        public static LogbookStructure parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogbookStructure parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogbookStructure parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogbookStructure parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogbookStructure parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogbookStructure parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogbookStructure parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogbookStructure parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogbookStructure parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogbookStructure parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogbookStructure parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogbookStructure parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogbookStructure.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static LogbookStructure.Builder newBuilder(LogbookStructure prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static LogbookStructure getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LogbookStructure> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LogbookStructure();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "id_",
                            "version_",
                            "title_",
                            "fields_",
                            LogbookFieldStructure.class,
                            "hasStages_",
                            "hasIncompleteStages_",
                            "canFillFirstStage_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0208" +
                                    "\u0002\u0004\u0003\u0208\u0004\u001b\u0005\u0007\u0006\u0007\u0007\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<LogbookStructure> parser = PARSER;
                    if (parser == null) {
                        synchronized (LogbookStructure.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<LogbookStructure>(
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

        private static final LogbookStructure DEFAULT_INSTANCE;
        private static volatile Parser<LogbookStructure> PARSER;

        static {
            DEFAULT_INSTANCE = new LogbookStructure();
            GeneratedMessageLite.registerDefaultInstance(
                    LogbookStructure.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LogbookStructure, Builder> implements
                LogbookStructureOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getId() {
                return instance.getId();
            }

            @Override
            public ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }

            public Builder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            @Override
            public int getVersion() {
                return instance.getVersion();
            }

            public Builder setVersion(int value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            @Override
            public ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }

            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            @Override
            public java.util.List<LogbookFieldStructure> getFieldsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getFieldsList());
            }

            @Override
            public int getFieldsCount() {
                return instance.getFieldsCount();
            }

            @Override
            public LogbookFieldStructure getFields(int index) {
                return instance.getFields(index);
            }

            public Builder setFields(
                    int index, LogbookFieldStructure value) {
                copyOnWrite();
                instance.setFields(index, value);
                return this;
            }

            public Builder setFields(
                    int index, LogbookFieldStructure.Builder builderForValue) {
                copyOnWrite();
                instance.setFields(index,
                        builderForValue.build());
                return this;
            }

            public Builder addFields(LogbookFieldStructure value) {
                copyOnWrite();
                instance.addFields(value);
                return this;
            }

            public Builder addFields(
                    int index, LogbookFieldStructure value) {
                copyOnWrite();
                instance.addFields(index, value);
                return this;
            }

            public Builder addFields(
                    LogbookFieldStructure.Builder builderForValue) {
                copyOnWrite();
                instance.addFields(builderForValue.build());
                return this;
            }

            public Builder addFields(
                    int index, LogbookFieldStructure.Builder builderForValue) {
                copyOnWrite();
                instance.addFields(index, builderForValue.build());
                return this;
            }

            public Builder addAllFields(
                    Iterable<? extends LogbookFieldStructure> values) {
                copyOnWrite();
                instance.addAllFields(values);
                return this;
            }

            public Builder clearFields() {
                copyOnWrite();
                instance.clearFields();
                return this;
            }

            public Builder removeFields(int index) {
                copyOnWrite();
                instance.removeFields(index);
                return this;
            }

            @Override
            public boolean getHasStages() {
                return instance.getHasStages();
            }

            public Builder setHasStages(boolean value) {
                copyOnWrite();
                instance.setHasStages(value);
                return this;
            }

            public Builder clearHasStages() {
                copyOnWrite();
                instance.clearHasStages();
                return this;
            }

            @Override
            public boolean getHasIncompleteStages() {
                return instance.getHasIncompleteStages();
            }

            public Builder setHasIncompleteStages(boolean value) {
                copyOnWrite();
                instance.setHasIncompleteStages(value);
                return this;
            }

            public Builder clearHasIncompleteStages() {
                copyOnWrite();
                instance.clearHasIncompleteStages();
                return this;
            }

            @Override
            public boolean getCanFillFirstStage() {
                return instance.getCanFillFirstStage();
            }

            public Builder setCanFillFirstStage(boolean value) {
                copyOnWrite();
                instance.setCanFillFirstStage(value);
                return this;
            }

            public Builder clearCanFillFirstStage() {
                copyOnWrite();
                instance.clearCanFillFirstStage();
                return this;
            }
        }
    }

    public interface LogbookFieldStructureOrBuilder extends
            MessageLiteOrBuilder {

        String getId();

        ByteString
        getIdBytes();

        String getName();

        ByteString
        getNameBytes();

        String getType();

        ByteString
        getTypeBytes();

        boolean getRequired();

        long getPosition();

        String getDescription();

        ByteString
        getDescriptionBytes();

        boolean getIsDisabled();

        boolean hasTextField();

        TextField getTextField();

        boolean hasIntegerField();

        IntegerField getIntegerField();

        boolean hasDoubleField();

        DoubleField getDoubleField();

        boolean hasBooleanField();

        BooleanField getBooleanField();

        boolean hasPhotoField();

        PhotoField getPhotoField();

        boolean hasDatetimeField();

        DatetimeField getDatetimeField();

        boolean hasListField();

        ListField getListField();

        LogbookFieldStructure.FieldTypeCase getFieldTypeCase();
    }

    public static final class LogbookFieldStructure extends
            GeneratedMessageLite<
                    LogbookFieldStructure, LogbookFieldStructure.Builder> implements
            LogbookFieldStructureOrBuilder {
        private LogbookFieldStructure() {
            id_ = "";
            name_ = "";
            type_ = "";
            description_ = "";
        }

        public enum FieldTypeCase {
            TEXTFIELD(8),
            INTEGERFIELD(9),
            DOUBLEFIELD(10),
            BOOLEANFIELD(11),
            PHOTOFIELD(12),
            DATETIMEFIELD(13),
            LISTFIELD(14),
            FIELDTYPE_NOT_SET(0);
            private final int value;

            private FieldTypeCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static FieldTypeCase valueOf(int value) {
                return forNumber(value);
            }

            public static FieldTypeCase forNumber(int value) {
                switch (value) {
                    case 8:
                        return TEXTFIELD;
                    case 9:
                        return INTEGERFIELD;
                    case 10:
                        return DOUBLEFIELD;
                    case 11:
                        return BOOLEANFIELD;
                    case 12:
                        return PHOTOFIELD;
                    case 13:
                        return DATETIMEFIELD;
                    case 14:
                        return LISTFIELD;
                    case 0:
                        return FIELDTYPE_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        private int fieldTypeCase_ = 0;
        private Object fieldType_;

        @Override
        public FieldTypeCase
        getFieldTypeCase() {
            return FieldTypeCase.forNumber(
                    fieldTypeCase_);
        }

        private void clearFieldType() {
            fieldTypeCase_ = 0;
            fieldType_ = null;
        }

        public static final int ID_FIELD_NUMBER = 1;
        private String id_;

        @Override
        public String getId() {
            return id_;
        }

        @Override
        public ByteString
        getIdBytes() {
            return ByteString.copyFromUtf8(id_);
        }

        private void setId(
                String value) {
            value.getClass();

            id_ = value;
        }

        private void clearId() {

            id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static final int TYPE_FIELD_NUMBER = 3;
        private String type_;

        @Override
        public String getType() {
            return type_;
        }

        @Override
        public ByteString
        getTypeBytes() {
            return ByteString.copyFromUtf8(type_);
        }

        private void setType(
                String value) {
            value.getClass();

            type_ = value;
        }

        private void clearType() {

            type_ = getDefaultInstance().getType();
        }

        private void setTypeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            type_ = value.toStringUtf8();

        }

        public static final int REQUIRED_FIELD_NUMBER = 4;
        private boolean required_;

        @Override
        public boolean getRequired() {
            return required_;
        }

        private void setRequired(boolean value) {

            required_ = value;
        }

        private void clearRequired() {

            required_ = false;
        }

        public static final int POSITION_FIELD_NUMBER = 5;
        private long position_;

        @Override
        public long getPosition() {
            return position_;
        }

        private void setPosition(long value) {

            position_ = value;
        }

        private void clearPosition() {

            position_ = 0L;
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 6;
        private String description_;

        @Override
        public String getDescription() {
            return description_;
        }

        @Override
        public ByteString
        getDescriptionBytes() {
            return ByteString.copyFromUtf8(description_);
        }

        private void setDescription(
                String value) {
            value.getClass();

            description_ = value;
        }

        private void clearDescription() {

            description_ = getDefaultInstance().getDescription();
        }

        private void setDescriptionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            description_ = value.toStringUtf8();

        }

        public static final int ISDISABLED_FIELD_NUMBER = 7;
        private boolean isDisabled_;

        @Override
        public boolean getIsDisabled() {
            return isDisabled_;
        }

        private void setIsDisabled(boolean value) {

            isDisabled_ = value;
        }

        private void clearIsDisabled() {

            isDisabled_ = false;
        }

        public static final int TEXTFIELD_FIELD_NUMBER = 8;

        @Override
        public boolean hasTextField() {
            return fieldTypeCase_ == 8;
        }

        @Override
        public TextField getTextField() {
            if (fieldTypeCase_ == 8) {
                return (TextField) fieldType_;
            }
            return TextField.getDefaultInstance();
        }

        private void setTextField(TextField value) {
            value.getClass();
            fieldType_ = value;
            fieldTypeCase_ = 8;
        }

        private void mergeTextField(TextField value) {
            value.getClass();
            if (fieldTypeCase_ == 8
                    && fieldType_ != TextField.getDefaultInstance()) {
                fieldType_ = TextField.newBuilder((TextField) fieldType_)
                        .mergeFrom(value).buildPartial();
            } else {
                fieldType_ = value;
            }
            fieldTypeCase_ = 8;
        }

        private void clearTextField() {
            if (fieldTypeCase_ == 8) {
                fieldTypeCase_ = 0;
                fieldType_ = null;
            }
        }

        public static final int INTEGERFIELD_FIELD_NUMBER = 9;

        @Override
        public boolean hasIntegerField() {
            return fieldTypeCase_ == 9;
        }

        @Override
        public IntegerField getIntegerField() {
            if (fieldTypeCase_ == 9) {
                return (IntegerField) fieldType_;
            }
            return IntegerField.getDefaultInstance();
        }

        private void setIntegerField(IntegerField value) {
            value.getClass();
            fieldType_ = value;
            fieldTypeCase_ = 9;
        }

        private void mergeIntegerField(IntegerField value) {
            value.getClass();
            if (fieldTypeCase_ == 9
                    && fieldType_ != IntegerField.getDefaultInstance()) {
                fieldType_ = IntegerField.newBuilder((IntegerField) fieldType_)
                        .mergeFrom(value).buildPartial();
            } else {
                fieldType_ = value;
            }
            fieldTypeCase_ = 9;
        }

        private void clearIntegerField() {
            if (fieldTypeCase_ == 9) {
                fieldTypeCase_ = 0;
                fieldType_ = null;
            }
        }

        public static final int DOUBLEFIELD_FIELD_NUMBER = 10;

        @Override
        public boolean hasDoubleField() {
            return fieldTypeCase_ == 10;
        }

        @Override
        public DoubleField getDoubleField() {
            if (fieldTypeCase_ == 10) {
                return (DoubleField) fieldType_;
            }
            return DoubleField.getDefaultInstance();
        }

        private void setDoubleField(DoubleField value) {
            value.getClass();
            fieldType_ = value;
            fieldTypeCase_ = 10;
        }

        private void mergeDoubleField(DoubleField value) {
            value.getClass();
            if (fieldTypeCase_ == 10
                    && fieldType_ != DoubleField.getDefaultInstance()) {
                fieldType_ = DoubleField.newBuilder((DoubleField) fieldType_)
                        .mergeFrom(value).buildPartial();
            } else {
                fieldType_ = value;
            }
            fieldTypeCase_ = 10;
        }

        private void clearDoubleField() {
            if (fieldTypeCase_ == 10) {
                fieldTypeCase_ = 0;
                fieldType_ = null;
            }
        }

        public static final int BOOLEANFIELD_FIELD_NUMBER = 11;

        @Override
        public boolean hasBooleanField() {
            return fieldTypeCase_ == 11;
        }

        @Override
        public BooleanField getBooleanField() {
            if (fieldTypeCase_ == 11) {
                return (BooleanField) fieldType_;
            }
            return BooleanField.getDefaultInstance();
        }

        private void setBooleanField(BooleanField value) {
            value.getClass();
            fieldType_ = value;
            fieldTypeCase_ = 11;
        }

        private void mergeBooleanField(BooleanField value) {
            value.getClass();
            if (fieldTypeCase_ == 11
                    && fieldType_ != BooleanField.getDefaultInstance()) {
                fieldType_ = BooleanField.newBuilder((BooleanField) fieldType_)
                        .mergeFrom(value).buildPartial();
            } else {
                fieldType_ = value;
            }
            fieldTypeCase_ = 11;
        }

        private void clearBooleanField() {
            if (fieldTypeCase_ == 11) {
                fieldTypeCase_ = 0;
                fieldType_ = null;
            }
        }

        public static final int PHOTOFIELD_FIELD_NUMBER = 12;

        @Override
        public boolean hasPhotoField() {
            return fieldTypeCase_ == 12;
        }

        @Override
        public PhotoField getPhotoField() {
            if (fieldTypeCase_ == 12) {
                return (PhotoField) fieldType_;
            }
            return PhotoField.getDefaultInstance();
        }

        private void setPhotoField(PhotoField value) {
            value.getClass();
            fieldType_ = value;
            fieldTypeCase_ = 12;
        }

        private void mergePhotoField(PhotoField value) {
            value.getClass();
            if (fieldTypeCase_ == 12
                    && fieldType_ != PhotoField.getDefaultInstance()) {
                fieldType_ = PhotoField.newBuilder((PhotoField) fieldType_)
                        .mergeFrom(value).buildPartial();
            } else {
                fieldType_ = value;
            }
            fieldTypeCase_ = 12;
        }

        private void clearPhotoField() {
            if (fieldTypeCase_ == 12) {
                fieldTypeCase_ = 0;
                fieldType_ = null;
            }
        }

        public static final int DATETIMEFIELD_FIELD_NUMBER = 13;

        @Override
        public boolean hasDatetimeField() {
            return fieldTypeCase_ == 13;
        }

        @Override
        public DatetimeField getDatetimeField() {
            if (fieldTypeCase_ == 13) {
                return (DatetimeField) fieldType_;
            }
            return DatetimeField.getDefaultInstance();
        }

        private void setDatetimeField(DatetimeField value) {
            value.getClass();
            fieldType_ = value;
            fieldTypeCase_ = 13;
        }

        private void mergeDatetimeField(DatetimeField value) {
            value.getClass();
            if (fieldTypeCase_ == 13
                    && fieldType_ != DatetimeField.getDefaultInstance()) {
                fieldType_ = DatetimeField.newBuilder((DatetimeField) fieldType_)
                        .mergeFrom(value).buildPartial();
            } else {
                fieldType_ = value;
            }
            fieldTypeCase_ = 13;
        }

        private void clearDatetimeField() {
            if (fieldTypeCase_ == 13) {
                fieldTypeCase_ = 0;
                fieldType_ = null;
            }
        }

        public static final int LISTFIELD_FIELD_NUMBER = 14;

        @Override
        public boolean hasListField() {
            return fieldTypeCase_ == 14;
        }

        @Override
        public ListField getListField() {
            if (fieldTypeCase_ == 14) {
                return (ListField) fieldType_;
            }
            return ListField.getDefaultInstance();
        }

        private void setListField(ListField value) {
            value.getClass();
            fieldType_ = value;
            fieldTypeCase_ = 14;
        }

        private void mergeListField(ListField value) {
            value.getClass();
            if (fieldTypeCase_ == 14
                    && fieldType_ != ListField.getDefaultInstance()) {
                fieldType_ = ListField.newBuilder((ListField) fieldType_)
                        .mergeFrom(value).buildPartial();
            } else {
                fieldType_ = value;
            }
            fieldTypeCase_ = 14;
        }

        private void clearListField() {
            if (fieldTypeCase_ == 14) {
                fieldTypeCase_ = 0;
                fieldType_ = null;
            }
        }

        public static LogbookFieldStructure parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogbookFieldStructure parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogbookFieldStructure parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogbookFieldStructure parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogbookFieldStructure parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogbookFieldStructure parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogbookFieldStructure parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogbookFieldStructure parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogbookFieldStructure parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogbookFieldStructure parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogbookFieldStructure parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogbookFieldStructure parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogbookFieldStructure.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static LogbookFieldStructure.Builder newBuilder(LogbookFieldStructure prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static LogbookFieldStructure getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LogbookFieldStructure> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LogbookFieldStructure();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "fieldType_",
                            "fieldTypeCase_",
                            "id_",
                            "name_",
                            "type_",
                            "required_",
                            "position_",
                            "description_",
                            "isDisabled_",
                            TextField.class,
                            IntegerField.class,
                            DoubleField.class,
                            BooleanField.class,
                            PhotoField.class,
                            DatetimeField.class,
                            ListField.class,
                    };
                    String info =
                            "\u0000\u000e\u0001\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0002\u0006\u0208\u0007\u0007\u0008" +
                                    "<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<LogbookFieldStructure> parser = PARSER;
                    if (parser == null) {
                        synchronized (LogbookFieldStructure.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<LogbookFieldStructure>(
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

        private static final LogbookFieldStructure DEFAULT_INSTANCE;
        private static volatile Parser<LogbookFieldStructure> PARSER;

        static {
            DEFAULT_INSTANCE = new LogbookFieldStructure();
            GeneratedMessageLite.registerDefaultInstance(
                    LogbookFieldStructure.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LogbookFieldStructure, Builder> implements
                LogbookFieldStructureOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public FieldTypeCase
            getFieldTypeCase() {
                return instance.getFieldTypeCase();
            }

            public Builder clearFieldType() {
                copyOnWrite();
                instance.clearFieldType();
                return this;
            }

            @Override
            public String getId() {
                return instance.getId();
            }

            @Override
            public ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }

            public Builder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public String getType() {
                return instance.getType();
            }

            @Override
            public ByteString
            getTypeBytes() {
                return instance.getTypeBytes();
            }

            public Builder setType(
                    String value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public Builder setTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTypeBytes(value);
                return this;
            }

            @Override
            public boolean getRequired() {
                return instance.getRequired();
            }

            public Builder setRequired(boolean value) {
                copyOnWrite();
                instance.setRequired(value);
                return this;
            }

            public Builder clearRequired() {
                copyOnWrite();
                instance.clearRequired();
                return this;
            }

            @Override
            public long getPosition() {
                return instance.getPosition();
            }

            public Builder setPosition(long value) {
                copyOnWrite();
                instance.setPosition(value);
                return this;
            }

            public Builder clearPosition() {
                copyOnWrite();
                instance.clearPosition();
                return this;
            }

            @Override
            public String getDescription() {
                return instance.getDescription();
            }

            @Override
            public ByteString
            getDescriptionBytes() {
                return instance.getDescriptionBytes();
            }

            public Builder setDescription(
                    String value) {
                copyOnWrite();
                instance.setDescription(value);
                return this;
            }

            public Builder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
                return this;
            }

            public Builder setDescriptionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDescriptionBytes(value);
                return this;
            }

            @Override
            public boolean getIsDisabled() {
                return instance.getIsDisabled();
            }

            public Builder setIsDisabled(boolean value) {
                copyOnWrite();
                instance.setIsDisabled(value);
                return this;
            }

            public Builder clearIsDisabled() {
                copyOnWrite();
                instance.clearIsDisabled();
                return this;
            }

            @Override
            public boolean hasTextField() {
                return instance.hasTextField();
            }

            @Override
            public TextField getTextField() {
                return instance.getTextField();
            }

            public Builder setTextField(TextField value) {
                copyOnWrite();
                instance.setTextField(value);
                return this;
            }

            public Builder setTextField(
                    TextField.Builder builderForValue) {
                copyOnWrite();
                instance.setTextField(builderForValue.build());
                return this;
            }

            public Builder mergeTextField(TextField value) {
                copyOnWrite();
                instance.mergeTextField(value);
                return this;
            }

            public Builder clearTextField() {
                copyOnWrite();
                instance.clearTextField();
                return this;
            }

            @Override
            public boolean hasIntegerField() {
                return instance.hasIntegerField();
            }

            @Override
            public IntegerField getIntegerField() {
                return instance.getIntegerField();
            }

            public Builder setIntegerField(IntegerField value) {
                copyOnWrite();
                instance.setIntegerField(value);
                return this;
            }

            public Builder setIntegerField(
                    IntegerField.Builder builderForValue) {
                copyOnWrite();
                instance.setIntegerField(builderForValue.build());
                return this;
            }

            public Builder mergeIntegerField(IntegerField value) {
                copyOnWrite();
                instance.mergeIntegerField(value);
                return this;
            }

            public Builder clearIntegerField() {
                copyOnWrite();
                instance.clearIntegerField();
                return this;
            }

            @Override
            public boolean hasDoubleField() {
                return instance.hasDoubleField();
            }

            @Override
            public DoubleField getDoubleField() {
                return instance.getDoubleField();
            }

            public Builder setDoubleField(DoubleField value) {
                copyOnWrite();
                instance.setDoubleField(value);
                return this;
            }

            public Builder setDoubleField(
                    DoubleField.Builder builderForValue) {
                copyOnWrite();
                instance.setDoubleField(builderForValue.build());
                return this;
            }

            public Builder mergeDoubleField(DoubleField value) {
                copyOnWrite();
                instance.mergeDoubleField(value);
                return this;
            }

            public Builder clearDoubleField() {
                copyOnWrite();
                instance.clearDoubleField();
                return this;
            }

            @Override
            public boolean hasBooleanField() {
                return instance.hasBooleanField();
            }

            @Override
            public BooleanField getBooleanField() {
                return instance.getBooleanField();
            }

            public Builder setBooleanField(BooleanField value) {
                copyOnWrite();
                instance.setBooleanField(value);
                return this;
            }

            public Builder setBooleanField(
                    BooleanField.Builder builderForValue) {
                copyOnWrite();
                instance.setBooleanField(builderForValue.build());
                return this;
            }

            public Builder mergeBooleanField(BooleanField value) {
                copyOnWrite();
                instance.mergeBooleanField(value);
                return this;
            }

            public Builder clearBooleanField() {
                copyOnWrite();
                instance.clearBooleanField();
                return this;
            }

            @Override
            public boolean hasPhotoField() {
                return instance.hasPhotoField();
            }

            @Override
            public PhotoField getPhotoField() {
                return instance.getPhotoField();
            }

            public Builder setPhotoField(PhotoField value) {
                copyOnWrite();
                instance.setPhotoField(value);
                return this;
            }

            public Builder setPhotoField(
                    PhotoField.Builder builderForValue) {
                copyOnWrite();
                instance.setPhotoField(builderForValue.build());
                return this;
            }

            public Builder mergePhotoField(PhotoField value) {
                copyOnWrite();
                instance.mergePhotoField(value);
                return this;
            }

            public Builder clearPhotoField() {
                copyOnWrite();
                instance.clearPhotoField();
                return this;
            }

            @Override
            public boolean hasDatetimeField() {
                return instance.hasDatetimeField();
            }

            @Override
            public DatetimeField getDatetimeField() {
                return instance.getDatetimeField();
            }

            public Builder setDatetimeField(DatetimeField value) {
                copyOnWrite();
                instance.setDatetimeField(value);
                return this;
            }

            public Builder setDatetimeField(
                    DatetimeField.Builder builderForValue) {
                copyOnWrite();
                instance.setDatetimeField(builderForValue.build());
                return this;
            }

            public Builder mergeDatetimeField(DatetimeField value) {
                copyOnWrite();
                instance.mergeDatetimeField(value);
                return this;
            }

            public Builder clearDatetimeField() {
                copyOnWrite();
                instance.clearDatetimeField();
                return this;
            }

            @Override
            public boolean hasListField() {
                return instance.hasListField();
            }

            @Override
            public ListField getListField() {
                return instance.getListField();
            }

            public Builder setListField(ListField value) {
                copyOnWrite();
                instance.setListField(value);
                return this;
            }

            public Builder setListField(
                    ListField.Builder builderForValue) {
                copyOnWrite();
                instance.setListField(builderForValue.build());
                return this;
            }

            public Builder mergeListField(ListField value) {
                copyOnWrite();
                instance.mergeListField(value);
                return this;
            }

            public Builder clearListField() {
                copyOnWrite();
                instance.clearListField();
                return this;
            }
        }
    }

    public interface ListOptionOrBuilder extends
            MessageLiteOrBuilder {

        String getId();

        ByteString
        getIdBytes();

        String getName();

        ByteString
        getNameBytes();

        long getSortOrder();
    }

    public static final class ListOption extends
            GeneratedMessageLite<
                    ListOption, ListOption.Builder> implements
            ListOptionOrBuilder {
        private ListOption() {
            id_ = "";
            name_ = "";
        }

        public static final int ID_FIELD_NUMBER = 1;
        private String id_;

        @Override
        public String getId() {
            return id_;
        }

        @Override
        public ByteString
        getIdBytes() {
            return ByteString.copyFromUtf8(id_);
        }

        private void setId(
                String value) {
            value.getClass();

            id_ = value;
        }

        private void clearId() {

            id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();

        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static final int SORTORDER_FIELD_NUMBER = 3;
        private long sortOrder_;

        @Override
        public long getSortOrder() {
            return sortOrder_;
        }

        private void setSortOrder(long value) {

            sortOrder_ = value;
        }

        private void clearSortOrder() {

            sortOrder_ = 0L;
        }

        public static ListOption parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListOption parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListOption parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListOption parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListOption parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListOption parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListOption parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListOption parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListOption parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ListOption parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListOption parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListOption parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListOption.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ListOption.Builder newBuilder(ListOption prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ListOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ListOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListOption();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "id_",
                            "name_",
                            "sortOrder_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ListOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ListOption>(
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

        private static final ListOption DEFAULT_INSTANCE;
        private static volatile Parser<ListOption> PARSER;

        static {
            DEFAULT_INSTANCE = new ListOption();
            GeneratedMessageLite.registerDefaultInstance(
                    ListOption.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListOption, Builder> implements
                ListOptionOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getId() {
                return instance.getId();
            }

            @Override
            public ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }

            public Builder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public long getSortOrder() {
                return instance.getSortOrder();
            }

            public Builder setSortOrder(long value) {
                copyOnWrite();
                instance.setSortOrder(value);
                return this;
            }

            public Builder clearSortOrder() {
                copyOnWrite();
                instance.clearSortOrder();
                return this;
            }
        }
    }

    public interface ListFieldOrBuilder extends
            MessageLiteOrBuilder {

        boolean getMultiple();

        java.util.List<ListOption>
        getOptionsList();

        ListOption getOptions(int index);

        int getOptionsCount();
    }

    public static final class ListField extends
            GeneratedMessageLite<
                    ListField, ListField.Builder> implements
            ListFieldOrBuilder {
        private ListField() {
            options_ = emptyProtobufList();
        }

        public static final int MULTIPLE_FIELD_NUMBER = 1;
        private boolean multiple_;

        @Override
        public boolean getMultiple() {
            return multiple_;
        }

        private void setMultiple(boolean value) {

            multiple_ = value;
        }

        private void clearMultiple() {

            multiple_ = false;
        }

        public static final int OPTIONS_FIELD_NUMBER = 2;
        private Internal.ProtobufList<ListOption> options_;

        @Override
        public java.util.List<ListOption> getOptionsList() {
            return options_;
        }

        public java.util.List<? extends ListOptionOrBuilder>
        getOptionsOrBuilderList() {
            return options_;
        }

        @Override
        public int getOptionsCount() {
            return options_.size();
        }

        @Override
        public ListOption getOptions(int index) {
            return options_.get(index);
        }

        public ListOptionOrBuilder getOptionsOrBuilder(
                int index) {
            return options_.get(index);
        }

        private void ensureOptionsIsMutable() {
            Internal.ProtobufList<ListOption> tmp = options_;
            if (!tmp.isModifiable()) {
                options_ =
                        GeneratedMessageLite.mutableCopy(tmp);

            }
        }

        private void setOptions(
                int index, ListOption value) {
            value.getClass();
            ensureOptionsIsMutable();
            options_.set(index, value);
        }

        private void addOptions(ListOption value) {
            value.getClass();
            ensureOptionsIsMutable();
            options_.add(value);
        }

        private void addOptions(
                int index, ListOption value) {
            value.getClass();
            ensureOptionsIsMutable();
            options_.add(index, value);
        }

        private void addAllOptions(
                Iterable<? extends ListOption> values) {
            ensureOptionsIsMutable();
            AbstractMessageLite.addAll(
                    values, options_);
        }

        private void clearOptions() {
            options_ = emptyProtobufList();
        }

        private void removeOptions(int index) {
            ensureOptionsIsMutable();
            options_.remove(index);
        }

        public static ListField parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListField parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListField parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListField parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListField parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListField parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListField parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListField parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ListField parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListField parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListField parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListField.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ListField.Builder newBuilder(ListField prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ListField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ListField> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListField();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "multiple_",
                            "options_",
                            ListOption.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0007" +
                                    "\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ListField> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ListField>(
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

        private static final ListField DEFAULT_INSTANCE;
        private static volatile Parser<ListField> PARSER;

        static {
            DEFAULT_INSTANCE = new ListField();
            GeneratedMessageLite.registerDefaultInstance(
                    ListField.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListField, Builder> implements
                ListFieldOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getMultiple() {
                return instance.getMultiple();
            }

            public Builder setMultiple(boolean value) {
                copyOnWrite();
                instance.setMultiple(value);
                return this;
            }

            public Builder clearMultiple() {
                copyOnWrite();
                instance.clearMultiple();
                return this;
            }

            @Override
            public java.util.List<ListOption> getOptionsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getOptionsList());
            }

            @Override
            public int getOptionsCount() {
                return instance.getOptionsCount();
            }

            @Override
            public ListOption getOptions(int index) {
                return instance.getOptions(index);
            }

            public Builder setOptions(
                    int index, ListOption value) {
                copyOnWrite();
                instance.setOptions(index, value);
                return this;
            }

            public Builder setOptions(
                    int index, ListOption.Builder builderForValue) {
                copyOnWrite();
                instance.setOptions(index,
                        builderForValue.build());
                return this;
            }

            public Builder addOptions(ListOption value) {
                copyOnWrite();
                instance.addOptions(value);
                return this;
            }

            public Builder addOptions(
                    int index, ListOption value) {
                copyOnWrite();
                instance.addOptions(index, value);
                return this;
            }

            public Builder addOptions(
                    ListOption.Builder builderForValue) {
                copyOnWrite();
                instance.addOptions(builderForValue.build());
                return this;
            }

            public Builder addOptions(
                    int index, ListOption.Builder builderForValue) {
                copyOnWrite();
                instance.addOptions(index,
                        builderForValue.build());
                return this;
            }

            public Builder addAllOptions(
                    Iterable<? extends ListOption> values) {
                copyOnWrite();
                instance.addAllOptions(values);
                return this;
            }

            public Builder clearOptions() {
                copyOnWrite();
                instance.clearOptions();
                return this;
            }

            public Builder removeOptions(int index) {
                copyOnWrite();
                instance.removeOptions(index);
                return this;
            }
        }
    }

    public interface IntegerFieldOrBuilder extends
            MessageLiteOrBuilder {
    }

    public static final class IntegerField extends
            GeneratedMessageLite<
                    IntegerField, IntegerField.Builder> implements
            IntegerFieldOrBuilder {
        private IntegerField() {
        }

        public static IntegerField parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IntegerField parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IntegerField parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IntegerField parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IntegerField parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IntegerField parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IntegerField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IntegerField parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IntegerField parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IntegerField parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IntegerField parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IntegerField parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IntegerField.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static IntegerField.Builder newBuilder(IntegerField prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static IntegerField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IntegerField> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IntegerField();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<IntegerField> parser = PARSER;
                    if (parser == null) {
                        synchronized (IntegerField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<IntegerField>(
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

        private static final IntegerField DEFAULT_INSTANCE;
        private static volatile Parser<IntegerField> PARSER;

        static {
            DEFAULT_INSTANCE = new IntegerField();
            GeneratedMessageLite.registerDefaultInstance(
                    IntegerField.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        IntegerField, Builder> implements
                IntegerFieldOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface DoubleFieldOrBuilder extends
            MessageLiteOrBuilder {

        int getDecimalPlaces();
    }

    public static final class DoubleField extends
            GeneratedMessageLite<
                    DoubleField, DoubleField.Builder> implements
            DoubleFieldOrBuilder {
        private DoubleField() {
        }

        public static final int DECIMALPLACES_FIELD_NUMBER = 1;
        private int decimalPlaces_;

        @Override
        public int getDecimalPlaces() {
            return decimalPlaces_;
        }

        private void setDecimalPlaces(int value) {

            decimalPlaces_ = value;
        }

        private void clearDecimalPlaces() {

            decimalPlaces_ = 0;
        }

        public static DoubleField parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DoubleField parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DoubleField parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DoubleField parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DoubleField parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DoubleField parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DoubleField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DoubleField parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DoubleField parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DoubleField parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DoubleField parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DoubleField parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DoubleField.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static DoubleField.Builder newBuilder(DoubleField prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DoubleField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DoubleField> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DoubleField();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "decimalPlaces_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DoubleField> parser = PARSER;
                    if (parser == null) {
                        synchronized (DoubleField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DoubleField>(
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

        private static final DoubleField DEFAULT_INSTANCE;
        private static volatile Parser<DoubleField> PARSER;

        static {
            DEFAULT_INSTANCE = new DoubleField();
            GeneratedMessageLite.registerDefaultInstance(
                    DoubleField.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DoubleField, Builder> implements
                DoubleFieldOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getDecimalPlaces() {
                return instance.getDecimalPlaces();
            }

            public Builder setDecimalPlaces(int value) {
                copyOnWrite();
                instance.setDecimalPlaces(value);
                return this;
            }

            public Builder clearDecimalPlaces() {
                copyOnWrite();
                instance.clearDecimalPlaces();
                return this;
            }
        }
    }

    public interface DatetimeFieldOrBuilder extends
            MessageLiteOrBuilder {

        boolean getOnlyDate();
    }

    public static final class DatetimeField extends
            GeneratedMessageLite<
                    DatetimeField, DatetimeField.Builder> implements
            DatetimeFieldOrBuilder {
        private DatetimeField() {
        }

        public static final int ONLYDATE_FIELD_NUMBER = 1;
        private boolean onlyDate_;

        @Override
        public boolean getOnlyDate() {
            return onlyDate_;
        }

        private void setOnlyDate(boolean value) {

            onlyDate_ = value;
        }

        private void clearOnlyDate() {

            onlyDate_ = false;
        }

        public static DatetimeField parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DatetimeField parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DatetimeField parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DatetimeField parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DatetimeField parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DatetimeField parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DatetimeField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DatetimeField parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DatetimeField parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DatetimeField parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DatetimeField parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DatetimeField parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DatetimeField.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static DatetimeField.Builder newBuilder(DatetimeField prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DatetimeField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DatetimeField> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DatetimeField();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "onlyDate_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DatetimeField> parser = PARSER;
                    if (parser == null) {
                        synchronized (DatetimeField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DatetimeField>(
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

        private static final DatetimeField DEFAULT_INSTANCE;
        private static volatile Parser<DatetimeField> PARSER;

        static {
            DEFAULT_INSTANCE = new DatetimeField();
            GeneratedMessageLite.registerDefaultInstance(
                    DatetimeField.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DatetimeField, Builder> implements
                DatetimeFieldOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getOnlyDate() {
                return instance.getOnlyDate();
            }

            public Builder setOnlyDate(boolean value) {
                copyOnWrite();
                instance.setOnlyDate(value);
                return this;
            }

            public Builder clearOnlyDate() {
                copyOnWrite();
                instance.clearOnlyDate();
                return this;
            }
        }
    }

    public interface BooleanFieldOrBuilder extends
            MessageLiteOrBuilder {

        String getTrueTitle();

        ByteString
        getTrueTitleBytes();

        String getFalseTitle();

        ByteString
        getFalseTitleBytes();
    }

    public static final class BooleanField extends
            GeneratedMessageLite<
                    BooleanField, BooleanField.Builder> implements
            BooleanFieldOrBuilder {
        private BooleanField() {
            trueTitle_ = "";
            falseTitle_ = "";
        }

        public static final int TRUETITLE_FIELD_NUMBER = 1;
        private String trueTitle_;

        @Override
        public String getTrueTitle() {
            return trueTitle_;
        }

        @Override
        public ByteString
        getTrueTitleBytes() {
            return ByteString.copyFromUtf8(trueTitle_);
        }

        private void setTrueTitle(
                String value) {
            value.getClass();

            trueTitle_ = value;
        }

        private void clearTrueTitle() {

            trueTitle_ = getDefaultInstance().getTrueTitle();
        }

        private void setTrueTitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            trueTitle_ = value.toStringUtf8();

        }

        public static final int FALSETITLE_FIELD_NUMBER = 2;
        private String falseTitle_;

        @Override
        public String getFalseTitle() {
            return falseTitle_;
        }

        @Override
        public ByteString
        getFalseTitleBytes() {
            return ByteString.copyFromUtf8(falseTitle_);
        }

        private void setFalseTitle(
                String value) {
            value.getClass();

            falseTitle_ = value;
        }

        private void clearFalseTitle() {

            falseTitle_ = getDefaultInstance().getFalseTitle();
        }

        private void setFalseTitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            falseTitle_ = value.toStringUtf8();

        }

        public static BooleanField parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BooleanField parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BooleanField parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BooleanField parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BooleanField parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BooleanField parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BooleanField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BooleanField parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BooleanField parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BooleanField parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BooleanField parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BooleanField parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BooleanField.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static BooleanField.Builder newBuilder(BooleanField prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static BooleanField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BooleanField> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final
        Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BooleanField();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "trueTitle_",
                            "falseTitle_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BooleanField> parser = PARSER;
                    if (parser == null) {
                        synchronized (BooleanField.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BooleanField>(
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

        private static final BooleanField DEFAULT_INSTANCE;
        private static volatile Parser<BooleanField> PARSER;

        static {
            DEFAULT_INSTANCE = new BooleanField();
            GeneratedMessageLite.registerDefaultInstance(
                    BooleanField.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BooleanField, Builder> implements
                BooleanFieldOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getTrueTitle() {
                return instance.getTrueTitle();
            }

            @Override
            public ByteString
            getTrueTitleBytes() {
                return instance.getTrueTitleBytes();
            }

            public Builder setTrueTitle(
                    String value) {
                copyOnWrite();
                instance.setTrueTitle(value);
                return this;
            }

            public Builder clearTrueTitle() {
                copyOnWrite();
                instance.clearTrueTitle();
                return this;
            }

            public Builder setTrueTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTrueTitleBytes(value);
                return this;
            }

            @Override
            public String getFalseTitle() {
                return instance.getFalseTitle();
            }

            @Override
            public ByteString
            getFalseTitleBytes() {
                return instance.getFalseTitleBytes();
            }

            public Builder setFalseTitle(
                    String value) {
                copyOnWrite();
                instance.setFalseTitle(value);
                return this;
            }

            public Builder clearFalseTitle() {
                copyOnWrite();
                instance.clearFalseTitle();
                return this;
            }

            public Builder setFalseTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFalseTitleBytes(value);
                return this;
            }
        }
    }
}
