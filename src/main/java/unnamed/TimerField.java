/*
 * A form field for a timer that holds start, end and completion instants, a notify-time string, a
 * timer type, a set flag, validators and error resource ids. toState turns it into a
 * TimerFieldState with instants as epoch milliseconds, and restoreState turns such a state back
 * into a field. Fields are final, and every change builds a new object through copy$default, whose
 * bit mask chooses which values come from the old field. Structure, validators and errorResIds
 * must be non-null, because equals and hashCode call methods on them directly.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class TimerField extends FormField {
    public final FormStructure structure;
    public final Instant startDatetime;
    public final String notifyTimeValue;
    public final TimerTimeType timerTimeType;
    public final Boolean isTimerSet;
    public final Instant endDatetime;
    public final Instant completionDatetime;
    public final List validators;
    public final List errorResIds;

    /**
     * Stores each argument as given, without checks; the two lists are kept by reference.
     */
    public TimerField(FormStructure formStructure, Instant instant, String str, TimerTimeType timerTimeType, Boolean bool, Instant instant2, Instant instant3, List list, List list2) {
        super();
        this.structure = formStructure;
        this.startDatetime = instant;
        this.notifyTimeValue = str;
        this.timerTimeType = timerTimeType;
        this.isTimerSet = bool;
        this.endDatetime = instant2;
        this.completionDatetime = instant3;
        this.validators = list;
        this.errorResIds = list2;
    }

    @Override
    public FieldStructure getStructure() {
        return this.structure;
    }

    @Override
    public List getValidators() {
        return this.validators;
    }

    @Override
    public List getErrorResIds() {
        return this.errorResIds;
    }

    @Override
    public FieldState toState() {
        String str;
        Long l = null;
        Long valueOf = this.startDatetime != null ? Long.valueOf(this.startDatetime.toEpochMilli()) : null;
        String str2 = this.notifyTimeValue;
        if (str2 != null) {
            str = TextHelpers.trim(str2).toString();
        } else {
            str = null;
        }
        Instant instant = this.endDatetime;
        Long valueOf2 = instant != null ? Long.valueOf(instant.toEpochMilli()) : null;
        Instant instant2 = this.completionDatetime;
        if (instant2 != null) {
            l = Long.valueOf(instant2.toEpochMilli());
        }
        return new TimerFieldState(valueOf, str, this.timerTimeType, this.isTimerSet, valueOf2, l);
    }

    @Override
    public FormField restoreState(FieldState fieldState) {
        if (!(fieldState instanceof TimerFieldState)) {
            io.sentry.d2.g("Wrong state class: ", fieldState.getClass(), " for form field ", TimerField.class);
            return null;
        }
        TimerFieldState timerFieldState = (TimerFieldState) fieldState;
        Long l = timerFieldState.startDatetime;
        Long l2 = timerFieldState.endDatetime;
        Long l3 = timerFieldState.completionDatetime;
        // Mask 385 is 256 + 128 + 1. Bits 1 and 256 keep structure and errorResIds from this
        // field, and bit 128 is not read. Every other field takes the saved value, so a null in
        // the state clears that field.
        return copy$default(this, (FormStructure) null, l != null ? Instant.ofEpochMilli(l.longValue()) : null, timerFieldState.notifyTimeValue, timerFieldState.timerTimeType, timerFieldState.isTimerSet, l2 != null ? Instant.ofEpochMilli(l2.longValue()) : null, l3 != null ? Instant.ofEpochMilli(l3.longValue()) : null, (ArrayList) null, 385);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TimerField(structure=");
        sb.append(this.structure);
        sb.append(", startDatetime=");
        sb.append(this.startDatetime);
        sb.append(", notifyTimeValue=");
        sb.append(this.notifyTimeValue);
        sb.append(", timerTimeType=");
        sb.append(this.timerTimeType);
        sb.append(", isTimerSet=");
        sb.append(this.isTimerSet);
        sb.append(", endDatetime=");
        sb.append(this.endDatetime);
        sb.append(", completionDatetime=");
        sb.append(this.completionDatetime);
        sb.append(", validators=");
        sb.append(this.validators);
        sb.append(", errorResIds=");
        return StringBuilderHelpers.finish(sb, this.errorResIds, ")");
    }

    @Override
    public FormField withStartDatetime(Object obj) {
        return copy$default(this, (FormStructure) null, obj instanceof Instant ? (Instant) obj : null, (String) null, (TimerTimeType) null, (Boolean) null, (Instant) null, (Instant) null, (ArrayList) null, 509);
    }

    @Override
    public FormField withErrorResIds(ArrayList arrayList) {
        return copy$default(this, (FormStructure) null, (Instant) null, (String) null, (TimerTimeType) null, (Boolean) null, (Instant) null, (Instant) null, arrayList, 255);
    }

    @Override
    public int hashCode() {
        int hashCode = this.structure.hashCode() * 31;
        Instant instant = this.startDatetime;
        int hash1 = (hashCode + (instant == null ? 0 : instant.hashCode())) * 31;
        String str = this.notifyTimeValue;
        int hash2 = (hash1 + (str == null ? 0 : str.hashCode())) * 31;
        TimerTimeType timerTimeType = this.timerTimeType;
        int hash3 = (hash2 + (timerTimeType == null ? 0 : timerTimeType.hashCode())) * 31;
        Boolean bool = this.isTimerSet;
        int hash4 = (hash3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Instant instant2 = this.endDatetime;
        int hash5 = (hash4 + (instant2 == null ? 0 : instant2.hashCode())) * 31;
        Instant instant3 = this.completionDatetime;
        int hash6 = (hash5 + (instant3 != null ? instant3.hashCode() : 0)) * 31;
        return this.errorResIds.hashCode() + CommonUtils.hashCombine(this.validators, hash6, 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerField)) {
            return false;
        }
        TimerField timerField = (TimerField) obj;
        if (!this.structure.equals(timerField.structure) || !NullSafe.areEqual(this.startDatetime, timerField.startDatetime) || !NullSafe.areEqual(this.notifyTimeValue, timerField.notifyTimeValue) || this.timerTimeType != timerField.timerTimeType || !NullSafe.areEqual(this.isTimerSet, timerField.isTimerSet) || !NullSafe.areEqual(this.endDatetime, timerField.endDatetime) || !NullSafe.areEqual(this.completionDatetime, timerField.completionDatetime) || !this.validators.equals(timerField.validators) || !this.errorResIds.equals(timerField.errorResIds)) {
            return false;
        }
        return true;
    }

    // Validators are always taken from the original field.
    public static TimerField copy$default(TimerField timerField, FormStructure formStructure, Instant instant, String str, TimerTimeType timerTimeType, Boolean bool, Instant instant2, Instant instant3, ArrayList list, int i) {
        TimerField timerField2 = timerField;
        int i2 = i;
        // Each set bit in i keeps timerField's value and each clear bit takes the argument: 1
        // structure, 2 startDatetime, 4 notifyTimeValue, 8 timerTimeType, 16 isTimerSet, 32
        // endDatetime, 64 completionDatetime, 256 errorResIds. A null argument with its bit clear
        // sets that field to null.
        return new TimerField((i2 & 1) != 0 ? timerField2.structure : formStructure, (i2 & 2) != 0 ? timerField2.startDatetime : instant, (i2 & 4) != 0 ? timerField2.notifyTimeValue : str, (i2 & 8) != 0 ? timerField2.timerTimeType : timerTimeType, (i2 & 16) != 0 ? timerField2.isTimerSet : bool, (i2 & 32) != 0 ? timerField2.endDatetime : instant2, (i2 & 64) != 0 ? timerField2.completionDatetime : instant3, timerField2.validators, (i2 & 256) != 0 ? timerField2.errorResIds : list);
    }
}
