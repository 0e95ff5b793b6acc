/*
 * Holds one incomplete task as an immutable ScanResult. The constructor rejects null in six string
 * arguments, passes six values up to the superclass and keeps all ten in its own fields, which the
 * getters return. getCompletionCriterias returns null. equals, hashCode and toString cover the ten
 * stored fields, and toString prints completionCriterias as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IncompleteTaskModel extends ScanResult {
    public final String date;
    public final String entryId;
    public final ItemType itemType;
    public final String logbookId;
    public final String nextStageId;
    public final String sectionType;
    public final ArrayList taskInfo;
    public final String taskId;
    public final String title;
    public final Integer timeDifference;

    public IncompleteTaskModel(ItemType type, Integer num, String taskId, String sectionType, String title, String logbookId, String date, String nextStageId, String entryId, ArrayList taskInfo) {
        // Calling getClass throws for a null argument, so taskId, sectionType, title, logbookId,
        // nextStageId and entryId are non-null from here on. type, num, date and taskInfo are not
        // checked in this constructor.
        taskId.getClass();
        sectionType.getClass();
        title.getClass();
        logbookId.getClass();
        nextStageId.getClass();
        entryId.getClass();
        // The superclass receives its arguments in a different order from this constructor's
        // parameters: taskId, logbookId, sectionType, title, type, date.
        super(taskId, logbookId, sectionType, title, type, date);
        this.taskId = taskId;
        this.sectionType = sectionType;
        this.title = title;
        this.itemType = type;
        this.logbookId = logbookId;
        this.date = date;
        this.taskInfo = taskInfo;
        this.timeDifference = num;
        this.nextStageId = nextStageId;
        this.entryId = entryId;
    }

    @Override
    public final String getCompletionCriterias() {
        // This model never has completion criteria, so the getter returns null.
        return null;
    }

    @Override
    public final String getDate() {
        return date;
    }

    @Override
    public final ItemType getItemType() {
        return itemType;
    }

    @Override
    public final String getSectionType() {
        return sectionType;
    }

    @Override
    public final String getTaskId() {
        return taskId;
    }

    @Override
    public final List getTaskInfo() {
        // Returns the stored list itself, so changes made through it affect this object.
        return taskInfo;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getLogbookId() {
        return logbookId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IncompleteTaskModel) {
                IncompleteTaskModel model = (IncompleteTaskModel) other;
                // equals covers all ten stored fields, and itemType is compared by reference with
                // ==.
                if (Equality.areEqual(taskId, model.taskId) && Equality.areEqual(sectionType, model.sectionType)
                        && Equality.areEqual(title, model.title) && itemType == model.itemType
                        && Equality.areEqual(logbookId, model.logbookId) && date.equals(model.date)
                        && Equality.areEqual(taskInfo, model.taskInfo)
                        && Equality.areEqual(timeDifference, model.timeDifference)
                        && Equality.areEqual(nextStageId, model.nextStageId)
                        && Equality.areEqual(entryId, model.entryId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains the fields with a multiplier of 31 in the same order that equals checks
        // them.
        int hash = taskId.hashCode() * 31;
        int hash1 = DataClassHelpers.hashWith(sectionType, hash, 31);
        int hash2 = DataClassHelpers.hashWith(title, hash1, 31);
        int hash3 = (itemType.hashCode() + hash2) * 31;
        int hash4 = DataClassHelpers.hashWith(logbookId, hash3, 31);
        // 961 is 31 times 31, so this step applies one extra factor of 31 compared with its
        // neighbours.
        int hash5 = DataClassHelpers.hashWith(date, hash4, 961);
        // A null taskInfo or timeDifference adds 0 before the multiply, so those fields can be
        // null without breaking hashCode.
        int hash6 = (hash5 + (taskInfo == null ? 0 : taskInfo.hashCode())) * 31;
        int hash7 = (hash6 + (timeDifference != null ? timeDifference.hashCode() : 0)) * 31;
        int hash8 = DataClassHelpers.hashWith(nextStageId, hash7, 31);
        // entryId is the last term and is added without a further multiply.
        return entryId.hashCode() + hash8;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IncompleteTaskModel(taskId=");
        builder.append(taskId);
        builder.append(", sectionType=");
        builder.append(sectionType);
        builder.append(", title=");
        builder.append(title);
        builder.append(", itemType=");
        builder.append(itemType);
        builder.append(", logbookId=");
        builder.append(logbookId);
        builder.append(", date=");
        builder.append(date);
        // completionCriterias is not a stored field, so null is written as fixed text between date
        // and taskInfo.
        builder.append(", completionCriterias=null, taskInfo=");
        builder.append(taskInfo);
        builder.append(", timeDifference=");
        builder.append(timeDifference);
        builder.append(", nextStageId=");
        builder.append(nextStageId);
        builder.append(", entryId=");
        builder.append(entryId);
        builder.append(')');
        return builder.toString();
    }
}
