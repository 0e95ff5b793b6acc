/*
 * Immutable value carrying a blocked flag plus two UsageValue readings, day and usage, with
 * equality and hashing based on their values.
 */
package unnamed;

public final class AIExpertUsage {
    public final boolean blocked;
    public final UsageValue day;
    public final UsageValue usage;

    public AIExpertUsage(boolean blocked, UsageValue day, UsageValue usage) {
        this.blocked = blocked;
        this.day = day;
        this.usage = usage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AIExpertUsage)) {
            return false;
        }
        AIExpertUsage aIExpertUsage = (AIExpertUsage) obj;
        return this.blocked == aIExpertUsage.blocked && this.day.equals(aIExpertUsage.day) && this.usage.equals(aIExpertUsage.usage);
    }

    @Override
    public final int hashCode() {
        return (((Boolean.hashCode(this.blocked) * 31) + this.day.hashCode()) * 31) + this.usage.hashCode();
    }

    @Override
    public final String toString() {
        return "AIExpertUsage(blocked=" + this.blocked + ", day=" + this.day + "" + this.usage + ")";
    }
}
