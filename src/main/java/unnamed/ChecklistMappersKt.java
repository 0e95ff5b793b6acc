/*
 * Converts network response objects into the app's checklist and corrective-action models, putting
 * empty text, false, empty lists or a per-field default in place of many missing values.
 * mapSection is the main path. It first records, for every formula field of a section, the field
 * ids its function calls read, and expands those through DependencyResolver. It then walks the
 * section's entries in order and builds one typed field model per entry, passing answer data
 * through mapAnswerData. mapEmployee relies on mapEmployeePositions, and mapChangeValue reuses it
 * for history entries; no method keeps state between calls.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.CorrectiveActionShortResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.EmployeePositionResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.EmployeeShortResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.ListCorrectiveActionHistoryResponse;
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetChecklistTemplateResponse;

public final class ChecklistMappersKt {
    /**
     * Builds a corrective-action list item. localObjectId does not come from the response; the
     * caller supplies it, and it is stored next to the server id and parent id.
     */
    public static CorrectiveActionItem mapCorrectiveAction(CorrectiveActionShortResponse response, String localObjectId) {
        String id = response.getId();
        String parentId = response.getParentId();
        String title = response.getTitle();
        String safeTitle = title == null ? "" : title;
        String status = response.getStatus();
        // The severity is derived only from the status string, so Converters.toSeverity decides
        // what each status maps to.
        Severity severity = Converters.toSeverity(status);
        // isOverdue may be null. Comparing it with Boolean.TRUE turns both null and false into
        // false without unboxing a null.
        boolean overdue = Equality.areEqual(response.isOverdue(), Boolean.TRUE);
        return new CorrectiveActionItem(id, parentId, localObjectId, safeTitle, severity, overdue);
    }

    /**
     * Maps position responses to EmployeePosition objects in input order. A null list yields an
     * empty ArrayList, and a null title becomes empty text.
     */
    public static ArrayList mapEmployeePositions(List list) {
        if (list == null) {
            list = EmptyListObject.INSTANCE;
        }
        ArrayList positions = new ArrayList<>(IterableSizes.collectionSizeOrDefault(list, 10));
        for (EmployeePositionResponse response : (List<EmployeePositionResponse>) list) {
            String id = response.getId();
            String title = response.getTitle();
            positions.add(new EmployeePosition(id, title == null ? "" : title));
        }
        return positions;
    }

    /**
     * A null full name becomes empty text, and a null positions list becomes an empty list through
     * mapEmployeePositions, so this model never holds null for either.
     */
    public static EmployeeModel mapEmployee(EmployeeShortResponse response) {
        String fullName = response.getFullName();
        return new EmployeeModel(fullName == null ? "" : fullName, mapEmployeePositions(response.getPositions()));
    }

    /**
     * Builds one history change. The instant stays null when the time is missing, blank or not in
     * the ISO-8601 instant form Instant.parse accepts, such as text ending in Z. Positions stay
     * null, not empty, when either the position wrapper or its item list is missing.
     */
    public static ChangeValueModel mapChangeValue(ListCorrectiveActionHistoryResponse.ChangeValueResponse response) {
        String time = response.getTime();
        ArrayList positions = null;
        Instant instant;
        if (time != null) {
            // Blank text is treated as absent, so Instant.parse is never called on whitespace.
            if (TextChecks.isBlank(time)) {
                time = null;
            }
            if (time != null) {
                ZoneId zone = TextFormatter.systemZone;
                try {
                    // Any parse failure, for example a local date-time written without an offset,
                    // yields a null instant instead of propagating the exception.
                    instant = Instant.parse(time);
                } catch (Throwable e) {
                    instant = null;
                }
            } else {
                instant = null;
            }
        } else {
            instant = null;
        }
        ListCorrectiveActionHistoryResponse.PositionListResponse positionList = response.getPositions();
        if (positionList != null) {
            // An empty items list still goes through mapEmployeePositions and gives an empty list,
            // which differs from the null left when items are missing.
            List items = positionList.getItems();
            if (items != null) {
                positions = mapEmployeePositions(items);
            }
        }
        return new ChangeValueModel(instant, positions);
    }

    /**
     * Builds a ChecklistSection whose fields keep the response order. Formula dependencies are
     * worked out before any field is mapped, because the formula branch reads resolvedInputs to
     * replace a reference to another formula with that formula's inputs. Ordinals 9 and 10 throw,
     * so one such field fails the whole section.
     */
    public static ChecklistSection mapSection(GetChecklistTemplateResponse.Section section) throws Exception {
        Iterable fieldDataList = section.getFields();
        // Only the Field part of each entry is kept here; answer data plays no part in dependency
        // work.
        ArrayList<GetChecklistTemplateResponse.Field> fields = new ArrayList<>(IterableSizes.collectionSizeOrDefault(fieldDataList, 10));
        for (GetChecklistTemplateResponse.FieldData data : (Iterable<GetChecklistTemplateResponse.FieldData>) fieldDataList) {
            fields.add(data.getField());
        }

        // Direct inputs of every formula field by field id; other fields get an empty list
        int capacity = MapHelpers.mapCapacity(IterableSizes.collectionSizeOrDefault(fields, 10));
        LinkedHashMap formulaInputs = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // This one shared empty list is the default input list for non-formula fields. It is
        // reused below for missing list options, function calls, days and times.
        List emptyList = EmptyListObject.INSTANCE;
        for (GetChecklistTemplateResponse.Field field : fields) {
            List inputs = emptyList;
            // The match is case-sensitive and exact: only the type string formula gets inputs
            // collected here.
            if (Equality.areEqual(field.getType(), "formula")) {
                ArrayList params = null;
                GetChecklistTemplateResponse.FormulaProps props = field.getProps().getFormulaProps();
                if (props != null) {
                    Map functions = props.getFunctions();
                    if (functions != null) {
                        Collection calls = functions.values();
                        if (calls != null) {
                            params = new ArrayList<>();
                            for (GetChecklistTemplateResponse.FunctionCall call : (Iterable<GetChecklistTemplateResponse.FunctionCall>) calls) {
                                // Only calls that carry a param add an id. Value calls and
                                // time-difference calls add nothing at this stage, so a formula
                                // made only of them maps to an empty list.
                                GetChecklistTemplateResponse.Param param = call.getParam();
                                String fieldId;
                                if (param != null) {
                                    fieldId = param.getFieldId();
                                } else {
                                    fieldId = null;
                                }
                                if (fieldId != null) {
                                    params.add(fieldId);
                                }
                            }
                        }
                    }
                }
                // If props or functions are missing, params stays null and the formula keeps the
                // shared empty list.
                if (params != null) {
                    inputs = params;
                }
            }
            // A duplicate field id overwrites the earlier entry's inputs but keeps its first
            // insertion position, as a LinkedHashMap does on re-put.
            formulaInputs.put(field.getId(), inputs);
        }

        // Formula fields are gathered separately so that resolution runs only for them.
        ArrayList<GetChecklistTemplateResponse.Field> formulaFields = new ArrayList<>();
        for (GetChecklistTemplateResponse.Field field : fields) {
            if (Equality.areEqual(field.getType(), "formula")) {
                formulaFields.add(field);
            }
        }

        // All inputs a formula field depends on, following nested formulas
        int resolvedCapacity = MapHelpers.mapCapacity(IterableSizes.collectionSizeOrDefault(formulaFields, 10));
        Map resolvedInputs = new LinkedHashMap<>(resolvedCapacity >= 16 ? resolvedCapacity : 16);
        for (GetChecklistTemplateResponse.Field field : formulaFields) {
            // The resolver receives the whole map, not only this field's own list. For example,
            // with F→[A,G], G→[B,C] and A→[], the entry for G is available while F is being
            // resolved.
            Set dependencies = DependencyResolver.resolveDependencies(formulaInputs, field.getId());
            // The resolved Set is copied into a List under the formula's id; the formula branch
            // below looks ids up here.
            resolvedInputs.put(field.getId(), IterableConversions.toList((Iterable) dependencies));
        }

        String sectionId = section.getId();
        String sectionTitle = section.getTitle();
        long sectionSortOrder = section.getSortOrder();
        Iterable sectionFieldData = section.getFields();
        // section.getFields() is walked again, not the fields list, because each branch needs both
        // the field and its answer data.
        ArrayList mappedFields = new ArrayList<>(IterableSizes.collectionSizeOrDefault(sectionFieldData, 10));
        for (GetChecklistTemplateResponse.FieldData data : (Iterable<GetChecklistTemplateResponse.FieldData>) sectionFieldData) {
            // The switch uses the enum ordinal, so reordering the FieldState constants changes
            // which branch each type reaches.
            FieldState type = FieldStateParser.parse(data.getField().getType());
            ChecklistField mappedField;
            switch (type.ordinal()) {
                // Ordinal 0 builds a ChecklistTextField with its mapped answer; the description is
                // passed as is and may be null.
                case 0: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    AnswerModel answer = mapAnswerData(data.getAnswerData());
                    mappedField = new ChecklistTextField(id, name, type, required, sortOrder, description, readOnly, answer);
                    break;
                }
                // Ordinal 1 builds a ChecklistPlainField with no props and no answer.
                case 1: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    mappedField = new ChecklistPlainField(id, name, type, required, sortOrder, description, readOnly);
                    break;
                }
                case 2: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    GetChecklistTemplateResponse.DoubleProps props = data.getField().getProps().getDoubleProps();
                    // Missing double props give precision 0.
                    int precision = props != null ? props.getPrecision() : 0;
                    mappedField = new ChecklistDoubleField(id, name, type, required, sortOrder, description, readOnly, precision);
                    break;
                }
                case 3: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    // Each label is read from the bool props on its own. A missing props object or
                    // a missing label gives empty text for that label.
                    GetChecklistTemplateResponse.BoolProps props = data.getField().getProps().getBoolProps();
                    String trueLabel;
                    if (props != null) {
                        trueLabel = props.getTrueLabel();
                    } else {
                        trueLabel = null;
                    }
                    String safeTrueLabel = trueLabel == null ? "" : trueLabel;
                    GetChecklistTemplateResponse.BoolProps falseProps = data.getField().getProps().getBoolProps();
                    String falseLabel;
                    if (falseProps != null) {
                        falseLabel = falseProps.getFalseLabel();
                    } else {
                        falseLabel = null;
                    }
                    String safeFalseLabel = falseLabel == null ? "" : falseLabel;
                    AnswerModel answer = mapAnswerData(data.getAnswerData());
                    mappedField = new ChecklistBoolField(id, name, type, required, sortOrder, description, readOnly, safeTrueLabel, safeFalseLabel, answer);
                    break;
                }
                case 4: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    GetChecklistTemplateResponse.PhotoProps props = data.getField().getProps().getPhotoProps();
                    // single is true only when photo props exist and say not multiple. The field
                    // is therefore multi-photo by default: null props pass true, and isMultiple
                    // false passes false.
                    boolean single = props != null && !props.isMultiple();
                    mappedField = new ChecklistPhotoField(id, name, type, required, sortOrder, description, readOnly, !single);
                    break;
                }
                case 5: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    GetChecklistTemplateResponse.DateTimeProps props = data.getField().getProps().getDateTimeProps();
                    // withTime is passed as true unless props exist and say no time, so null props
                    // give a date-and-time field.
                    boolean dateOnly = props != null && !props.isWithTime();
                    mappedField = new ChecklistDateTimeField(id, name, type, required, sortOrder, description, readOnly, !dateOnly);
                    break;
                }
                case 6: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    GetChecklistTemplateResponse.ListProps props = data.getField().getProps().getListProps();
                    Iterable options;
                    List items;
                    // Options are mapped in response order. Missing props or options give the
                    // shared empty list, never null.
                    if (props != null && (options = props.getOptions()) != null) {
                        ArrayList mappedOptions = new ArrayList<>(IterableSizes.collectionSizeOrDefault(options, 10));
                        for (GetChecklistTemplateResponse.Option option : (Iterable<GetChecklistTemplateResponse.Option>) options) {
                            String optionId = option.getId();
                            String optionTitle = option.getTitle();
                            long optionSortOrder = option.getSortOrder();
                            mappedOptions.add(new ListOptionItem(optionId, optionTitle, optionSortOrder));
                        }
                        items = mappedOptions;
                    } else {
                        items = emptyList;
                    }
                    GetChecklistTemplateResponse.ListProps multipleProps = data.getField().getProps().getListProps();
                    // This follows the same default as photos: multiple is false only when list
                    // props exist and isMultiple is false.
                    boolean multiple = !(multipleProps != null && !multipleProps.isMultiple());
                    AnswerModel answer = mapAnswerData(data.getAnswerData());
                    mappedField = new ChecklistListField(id, name, type, required, sortOrder, description, readOnly, multiple, items, answer);
                    break;
                }
                case 7: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    // Ordinal 7 builds a FormulaSpec from the formula's function calls, which are
                    // taken from the values of the functions map.
                    GetChecklistTemplateResponse.FormulaProps props = data.getField().getProps().getFormulaProps();
                    Map functions;
                    Collection calls;
                    if (props != null && (functions = props.getFunctions()) != null) {
                        calls = functions.values();
                    } else {
                        calls = null;
                    }
                    if (calls == null) {
                        calls = emptyList;
                    }
                    // Collects the calls that carry a literal value. When every call has one, or
                    // there are no calls, the spec gets null inputs and null aggregation and keeps
                    // only the precision.
                    ArrayList valueCalls = new ArrayList<>();
                    for (Object call : calls) {
                        if (((GetChecklistTemplateResponse.FunctionCall) call).getValue() != null) {
                            valueCalls.add(call);
                        }
                    }
                    FormulaSpec spec;
                    // Example: one call with a value and one call with a param on field A give 1
                    // value call out of 2, so this branch runs and collects A.
                    if (!calls.isEmpty() && valueCalls.size() != calls.size()) {
                        ArrayList inputs = new ArrayList<>();
                        String aggregation = null;
                        for (GetChecklistTemplateResponse.FunctionCall call : (Iterable<GetChecklistTemplateResponse.FunctionCall>) calls) {
                            if (call.getParam() != null) {
                                String fieldId = call.getParam().getFieldId();
                                // A param that points at another formula field is replaced by that
                                // formula's resolved inputs. For example, params A and G, with G
                                // resolved to [B,C], give [A,B,C] in call order.
                                if (resolvedInputs.containsKey(fieldId)) {
                                    CollectionAdditions.addAll((Iterable) MapHelpers.getValueOrThrow(fieldId, resolvedInputs), inputs);
                                } else {
                                    inputs.add(fieldId);
                                }
                            } else if (call.getTimeDifference() != null) {
                                GetChecklistTemplateResponse.TimeDifference difference = call.getTimeDifference();
                                Iterable values = difference.getValues();
                                ArrayList valueFieldIds = new ArrayList<>(IterableSizes.collectionSizeOrDefault(values, 10));
                                for (GetChecklistTemplateResponse.DateTimeValue value : (Iterable<GetChecklistTemplateResponse.DateTimeValue>) values) {
                                    valueFieldIds.add(value.getParam().getFieldId());
                                }
                                CollectionAdditions.addAll(valueFieldIds, inputs);
                                aggregation = difference.getAggregation();
                            }
                        }
                        // Going through a set drops duplicate ids, so [A,B,A] ends with two
                        // entries. The final order depends on the set that toSet builds.
                        List uniqueInputs = IterableConversions.toList(IterableConversions.toSet(inputs));
                        AggregationType aggregationType;
                        // Names are matched to AggregationType constants after upper-casing with
                        // Locale.ROOT, so lower-case names match and locale-specific casing rules
                        // do not apply. Blank or unknown names give null instead of an exception.
                        if (aggregation != null && !TextChecks.isBlank(aggregation)) {
                            try {
                                String upperAggregation = aggregation.toUpperCase(Locale.ROOT);
                                aggregationType = AggregationType.valueOf(upperAggregation);
                            } catch (Exception e) {
                                aggregationType = null;
                            }
                        } else {
                            aggregationType = null;
                        }
                        GetChecklistTemplateResponse.FormulaProps precisionProps = data.getField().getProps().getFormulaProps();
                        // Missing formula props give precision 0 in both branches.
                        int precision = precisionProps != null ? precisionProps.getPrecision() : 0;
                        spec = new FormulaSpec(uniqueInputs, aggregationType, precision);
                    } else {
                        GetChecklistTemplateResponse.FormulaProps precisionProps = data.getField().getProps().getFormulaProps();
                        int precision = precisionProps != null ? precisionProps.getPrecision() : 0;
                        spec = new FormulaSpec(null, null, precision);
                    }
                    mappedField = new ChecklistFormulaField(id, name, type, required, sortOrder, description, readOnly, spec);
                    break;
                }
                case 8: {
                    String id = data.getField().getId();
                    String name = data.getField().getName();
                    boolean required = data.getField().isRequired();
                    long sortOrder = data.getField().getSortOrder();
                    boolean readOnly = data.getField().isReadOnly();
                    String description = data.getField().getDescription();
                    GetChecklistTemplateResponse.TimerProps props = data.getField().getProps().getTimerProps();
                    List days;
                    // Missing timer props or lists give empty days and times. Each timer setting
                    // re-reads the props and checks them for null on its own.
                    if (props == null || (days = props.getDays()) == null) {
                        days = emptyList;
                    }
                    GetChecklistTemplateResponse.TimerProps timesProps = data.getField().getProps().getTimerProps();
                    List times;
                    if (timesProps == null || (times = timesProps.getTimes()) == null) {
                        times = emptyList;
                    }
                    GetChecklistTemplateResponse.TimerProps repeatProps = data.getField().getProps().getTimerProps();
                    String repeat = repeatProps != null ? repeatProps.getRepeat() : null;
                    // A missing repeat reaches Converters.toRepeatType as null, and enabled
                    // defaults to false when the props are absent.
                    RepeatType repeatType = Converters.toRepeatType(repeat);
                    GetChecklistTemplateResponse.TimerProps enabledProps = data.getField().getProps().getTimerProps();
                    boolean enabled = enabledProps != null && enabledProps.isEnabled();
                    TimerSettings settings = new TimerSettings(days, times, repeatType, enabled);
                    mappedField = new ChecklistTimerField(id, name, type, required, sortOrder, description, readOnly, settings);
                    break;
                }
                // Ordinal 9 aborts the whole section with a plain Exception that carries no
                // message.
                case 9:
                    throw new Exception();
                case 10: {
                    // Ordinal 10 puts the raw type string into the message after the fixed prefix.
                    String message = StringConcat.concat("Unknown logbook field type: ", data.getField().getType());
                    throw new LogbookFieldException(message, null);
                }
                default:
                    // Any other ordinal goes to WhenBranchErrors; the null return is reached only
                    // if that call returns.
                    WhenBranchErrors.throwNoBranchMatched();
                    return null;
            }
            mappedFields.add(mappedField);
        }

        String mode = section.getEnablementMode();
        // STEP is used when the mode is missing or blank. Upper-casing with Locale.ROOT lets a
        // lower-case mode match its constant.
        EnablementMode enablementMode = EnablementMode.STEP;
        if (mode != null && !TextChecks.isBlank(mode)) {
            try {
                String upperMode = mode.toUpperCase(Locale.ROOT);
                enablementMode = EnablementMode.valueOf(upperMode);
            } catch (Exception e) {
                // Unknown modes keep the default
            }
        }
        return new ChecklistSection(sectionId, sectionTitle, sectionSortOrder, mappedFields, enablementMode);
    }

    /**
     * Returns null only for null data. Otherwise it always builds all three groups (bool, list and
     * text), even when the response fills just one, using a null text and a false checked flag for
     * each missing option.
     */
    public static AnswerModel mapAnswerData(GetChecklistTemplateResponse.FieldData.AnswerData data) {
        String defaultText = null;
        if (data == null) {
            return null;
        }
        // The positive, negative and neutral options each become a BoolOptionModel. Each text and
        // flag re-reads the property and checks it and the option for null on its own.
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolProperty positiveProperty = data.getBoolProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolOption positiveOption;
        String positiveText;
        if (positiveProperty != null && (positiveOption = positiveProperty.getPositive()) != null) {
            positiveText = positiveOption.getText();
        } else {
            positiveText = null;
        }
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolProperty positiveCheckedProperty = data.getBoolProperty();
        boolean defaultChecked = false;
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolOption positiveCheckedOption;
        boolean positiveChecked;
        if (positiveCheckedProperty != null && (positiveCheckedOption = positiveCheckedProperty.getPositive()) != null && positiveCheckedOption.isChecked()) {
            positiveChecked = true;
        } else {
            positiveChecked = false;
        }
        BoolOptionModel positive = new BoolOptionModel(positiveText, positiveChecked);
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolProperty negativeProperty = data.getBoolProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolOption negativeOption;
        String negativeText;
        if (negativeProperty != null && (negativeOption = negativeProperty.getNegative()) != null) {
            negativeText = negativeOption.getText();
        } else {
            negativeText = null;
        }
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolProperty negativeCheckedProperty = data.getBoolProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolOption negativeCheckedOption;
        boolean negativeChecked;
        if (negativeCheckedProperty != null && (negativeCheckedOption = negativeCheckedProperty.getNegative()) != null && negativeCheckedOption.isChecked()) {
            negativeChecked = true;
        } else {
            negativeChecked = false;
        }
        BoolOptionModel negative = new BoolOptionModel(negativeText, negativeChecked);
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolProperty neutralProperty = data.getBoolProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolOption neutralOption;
        String neutralText;
        if (neutralProperty != null && (neutralOption = neutralProperty.getNeutral()) != null) {
            neutralText = neutralOption.getText();
        } else {
            neutralText = null;
        }
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolProperty neutralCheckedProperty = data.getBoolProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.BoolOption neutralCheckedOption;
        boolean neutralChecked;
        if (neutralCheckedProperty != null && (neutralCheckedOption = neutralCheckedProperty.getNeutral()) != null && neutralCheckedOption.isChecked()) {
            neutralChecked = true;
        } else {
            neutralChecked = false;
        }
        BoolOptionModel neutral = new BoolOptionModel(neutralText, neutralChecked);
        BoolAnswerGroup boolGroup = new BoolAnswerGroup(positive, negative, neutral);
        // The primary and secondary text options follow the same rule: a missing property or
        // option gives a null text and false.
        GetChecklistTemplateResponse.FieldData.AnswerData.TextProperty primaryProperty = data.getTextProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.TextOption primaryOption;
        String primaryText;
        if (primaryProperty != null && (primaryOption = primaryProperty.getPrimary()) != null) {
            primaryText = primaryOption.getText();
        } else {
            primaryText = null;
        }
        GetChecklistTemplateResponse.FieldData.AnswerData.TextProperty primaryCheckedProperty = data.getTextProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.TextOption primaryCheckedOption;
        boolean primaryChecked;
        if (primaryCheckedProperty != null && (primaryCheckedOption = primaryCheckedProperty.getPrimary()) != null && primaryCheckedOption.isChecked()) {
            primaryChecked = true;
        } else {
            primaryChecked = false;
        }
        TextOptionModel primary = new TextOptionModel(primaryText, primaryChecked);
        GetChecklistTemplateResponse.FieldData.AnswerData.TextProperty secondaryProperty = data.getTextProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.TextOption secondaryOption;
        String secondaryText;
        if (secondaryProperty != null && (secondaryOption = secondaryProperty.getSecondary()) != null) {
            secondaryText = secondaryOption.getText();
        } else {
            secondaryText = null;
        }
        GetChecklistTemplateResponse.FieldData.AnswerData.TextProperty secondaryCheckedProperty = data.getTextProperty();
        GetChecklistTemplateResponse.FieldData.AnswerData.TextOption secondaryCheckedOption;
        boolean secondaryChecked;
        if (secondaryCheckedProperty != null && (secondaryCheckedOption = secondaryCheckedProperty.getSecondary()) != null && secondaryCheckedOption.isChecked()) {
            secondaryChecked = true;
        } else {
            secondaryChecked = false;
        }
        TextOptionModel secondary = new TextOptionModel(secondaryText, secondaryChecked);
        TextAnswerGroup textGroup = new TextAnswerGroup(primary, secondary);
        GetChecklistTemplateResponse.FieldData.AnswerData.ListProperty optionsProperty = data.getListProperty();
        Map options;
        Map mappedOptions;
        // List options keep their keys and response order in a LinkedHashMap. A missing property
        // or options map gives the shared empty map.
        if (optionsProperty != null && (options = optionsProperty.getOptions()) != null) {
            int capacity = MapHelpers.mapCapacity(options.size());
            mappedOptions = new LinkedHashMap<>(capacity);
            for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
                Object key = entry.getKey();
                String text = ((GetChecklistTemplateResponse.FieldData.AnswerData.ListOption) entry.getValue()).getText();
                boolean checked = ((GetChecklistTemplateResponse.FieldData.AnswerData.ListOption) entry.getValue()).isChecked();
                mappedOptions.put(key, new ListOptionModel(text, checked));
            }
        } else {
            mappedOptions = EmptyMapObject.INSTANCE;
        }
        // The default option provides defaultText and defaultChecked. Both keep their starting
        // values, null and false, when the property or the default option is missing.
        GetChecklistTemplateResponse.FieldData.AnswerData.ListProperty defaultTextProperty = data.getListProperty();
        if (defaultTextProperty != null) {
            GetChecklistTemplateResponse.FieldData.AnswerData.ListOption defaultOption = defaultTextProperty.getDefaultOption();
            if (defaultOption != null) {
                defaultText = defaultOption.getText();
            }
        }
        GetChecklistTemplateResponse.FieldData.AnswerData.ListProperty defaultCheckedProperty = data.getListProperty();
        if (defaultCheckedProperty != null) {
            GetChecklistTemplateResponse.FieldData.AnswerData.ListOption defaultOption = defaultCheckedProperty.getDefaultOption();
            if (defaultOption != null && defaultOption.isChecked()) {
                defaultChecked = true;
            }
        }
        ListOptionModel defaultModel = new ListOptionModel(defaultText, defaultChecked);
        ListAnswerGroup listGroup = new ListAnswerGroup(mappedOptions, defaultModel);
        // The constructor takes the groups in the order bool, list, text, which differs from the
        // order they are built in.
        return new AnswerModel(boolGroup, listGroup, textGroup);
    }
}
