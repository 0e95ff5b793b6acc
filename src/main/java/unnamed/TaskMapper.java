/*
 * Turns one MainTasksResponse.Item into a task entry, choosing the entry class from the item's
 * type string and reading fields from the matching payload section. mapTask first computes values
 * several branches share: the formatted due and start dates, a due timestamp shifted to the given
 * hour offset, and an overdue flag. It then builds one of six entry kinds or returns null. Stage
 * lists in three branches go through mapStage, which asks the TaskSource given to the constructor
 * to resolve timer fields.
 */
package unnamed;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Locale;

import ru.prilatia.quality.mobile.core.data.network.data.tasks.MainTasksResponse;

public final class TaskMapper {
    /**
     * Used only by mapStage, to resolve the value of fields whose type is TIMER.
     */
    public final TaskSource taskSource;

    public TaskMapper(TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    /**
     * Returns null when the type is not one of the six handled, when the payload or its matching
     * section is absent, or when a logbook status maps to a TaskState ordinal above 2. A null type
     * throws at the hashCode call.
     */
    public final Entry mapTask(String fallbackSlug, int tzOffset, MainTasksResponse.Item item) {
        ZonedDateTime scheduledTs;
        Entry result = null;
        // Default state, used when a logbook status names no TaskState constant and overwritten by
        // a successful parse.
        TaskState taskState = TaskState.TODO;
        // Due date formatted by DateUtils with code 12 and false; a null result becomes "" so no
        // entry gets a null due date string.
        String dueDate = DateUtils.formatDate(tzOffset, 12, item.getDueDate(), false);
        if (dueDate == null) {
            dueDate = "";
        }
        String dueRaw = item.getDueDate();
        if (dueRaw != null) {
            Object attempt;
            try {
                // ZonedDateTime.parse needs ISO text with an offset or zone; any failure is
                // wrapped in Failure and then treated as no timestamp.
                attempt = ZonedDateTime.parse(dueRaw);
            } catch (Throwable e) {
                attempt = new Failure(e);
            }
            ZonedDateTime parsed = (ZonedDateTime) (attempt instanceof Failure ? null : attempt);
            if (parsed != null) {
                // Keeps the instant but moves it to a fixed offset of tzOffset hours, e.g. 10:00Z
                // with tzOffset 3 becomes 13:00+03:00. ZoneOffset.ofHours throws for offsets
                // outside -18..18, and this call sits outside the try.
                scheduledTs = parsed.withZoneSameInstant(ZoneOffset.ofHours(tzOffset));
            } else {
                scheduledTs = null;
            }
        } else {
            scheduledTs = null;
        }
        // True when the status is exactly "overdue" or when TextMatch.matches accepts fallbackSlug
        // against "overdue" with its flag set to true; only the corrective action and checklist
        // entries receive it.
        final boolean isOverdue = Equality.areEqual(item.getStatus(), "overdue") || TextMatch.matches(fallbackSlug, "overdue", true);
        // Formatted start date, used by the checklist_stage and logbook_stage entries; null
        // becomes "".
        String scheduledDate = DateUtils.formatDate(tzOffset, 12, item.getStartDate(), false);
        if (scheduledDate == null) {
            scheduledDate = "";
        }
        String itemType = item.getType();
        // dispatch on the item type string; an unknown type or missing payload yields null
        switch (itemType.hashCode()) {
            // Each case compares the hash and then the full string, so a different string with the
            // same hash skips the branch and returns null.
            case -175150233:
                if (itemType.equals("corrective_action")) {
                    MainTasksResponse.Item.Payload payload = item.getPayload();
                    if (payload != null) {
                        if (payload.getCorrectiveAction() != null) {
                            String itemId = item.getId();
                            String objectSlug = item.getPayload().getCorrectiveAction().getObjectSlug();
                            String siteSlug = item.getTitle();
                            String slug = item.getPayload().getCorrectiveAction().getSlug();
                            String severityStr = item.getPayload().getCorrectiveAction().getSeverity();
                            // Severity and category text are converted by Converters and
                            // CategoryConverter, which decide what null or unknown text gives.
                            Severity severity = Converters.severityOf(severityStr);
                            String categoryStr = item.getPayload().getCorrectiveAction().getCategory();
                            Category category = CategoryConverter.categoryOf(categoryStr);
                            String description = item.getPayload().getCorrectiveAction().getDescription();
                            // A blank description is stored as null, whereas a missing comment
                            // below is stored as "" and a present one is trimmed.
                            if (description == null || StringContains.isBlank(description)) {
                                description = null;
                            }
                            String severityTitle = item.getPayload().getCorrectiveAction().getSeverityTitle();
                            String comment = item.getPayload().getCorrectiveAction().getComment();
                            String trim = comment != null ? StringContains.trim(comment).toString() : null;
                            if (trim == null) {
                                trim = "";
                            }
                            Integer fix = item.getPayload().getCorrectiveAction().getFix();
                            result = new CorrectiveActionTask(itemId, fallbackSlug, siteSlug, dueDate, scheduledTs, isOverdue, slug, objectSlug, severity, category, description, severityTitle, trim, fix);
                        }
                    }
                }
                return result;
            case -81943771:
                if (itemType.equals("checklist_stage")) {
                    MainTasksResponse.Item.Payload payload = item.getPayload();
                    if (payload != null) {
                        if (payload.getChecklistStage() != null) {
                            String itemId = item.getId();
                            String templateName = item.getPayload().getChecklistStage().getTemplateName();
                            // title and stageName are read from the same getStageName value.
                            String title = item.getPayload().getChecklistStage().getStageName();
                            String siteSlug = item.getTitle();
                            // Day number from DateUtils.parseDays on the start date; null only
                            // when the item has no start date.
                            Integer num = item.getStartDate() == null ? null : Integer.valueOf(DateUtils.parseDays(item.getStartDate()));
                            String objectSlug = item.getPayload().getChecklistStage().getObjectSlug();
                            String stageName = item.getPayload().getChecklistStage().getStageName();
                            Iterable stages = item.getPayload().getChecklistStage().getStages();
                            ArrayList stageList = null;
                            if (stages != null) {
                                // Initial capacity comes from CollectionSizes.sizeOrDefault with
                                // 10 as the fallback; a null stage list stays null rather than
                                // becoming empty.
                                stageList = new ArrayList(CollectionSizes.sizeOrDefault(stages, 10));
                                for (Object stage : stages) {
                                    stageList.add(mapStage((MainTasksResponse.Item.StageInfo) stage));
                                }
                            }
                            // Built with ItemType.CHECKLIST and the formatted start date, not the
                            // due date.
                            result = new SignatureEntry(ItemType.CHECKLIST, num, itemId, title, siteSlug, scheduledDate, templateName, objectSlug, stageName, stageList);
                        }
                    }
                }
                return result;
            case 110364485:
                if (itemType.equals("timer")) {
                    MainTasksResponse.Item.Payload payload = item.getPayload();
                    if (payload != null) {
                        if (payload.getTimer() != null) {
                            String itemId = item.getId();
                            String objTitle = item.getPayload().getTimer().getObjectTitle();
                            // Reads the item's own type string, which is "timer" in this branch,
                            // and looks up its upper-cased form in TimerModule; blank text or no
                            // such constant gives null.
                            String typeName = item.getType();
                            TimerModule timerModuleType;
                            if (typeName == null || StringContains.isBlank(typeName)) {
                                timerModuleType = null;
                            } else {
                                try {
                                    String upper = typeName.toUpperCase(Locale.ROOT);
                                    timerModuleType = TimerModule.valueOf(upper);
                                } catch (Exception e) {
                                    timerModuleType = null;
                                }
                            }
                            String timerStageSlug = item.getPayload().getTimer().getStageSlug();
                            String timerStageName = item.getPayload().getTimer().getStageName();
                            String identifier = item.getPayload().getTimer().getIdentifier();
                            String siteSlug = item.getTitle();
                            String templateTitle = item.getPayload().getTimer().getTemplateTitle();
                            String taskPhase = item.getDueDate();
                            // Raw, unformatted due date, or "" when absent; the formatted due date
                            // is passed separately.
                            String str = taskPhase == null ? "" : taskPhase;
                            Integer startDay = item.getStartDate() == null ? null : Integer.valueOf(DateUtils.parseDays(item.getStartDate()));
                            // Day numbers for start and due dates via parseDays, each null when
                            // its date is missing.
                            Integer dueDay = item.getDueDate() == null ? null : Integer.valueOf(DateUtils.parseDays(item.getDueDate()));
                            String taskStatus = item.getPayload().getTimer().getRepeatType();
                            RepeatType repeatType = Converters.repeatTypeOf(taskStatus);
                            Boolean startEnabled = item.getPayload().getTimer().getStartEnabled();
                            Iterable stages = item.getPayload().getTimer().getStages();
                            ArrayList stageList = null;
                            if (stages != null) {
                                stageList = new ArrayList(CollectionSizes.sizeOrDefault(stages, 10));
                                for (Object stage : stages) {
                                    stageList.add(mapStage((MainTasksResponse.Item.StageInfo) stage));
                                }
                            }
                            // A timer item is tagged ItemType.LOGBOOK.
                            result = new LogbookEntry(itemId, identifier, timerStageSlug, timerStageName, timerModuleType, templateTitle, fallbackSlug, siteSlug, ItemType.LOGBOOK, str, dueDate, startDay, dueDay, repeatType, objTitle, startEnabled, stageList);
                        }
                    }
                }
                return result;
            case 342137901:
                if (itemType.equals("logbook")) {
                    MainTasksResponse.Item.Payload payload = item.getPayload();
                    if (payload != null) {
                        if (payload.getLogbook() != null) {
                            String stepCodeStr = item.getStatus();
                            // a missing status fails here rather than falling back to TODO
                            stepCodeStr.getClass();
                            TaskState parsedState;
                            try {
                                String upper = stepCodeStr.toUpperCase(Locale.ROOT);
                                parsedState = TaskState.valueOf(upper);
                            } catch (Exception e) {
                                parsedState = taskState;
                            }
                            String stageLabel;
                            // Picks the stage label by TaskState ordinal: 0 gives the TODAY title,
                            // 1 the OVERDUE title, 2 no label (stored as ""), and any other
                            // ordinal logs through Logger2 and returns null for the whole item.
                            switch (parsedState.ordinal()) {
                                case 0:
                                    stageLabel = Converters.stageTitle(Stage.TODAY, false);
                                    break;
                                case 1:
                                    stageLabel = Converters.stageTitle(Stage.OVERDUE, false);
                                    break;
                                case 2:
                                    stageLabel = null;
                                    break;
                                default:
                                    Logger2.unexpectedBranch();
                                    return null;
                            }
                            String itemId = item.getId();
                            String stageTitle = stageLabel == null ? "" : stageLabel;
                            String objTitle = item.getTitle();
                            String alert = item.getStatus();
                            // The status is parsed again into taskState by the same rules, so it
                            // ends equal to parsedState.
                            alert.getClass();
                            try {
                                String upper = alert.toUpperCase(Locale.ROOT);
                                taskState = TaskState.valueOf(upper);
                            } catch (Exception e4) {
                                // unknown status keeps TODO
                            }
                            boolean requireCamera = item.isCompleted();
                            // Start and due dates use format code 8, with the last flag true only
                            // while the item is not completed.
                            String complianceStatus = DateUtils.formatDate(tzOffset, 8, item.getStartDate(), !item.isCompleted());
                            if (complianceStatus == null) {
                                complianceStatus = "";
                            }
                            String details = complianceStatus;
                            String format = DateUtils.formatDate(tzOffset, 8, item.getDueDate(), !item.isCompleted());
                            if (format == null) {
                                format = "";
                            }
                            String reschedulePolicy2 = format;
                            String templateRefId = item.getPayload().getLogbook().getTemplateId();
                            String compliance = item.getPayload().getLogbook().getCompliance();
                            // Only the first completion criterion is used; with none, the
                            // criterion text stays null.
                            MainTasksResponse.CompletionCriterias completionCriteria = (MainTasksResponse.CompletionCriterias) ListHelpers.firstOrNull(item.getPayload().getLogbook().getCompletionCriterias());
                            String str3 = null;
                            if (completionCriteria != null) {
                                // Criterion text is the name, then ": ", then the criterion values
                                // joined with ", " through JoinTransform.
                                str3 = completionCriteria.getName() + ": " + ListHelpers.joinToString(completionCriteria.getCriterion().getValues(), ", ", null, null, new JoinTransform((byte) 20), 30);
                            }
                            result = new LogbookTask(itemId, templateRefId, objTitle, stageTitle, reschedulePolicy2, str3, compliance, taskState, requireCamera, details);
                            return result;
                        }
                    }
                }
                return result;
            case 399298982:
                if (itemType.equals("checklist")) {
                    MainTasksResponse.Item.Payload payload = item.getPayload();
                    if (payload != null) {
                        if (payload.getChecklist() != null) {
                            String itemId = item.getId();
                            String templateName = item.getPayload().getChecklist().getTemplateName();
                            String title = item.getTitle();
                            Integer total = item.getPayload().getChecklist().getTotalCount();
                            // Missing totals and correct counts become 0.
                            int totalQuestions = total != null ? total.intValue() : 0;
                            Integer correct = item.getPayload().getChecklist().getCorrectCount();
                            int correctAnswers = correct != null ? correct.intValue() : 0;
                            String path = item.getPayload().getChecklist().getPath();
                            String realm = item.getPayload().getChecklist().getTemplateKey();
                            ChecklistTemplate template = null;
                            // Linear search for the first template whose key equals the payload's
                            // template key; no match leaves template null.
                            for (Object obj : ChecklistTemplate.templates) {
                                ChecklistTemplate it = (ChecklistTemplate) obj;
                                if (it.key.equals(realm)) {
                                    template = it;
                                    break;
                                }
                            }
                            result = new ChecklistTask(itemId, fallbackSlug, title, ItemType.CHECKLIST, dueDate, null, templateName, scheduledTs, isOverdue, totalQuestions, correctAnswers, path, template);
                        }
                    }
                }
                return result;
            case 2057251948:
                if (itemType.equals("logbook_stage")) {
                    MainTasksResponse.Item.Payload payload = item.getPayload();
                    if (payload != null) {
                        if (payload.getLogbookStage() != null) {
                            String itemId = item.getId();
                            String stageSlug = item.getPayload().getLogbookStage().getStageSlug();
                            String stageName = item.getPayload().getLogbookStage().getStageName();
                            String parentLbName = item.getPayload().getLogbookStage().getParentName();
                            String title = item.getPayload().getLogbookStage().getTitle();
                            // As in checklist_stage, null only when the item has no start date.
                            Integer num = item.getStartDate() == null ? null : Integer.valueOf(DateUtils.parseDays(item.getStartDate()));
                            String objectSlug = item.getPayload().getLogbookStage().getObjectSlug();
                            Iterable stages = item.getPayload().getLogbookStage().getStages();
                            ArrayList stageList = null;
                            if (stages != null) {
                                stageList = new ArrayList(CollectionSizes.sizeOrDefault(stages, 10));
                                for (Object stage : stages) {
                                    stageList.add(mapStage((MainTasksResponse.Item.StageInfo) stage));
                                }
                            }
                            // Uses the stage payload's own title, not the item title, and is
                            // tagged ItemType.LOGBOOK.
                            result = new IncompleteTaskModel(ItemType.LOGBOOK, num, itemId, title, parentLbName, stageName, scheduledDate, objectSlug, stageSlug, stageList);
                        }
                    }
                }
                return result;
        }
        // Reached when the hash matches none of the six types.
        return result;
    }

    /**
     * Builds a StageData from one stage: each field keeps its caption and raw value, gains a
     * FieldType, and, for TIMER fields only, data from taskSource.resolveTimer on that value. The
     * field list must be non-null, since the loop iterates it.
     */
    public final StageData mapStage(MainTasksResponse.Item.StageInfo input) {
        String title = input.getTitle();
        Iterable fields = input.getFields();
        ArrayList destination = new ArrayList(CollectionSizes.sizeOrDefault(fields, 10));
        for (Object obj : fields) {
            MainTasksResponse.Item.StageInfo.FieldInfo fieldBean = (MainTasksResponse.Item.StageInfo.FieldInfo) obj;
            String valueTypeName = fieldBean.getType();
            // Null, blank or unrecognised type names give TEXT; the name is upper-cased first, so
            // "timer" matches TIMER.
            FieldType fieldType = FieldType.TEXT;
            if (valueTypeName != null && !StringContains.isBlank(valueTypeName)) {
                try {
                    String upper = valueTypeName.toUpperCase(Locale.ROOT);
                    fieldType = FieldType.valueOf(upper);
                } catch (Exception e) {
                    // unknown field types stay TEXT
                }
            }
            String captionLabel = fieldBean.getCaption();
            FieldType donutType = fieldType;
            String label = fieldBean.getValue();
            Object timerData = fieldType == FieldType.TIMER ? taskSource.resolveTimer(fieldBean.getValue()) : null;
            destination.add(new FieldData(captionLabel, donutType, label, timerData));
        }
        // The first StageData argument is false for every stage built here.
        return new StageData(false, title, destination);
    }
}
