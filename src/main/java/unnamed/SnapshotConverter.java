/*
 * Converts snapshots between the domain form and the stored record form. fromEnvelope takes a
 * SnapshotRecord and its entry records and decodes the record's stateJson with the held Json into
 * a LogbookFormStateSerializable. toSnapshot then maps each serialized field value to a
 * FieldState, and toCardSpec maps the logbook structure. toEnvelope walks the same mappings in
 * reverse and encodes the result back to a string. Each mapping dispatches on the concrete subtype
 * through an instanceof chain, and a null element or an unlisted subtype calls
 * WhenBranches.noMatch() and then returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SnapshotConverter {
    /**
     * Only fromEnvelope and toEnvelope use this codec, so decoding and encoding share one
     * configuration; the static toSnapshot and toCardSpec need no converter instance.
     */
    public final Json json;

    public SnapshotConverter(Json json) {
        this.json = json;
    }

    /**
     * Builds the state in three parts: the field state map, the form additions and the logbook
     * structure. It returns null when any field value is null or of a type the chain below does
     * not list, or when toCardSpec returns null.
     */
    public static LogbookFormState toSnapshot(LogbookFormStateSerializable serializable) {
        // logbookId and autofillGroupId are copied as they are, and toEnvelope writes them back
        // unchanged.
        String logbookId = serializable.logbookId;
        String autofillGroupId = serializable.autofillGroupId;
        Map serializedStates = serializable.fieldStatesMap;
        // mapCapacity sizes the map so every serialized entry fits without a rehash at the default
        // load factor; the LinkedHashMap keeps entries in the order the serialized map yields
        // them.
        int capacity = MapsKt.mapCapacity(serializedStates.size());
        LinkedHashMap fieldStatesMap = new LinkedHashMap<>(capacity);
        // Keys are copied unchanged and only values are converted, each serializable value subtype
        // mapping to one FieldState subtype that toEnvelope maps back.
        for (Map.Entry entry : (Set<Map.Entry>) serializedStates.entrySet()) {
            Object key = entry.getKey();
            LazyValues2 value = (LazyValues2) entry.getValue();
            if (value != null) {
                FieldState fieldState;
                // Each branch unwraps the single stored value and wraps it in the matching state
                // type; for example a TextValueSerializable carrying "12" becomes a TextFieldState
                // carrying "12".
                if (value instanceof TextValueSerializable) {
                    String text = ((TextValueSerializable) value).value;
                    fieldState = new TextFieldState(text);
                } else if (value instanceof NumberValueSerializable) {
                    String number = ((NumberValueSerializable) value).value;
                    fieldState = new NumberFieldState(number);
                } else if (value instanceof DateValueSerializable) {
                    String date = ((DateValueSerializable) value).value;
                    fieldState = new DateFieldState(date);
                } else if (value instanceof BooleanValueSerializable) {
                    Boolean flag = ((BooleanValueSerializable) value).value;
                    fieldState = new BooleanFieldState(flag);
                } else if (value instanceof PhotoFieldState) {
                    Map photos = ((PhotoFieldState) value).value;
                    fieldState = new PhotoState(photos);
                } else if (value instanceof LongValueSerializable) {
                    Long number = ((LongValueSerializable) value).value;
                    fieldState = new LongState(number);
                } else if (value instanceof ListValueSerializable) {
                    Iterable options = ((ListValueSerializable) value).value;
                    // collectionSizeOrDefault gives the exact size when options is a Collection
                    // and 10 otherwise, and only presizes the list; each ListOption becomes a
                    // ListOption2 with the same id, label and order, keeping input order.
                    int size = CollectionsKt.collectionSizeOrDefault(options, 10);
                    ArrayList optionList = new ArrayList<>(size);
                    for (ListOption option : (Iterable<ListOption>) options) {
                        String optionId = option.id;
                        String label = option.label;
                        long order = option.order;
                        optionList.add(new ListOption2(optionId, label, order));
                    }
                    fieldState = new ListState(optionList);
                } else if (value instanceof StringValueSerializable) {
                    String text = ((StringValueSerializable) value).value;
                    fieldState = new StringState(text);
                } else if (value instanceof TimerValueSerializable) {
                    TimerValueSerializable timer = (TimerValueSerializable) value;
                    Long timestamp = timer.timestamp;
                    String label = timer.label;
                    TimeType timeType = timer.timeType;
                    // Only timestamp, label and time type are stored for a timer, so the last
                    // three TimerFieldState arguments are null after every load.
                    fieldState = new TimerFieldState(timestamp, label, timeType, null, null, null);
                } else {
                    // SignatureValueSerializable is the last listed type; any other subtype
                    // reaches noMatch, and the whole conversion then yields null.
                    if (!(value instanceof SignatureValueSerializable)) {
                        WhenBranches.noMatch();
                        return null;
                    }
                    SignatureData signature = ((SignatureValueSerializable) value).value;
                    fieldState = new SignatureState(signature);
                }
                // Keys come from a map, so no two entries collide when they are put here.
                fieldStatesMap.put(key, fieldState);
                continue;
            }
            // a missing value leaves the whole state unreadable
            WhenBranches.noMatch();
            return null;
        }
        // additions is read directly, so the serialized state has to carry it; its form id and
        // values map pass into FormContent as they are, before the structure is converted.
        FormContentSerializable additions = serializable.additions;
        Map values = additions.values;
        String formId = additions.formId;
        FormContent formContent = new FormContent(formId, values);
        // A null from toCardSpec, caused by an unreadable field, makes the whole state null.
        Logbook logbook = toCardSpec(serializable.logbookStructure);
        if (logbook == null) {
            return null;
        }
        return new LogbookFormState(logbookId, autofillGroupId, fieldStatesMap, formContent, logbook);
    }

    /**
     * Maps a LogbookStructure to a Logbook. Each field becomes the matching FieldStructure
     * subtype, type strings are parsed with FieldTypes.parse, permission names become Permission
     * values and stages become StageEntry values. A null field or an unlisted field subtype makes
     * it return null after noMatch.
     */
    public static Logbook toCardSpec(LogbookStructure structure) {
        String id = structure.id;
        int version = structure.version;
        String name = structure.name;
        Iterable fieldList = structure.fields;
        int fieldCount = CollectionsKt.collectionSizeOrDefault(fieldList, 10);
        ArrayList fields = new ArrayList<>(fieldCount);
        // Fields keep their list order, and every branch copies id, name, type, required,
        // position, description and disabled, adding only the settings specific to its kind.
        for (LogbookField field : (Iterable<LogbookField>) fieldList) {
            if (field != null) {
                FieldStructure fieldStructure;
                if (field instanceof TextField) {
                    TextField textField = (TextField) field;
                    String fieldId = textField.id;
                    String fieldName = textField.name;
                    // FieldTypes.parse turns the stored type string into a FieldType; toEnvelope
                    // reverses it with FieldTypes.format and writes an empty string when format
                    // gives null.
                    FieldType type = FieldTypes.parse(textField.type);
                    boolean required = textField.required;
                    long position = textField.position;
                    String description = textField.description;
                    boolean disabled = textField.disabled;
                    fieldStructure = new TextFieldStructure(fieldId, fieldName, type, required, position, description, disabled);
                } else if (field instanceof DoubleField) {
                    DoubleField doubleField = (DoubleField) field;
                    String fieldId = doubleField.id;
                    String fieldName = doubleField.name;
                    FieldType type = FieldTypes.parse(doubleField.type);
                    boolean required = doubleField.required;
                    long position = doubleField.position;
                    String description = doubleField.description;
                    int decimalPlaces = doubleField.decimalPlaces;
                    boolean disabled = doubleField.disabled;
                    // DoubleFieldStructure takes decimalPlaces last, after disabled, while the
                    // serializable DoubleField constructor used in toEnvelope takes its arguments
                    // in a different order.
                    fieldStructure = new DoubleFieldStructure(fieldId, fieldName, type, required, position, description, disabled, decimalPlaces);
                } else if (field instanceof IntField) {
                    IntField intField = (IntField) field;
                    String fieldId = intField.id;
                    String fieldName = intField.name;
                    FieldType type = FieldTypes.parse(intField.type);
                    boolean required = intField.required;
                    long position = intField.position;
                    String description = intField.description;
                    boolean disabled = intField.disabled;
                    fieldStructure = new IntegerFieldStructure(fieldId, fieldName, type, required, position, description, disabled);
                } else if (field instanceof BooleanField) {
                    BooleanField booleanField = (BooleanField) field;
                    String fieldId = booleanField.id;
                    String fieldName = booleanField.name;
                    FieldType type = FieldTypes.parse(booleanField.type);
                    boolean required = booleanField.required;
                    long position = booleanField.position;
                    String description = booleanField.description;
                    String trueLabel = booleanField.trueLabel;
                    String falseLabel = booleanField.falseLabel;
                    boolean disabled = booleanField.disabled;
                    // trueLabel and falseLabel follow disabled in this constructor, and since both
                    // are strings, passing them in the other order would silently swap the two
                    // labels.
                    fieldStructure = new BooleanFieldStructure(fieldId, fieldName, type, required, position, description, disabled, trueLabel, falseLabel);
                } else if (field instanceof PhotoFieldSerializable) {
                    PhotoFieldSerializable photoField = (PhotoFieldSerializable) field;
                    String fieldId = photoField.id;
                    String fieldName = photoField.name;
                    FieldType type = FieldTypes.parse(photoField.type);
                    boolean required = photoField.required;
                    long position = photoField.position;
                    String description = photoField.description;
                    boolean canUseGallery = photoField.canUseGallery;
                    boolean disabled = photoField.disabled;
                    fieldStructure = new PhotoFieldStructure(fieldId, fieldName, type, required, position, description, disabled, canUseGallery);
                } else if (field instanceof DateTimeField) {
                    DateTimeField dateTimeField = (DateTimeField) field;
                    String fieldId = dateTimeField.id;
                    String fieldName = dateTimeField.name;
                    FieldType type = FieldTypes.parse(dateTimeField.type);
                    boolean required = dateTimeField.required;
                    long position = dateTimeField.position;
                    String description = dateTimeField.description;
                    boolean includeTime = dateTimeField.includeTime;
                    boolean disabled = dateTimeField.disabled;
                    fieldStructure = new DateTimeFieldStructure(fieldId, fieldName, type, required, position, description, disabled, includeTime);
                } else if (field instanceof ListField) {
                    ListField listField = (ListField) field;
                    String fieldId = listField.id;
                    String fieldName = listField.name;
                    FieldType type = FieldTypes.parse(listField.type);
                    boolean required = listField.required;
                    long position = listField.position;
                    String description = listField.description;
                    boolean allowMultiple = listField.allowMultiple;
                    boolean disabled = listField.disabled;
                    Iterable options = listField.options;
                    int optionCount = CollectionsKt.collectionSizeOrDefault(options, 10);
                    ArrayList optionList = new ArrayList<>(optionCount);
                    // Same option copy as in toSnapshot: each ListOption becomes a ListOption2
                    // with its id, label and order, in list order.
                    for (ListOption option : (Iterable<ListOption>) options) {
                        String optionId = option.id;
                        String label = option.label;
                        long order = option.order;
                        optionList.add(new ListOption2(optionId, label, order));
                    }
                    fieldStructure = new ListFieldStructure(fieldId, fieldName, type, required, position, description, disabled, allowMultiple, optionList);
                } else if (field instanceof FormulaField) {
                    FormulaField formulaField = (FormulaField) field;
                    LogbookStructure.FormulaInfo formula = formulaField.formula;
                    String fieldId = formulaField.id;
                    String fieldName = formulaField.name;
                    FieldType type = FieldTypes.parse(formulaField.type);
                    boolean required = formulaField.required;
                    long position = formulaField.position;
                    String description = formulaField.description;
                    boolean disabled = formulaField.disabled;
                    FormulaData formulaData;
                    // A formula field without formula info keeps a null FormulaData instead of
                    // failing, and toEnvelope maps that null back to a null FormulaInfo.
                    if (formula == null) {
                        formulaData = null;
                    } else {
                        List calculatedFields = formula.calculatedFields;
                        String resultInName = formula.resultIn;
                        ResultIn resultIn;
                        // resultIn is stored as a lowercase name and looked up by upper-casing it
                        // with Locale.ROOT, so "xyz" is tried as XYZ whatever the device locale. A
                        // null, blank or unknown name gives a null ResultIn, because valueOf
                        // throws for a name no constant has and the catch absorbs that.
                        if (resultInName != null && !StringsKt.isBlank(resultInName)) {
                            try {
                                String upperName = resultInName.toUpperCase(Locale.ROOT);
                                resultIn = ResultIn.valueOf(upperName);
                            } catch (Exception e) {
                                resultIn = null;
                            }
                        } else {
                            resultIn = null;
                        }
                        // decimalPlaces comes from the formula info, not from the field.
                        // FormulaData receives calculated fields, result kind and decimal places
                        // in that order, which differs from the FormulaInfo constructor order used
                        // in toEnvelope.
                        int decimalPlaces = formula.getDecimalPlaces();
                        formulaData = new FormulaData(calculatedFields, resultIn, decimalPlaces);
                    }
                    fieldStructure = new FormulaFieldStructure(fieldId, fieldName, type, required, position, description, disabled, formulaData);
                } else if (field instanceof TimerField2) {
                    TimerField2 timerField = (TimerField2) field;
                    TimerState timer = timerField.timer;
                    String fieldId = timerField.id;
                    String fieldName = timerField.name;
                    FieldType type = FieldTypes.parse(timerField.type);
                    boolean required = timerField.required;
                    long position = timerField.position;
                    String description = timerField.description;
                    boolean disabled = timerField.disabled;
                    // A timer field has to carry its timer block, because its repeat type is read
                    // from it directly. The name is resolved through RepeatTypes.fromName and
                    // paired with the enabled flag into TimerData, and the result is a
                    // FormStructure, which toEnvelope turns back into a TimerField2.
                    String repeatTypeName = timer.repeatType;
                    RepeatType repeatType = RepeatTypes.fromName(repeatTypeName);
                    Boolean enabled = timer.enabled;
                    TimerData timerData = new TimerData(repeatType, enabled);
                    fieldStructure = new FormStructure(fieldId, fieldName, type, required, position, description, disabled, timerData);
                } else {
                    // SignatureFieldSerializable is the last accepted field type; anything else
                    // ends the conversion through noMatch.
                    if (!(field instanceof SignatureFieldSerializable)) {
                        WhenBranches.noMatch();
                        return null;
                    }
                    SignatureFieldSerializable signatureField = (SignatureFieldSerializable) field;
                    String fieldId = signatureField.id;
                    String fieldName = signatureField.name;
                    FieldType type = FieldTypes.parse(signatureField.type);
                    boolean required = signatureField.required;
                    long position = signatureField.position;
                    String description = signatureField.description;
                    boolean disabled = signatureField.disabled;
                    boolean allowFillByAnyEmployee = signatureField.allowFillByAnyEmployee;
                    fieldStructure = new SignatureFieldStructure(fieldId, fieldName, type, required, position, description, disabled, allowFillByAnyEmployee);
                }
                fields.add(fieldStructure);
                continue;
            }
            // A null entry in the field list is treated like an unknown type: noMatch runs and no
            // Logbook is built.
            WhenBranches.noMatch();
            return null;
        }
        // The active, locked and published flags are copied unchanged; toEnvelope reads them back
        // from the Logbook fields of the same names.
        boolean active = structure.isActive();
        boolean locked = structure.isLocked();
        boolean published = structure.isPublished();
        // A null permission list becomes an empty list, so a Logbook built here never has null
        // permissions; toEnvelope iterates that list directly.
        Iterable permissionNames = structure.getPermissions();
        List permissions;
        if (permissionNames != null) {
            int permissionCount = CollectionsKt.collectionSizeOrDefault(permissionNames, 10);
            ArrayList parsedPermissions = new ArrayList<>(permissionCount);
            permissions = parsedPermissions;
            for (String permissionName : (Iterable<String>) permissionNames) {
                // unknown or blank names fall back to NONE
                Permission permission = Permission.NONE;
                if (permissionName != null && !StringsKt.isBlank(permissionName)) {
                    // valueOf throws IllegalArgumentException for a name no constant has, and the
                    // empty catch swallows it so the NONE default stays; for example "Foo" is
                    // tried as FOO and, if absent, yields NONE. Each input name produces one
                    // entry, so the list keeps its length and order.
                    try {
                        String upperName = permissionName.toUpperCase(Locale.ROOT);
                        permission = Permission.valueOf(upperName);
                    } catch (Exception e) {}
                }
                parsedPermissions.add(permission);
            }
        } else {
            permissions = EmptyList.INSTANCE;
        }
        // Unlike permissions, a null stage list stays null rather than becoming empty, and
        // toEnvelope writes it back as null; each StageInfo contributes its name, field list and
        // extras.
        Iterable stageInfos = structure.getStages();
        ArrayList stages;
        if (stageInfos != null) {
            int stageCount = CollectionsKt.collectionSizeOrDefault(stageInfos, 10);
            stages = new ArrayList<>(stageCount);
            for (LogbookStructure.StageInfo stageInfo : (Iterable<LogbookStructure.StageInfo>) stageInfos) {
                String stageName = stageInfo.getName();
                List stageFields = stageInfo.getFields();
                List stageExtras = stageInfo.getExtras();
                stages.add(new StageEntry(stageName, stageFields, stageExtras));
            }
        } else {
            stages = null;
        }
        return new Logbook(id, version, name, fields, active, locked, published, permissions, stages);
    }

    /**
     * Builds a Snapshot from a stored record and its entries. The record's scalar fields are
     * copied as they are, the state is decoded from stateJson, and the entry records become
     * SnapshotEntry values in order.
     */
    public final Snapshot fromEnvelope(SnapshotRecordWithEntries recordWithEntries) {
        SnapshotRecord record = recordWithEntries.record;
        Iterable entryRecords = recordWithEntries.entries;
        String id = record.id;
        String name = record.name;
        long timestamp = record.timestamp;
        Long revision = record.revision;
        SnapshotStatus status = record.status;
        String stateJson = record.stateJson;
        // stateJson is read with length(), so it must not be null. An empty string means no state
        // was stored, matching toEnvelope, which writes an empty string for a snapshot without
        // state, and decoding is skipped.
        int length = stateJson.length();
        LogbookFormState state = null;
        if (length != 0) {
            try {
                Json json = this.json;
                SerializersModule module = json.serializersModule;
                // Decoding goes through the generated serializer and then toSnapshot. A parse
                // error or anything thrown during the mapping is caught below, and a null from
                // toSnapshot likewise leaves state null, so the snapshot is still returned with
                // its entries.
                state = toSnapshot((LogbookFormStateSerializable) json.decodeFromString(LogbookFormStateSerializable.Companion.serializer(), stateJson));
            } catch (Throwable e) {
                // an unreadable state leaves the snapshot without one
            }
        }
        // Entries are converted independently of the state, so a snapshot whose state could not be
        // read still keeps every entry with its id, key, value and time.
        ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entryRecords, 10));
        for (SnapshotEntryRecord entryRecord : (Iterable<SnapshotEntryRecord>) entryRecords) {
            entries.add(new SnapshotEntry(entryRecord.id, entryRecord.key, entryRecord.value, entryRecord.time));
        }
        return new Snapshot(id, name, timestamp, revision, status, state, entries);
    }

    /**
     * Turns a Snapshot into a SnapshotRecord, encoding its state to JSON through the reverse of
     * toSnapshot and toCardSpec. Unlike fromEnvelope, a null or unlisted field value or structure
     * type makes the whole method return null after noMatch, not just the state. The snapshot's
     * entries are not part of the returned record.
     */
    public final SnapshotRecord toEnvelope(Snapshot snapshot) {
        String id = snapshot.id;
        String name = snapshot.name;
        long timestamp = snapshot.timestamp;
        Long revision = snapshot.revision;
        SnapshotStatus status = snapshot.status;
        LogbookFormState state = snapshot.state;
        String snapshotJson;
        if (state != null) {
            String logbookId = state.logbookId;
            String autofillGroupId = state.autofillGroupId;
            LinkedHashMap fieldStatesMap = state.fieldStatesMap;
            ArrayList pairs = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) fieldStatesMap.entrySet()) {
                FieldState value = (FieldState) entry.getValue();
                if (value != null) {
                    LazyValues2 serializableValue;
                    // Each state type maps back to the serializable type toSnapshot reads; for
                    // example a NumberFieldState holding "3.5" is stored as a
                    // NumberValueSerializable holding "3.5".
                    if (value instanceof TextFieldState) {
                        String text = ((TextFieldState) value).value;
                        serializableValue = new TextValueSerializable(text);
                    } else if (value instanceof NumberFieldState) {
                        String number = ((NumberFieldState) value).value;
                        serializableValue = new NumberValueSerializable(number);
                    } else if (value instanceof DateFieldState) {
                        String date = ((DateFieldState) value).value;
                        serializableValue = new DateValueSerializable(date);
                    } else if (value instanceof BooleanFieldState) {
                        Boolean flag = ((BooleanFieldState) value).value;
                        serializableValue = new BooleanValueSerializable(flag);
                    } else if (value instanceof PhotoState) {
                        Map photos = ((PhotoState) value).value;
                        serializableValue = new PhotoFieldState(photos);
                    } else if (value instanceof LongState) {
                        Long number = ((LongState) value).value;
                        serializableValue = new LongValueSerializable(number);
                    } else if (value instanceof ListState) {
                        Iterable options = ((ListState) value).value;
                        int size = CollectionsKt.collectionSizeOrDefault(options, 10);
                        ArrayList optionList = new ArrayList<>(size);
                        // ListOption2 entries become ListOption again with the same id, label and
                        // order.
                        for (ListOption2 option : (Iterable<ListOption2>) options) {
                            String optionId = option.id;
                            String label = option.label;
                            long order = option.order;
                            optionList.add(new ListOption(optionId, label, order));
                        }
                        serializableValue = new ListValueSerializable(optionList);
                    } else if (value instanceof StringState) {
                        String text = ((StringState) value).value;
                        serializableValue = new StringValueSerializable(text);
                    } else if (value instanceof TimerFieldState) {
                        TimerFieldState timer = (TimerFieldState) value;
                        Long timerTimestamp = timer.timestamp;
                        String label = timer.label;
                        TimeType timeType = timer.timeType;
                        // Only these three timer values are written; the other values a
                        // TimerFieldState can hold are not stored and come back as null on load.
                        serializableValue = new TimerValueSerializable(timerTimestamp, label, timeType);
                    } else {
                        if (!(value instanceof SignatureState)) {
                            WhenBranches.noMatch();
                            return null;
                        }
                        SignatureData signature = ((SignatureState) value).value;
                        serializableValue = new SignatureValueSerializable(signature);
                    }
                    Object key = entry.getKey();
                    // Keys are carried over unchanged, so the serialized map has the same keys as
                    // fieldStatesMap.
                    pairs.add(new Pair(key, serializableValue));
                    continue;
                }
                WhenBranches.noMatch();
                return null;
            }
            // Pairs are collected in map order, and MapsKt.toMap then builds the serialized map,
            // keeping that order when there is more than one pair.
            Map serializedStates = MapsKt.toMap(pairs);
            FormContent additions = state.additions;
            Map values = additions.values;
            String formId = additions.formId;
            // Additions are copied into the serializable form with the same form id and values
            // map; state.additions must be non-null here.
            FormContentSerializable additionsSerializable = new FormContentSerializable(formId, values);
            Logbook logbook = state.logbook;
            // Structure id, version and name are copied back unchanged, the reverse of the first
            // three reads in toCardSpec.
            String structureId = logbook.id;
            int version = logbook.version;
            String logbookName = logbook.name;
            Iterable fieldStructures = logbook.fields;
            int fieldCount = CollectionsKt.collectionSizeOrDefault(fieldStructures, 10);
            ArrayList fields = new ArrayList<>(fieldCount);
            for (FieldStructure fieldStructure : (Iterable<FieldStructure>) fieldStructures) {
                if (fieldStructure != null) {
                    LogbookField field;
                    if (fieldStructure instanceof TextFieldStructure) {
                        TextFieldStructure textField = (TextFieldStructure) fieldStructure;
                        String fieldId = textField.id;
                        String fieldName = textField.name;
                        // FieldTypes.format turns the FieldType back into its string; a null
                        // result is stored as an empty string, and every field branch below
                        // repeats this.
                        FieldType fieldType = textField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = textField.required;
                        long position = textField.position;
                        String description = textField.description;
                        boolean disabled = textField.disabled;
                        field = new TextField(fieldId, fieldName, type, required, position, description, disabled);
                    } else if (fieldStructure instanceof DoubleFieldStructure) {
                        DoubleFieldStructure doubleField = (DoubleFieldStructure) fieldStructure;
                        String fieldId = doubleField.id;
                        String fieldName = doubleField.name;
                        FieldType fieldType = doubleField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = doubleField.required;
                        long position = doubleField.position;
                        String description = doubleField.description;
                        int decimalPlaces = doubleField.decimalPlaces;
                        boolean disabled = doubleField.disabled;
                        // The serializable DoubleField takes decimalPlaces and position first and
                        // the two booleans last, so its arguments are ordered differently from
                        // every other field constructor in this method.
                        field = new DoubleField(decimalPlaces, position, fieldId, fieldName, type, description, required, disabled);
                    } else if (fieldStructure instanceof IntegerFieldStructure) {
                        IntegerFieldStructure intField = (IntegerFieldStructure) fieldStructure;
                        String fieldId = intField.id;
                        String fieldName = intField.name;
                        FieldType fieldType = intField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = intField.required;
                        long position = intField.position;
                        String description = intField.description;
                        boolean disabled = intField.disabled;
                        field = new IntField(fieldId, fieldName, type, required, position, description, disabled);
                    } else if (fieldStructure instanceof BooleanFieldStructure) {
                        BooleanFieldStructure booleanField = (BooleanFieldStructure) fieldStructure;
                        String fieldId = booleanField.id;
                        String fieldName = booleanField.name;
                        FieldType fieldType = booleanField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = booleanField.required;
                        long position = booleanField.position;
                        String description = booleanField.description;
                        String trueLabel = booleanField.trueLabel;
                        String falseLabel = booleanField.falseLabel;
                        boolean disabled = booleanField.disabled;
                        field = new BooleanField(fieldId, fieldName, type, required, position, description, disabled, trueLabel, falseLabel);
                    } else if (fieldStructure instanceof PhotoFieldStructure) {
                        PhotoFieldStructure photoField = (PhotoFieldStructure) fieldStructure;
                        String fieldId = photoField.id;
                        String fieldName = photoField.name;
                        FieldType fieldType = photoField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = photoField.required;
                        long position = photoField.position;
                        String description = photoField.description;
                        boolean canUseGallery = photoField.canUseGallery;
                        boolean disabled = photoField.disabled;
                        field = new PhotoFieldSerializable(fieldId, fieldName, type, required, position, description, disabled, canUseGallery);
                    } else if (fieldStructure instanceof DateTimeFieldStructure) {
                        DateTimeFieldStructure dateTimeField = (DateTimeFieldStructure) fieldStructure;
                        String fieldId = dateTimeField.id;
                        String fieldName = dateTimeField.name;
                        FieldType fieldType = dateTimeField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = dateTimeField.required;
                        long position = dateTimeField.position;
                        String description = dateTimeField.description;
                        boolean includeTime = dateTimeField.includeTime;
                        boolean disabled = dateTimeField.disabled;
                        field = new DateTimeField(fieldId, fieldName, type, required, position, description, disabled, includeTime);
                    } else if (fieldStructure instanceof ListFieldStructure) {
                        ListFieldStructure listField = (ListFieldStructure) fieldStructure;
                        String fieldId = listField.id;
                        String fieldName = listField.name;
                        FieldType fieldType = listField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = listField.required;
                        long position = listField.position;
                        String description = listField.description;
                        boolean allowMultiple = listField.allowMultiple;
                        boolean disabled = listField.disabled;
                        Iterable options = listField.options;
                        int optionCount = CollectionsKt.collectionSizeOrDefault(options, 10);
                        ArrayList optionList = new ArrayList<>(optionCount);
                        for (ListOption2 option : (Iterable<ListOption2>) options) {
                            String optionId = option.id;
                            String label = option.label;
                            long order = option.order;
                            optionList.add(new ListOption(optionId, label, order));
                        }
                        field = new ListField(fieldId, fieldName, type, required, position, description, disabled, allowMultiple, optionList);
                    } else if (fieldStructure instanceof FormulaFieldStructure) {
                        FormulaFieldStructure formulaField = (FormulaFieldStructure) fieldStructure;
                        FormulaData formulaData = formulaField.formula;
                        String fieldId = formulaField.id;
                        String fieldName = formulaField.name;
                        FieldType fieldType = formulaField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = formulaField.required;
                        long position = formulaField.position;
                        String description = formulaField.description;
                        boolean disabled = formulaField.disabled;
                        LogbookStructure.FormulaInfo formulaInfo;
                        // A null FormulaData gives a null FormulaInfo. Otherwise the result kind
                        // is written as its lowercase enum name, so a constant XYZ becomes "xyz",
                        // which toCardSpec upper-cases again when reading.
                        if (formulaData == null) {
                            formulaInfo = null;
                        } else {
                            List calculatedFields = formulaData.calculatedFields;
                            ResultIn resultIn = formulaData.resultIn;
                            String resultInName;
                            if (resultIn == null) {
                                resultInName = null;
                            } else {
                                resultInName = resultIn.name().toLowerCase(Locale.ROOT);
                            }
                            int decimalPlaces = formulaData.decimalPlaces;
                            // FormulaInfo takes decimal places first and calculated fields last,
                            // the reverse of FormulaData.
                            formulaInfo = new LogbookStructure.FormulaInfo(decimalPlaces, resultInName, calculatedFields);
                        }
                        field = new FormulaField(fieldId, fieldName, type, required, position, description, disabled, formulaInfo);
                    } else if (fieldStructure instanceof FormStructure) {
                        // FormStructure is the timer structure that toCardSpec builds from a
                        // TimerField2, so it is turned back into a TimerField2 here.
                        FormStructure timerField = (FormStructure) fieldStructure;
                        TimerData timerData = timerField.timerData;
                        String fieldId = timerField.id;
                        String fieldName = timerField.name;
                        FieldType fieldType = timerField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = timerField.required;
                        long position = timerField.position;
                        String description = timerField.description;
                        boolean disabled = timerField.disabled;
                        RepeatType repeatType = timerData.repeatType;
                        String repeatTypeName;
                        // A missing repeat type is stored as an empty string rather than null, and
                        // a present one as its lowercase enum name; reading it back depends on how
                        // RepeatTypes.fromName treats these names.
                        if (repeatType == null) {
                            repeatTypeName = null;
                        } else {
                            repeatTypeName = repeatType.name().toLowerCase(Locale.ROOT);
                        }
                        if (repeatTypeName == null) {
                            repeatTypeName = "";
                        }
                        Boolean enabled = timerData.enabled;
                        TimerState timer = new TimerState(repeatTypeName, enabled);
                        field = new TimerField2(fieldId, fieldName, type, required, position, description, disabled, timer);
                    } else {
                        // SignatureFieldStructure is the last accepted type and maps to
                        // SignatureFieldSerializable with its allowFillByAnyEmployee flag.
                        if (!(fieldStructure instanceof SignatureFieldStructure)) {
                            WhenBranches.noMatch();
                            return null;
                        }
                        SignatureFieldStructure signatureField = (SignatureFieldStructure) fieldStructure;
                        String fieldId = signatureField.id;
                        String fieldName = signatureField.name;
                        FieldType fieldType = signatureField.type;
                        String formatted = FieldTypes.format(fieldType);
                        String type = formatted == null ? "" : formatted;
                        boolean required = signatureField.required;
                        long position = signatureField.position;
                        String description = signatureField.description;
                        boolean disabled = signatureField.disabled;
                        boolean allowFillByAnyEmployee = signatureField.allowFillByAnyEmployee;
                        field = new SignatureFieldSerializable(fieldId, fieldName, type, required, position, description, disabled, allowFillByAnyEmployee);
                    }
                    fields.add(field);
                    continue;
                }
                // A null structure in the field list also stops the whole conversion, so no record
                // is returned.
                WhenBranches.noMatch();
                return null;
            }
            // Flags go back unchanged into the structure, in the positions toCardSpec reads them
            // from.
            boolean active = logbook.active;
            boolean locked = logbook.locked;
            boolean published = logbook.published;
            Iterable permissions = logbook.permissions;
            int permissionCount = CollectionsKt.collectionSizeOrDefault(permissions, 10);
            ArrayList permissionNames = new ArrayList<>(permissionCount);
            // Permissions are written as lowercase names, NONE included, and a null permission as
            // an empty string. toCardSpec reads both back, turning the empty string and any
            // unknown name into NONE. Each permission gives one name, keeping order and count.
            for (Permission permission : (Iterable<Permission>) permissions) {
                String permissionName;
                if (permission == null) {
                    permissionName = null;
                } else {
                    permissionName = permission.name().toLowerCase(Locale.ROOT);
                }
                if (permissionName == null) {
                    permissionName = "";
                }
                permissionNames.add(permissionName);
            }
            ArrayList stageEntries = logbook.stages;
            ArrayList stages;
            if (stageEntries != null) {
                int stageCount = CollectionsKt.collectionSizeOrDefault(stageEntries, 10);
                stages = new ArrayList<>(stageCount);
                for (StageEntry stageEntry : (ArrayList<StageEntry>) stageEntries) {
                    String stageName = stageEntry.name;
                    List stageFields = stageEntry.fields;
                    // Stage extras are always written as an empty list, so extras read by
                    // toCardSpec are not kept across a save and reload; only stage name and field
                    // list survive.
                    EmptyList stageExtras = EmptyList.INSTANCE;
                    stages.add(new LogbookStructure.StageInfo(stageName, stageFields, stageExtras));
                }
            } else {
                stages = null;
            }
            // The rebuilt structure carries the field, permission and stage lists in the same
            // order as the Logbook, and is wrapped with the field states and additions into the
            // object that gets encoded.
            LogbookStructure logbookStructure = new LogbookStructure(structureId, version, logbookName, fields, active, locked, published, permissionNames, stages);
            LogbookFormStateSerializable logbookFormStateSerializable = new LogbookFormStateSerializable(logbookId, autofillGroupId, serializedStates, additionsSerializable, logbookStructure);
            Json json = this.json;
            SerializersModule module = json.serializersModule;
            // Encoding uses the same serializer that fromEnvelope decodes with.
            snapshotJson = json.encodeToString(LogbookFormStateSerializable.Companion.serializer(), logbookFormStateSerializable);
        } else {
            snapshotJson = null;
        }
        // A snapshot without state is stored with an empty stateJson, which fromEnvelope treats as
        // no state; id, name, timestamp, revision and status are copied from the snapshot.
        String stateJson = snapshotJson == null ? "" : snapshotJson;
        return new SnapshotRecord(id, name, timestamp, revision, status, stateJson);
    }
}
