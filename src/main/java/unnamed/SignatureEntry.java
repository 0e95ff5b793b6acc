/*
 * A checklist-task record with ten final fields. Seven of them, together with null, false and
 * 16128, are also passed to the ChecklistTask constructor. The overridden accessors return the
 * local fields, completionCriterias always returns null, and withTaskInfo makes a copy with only
 * the task list replaced. equals, hashCode and toString cover all ten fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SignatureEntry extends ChecklistTask {
    public final String taskId;
    public final String sectionType;
    public final String title;
    public final ItemType itemType;
    public final String date;
    public final ArrayList taskInfo;
    public final String id;
    public final Integer timeDifference;
    public final String nextStageId;
    public final String nextStageType;

    /**
     * The argument order differs from the field order: itemType and timeDifference come first and
     * the list comes last. Six strings are null-checked through getClass, while itemType, date,
     * timeDifference and the list are not checked.
     */
    public SignatureEntry(ItemType itemType, Integer timeDifference, String taskId, String sectionType, String title, String date, String id, String nextStageId, String nextStageType, ArrayList arrayList) {
        super(taskId, sectionType, title, itemType, date, arrayList, id, null, false, 16128);
        taskId.getClass();
        sectionType.getClass();
        title.getClass();
        id.getClass();
        nextStageId.getClass();
        nextStageType.getClass();
        this.taskId = taskId;
        this.sectionType = sectionType;
        this.title = title;
        this.itemType = itemType;
        this.date = date;
        this.taskInfo = arrayList;
        this.id = id;
        this.timeDifference = timeDifference;
        this.nextStageId = nextStageId;
        this.nextStageType = nextStageType;
    }

    /**
     * Copies every field of signatureEntry except taskInfo, which becomes arrayList; the original
     * entry is not changed.
     */
    public static SignatureEntry withTaskInfo(SignatureEntry signatureEntry, ArrayList arrayList) {
        String str = signatureEntry.taskId;
        String str2 = signatureEntry.sectionType;
        String str3 = signatureEntry.title;
        ItemType itemType = signatureEntry.itemType;
        String str4 = signatureEntry.date;
        String str5 = signatureEntry.id;
        Integer num = signatureEntry.timeDifference;
        String str6 = signatureEntry.nextStageId;
        String str7 = signatureEntry.nextStageType;
        str.getClass();
        str2.getClass();
        str3.getClass();
        str5.getClass();
        str6.getClass();
        str7.getClass();
        return new SignatureEntry(itemType, num, str, str2, str3, str4, str5, str6, str7, arrayList);
    }

    @Override
    public final String completionCriterias() {
        // Always null; toString writes completionCriterias=null as a literal instead of calling
        // this method.
        return null;
    }

    @Override
    public final String date() {
        return this.date;
    }

    @Override
    public final ItemType itemType() {
        return this.itemType;
    }

    @Override
    public final String sectionType() {
        return this.sectionType;
    }

    @Override
    public final String taskId() {
        return this.taskId;
    }

    @Override
    public final List taskInfo() {
        // Returns the stored list itself, so changes made through it show up in this entry's
        // equals and hashCode.
        return this.taskInfo;
    }

    @Override
    public final String title() {
        return this.title;
    }

    /**
     * Checks all ten fields in declaration order and returns false at the first difference;
     * itemType is compared by reference, the others through Equality.equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignatureEntry)) {
            return false;
        }
        var rhs = ((SignatureEntry) other);
        if (!Equality.equal(this.taskId, rhs.taskId)) {
            return false;
        }
        if (!Equality.equal(this.sectionType, rhs.sectionType)) {
            return false;
        }
        if (!Equality.equal(this.title, rhs.title)) {
            return false;
        }
        if (this.itemType != rhs.itemType) {
            return false;
        }
        if (!Equality.equal(this.date, rhs.date)) {
            return false;
        }
        // Like date, taskInfo may be null and is compared through Equality.equal.
        ArrayList list = rhs.taskInfo;
        ArrayList taskInfo = this.taskInfo;
        if (!Equality.equal(taskInfo, list)) {
            return false;
        }
        if (!Equality.equal(this.id, rhs.id)) {
            return false;
        }
        if (!Equality.equal(this.timeDifference, rhs.timeDifference)) {
            return false;
        }
        if (!Equality.equal(this.nextStageId, rhs.nextStageId)) {
            return false;
        }
        if (!Equality.equal(this.nextStageType, rhs.nextStageType)) {
            return false;
        }
        return true;
    }

    @Override
    public final String id() {
        return this.id;
    }

    public final int hashCode() {
        // taskId needs no null guard here, because the constructor rejects a null value.
        int result = this.taskId.hashCode();
        int result2 = StringUtil.hashString(this.sectionType, result * 31, 31);
        int result3 = (StringUtil.hashString(this.title, result2, 31) + this.itemType.hashCode()) * 31;
        int result4 = StringUtil.hashString(this.date, result3, 961);
        ArrayList taskInfo = this.taskInfo;
        int temp = 0;
        // A null taskInfo adds 0, just as a null timeDifference does a few steps further on.
        int temp2 = (result4 + (taskInfo == null ? 0 : taskInfo.hashCode())) * 31;
        int result5 = StringUtil.hashString(this.id, temp2, 31);
        Integer num = this.timeDifference;
        if (num != null) {
            temp = num.hashCode();
        }
        // nextStageType is hashed directly; the constructor has already guaranteed it is non-null.
        return this.nextStageType.hashCode() + StringUtil.hashString(this.nextStageId, (result5 + temp) * 31, 31);
    }

    public final String toString() {
        String str10 = ", ";
        // Fields appear in declaration order, with completionCriterias=null inserted between date
        // and taskInfo.
        StringBuilder out = (new StringBuilder("IncompleteChecklistTaskModel(")).append("taskId=").append(this.taskId).append(str10)
                .append("sectionType=").append(this.sectionType).append(str10)
                .append("title=").append(this.title).append(str10)
                .append("itemType=").append(this.itemType).append(str10)
                .append("date=").append(this.date).append(str10)
                .append("completionCriterias=null").append(str10)
                .append("taskInfo=").append(this.taskInfo).append(str10)
                .append("id=").append(this.id).append(str10)
                .append("timeDifference=").append(this.timeDifference).append(str10)
                .append("nextStageId=").append(this.nextStageId).append(str10)
                .append("nextStageType=").append(this.nextStageType)
                .append(")");
        return out.toString();
    }
}
