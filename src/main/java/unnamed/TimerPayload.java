/*
 * Data object for a timer payload with sixteen nullable fields, all Strings except the Boolean
 * isCompleted. Each field has a fixed index, from 0 for taskId to 15 for completionCriterias. The
 * seen constructor tests bit 1 << index for each field, and writeSelf passes that same index to
 * out.p. equals, hashCode and toString use the same field order, so a field change must be made at
 * the same index in every place.
 */
package unnamed;

public final class TimerPayload {
    /**
     * A single companion instance, created when the class initialises.
     */
    public static final TimerPayloadCompanion Companion = new TimerPayloadCompanion();
    /**
     * Only taskId and fieldId carry c56 annotations, holding "task_id" and "field_id"; the other
     * fields carry none.
     */
    @c56(value = "task_id")
    private final String taskId;
    @c56(value = "field_id")
    private final String fieldId;
    /**
     * The remaining fields are public, final and may each be null.
     */
    public final String severity;
    public final String controlRuleTriggeredAt;
    public final Boolean isCompleted;
    public final String logbookId;
    public final String logbookTitle;
    public final String checkId;
    public final String correctiveActionId;
    public final String employee;
    public final String logbookEntryId;
    public final String nextStageId;
    public final String nextStageType;
    public final String system;
    public final String values;
    public final String completionCriterias;

    /**
     * Every field starts as null, the same result as the seen constructor with seen = 0.
     */
    public TimerPayload() {
        this.taskId = null;
        this.fieldId = null;
        this.severity = null;
        this.controlRuleTriggeredAt = null;
        this.isCompleted = null;
        this.logbookId = null;
        this.logbookTitle = null;
        this.checkId = null;
        this.correctiveActionId = null;
        this.employee = null;
        this.logbookEntryId = null;
        this.nextStageId = null;
        this.nextStageType = null;
        this.system = null;
        this.values = null;
        this.completionCriterias = null;
    }

    /**
     * For the field at index k, bit 1 << k of seen keeps the matching argument; a clear bit stores
     * null even if a value was passed. Example: seen = 5 sets bits 1 and 4, so it keeps taskId and
     * severity only.
     */
    public TimerPayload(int seen, String taskId, String fieldId, String severity, String controlRuleTriggeredAt, Boolean isCompleted, String logbookId, String logbookTitle, String checkId, String correctiveActionId, String employee, String logbookEntryId, String nextStageId, String nextStageType, String system, String values, String completionCriterias) {
        if ((seen & 1) == 0) {
            this.taskId = null;
        } else {
            this.taskId = taskId;
        }

        // Each later check uses the next power of two: 2 for fieldId, 4 for severity, and so on.
        if ((seen & 2) == 0) {
            this.fieldId = null;
        } else {
            this.fieldId = fieldId;
        }

        if ((seen & 4) == 0) {
            this.severity = null;
        } else {
            this.severity = severity;
        }

        if ((seen & 8) == 0) {
            this.controlRuleTriggeredAt = null;
        } else {
            this.controlRuleTriggeredAt = controlRuleTriggeredAt;
        }

        // Bit 16 belongs to isCompleted; a clear bit leaves it null, not false.
        if ((seen & 16) == 0) {
            this.isCompleted = null;
        } else {
            this.isCompleted = isCompleted;
        }

        if ((seen & 32) == 0) {
            this.logbookId = null;
        } else {
            this.logbookId = logbookId;
        }

        if ((seen & 64) == 0) {
            this.logbookTitle = null;
        } else {
            this.logbookTitle = logbookTitle;
        }

        if ((seen & 128) == 0) {
            this.checkId = null;
        } else {
            this.checkId = checkId;
        }

        if ((seen & 256) == 0) {
            this.correctiveActionId = null;
        } else {
            this.correctiveActionId = correctiveActionId;
        }

        if ((seen & 512) == 0) {
            this.employee = null;
        } else {
            this.employee = employee;
        }

        if ((seen & 1024) == 0) {
            this.logbookEntryId = null;
        } else {
            this.logbookEntryId = logbookEntryId;
        }

        if ((seen & 2048) == 0) {
            this.nextStageId = null;
        } else {
            this.nextStageId = nextStageId;
        }

        if ((seen & 4096) == 0) {
            this.nextStageType = null;
        } else {
            this.nextStageType = nextStageType;
        }

        if ((seen & 8192) == 0) {
            this.system = null;
        } else {
            this.system = system;
        }

        if ((seen & 16384) == 0) {
            this.values = null;
        } else {
            this.values = values;
        }

        // 32768 is 1 << 15, the highest bit tested, so any higher bits in seen have no effect.
        if ((seen & 32768) == 0) {
            this.completionCriterias = null;
        } else {
            this.completionCriterias = completionCriterias;
        }

    }

    /**
     * Writes each field at its index through out.p whenever out.w(serialDesc) returns true or the
     * field is non-null, so nulls are skipped unless w is true. Example: with w false and only
     * taskId and isCompleted set, out.p runs twice, for indices 0 and 4.
     */
    public static final void writeSelf(TimerPayload self, ii6 out, u46 serialDesc) {
        String completionCriterias = self.completionCriterias;
        String values = self.values;
        String system = self.system;
        String nextStageType = self.nextStageType;
        String nextStageId = self.nextStageId;
        String logbookEntryId = self.logbookEntryId;
        String employee = self.employee;
        String correctiveActionId = self.correctiveActionId;
        String checkId = self.checkId;
        String logbookTitle = self.logbookTitle;
        String logbookId = self.logbookId;
        Boolean isCompleted = self.isCompleted;
        String controlRuleTriggeredAt = self.controlRuleTriggeredAt;
        String severity = self.severity;

        // out.w is called once per field, sixteen times in all, not once for the whole object.
        if (out.w(serialDesc) || self.taskId != null) {
            out.p(serialDesc, 0, oi6.a, self.taskId);
        }

        if (out.w(serialDesc) || self.fieldId != null) {
            out.p(serialDesc, 1, oi6.a, self.fieldId);
        }

        if (out.w(serialDesc) || severity != null) {
            out.p(serialDesc, 2, oi6.a, severity);
        }

        if (out.w(serialDesc) || controlRuleTriggeredAt != null) {
            out.p(serialDesc, 3, oi6.a, controlRuleTriggeredAt);
        }

        if (out.w(serialDesc) || isCompleted != null) {
            // isCompleted, the only Boolean, is written with o80.a; every String field uses oi6.a.
            out.p(serialDesc, 4, o80.a, isCompleted);
        }

        if (out.w(serialDesc) || logbookId != null) {
            out.p(serialDesc, 5, oi6.a, logbookId);
        }

        if (out.w(serialDesc) || logbookTitle != null) {
            out.p(serialDesc, 6, oi6.a, logbookTitle);
        }

        if (out.w(serialDesc) || checkId != null) {
            out.p(serialDesc, 7, oi6.a, checkId);
        }

        if (out.w(serialDesc) || correctiveActionId != null) {
            out.p(serialDesc, 8, oi6.a, correctiveActionId);
        }

        if (out.w(serialDesc) || employee != null) {
            out.p(serialDesc, 9, oi6.a, employee);
        }

        if (out.w(serialDesc) || logbookEntryId != null) {
            out.p(serialDesc, 10, oi6.a, logbookEntryId);
        }

        if (out.w(serialDesc) || nextStageId != null) {
            out.p(serialDesc, 11, oi6.a, nextStageId);
        }

        if (out.w(serialDesc) || nextStageType != null) {
            out.p(serialDesc, 12, oi6.a, nextStageType);
        }

        if (out.w(serialDesc) || system != null) {
            out.p(serialDesc, 13, oi6.a, system);
        }

        if (out.w(serialDesc) || values != null) {
            out.p(serialDesc, 14, oi6.a, values);
        }

        // Index 15 pairs with bit 32768 in the seen constructor.
        if (out.w(serialDesc) || completionCriterias != null) {
            out.p(serialDesc, 15, oi6.a, completionCriterias);
        }
    }

    /**
     * Compares all sixteen fields pairwise with ae3.b in index order and stops at the first false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (!(other instanceof TimerPayload)) {
                result = false;
            } else {
                TimerPayload payload = (TimerPayload) other;
                if (ae3.b(this.taskId, payload.taskId) && ae3.b(this.fieldId, payload.fieldId) && ae3.b(this.severity, payload.severity) && ae3.b(this.controlRuleTriggeredAt, payload.controlRuleTriggeredAt) && ae3.b(this.isCompleted, payload.isCompleted) && ae3.b(this.logbookId, payload.logbookId) && ae3.b(this.logbookTitle, payload.logbookTitle) && ae3.b(this.checkId, payload.checkId) && ae3.b(this.correctiveActionId, payload.correctiveActionId) && ae3.b(this.employee, payload.employee) && ae3.b(this.logbookEntryId, payload.logbookEntryId) && ae3.b(this.nextStageId, payload.nextStageId) && ae3.b(this.nextStageType, payload.nextStageType) && ae3.b(this.system, payload.system) && ae3.b(this.values, payload.values) && ae3.b(this.completionCriterias, payload.completionCriterias)) {
                    result = true;
                } else {
                    result = false;
                }
            }

            return result;
        }
    }

    /**
     * Hashes the fields in index order with multiplier 31, counting each null as 0. It starts from
     * taskId's hash rather than a seed, so an all-null payload hashes to 0. A payload with only
     * completionCriterias set hashes to that string's hashCode.
     */
    public int hashCode() {
        int i = (this.taskId == null ? 0 : this.taskId.hashCode()) * 31 + (this.fieldId == null ? 0 : this.fieldId.hashCode());
        i = i * 31 + (this.severity == null ? 0 : this.severity.hashCode());
        i = i * 31 + (this.controlRuleTriggeredAt == null ? 0 : this.controlRuleTriggeredAt.hashCode());
        i = i * 31 + (this.isCompleted == null ? 0 : this.isCompleted.hashCode());
        i = i * 31 + (this.logbookId == null ? 0 : this.logbookId.hashCode());
        i = i * 31 + (this.logbookTitle == null ? 0 : this.logbookTitle.hashCode());
        i = i * 31 + (this.checkId == null ? 0 : this.checkId.hashCode());
        i = i * 31 + (this.correctiveActionId == null ? 0 : this.correctiveActionId.hashCode());
        i = i * 31 + (this.employee == null ? 0 : this.employee.hashCode());
        i = i * 31 + (this.logbookEntryId == null ? 0 : this.logbookEntryId.hashCode());
        i = i * 31 + (this.nextStageId == null ? 0 : this.nextStageId.hashCode());
        i = i * 31 + (this.nextStageType == null ? 0 : this.nextStageType.hashCode());
        i = i * 31 + (this.system == null ? 0 : this.system.hashCode());
        i = i * 31 + (this.values == null ? 0 : this.values.hashCode());
        return i * 31 + (this.completionCriterias == null ? 0 : this.completionCriterias.hashCode());
    }

    /**
     * Labels taskId and fieldId as timerTaskId and timerFieldId, and prefixes the text with
     * Payload, not the class name.
     */
    public String toString() {
        return "Payload(timerTaskId=" + this.taskId + ", timerFieldId=" + this.fieldId + ", severity=" + this.severity + ", controlRuleTriggeredAt=" + this.controlRuleTriggeredAt + ", isCompleted=" + this.isCompleted + ", logbookId=" + this.logbookId + ", logbookTitle=" + this.logbookTitle + ", checkId=" + this.checkId + ", correctiveActionId=" + this.correctiveActionId + ", employee=" + this.employee + ", logbookEntryId=" + this.logbookEntryId + ", nextStageId=" + this.nextStageId + ", nextStageType=" + this.nextStageType + ", system=" + this.system + ", values=" + this.values + ", completionCriterias=" + this.completionCriterias + ")";
    }

}
