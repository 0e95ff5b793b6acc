/*
 * Turns a checklist definition and a logbook entry into a ChecklistEditForm, and also serves as a
 * small factory whose behaviour depends on how the instance was constructed. get() returns either
 * a y19 assembled from a cp builder (kind 4) or n19.b(context), a() runs an f3 task on a
 * one-thread background pool, and buildComponent wires a qo1 from context-based wm1 factories.
 * buildLogbook collects the field definitions, builds the ordered stages and sections through
 * buildSection, and creates one EntryField per non-excluded definition. When the entry carries
 * updates, it hands the form to applyEntryOverrides, which maps each update to a FieldState by
 * field id and copies every section, stage and entry field with those states applied. Unmatched
 * definition types, and field type ordinals outside 0 to 10, make these methods return null.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppInitializer implements n62, hk6 {

    /**
     * Selects the branch taken in get(): 4 builds a y19 and any other value calls n19.b. The first
     * two constructors set 2 and 1, and the third stores whatever byte the caller passes.
     */
    public final byte kind;

    /**
     * Null only after the no-argument constructor; buildComponent checks for that case, and get()
     * case 4 fails on it through context.getClass().
     */
    public Context context;

    /**
     * Keeps the application context rather than the one passed in, and sets kind 2, so get()
     * always takes the n19.b branch for this instance.
     */
    public AppInitializer(Context context) {
        this.kind = 2;
        this.context = context.getApplicationContext();
    }

    /**
     * Leaves context null, so buildComponent throws IllegalStateException and get() hands null to
     * n19.b.
     */
    public AppInitializer() {
        this.kind = 1;
    }

    /**
     * Stores the context exactly as given; kind 4, and with it the y19 branch of get(), can only
     * be reached through this constructor.
     */
    public AppInitializer(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void a(wm8 callback) {
        final k81 threadFactory = new k81("EmojiCompatInitializer");
        final LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<>();
        // With a core size of 0 and an unbounded deque, tasks queue up and at most one worker
        // thread runs them. That worker exits after 15 seconds without work, so the pool holds no
        // thread while idle.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        // The task receives this initializer, the callback and the executor itself, so the
        // executor running it is reachable from inside the task.
        final f3 task = new f3(this, callback, threadPoolExecutor, (byte) 14);
        threadPoolExecutor.execute(task);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 4: {
                Object shared = y19.i;
                final cp builder = new cp();
                builder.a = context;
                // a context is required
                context.getClass();

                // Slots b to f each receive a default only while they are still null; slot a is
                // set to the stored context just above.
                if ((hk6) builder.b == null) {
                    builder.b = y19.l;
                }

                if ((hk6) builder.c == null) {
                    builder.c = y59.b(new hr((Context) builder.a));
                }

                // qq4 and fv4 take the partly filled builder itself, so they are created only
                // after slots a to c are set, and d is set before f.
                if ((qq4) builder.d == null) {
                    builder.d = new qq4(builder, (byte) 19);
                }

                // Slot e is a two-element chain in list order: an rc9 over a um1 built from the
                // context, then a yc9. The chain is wrapped in e25 and passed through y59.b, as
                // slot c is.
                if ((hk6) builder.e == null) {
                    final ArrayList<ld9> arrayList = new ArrayList<ld9>();
                    final um1 source = new um1((Context) builder.a, (byte) 1);
                    final rc9 firstHandler = new rc9(source);
                    final yc9 secondHandler = new yc9();
                    final ld9[] array = { firstHandler, secondHandler };
                    Collections.addAll(arrayList, array);
                    final e25 chain = new e25(arrayList, (byte) 22);
                    builder.e = y59.b(chain);
                }

                if ((fv4) builder.f == null) {
                    builder.f = new fv4(builder);
                }

                // Each slot is cast back to the parameter type of the y19 constructor; a slot
                // holding another type fails here with ClassCastException.
                return new y19((Context) builder.a,
                        (hk6) builder.b,
                        (hk6) builder.c,
                        (qq4) builder.d,
                        (hk6) builder.e,
                        (fv4) builder.f);
            }

            // Every kind other than 4, including 1 and 2 from the first two constructors, returns
            // n19.b of the stored context.
            default: {
                Object registry = r29.a;
                return n19.b(this.context);
            }
        }
    }

    /**
     * Fills the qo1 slots in dependency order: X and k0 first, then Y and l0 from k0, then Z from
     * l0 plus a provider derived from k0, and finally j0 from three factories built on those
     * slots.
     */
    public final qo1 buildComponent() {
        final Context context = this.context;

        // Only the no-argument constructor leaves context null; the message then reads
        // "android.content.Context must be set".
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        final qo1 component = new qo1();
        component.X = i12.a(zh8.a);
        final wm1 contextFactory = new wm1(context, (byte) 3);
        component.k0 = contextFactory;
        final wm1 derivedFactory = new wm1(contextFactory, (byte) 0);
        component.Y = i12.a(new ke4(contextFactory, derivedFactory, (byte) 0));

        // k0, and l0 below, are read back from the component after being assigned, so those
        // assignments must stay ahead of these reads.
        final wm1 storedFactory = (wm1) component.k0;
        component.l0 = new wm1(storedFactory, (byte) 2);
        final ej5 baseProvider = i12.a(new wm1(storedFactory, (byte) 1));
        final wm1 configFactory = (wm1) component.l0;
        final ej5 store = i12.a(new ke4(configFactory, baseProvider, (byte) 1));
        component.Z = store;
        final dd2 defaults = new dd2((byte) 2);
        final wm1 sharedFactory = (wm1) component.k0;
        // The same store provider fills several arguments of bz5, lu1, n77 and mm7. X, Y, Z and j0
        // pass through i12.a, while k0 and l0 hold the raw wm1 factories.
        final bz5 scheduler = new bz5(sharedFactory, store, defaults, (byte) 0);
        final ej5 executor = (ej5) component.X;
        final ej5 registry = (ej5) component.Y;
        final lu1 schedulerFactory = new lu1(executor, registry, scheduler, store, store);
        final n77 uploaderFactory = new n77(sharedFactory, registry, store, scheduler, executor, store, store);
        final mm7 startupFactory = new mm7(executor, store, scheduler, store);
        component.j0 = i12.a(new bz5(schedulerFactory, uploaderFactory, startupFactory, (byte) 1));

        return component;
    }

    /**
     * Returns null if any non-excluded field definition has a type outside the nine handled below.
     * Sections come from buildSection, and read-only is decided against the entry's current stage.
     */
    public final ChecklistEditForm buildLogbook(ChecklistDefinition checklist, LogbookEntry entry) throws LogbookFieldException {
        final Context appCtx = this.context;

        final Iterable fieldsList = checklist.sections;

        final ArrayList updates = entry.updates;

        final List stagesList = checklist.stages;

        final boolean noStages = stagesList.isEmpty();

        // Collect every field definition, either from the stages or, without stages, from the sections
        final ArrayList arrayList;
        if (!noStages) {
            arrayList = new ArrayList();
            for (final StageDefinition stage : (List<StageDefinition>) stagesList) {
                final Iterable stageSections = stage.sections;
                final ArrayList arrayList3 = new ArrayList();
                for (final SectionDefinition section : (Iterable<SectionDefinition>) stageSections) {
                    o21.s(section.fields, arrayList3);
                }
                o21.s(arrayList3, arrayList);
            }
        }
        else {
            arrayList = new ArrayList();
            for (final SectionDefinition section : (Iterable<SectionDefinition>) fieldsList) {
                o21.s(section.fields, arrayList);
            }
        }

        // Finds the first stage whose id matches entry.stageId according to ae3.b. With no stages,
        // or no match, found ends as null, and buildSection treats a null stage as making nothing
        // read-only.
        Iterator iter = stagesList.iterator();
        Object found;
        do {
            if (!iter.hasNext()) {
                found = null;
                break;
            }
            found = iter.next();
        }
        while (!ae3.b(((StageDefinition) found).id, entry.stageId));
        final StageDefinition currentStage = (StageDefinition) found;

        final String id = checklist.id;
        final String name = checklist.name;
        final int ver = checklist.version;
        final ArrayList sections = new ArrayList(k21.d(stagesList, 10));
        for (StageDefinition obj : (List<StageDefinition>) stagesList) {
            final String id2 = obj.id;
            final String name2 = obj.name;
            final StageType type = obj.type;
            final long position = obj.position;
            final Iterable fields = obj.sections;
            ArrayList fieldsList2 = new ArrayList(k21.d(fields, 10));
            for (final SectionDefinition sectionDefinition : (Iterable<SectionDefinition>) fields) {
                // Every stage's sections are built against the entry's current stage, not the
                // stage being iterated. Sections missing from the current stage become read-only,
                // and all of them do when the current stage is a signature stage.
                final FormSection section = buildSection(sectionDefinition, currentStage, appCtx);
                fieldsList2.add(section);
            }
            // Each FormStage keeps the definition's id, name, type and position, with its sections
            // in definition order and flag true.
            sections.add(new FormStage(id2, name2, type, position, fieldsList2, true));
        }

        final OrderComparator stageOrder = new OrderComparator((byte) 10);
        // Stages are ordered by j21.W with OrderComparator mode 10; sections use mode 11 below,
        // and buildSection uses 12 for fields and 13 for list options.
        final List sections2 = j21.W(sections, stageOrder);
        final z72 noAdditionalFields = z72.e;
        final List fields2;
        // With stages, the top-level section list is the shared z72.e. Without stages, it is built
        // from checklist.sections with a null stage, so none of those sections is read-only.
        if (!noStages) {
            fields2 = noAdditionalFields;
        }
        else {
            final ArrayList parts = new ArrayList(k21.d(fieldsList, 10));
            for (final SectionDefinition sectionDefinition : (Iterable<SectionDefinition>) fieldsList) {
                final FormSection section2 = buildSection(sectionDefinition, null, appCtx);
                parts.add(section2);
            }
            final OrderComparator sectionOrder = new OrderComparator((byte) 11);
            fields2 = j21.W(parts, sectionOrder);
        }

        final ArrayList sectionFields = new ArrayList();
        // Definitions for which isExcluded() is true get no EntryField, although buildSection
        // still builds their form fields.
        for (final Object definition : arrayList) {
            if (!((FieldDefinition) definition).isExcluded()) {
                sectionFields.add(definition);
            }
        }

        final ArrayList fieldsAdditions = new ArrayList(k21.d(sectionFields, 10));
        for (final FieldDefinition definition : (ArrayList<FieldDefinition>) sectionFields) {
            // A fresh random UUID is drawn per field on each call, so two builds of the same
            // checklist produce different values here.
            final String string = UUID.randomUUID().toString();
            final String fieldId = definition.id();
            ValueRules weight = null;

            // Rules are copied only for text, boolean and list definitions. Each copy rebuilds the
            // nested rule objects key by key, and the last ValueRules argument is 3, 6 or 5
            // respectively.
            if (definition instanceof TextDefinition) {
                final TextDefinition textDefinition = (TextDefinition) definition;
                final ValueRules weight2 = textDefinition.rules;
                weight = null;
                if (weight2 != null) {
                    // Null rules, or rules without a text part, leave weight null and the field
                    // has no rules.
                    final TextRules textRules = weight2.textRules;
                    if (textRules != null) {
                        final TextRule first = textRules.first;
                        final TextRule firstCopy = new TextRule(first.key, first.value);
                        final TextRule second = textRules.second;
                        weight = new ValueRules(null, null, new TextRules(firstCopy, new TextRule(second.key, second.value)), 3);
                    }
                }
            }
            else if (definition instanceof BooleanDefinition) {
                final BooleanDefinition booleanDefinition = (BooleanDefinition) definition;
                final ValueRules weight2 = booleanDefinition.rules;
                weight = null;
                if (weight2 != null) {
                    final BooleanRules booleanRules = weight2.booleanRules;
                    weight = null;
                    if (booleanRules != null) {
                        final BooleanRule first = booleanRules.first;
                        final BooleanRule firstCopy = new BooleanRule(first.key, first.value);
                        final BooleanRule second = booleanRules.second;
                        final BooleanRule secondCopy = new BooleanRule(second.key, second.value);
                        final BooleanRule third = booleanRules.third;
                        weight = new ValueRules(new BooleanRules(firstCopy, secondCopy, new BooleanRule(third.key, third.value)), null, null, 6);
                    }
                }
            }
            else if (definition instanceof ListDefinition) {
                final ListDefinition listDefinition = (ListDefinition) definition;
                final ValueRules weight3 = listDefinition.rules;
                weight = null;
                if (weight3 != null) {
                    final ListRule listRule = weight3.listRules;
                    weight = null;
                    if (listRule != null) {
                        weight = new ValueRules(null, new ListRule(listRule.key, listRule.value), null, 5);
                    }
                }
            }
            else if (!(definition instanceof DatetimeDefinition) &&
                    !(definition instanceof NumberDefinition) &&
                    !(definition instanceof FormulaDefinition) &&
                    !(definition instanceof IntegerDefinition) &&
                    !(definition instanceof PhotoDefinition) &&
                    !(definition instanceof TimerDefinition)
            ) {
                // The six types listed above are accepted with null rules; any other type makes
                // buildLogbook return null after Branches.noMatch().
                Branches.noMatch();
                return null;
            }
            // Text starts as an empty string, and the fourth argument is the shared z72.e.
            fieldsAdditions.add(new EntryField(fieldId, string, "", noAdditionalFields, weight));
        }

        final ChecklistEditForm form = new ChecklistEditForm(id, name, ver, fields2, sections2, fieldsAdditions);
        // With no updates the form is returned as built; otherwise overrides are applied with no
        // excluded id.
        if (updates.isEmpty()) {
            return form;
        }
        else {
            return applyEntryOverrides(form, updates, null);
        }
    }

    /**
     * Returns a copy of form whose section and stage fields carry states built from overrides, and
     * whose entry fields take text and items from them. Updates for excludedId produce no state,
     * and an entry field whose id equals excludedId keeps its own text.
     */
    public static ChecklistEditForm applyEntryOverrides(ChecklistEditForm form, List overrides, String excludedId) throws LogbookFieldException {
        Iterable fields = (List) form.fields;

        // Updates for the excluded field id are left out
        ArrayList arrayList = new ArrayList();
        for (Object obj : overrides) {
            if (!ae3.b(((FieldUpdate) obj).fieldId, excludedId)) {
                arrayList.add(obj);
            }
        }

        // Map capacity is derived from the filtered update count and never drops below 16.
        int n = fb4.e(k21.d(arrayList, 10));
        if (n < 16) {
            n = 16;
        }

        // Keyed by field id; a later update for the same id replaces the earlier state but keeps
        // the first insertion position.
        LinkedHashMap fieldStates = new LinkedHashMap(n);

        for (Object o : arrayList) {
            FieldUpdate fieldUpdate = (FieldUpdate) o;
            String fieldId = fieldUpdate.fieldId;
            FieldType fieldType = fieldUpdate.type;
            FieldData fieldData = fieldUpdate.data;
            String fieldValueStr = fieldData.dateText;
            TimerValue fieldTimestampValue = fieldData.timer;

            FieldState fieldState;

            // The FieldType ordinal decides how the update's data becomes a FieldState. Ordinal 10
            // throws LogbookFieldException, and any ordinal beyond it makes the method return
            // null.
            switch (fieldType.ordinal()) {
                case 0: {
                    SelectionValue selection = fieldData.selection;

                    String selectedValue = null;
                    if (selection != null) {
                        selectedValue = selection.value;
                    }
                    fieldState = new SelectionState(selectedValue);
                    break;
                }
                case 1: {
                    String text = fieldData.text;
                    fieldState = new TextState(text);
                    break;
                }
                case 2: {
                    // Takes the first element of form.fields whose structure id equals the
                    // update's field id; only its precision is used.
                    Iterator filterIter = fields.iterator();
                    Object fVal = null;
                    while (true) {
                        if (filterIter.hasNext()) {
                            Object next2 = filterIter.next();
                            FormField value = (FormField) next2;
                            if (ae3.b(value.structure().id(), fieldId)) {
                                fVal = next2;
                                break;
                            }
                        }
                        else {
                            break;
                        }
                    }

                    DoubleFieldValue castedVal = null;
                    if (fVal instanceof DoubleFieldValue) {
                        castedVal = (DoubleFieldValue) fVal;
                    }

                    Double number = fieldData.number;

                    String inputText = null;
                    if (number != null) {
                        double numberVal = number.doubleValue();

                        String doubleText = String.valueOf(numberVal);
                        if (doubleText != null) {
                            int precision;
                            // Precision comes from a matching DoubleFieldValue, or 1 otherwise;
                            // for number 2.5, NumberText.format receives that precision and the
                            // text "2.5".
                            if (castedVal != null) {
                                precision = castedVal.structure.precision;
                            } else {
                                precision = 1;
                            }

                            inputText = NumberText.format(precision, doubleText);
                        }

                    }
                    fieldState = new NumberState(inputText);
                    break;
                }
                case 3: {
                    Boolean booleanVal = fieldData.checked;
                    fieldState = new BooleanState(booleanVal);
                    break;
                }
                case 4: {
                    Iterable keys = fieldData.keys;
                    Map fieldSet = a82.e;

                    // Each key maps to an empty string; LinkedHashMap keeps the key order and
                    // collapses duplicate keys, and null keys leave a82.e.
                    if (keys != null) {

                        int capacity = fb4.e(k21.d(keys, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                        for (Object key : keys) {
                            linkedHashMap.put(key, "");
                        }
                        fieldSet = linkedHashMap;
                    }
                    fieldState = new KeySetState(fieldSet);
                    break;
                }
                case 5: {
                    Long milliseconds = null;
                    // Null text, empty text or text that DateUtils cannot parse gives a null time;
                    // an instant one second after the epoch gives 1000.
                    if (fieldValueStr != null && fieldValueStr.length() != 0) {
                        Instant instant = DateUtils.parseInstantOrNull(fieldValueStr);
                        if (instant != null) {
                            milliseconds = Long.valueOf(instant.toEpochMilli());
                        }
                    }
                    fieldState = new DateTimeState(milliseconds);
                    break;
                }
                case 6: {
                    OptionList optionList = fieldData.optionList;
                    List fieldList = null;
                    if (optionList != null) {
                        fieldList = optionList.options;
                    }
                    List listOpt = z72.e;
                    if (fieldList != null) {
                        ArrayList<ListOption2> fieldListOpt = new ArrayList(k21.d(fieldList, 10));
                        for (OptionValue item : (Iterable<OptionValue>) fieldList) {
                            String itemId = item.id;
                            String itemLabelStr = item.label;
                            // Missing labels become empty strings, and every option gets position
                            // 0.
                            if (itemLabelStr == null) {
                                itemLabelStr = "";
                            }
                            fieldListOpt.add(new ListOption2(itemId, itemLabelStr, 0L));
                        }
                        listOpt = fieldListOpt;
                    }
                    fieldState = new OptionListState(listOpt);
                    break;
                }
                case 7: {
                    Iterator filterIter2 = fields.iterator();
                    Object fVal2 = null;
                    while (true) {
                        if (filterIter2.hasNext()) {
                            Object next3 = filterIter2.next();
                            FormField value2 = (FormField) next3;
                            if (ae3.b(value2.structure().id(), fieldId)) {
                                fVal2 = next3;
                                break;
                            }
                        }
                        else {
                            break;
                        }
                    }

                    FormulaFieldValue formulaField = null;
                    if (fVal2 instanceof FormulaFieldValue) {
                        formulaField = (FormulaFieldValue) fVal2;
                    }

                    String formulaText = fieldData.formulaText;
                    String formattedValue = null;
                    if (formulaText != null) {
                        // Text that Double.parseDouble cannot read throws NumberFormatException,
                        // which is not caught here.
                        double formulaValue = Double.parseDouble(formulaText);
                        // Precision stays 0 unless the matching field is a FormulaFieldValue whose
                        // structure and data are both non-null.
                        int precision = 0;
                        if (formulaField != null) {
                            FormulaStructure structure = formulaField.structure;
                            if (structure != null) {
                                FormulaData formulaData = structure.data;
                                if (formulaData != null) {
                                    precision = formulaData.precision;
                                }
                            }
                        }

                        formattedValue = TextUtil.formatDecimal(formulaValue, precision);
                    }
                    fieldState = new FormulaState(formattedValue);
                    break;
                }
                case 8: {
                    String startTimestampStr = null;
                    if (fieldTimestampValue != null) {
                        startTimestampStr = fieldTimestampValue.startedAt;
                    }

                    // A null timer still passes null to Timestamps.toMillis for all three
                    // timestamps, and leaves label and mode null.
                    Long millisStarted = Timestamps.toMillis(startTimestampStr);

                    String startTimeStr = null;
                    String endTimestampStr = null;
                    if (fieldTimestampValue != null) {
                        startTimeStr = fieldTimestampValue.label;
                        endTimestampStr = fieldTimestampValue.finishedAt;
                    }

                    Long millisFinished = Timestamps.toMillis(endTimestampStr);
                    Long millisViewed2 = Timestamps.toMillis(fieldTimestampValue != null ? fieldTimestampValue.viewedAt : null);

                    TimerMode timerMode2 = null;
                    if (fieldTimestampValue != null) {
                        timerMode2 = fieldTimestampValue.mode;
                    }

                    fieldState = new TimerFieldState(millisStarted, startTimeStr, timerMode2, null, millisFinished, millisViewed2);
                    break;
                }
                case 9:
                    fieldState = new BlankState(null);
                    break;
                case 10:
                    throw new LogbookFieldException("Unknown logbook field type: " + fieldType, null);

                default:
                    Branches.noMatch();
                    return null;
            }

            fieldStates.put(fieldId, fieldState);

        }

        Iterable components = form.partitions;

        ArrayList fieldStateComponents = new ArrayList(k21.d(components, 10));

        // Each top-level section is copied with its fields swapped for withState results. Fields
        // without a state, or whose withState returns null, are kept unchanged.
        for (Object o : components) {
            FormSection section = (FormSection) o;
            Iterable fs = section.fields;

            ArrayList eval = new ArrayList(k21.d(fs, 10));

            for (Object o2 : (Iterable) fs) {
                FormField fst = (FormField) o2;
                FieldState fstType = (FieldState) fieldStates.get(fst.structure().id());
                if (fstType != null) {
                    FormField f_destination = fst.withState(fstType);
                    if (f_destination != null) {
                        fst = f_destination;
                    }
                }
                eval.add(fst);
            }
            fieldStateComponents.add(FormSection.copy(section, eval, false, 55));
        }

        Iterable workflowStages = form.stages;
        ArrayList modifiedStates = new ArrayList(k21.d(workflowStages, 10));

        // Stages get the same treatment one level deeper, section by section, so a field id that
        // appears in several sections gets the same state in each.
        for (Object nextStage : workflowStages) {

            FormStage stage = (FormStage) nextStage;

            Iterable fields4 = stage.sections;
            ArrayList uniqueComponents = new ArrayList(k21.d(fields4, 10));

            for (Object nextField : (Iterable) fields4) {

                FormSection stageSection = (FormSection) nextField;

                Iterable fieldComponents = stageSection.fields;
                ArrayList registeredComponents = new ArrayList(k21.d(fieldComponents, 10));

                for (Object nextField2 : (Iterable) fieldComponents) {
                    FormField registered = (FormField) nextField2;

                    FieldState t = (FieldState) fieldStates.get(registered.structure().id());
                    if (t != null) {
                        FormField st = registered.withState(t);
                        if (st != null) {
                            registered = st;
                        }
                    }
                    registeredComponents.add(registered);
                }
                uniqueComponents.add(FormSection.copy(stageSection, registeredComponents, false, 55));
            }
            modifiedStates.add(FormStage.copy(stage, uniqueComponents, false, 47));
        }


        Iterable fieldsUpdates = form.fieldsAdditions;
        ArrayList stateComponents = new ArrayList(k21.d(fieldsUpdates, 10));
        // Entry fields are matched against the unfiltered overrides, so an update for excludedId
        // still supplies items here. The first update with a matching field id wins, whereas in
        // the state map the last one wins.
        for (Object fieldUpdate4 : fieldsUpdates) {
            EntryField reg = (EntryField) fieldUpdate4;
            Iterator<Object> fieldsIter = overrides.iterator();

            FieldUpdate matchingUpdate = null;
            while (true) {
                if (!fieldsIter.hasNext()) {
                    break;
                } else {
                    Object fieldObj = fieldsIter.next();

                    FieldUpdate fUpdate = (FieldUpdate) fieldObj;

                    if (ae3.b(fUpdate.fieldId, reg.fieldId)) {
                        matchingUpdate = fUpdate;
                        break;
                    }
                }
            }
            if (matchingUpdate != null) {
                // Compares reg.id, not reg.fieldId, with excludedId; when excludedId is null,
                // equals returns false and the update's text is always taken.
                reg = EntryField.copy(reg, reg.id.equals(excludedId) ? reg.text : matchingUpdate.text, matchingUpdate.items, 19);
            }
            stateComponents.add(reg);
        }
        // The rebuilt sections, stages and entry fields replace their counterparts in a copy of
        // form; mode 7 is passed through to copy.
        return ChecklistEditForm.copy(form, fieldStateComponents, modifiedStates, stateComponents, 7);
    }

    /**
     * Builds one FormSection by turning each field definition into a typed FormField with
     * validators. Returns null as soon as a field is null or of an unhandled type.
     */
    public static FormSection buildSection(SectionDefinition field, StageDefinition stage, Context appCtx) {
        final FieldValidator requiredValidator = FieldValidator.REQUIRED;

        // Read-only in signature stages and in stages that do not contain this section
        boolean readOnly;

        if (((stage != null) ? stage.type : null) == StageType.SIGNATURE) {
            readOnly = true;
        } else if (stage != null) {
            Object match = null;
            Iterator iterator = stage.sections.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (ae3.b(((SectionDefinition) next).id, field.id)) {
                    match = next;
                    break;
                }
            }
            readOnly = match == null;
        } else {
            readOnly = false;
        }

        String fieldId = field.id;
        String fieldNameStr = field.name;
        long fieldPosition = field.position;
        EnablementMode fieldEnabledStr = field.enablement;

        ArrayList sectionFields = field.fields;

        ArrayList fields = new ArrayList(k21.d(sectionFields, 10));

        for (final Object next3 : sectionFields) {
            FormField typedFieldValue;

            if (next3 == null) {
                Branches.noMatch();
                return null;
            }

            if (next3 instanceof TextDefinition) {
                TextDefinition textField = (TextDefinition) next3;
                TextStructure fieldStructure0 = new TextStructure(
                        textField.id,
                        textField.name,
                        textField.type,
                        textField.required,
                        textField.position,
                        textField.hint,
                        readOnly
                );
                // Required fields get REQUIRED as their only validator; optional fields get z72.e.
                List validators0 = textField.required ? k21.i(requiredValidator) : z72.e;
                typedFieldValue = new TextFormField(fieldStructure0, validators0, z72.e, null);
            }
            else if (next3 instanceof TimerDefinition) {
                TimerDefinition timerField = (TimerDefinition) next3;
                // Timer and formula structures take the definition's own readOnly flag instead of
                // the computed one, and they get z72.e for both list arguments and no validators.
                TimerStructure fieldStructure = new TimerStructure(
                    timerField.id,
                    timerField.name,
                    timerField.type,
                    timerField.required,
                    timerField.position,
                    timerField.hint,
                    timerField.readOnly,

                    new TimerSettings(
                            timerField.timer.display,
                            timerField.timer.running
                    )
                );

                // A new timer field starts in TimerMode.MINUTES with every time value null.
                typedFieldValue = new TimerField(
                        fieldStructure,
                        null,
                        null,
                        TimerMode.MINUTES,
                        null,
                        null,
                        null,
                        z72.e, z72.e
                );
            }
            else if (next3 instanceof FormulaDefinition) {
                FormulaDefinition formulaField = (FormulaDefinition) next3;
                FormulaStructure fieldStructure2 = new FormulaStructure(
                        formulaField.id,
                        formulaField.name,
                        formulaField.type,
                        formulaField.required,
                        formulaField.position,
                        formulaField.hint,
                        formulaField.readOnly,
                        new FormulaData(
                                formulaField.formula.operands,
                                formulaField.formula.operation,
                                formulaField.formula.precision
                        )
                );
                typedFieldValue = new FormulaFieldValue(
                        fieldStructure2,
                        null,
                        false,
                        z72.e, z72.e
                );
            }
            else if (next3 instanceof BooleanDefinition) {
                BooleanDefinition booleanField = (BooleanDefinition) next3;
                BooleanStructure fieldStructure3 = new BooleanStructure(
                        booleanField.id,
                        booleanField.name,
                        booleanField.type,
                        booleanField.required,
                        booleanField.position,
                        booleanField.hint,
                        readOnly,
                        booleanField.checkedLabel,
                        booleanField.uncheckedLabel
                );
                List booleanValidators = z72.e;
                if (booleanField.required) {
                    booleanValidators = k21.i(requiredValidator);
                }
                typedFieldValue = new BooleanFormField(
                        fieldStructure3, booleanValidators, z72.e, null
                );
            }
            else if (next3 instanceof NumberDefinition) {
                NumberDefinition numberField = (NumberDefinition) next3;
                NumberStructure fieldStructure4 = new NumberStructure(
                        numberField.id,
                        numberField.name,
                        numberField.type,
                        numberField.required,
                        numberField.position,
                        numberField.hint,
                        readOnly,
                        numberField.precision
                );
                // Numbers always carry FieldValidator mode 3, and integers carry
                // FieldValidator.INTEGER; REQUIRED is appended after it when the field is
                // required.
                List validators = k21.i(new FieldValidator((byte) 3));
                if (numberField.required) {
                    validators = j21.Q(validators, requiredValidator);
                }
                typedFieldValue = new DoubleFieldValue(fieldStructure4, validators, z72.e, null);
            }
            else if (next3 instanceof DatetimeDefinition) {
                DatetimeDefinition datetimeField = (DatetimeDefinition) next3;
                DatetimeStructure fieldStructure5 = new DatetimeStructure(
                        datetimeField.id,
                        datetimeField.name,
                        datetimeField.type,
                        datetimeField.required,
                        datetimeField.position,
                        datetimeField.hint,
                        readOnly,
                        datetimeField.includeTime
                );
                List validators2 = datetimeField.required ? k21.i(requiredValidator) : z72.e;
                typedFieldValue = new DatetimeFieldValue(fieldStructure5, validators2, z72.e, null);
            }
            else if (next3 instanceof IntegerDefinition) {
                IntegerDefinition intField = (IntegerDefinition) next3;
                IntegerFieldStructure fieldStructure6 = new IntegerFieldStructure(
                        intField.id,
                        intField.name,
                        intField.type,
                        intField.required,
                        intField.position,
                        intField.hint,
                        readOnly
                );
                List intValidators = k21.i(FieldValidator.INTEGER);
                if (intField.required) {
                    intValidators = j21.Q(intValidators, requiredValidator);
                }
                typedFieldValue = new IntFieldValue(fieldStructure6, intValidators, z72.e, null);
            }
            else if (next3 instanceof PhotoDefinition) {
                PhotoDefinition photoField = (PhotoDefinition) next3;
                PhotoFieldStructure fieldStructure7 = new PhotoFieldStructure(
                        photoField.id,
                        photoField.name,
                        photoField.type,
                        photoField.required,
                        photoField.position,
                        photoField.hint,
                        readOnly,
                        photoField.multiple
                );
                List photoValidators = z72.e;
                if (photoField.required) {
                    photoValidators = k21.i(requiredValidator);
                }
                // Photos pass a82.e as the last argument where most other field types pass null.
                a82 emptyMap = a82.e;
                typedFieldValue = new PhotoFieldValue(fieldStructure7, photoValidators, z72.e, emptyMap);
            }
            else if (next3 instanceof ListDefinition) {
                ListDefinition selectField = (ListDefinition) next3;
                // validateRequired and requiredFlag both read selectField.required; the first
                // drives the validators and the none option, the second goes into the structure.
                boolean validateRequired = selectField.required;
                String fieldId3 = selectField.id;
                String fieldName3 = selectField.name;
                FieldType fieldType = selectField.type;
                boolean requiredFlag = selectField.required;
                long fieldPosition2 = selectField.position;
                String fieldDefaultLabel = selectField.hint;
                boolean isMultipleSelection = selectField.multiple;
                Iterable choicesList = selectField.choices;

                ArrayList fieldOptions = new ArrayList(k21.d(choicesList, 10));
                for (final Object next5 : choicesList) {
                    ListChoice choice = (ListChoice) next5;
                    ListOption2 listOption = new ListOption2(
                            choice.id,
                            choice.label,
                            choice.position
                    );
                    fieldOptions.add(listOption);
                }

                final OrderComparator optionOrder = new OrderComparator((byte) 13);

                // Options are sorted by mode 13 before any extra entry is added, so the appended
                // entry is not re-sorted.
                List fieldOptionsSorted = j21.W(fieldOptions, optionOrder);

                // Single, optional selections get a trailing "none" option
                if (!selectField.multiple && !validateRequired) {
                    // The sorted options are spread into r45's list, and an option with id "-1",
                    // the localized none label and position Long.MAX_VALUE is appended last.
                    // Multiple-choice or required lists get no such option.
                    r45 spread = new r45((byte) 1);
                    spread.a(fieldOptionsSorted.toArray(new ListOption2[0]));

                    String msg = appCtx.getResources().getString(R.string.logbook_builder_field_option_none);
                    ListOption2 listOption2 = new ListOption2("-1", msg, Long.MAX_VALUE);
                    ArrayList fullList = spread.a;
                    fullList.add(listOption2);
                    fieldOptionsSorted = k21.j(fullList.toArray(new ListOption2[fullList.size()]));
                }

                ListFormStructure fieldStructure9 = new ListFormStructure(
                        fieldId3,
                        fieldName3,
                        fieldType,
                        requiredFlag,
                        fieldPosition2,
                        fieldDefaultLabel,
                        readOnly,
                        isMultipleSelection,
                        fieldOptionsSorted);
                // Required list fields get REQUIRED; both remaining arguments are z72.e.
                List listValidators = validateRequired ? k21.i(requiredValidator) : z72.e;
                typedFieldValue = new ListFieldValue(fieldStructure9, listValidators, z72.e, z72.e);
            }
            else {
                Branches.noMatch();
                return null;
            }
            fields.add(typedFieldValue);
        }
        // Fields are ordered with OrderComparator mode 12 only after all of them are built, and
        // the section is created with flag true and its enablement mode.
        final OrderComparator fieldOrder = new OrderComparator((byte) 12);
        List fieldsSorted = j21.W(fields, fieldOrder);
        return new FormSection(fieldId, fieldNameStr, fieldPosition, fieldsSorted, true, fieldEnabledStr);
    }

}
