/*
 * Turns logbook responses from the network into Logbook2 records whose structure is stored as a
 * string, encoded through the injected json with the LogbookStructure serializer. toLogbook builds
 * the structure with toLogbookStructure, encodes it, and takes the creation time from the parsed
 * createdAt. toLogbooks does the same for a whole list. toLogbookStructure first maps each field
 * to the fields its formula reads directly, then expands that map for every formula field. It then
 * converts each field by its type and collects permissions and stages. valueToString renders a
 * typed value response as a string by field state, and parseToEpochMillis turns an ISO offset
 * date-time into epoch milliseconds.
 */
package unnamed;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.FormulaResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.SignatureResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.TimerResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueBooleanResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueDateTimeResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueDoubleResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueIntResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueListResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValuePhotoResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.ValueTextResponse;
import ru.prilatia.quality.mobile.core.data.network.data.logbook.list.GetLogbooksResponse;

public final class LogbookMapper {
    /**
     * Used only by toLogbook. valueToString is static and relies on zf3.d instead.
     */
    public final zf3 json;

    public LogbookMapper(zf3 json) {
        this.json = json;
    }

    /**
     * currentTime is used only when createdAt is null or does not parse. Example: a createdAt of
     * "abc" makes parseToEpochMillis return null, so creationDate becomes currentTime.
     */
    public final Logbook2 toLogbook(GetLogbookStructureResponse logbook, long currentTime) {
        String id = logbook.getId();
        String groupId = logbook.getAutofillGroupId();
        // A missing autofill group id becomes an empty string, so Logbook2 never receives null for
        // it.
        if (groupId == null) {
            groupId = "";
        }
        // Any exception from toLogbookStructure, such as an unknown field type, passes straight
        // out of this method.
        String structure = json.b((zi3) LogbookStructure.Companion.serializer(), toLogbookStructure(logbook));
        Long timestamp = parseToEpochMillis(logbook.getCreatedAt());
        long creationDate = timestamp != null ? timestamp : currentTime;
        return new Logbook2(creationDate, id, groupId, structure);
    }

    /**
     * Keeps the input order. The fallback time is 0, so a logbook with no usable createdAt gets
     * creationDate 0.
     */
    public final ArrayList<Logbook2> toLogbooks(GetLogbooksResponse response) {
        Iterable<GetLogbookStructureResponse> logbooks = response.getLogbooks();
        ArrayList<Logbook2> result = new ArrayList<>(k21.d(logbooks, 10));
        for (GetLogbookStructureResponse logbook : logbooks) {
            result.add(toLogbook(logbook, 0L));
        }
        return result;
    }

    /**
     * Fails with LogbookFieldException on a field type that has no case below. Every throwable is
     * rethrown unchanged through sneakyThrow.
     */
    public static LogbookStructure toLogbookStructure(GetLogbookStructureResponse response) {
        try {
            // This single list is the shared empty value for fields without dependencies, for
            // formulas without calls and for lists without options.
            List emptyList = z72.e;

            // field id -> ids of the fields a formula field reads directly
            Iterable<GetLogbookStructureResponse.LogbookField> allFields = response.getFields();
            int capacity = fb4.e(k21.d(allFields, 10));
            // The map never starts with a capacity below 16.
            Map<String, List<String>> dependenciesMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            // Every field gets an entry, and non-formula fields map to the empty list. With a
            // duplicate id, the later field replaces the earlier entry.
            for (GetLogbookStructureResponse.LogbookField field : allFields) {
                List<String> functionCall = null;
                if ("formula".equals(field.getType())) {
                    GetLogbookStructureResponse.FormulaProperties formulaProp = field.getProperties().getFormula();
                    if (formulaProp != null) {
                        Map<String, GetLogbookStructureResponse.FunctionCall> functionCalls = formulaProp.getFunctionCalls();
                        if (functionCalls != null) {
                            functionCall = new ArrayList<>();
                            for (GetLogbookStructureResponse.FunctionCall call : functionCalls.values()) {
                                GetLogbookStructureResponse.Param param = call.getParam();
                                // Only calls with a param add an id here. Time-difference calls
                                // add nothing to this direct map.
                                String fieldId = param != null ? param.getFieldId() : null;
                                if (fieldId != null) {
                                    functionCall.add(fieldId);
                                }
                            }
                        }
                    }
                }
                dependenciesMap.put(field.getId(), functionCall != null ? functionCall : emptyList);
            }

            // formula field id -> all fields it depends on
            List<GetLogbookStructureResponse.LogbookField> formulaFields = new ArrayList<>();
            // getFields is iterated again here, so it must allow more than one pass.
            for (GetLogbookStructureResponse.LogbookField field : allFields) {
                if ("formula".equals(field.getType())) {
                    formulaFields.add(field);
                }
            }
            int formulaCapacity = fb4.e(k21.d(formulaFields, 10));
            // Holds keys for formula fields only. The lookup in case 7 relies on that to recognise
            // a formula source.
            Map<String, List<String>> fieldDependencies = new LinkedHashMap<>(formulaCapacity >= 16 ? formulaCapacity : 16);
            for (GetLogbookStructureResponse.LogbookField field : formulaFields) {
                // The expansion starts from this field's id and reads only the direct map built
                // above.
                Set<String> dependencies = FormulaDependencies.collect(dependenciesMap, field.getId());
                fieldDependencies.put(field.getId(), j21.c0(dependencies));
            }

            String logbookId = response.getId();
            int version = response.getVersion();
            String title = qi6.W(response.getTitle()).toString();

            // Fields are converted in response order, and the resulting list keeps that order.
            Iterable<GetLogbookStructureResponse.LogbookField> responseFields = response.getFields();
            List<LogbookFieldModel> fields = new ArrayList<>(k21.d(responseFields, 10));
            for (GetLogbookStructureResponse.LogbookField field : responseFields) {
                // The raw type string is stored on each model unchanged. Only the parsed state
                // picks the model class.
                String type = field.getType();
                String id = field.getId();
                String name = field.getName();
                boolean required = field.getRequired();
                long position = field.getPosition();
                String description = field.getDescription();
                if (description == null) {
                    description = "";
                }
                boolean disabled = field.isDisabled();
                String type2 = field.getType();

                // Cases follow the ordinal of the parsed FieldState, so reordering that enum
                // changes which model each type gets. Any ordinal outside 0 through 9 reaches the
                // default branch.
                LogbookFieldModel model = switch (StringEnum.parseFieldState(type2).ordinal()) {
                    case 0 ->
                        new TextField(id, name, type, required, position, description, disabled);

                    case 1 ->
                        new IntField(id, name, type, required, position, description, disabled);

                    case 2 -> {
                        GetLogbookStructureResponse.DoubleProperties doubleProps = field.getProperties().getDouble();
                        // With no double properties, decimal places default to 0.
                        int decimalSymbols = doubleProps != null ? doubleProps.getDecimalPlaces() : 0;

                        // Unlike the other models, DoubleField takes decimal places first and then
                        // position, id, name, type, description, required and disabled. Keep this
                        // order when editing.
                        yield new DoubleField(
                            decimalSymbols,
                            position,
                            id,
                            name,
                            type,
                            description,
                            required,
                            disabled
                        );
                    }

                    case 3 -> {
                        // Each title falls back to an empty string on its own, so one may be set
                        // while the other is empty.
                        GetLogbookStructureResponse.BooleanProperties booleanProps1 = field.getProperties().getBoolean();
                        String trueTitle = booleanProps1 != null ? booleanProps1.getTrueTitle() : null;
                        if (trueTitle == null) {
                            trueTitle = "";
                        }

                        GetLogbookStructureResponse.BooleanProperties booleanProps2 = field.getProperties().getBoolean();
                        String falseTitle = booleanProps2 != null ? booleanProps2.getFalseTitle() : null;
                        if (falseTitle == null) {
                            falseTitle = "";
                        }

                        yield new BooleanField(
                            id,
                            name,
                            type,
                            required,
                            position,
                            description,
                            disabled,
                            trueTitle,
                            falseTitle
                        );
                    }

                    case 4 -> {
                        GetLogbookStructureResponse.PhotoProperties photoProps = field.getProperties().getPhoto();
                        // The gallery is allowed only when photo properties exist and their flag
                        // is true.
                        boolean canUseGallery = photoProps != null && photoProps.getCanUseGallery();

                        yield new PhotoField2(
                            id,
                            name,
                            type,
                            required,
                            position,
                            description,
                            disabled,
                            canUseGallery
                        );
                    }

                    case 5 -> {
                        GetLogbookStructureResponse.DateTimeProperties dateTimeProps = field.getProperties().getDateTime();
                        // A field is date-only only when date-time properties exist and say so.
                        // Otherwise it keeps both date and time.
                        boolean onlyDate = dateTimeProps != null && dateTimeProps.getOnlyDate();
                        yield new DateTimeField(
                            id,
                            name,
                            type,
                            required,
                            position,
                            description,
                            disabled,
                            onlyDate
                        );
                    }

                    case 6 -> {
                        GetLogbookStructureResponse.ListProperties listProps1 = field.getProperties().getList();
                        // Multiple selection is off unless list properties exist and enable it.
                        boolean multiple = listProps1 != null && listProps1.getMultiple();

                        GetLogbookStructureResponse.ListProperties listProps2 = field.getProperties().getList();
                        Iterable<GetLogbookStructureResponse.ListOptions> fieldOptions;
                        List<ListOption> options;
                        // Options keep the server order, and their sort order is copied as is.
                        // Missing properties or options give the shared empty list.
                        if (listProps2 != null && (fieldOptions = listProps2.getOptions()) != null) {
                            options = new ArrayList<>(k21.d(fieldOptions, 10));
                            for (GetLogbookStructureResponse.ListOptions fieldOption : fieldOptions) {
                                options.add(new ListOption(
                                    fieldOption.getId(),
                                    fieldOption.getName(),
                                    fieldOption.getSortOrder()
                                ));
                            }
                        } else {
                            options = emptyList;
                        }

                        yield new ListField(
                            id,
                            name,
                            type,
                            required,
                            position,
                            description,
                            disabled,
                            multiple,
                            options
                        );
                    }

                    case 7 -> {
                        GetLogbookStructureResponse.FormulaProperties formulaProp = field.getProperties().getFormula();
                        Map<String, GetLogbookStructureResponse.FunctionCall> functionCalls = formulaProp != null
                            ? formulaProp.getFunctionCalls()
                            : null;

                        Collection<GetLogbookStructureResponse.FunctionCall> calls = functionCalls != null
                            ? functionCalls.values()
                            : null;
                        if (calls == null) {
                            // With no formula properties or no function calls, the loop below has
                            // nothing to visit.
                            calls = emptyList;
                        }

                        List<GetLogbookStructureResponse.FunctionCall> functionCallWithPrev = new ArrayList<>();
                        for (GetLogbookStructureResponse.FunctionCall functionCall : calls) {
                            // Collects the calls that reference a previous entry. Their count
                            // decides below whether sources are computed.
                            if (functionCall.getPreviousEntry() != null) {
                                functionCallWithPrev.add(functionCall);
                            }
                        }

                        LogbookStructure.FormulaInfo info;
                        // Sources are built only when there is at least one call and not every
                        // call references a previous entry. Example: 3 calls with 1 such reference
                        // gives 1 != 3, so sources are built. 2 calls that both reference one
                        // gives FormulaInfo with a null unit and null ids.
                        if (!calls.isEmpty() && functionCallWithPrev.size() != calls.size()) {
                            // collect the source fields, resolving formula fields to their own sources
                            List<String> sourceIds = new ArrayList<>();
                            String unit = null;
                            for (GetLogbookStructureResponse.FunctionCall functionCall : calls) {
                                if (functionCall.getParam() != null) {
                                    String fieldId = functionCall.getParam().getFieldId();
                                    // When the referenced field is itself a formula, its expanded
                                    // dependency list from fieldDependencies is appended instead
                                    // of its own id.
                                    if (fieldDependencies.containsKey(fieldId)) {
                                        o21.s(fb4.d(fieldId, fieldDependencies), sourceIds);
                                        continue;
                                    }
                                    sourceIds.add(fieldId);
                                    continue;
                                }
                                // A call with neither a param nor a time difference contributes
                                // nothing.
                                if (functionCall.getTimeDifference() != null) {
                                    GetLogbookStructureResponse.TimeDifference difference = functionCall.getTimeDifference();
                                    Iterable<GetLogbookStructureResponse.DateTimeValue> values = difference.getValues();
                                    List<String> valueIds = new ArrayList<>(k21.d(values, 10));
                                    for (GetLogbookStructureResponse.DateTimeValue dateTimeValue : values) {
                                        // Time-difference ids are added as they are, without
                                        // expansion. Each value must carry a param, because a null
                                        // one throws NullPointerException here.
                                        valueIds.add(dateTimeValue.getParam().getFieldId());
                                    }
                                    o21.s(valueIds, sourceIds);
                                    // With several time-difference calls, the unit of the last one
                                    // wins.
                                    unit = difference.getUnit();
                                }
                            }
                            List<String> distinctIds = j21.c0(j21.f0(sourceIds));
                            GetLogbookStructureResponse.FormulaProperties formulaProps2 = field.getProperties().getFormula();
                            // Decimal places default to 0 when there are no formula properties,
                            // the same as in the branch without sources.
                            int decimalSymbols = formulaProps2 != null ? formulaProps2.getDecimalPlaces() : 0;

                            info = new LogbookStructure.FormulaInfo(decimalSymbols, unit, distinctIds);
                        } else {
                            GetLogbookStructureResponse.FormulaProperties formulaProps2 = field.getProperties().getFormula();
                            int decimalSymbols = formulaProps2 != null ? formulaProps2.getDecimalPlaces() : 0;

                            info = new LogbookStructure.FormulaInfo(decimalSymbols, null, null);
                        }

                        yield new FormulaField(id, name, type, required, position, description, disabled, info);
                    }

                    case 8 -> {
                        GetLogbookStructureResponse.TimerProperties timerProps1 = field.getProperties().getTimer();
                        // A missing timer action becomes an empty string.
                        String action = timerProps1 != null ? timerProps1.getAction() : null;
                        if (action == null) {
                            action = "";
                        }
                        GetLogbookStructureResponse.TimerProperties timerProps2 = field.getProperties().getTimer();

                        yield new TimerField(
                            id,
                            name,
                            type,
                            required,
                            position,
                            description,
                            disabled,
                            new TimerState(action, timerProps2 != null ? timerProps2.getAllowEarlyStageFilling() : null)
                        );
                    }

                    case 9 -> {
                        GetLogbookStructureResponse.SignatureProperties signatureProps = field.getProperties().getSignature();
                        // Unlike the other flags, this one defaults to true when signature
                        // properties are missing.
                        boolean allowFillByAnyEmployee = true;
                        if (signatureProps != null) {
                            allowFillByAnyEmployee = signatureProps.getAllowFillByAnyEmployee();
                        }

                        yield new SignatureFieldSerializable(
                            id,
                            name,
                            type,
                            required,
                            position,
                            description,
                            disabled,
                            allowFillByAnyEmployee
                        );
                    }
                    // The message carries the raw type string so the unsupported value can be
                    // seen.
                    default -> throw new LogbookFieldException(
                        "Unknown logbook field type: " + field.getType(),
                        null
                    );
                };
                fields.add(model);
            }

            boolean hasStages = response.getHasStages();
            boolean hasIncompleteStages = response.getHasIncompleteStages();
            boolean canFillFirstStage = response.getCanFillFirstStage();

            // Only the type of each permission is kept.
            Iterable<GetLogbookStructureResponse.Permissions> permissions = response.getPermissions();
            List<String> permissionTypes = new ArrayList<>(k21.d(permissions, 10));
            for (GetLogbookStructureResponse.Permissions permission : permissions) {
                permissionTypes.add(permission.getType());
            }

            // Stages stay null, not empty, when the response has none, so the structure tells
            // absent stages apart from an empty list.
            List<LogbookStructure.StageInfo> stages = null;
            Iterable<GetLogbookStructureResponse.StageInfo> responseStages = response.getStages();
            if (responseStages != null) {
                stages = new ArrayList<>(k21.d(responseStages, 10));
                for (GetLogbookStructureResponse.StageInfo stage : responseStages) {
                    String stageId = stage.getStageId();
                    // The responsible positions list is passed through unchanged.
                    List<String> positions = stage.getResponsiblePositions();
                    Iterable<GetLogbookStructureResponse.StageFieldInfo> stageFields = stage.getFields();
                    List<String> ids = new ArrayList<>(k21.d(stageFields, 10));
                    for (GetLogbookStructureResponse.StageFieldInfo stageField : stageFields) {
                        ids.add(stageField.getId());
                    }
                    stages.add(new LogbookStructure.StageInfo(stageId, positions, ids));
                }
            }

            return new LogbookStructure(
                logbookId,
                version,
                title,
                fields,
                hasStages,
                hasIncompleteStages,
                canFillFirstStage,
                permissionTypes,
                stages
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The state must match the part of the value being read. Most cases return an empty string
     * when that part or its value is missing.
     */
    public static String valueToString(ValueResponse value, FieldState fieldState) {
        switch (fieldState.ordinal()) {
            case 0:
                ValueTextResponse text = value.getText();
                String value2 = text != null ? text.getValue() : null;
                return value2 != null ? value2 : "";
            case 1:
                ValueIntResponse intResponse = value.getInt();
                String value3 = intResponse != null ? intResponse.getValue() : null;
                return value3 != null ? value3 : "";
            case 2:
                ValueDoubleResponse doubleResponse = value.getDouble();
                String value4 = doubleResponse != null ? doubleResponse.getValue() : null;
                return value4 != null ? value4 : "";
            case 3:
                ValueBooleanResponse bool = value.getBool();
                // The argument is a Boolean, so String.valueOf(Object) is chosen. A missing bool
                // therefore yields the text "null", not an empty string.
                return String.valueOf(bool != null ? bool.getValue() : null);
            case 4:
                ValuePhotoResponse photo = value.getPhoto();
                List photos = photo != null ? photo.getValue() : null;
                // Photos and list items are each joined through j21.K with their own item
                // formatter. A missing part or list gives an empty string.
                String value5 = photos != null ? j21.K(photos, null, null, null, new ItemToString((byte) 8), 31) : null;
                return value5 != null ? value5 : "";
            case 5:
                ValueDateTimeResponse dateTime = value.getDateTime();
                String value6 = dateTime != null ? dateTime.getValue() : null;
                return value6 != null ? value6 : "";
            case 6:
                ValueListResponse list = value.getList();
                List items = list != null ? list.getValue() : null;
                String value7 = items != null ? j21.K(items, null, null, null, new ItemToString((byte) 9), 31) : null;
                return value7 != null ? value7 : "";
            case 7:
                FormulaResponse formula = value.getFormula();
                String value8 = formula != null ? formula.getValue() : null;
                return value8 != null ? value8 : "";
            case 8:
                TimerResponse timer = value.getTimer();
                // A timer is rendered only by its start datetime.
                String startDatetime = timer != null ? timer.getStartDatetime() : null;
                return startDatetime != null ? startDatetime : "";
            case 9:
                // The method is static, so it encodes with zf3.d and not with the instance's json.
                zf3 json = zf3.d;
                SignatureResponse signature = value.getSignature();
                // userId fills both of the first two arguments, and the last one is always null. A
                // missing signature still produces an encoded object whose fields are all null.
                SignatureData signatureData = new SignatureData(
                    signature != null ? signature.getUserId() : null,
                    signature != null ? signature.getUserId() : null,
                    signature != null ? signature.getFirstName() : null,
                    signature != null ? signature.getLastName() : null,
                    signature != null ? signature.getFileId() : null,
                    null
                );

                return json.b((zi3) SignatureData.Companion.serializer(), signatureData);
            case 10:
                // The state with ordinal 10 always renders as an empty string.
                return "";
            default:
                // Any other ordinal calls dq1.b(), and null is returned if that call comes back.
                dq1.b();
                return null;
        }
    }

    /**
     * Returns null for null input and for any string OffsetDateTime.parse rejects. A value without
     * an offset, such as a plain local date-time, is rejected.
     */
    public static Long parseToEpochMillis(String str) {
        Object dateTime;
        if (str == null) {
            dateTime = null;
        } else {
            try {
                dateTime = OffsetDateTime.parse(str).toInstant().toEpochMilli();
            } catch (Throwable th) {
                // Every throwable from parsing is captured here and turned into null just below,
                // so no parse error leaves this method.
                dateTime = new ws5(th);
            }

            if (dateTime instanceof ws5) {
                dateTime = null;
            }
        }

        // After the check above, only a Long or null remains, so this cast cannot fail.
        return (Long) dateTime;
    }

    // rethrows the given throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
