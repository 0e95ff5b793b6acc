/*
 * Immutable user profile with value equality, a matching hash and a readable toString. The
 * constructor rejects null for id, first, middle and last name, role and organization id. The
 * other fields may be null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class UserProfile {
    public final String id;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String role;
    /**
     * Not null-checked; the reference is stored as given.
     */
    public final List employeePositions;
    public final String organizationId;
    public final String timezoneTitle;
    public final Integer organizationTimeZone;
    public final String signatureFileId;
    public final LocaleCode language;

    public UserProfile(String str, String str2, String str3, String str4, String str5, List list, String str6, String str7, Integer num, String str8, LocaleCode localeCode) {
        // Each required field throws NullPointerException before any field is assigned.
        Objects.requireNonNull(str);
        Objects.requireNonNull(str2);
        Objects.requireNonNull(str3);
        Objects.requireNonNull(str4);
        Objects.requireNonNull(str5);
        Objects.requireNonNull(str6);
        this.id = str;
        this.firstName = str2;
        this.middleName = str3;
        this.lastName = str4;
        this.role = str5;
        // The caller's list reference is kept, so later changes to that list show in equals,
        // hashCode and toString.
        this.employeePositions = list;
        this.organizationId = str6;
        this.timezoneTitle = str7;
        this.organizationTimeZone = num;
        this.signatureFileId = str8;
        this.language = localeCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UserProfile) {
            UserProfile profile = (UserProfile) other;
            // employeePositions, timezoneTitle and organizationTimeZone are compared null-safely,
            // so any of them may be null. signatureFileId and language may be null.
            if (ae3.b(this.id, profile.id) && ae3.b(this.firstName, profile.firstName) && ae3.b(this.middleName, profile.middleName) && ae3.b(this.lastName, profile.lastName) && ae3.b(this.role, profile.role) && ae3.b(this.employeePositions, profile.employeePositions) && ae3.b(this.organizationId, profile.organizationId) && ae3.b(this.timezoneTitle, profile.timezoneTitle) && ae3.b(this.organizationTimeZone, profile.organizationTimeZone) && ae3.b(this.signatureFileId, profile.signatureFileId) && this.language == profile.language) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Fields are folded in declaration order with factor 31. The same three fields add 0
     * when null. A null signatureFileId or language adds 0.
     */
    public int hashCode() {
        // The required fields call hashCode directly and rely on the constructor's null checks.
        int result2 = (this.id.hashCode() * 31) + this.firstName.hashCode();
        int result3 = (result2 * 31) + this.middleName.hashCode();
        int result4 = (result3 * 31) + this.lastName.hashCode();
        int result5 = (result4 * 31) + this.role.hashCode();
        int result6 = (result5 * 31) + Objects.hashCode(this.employeePositions);
        int result7 = (result6 * 31) + this.organizationId.hashCode();
        int result8 = (result7 * 31) + Objects.hashCode(this.timezoneTitle);
        int result9 = (result8 * 31) + Objects.hashCode(this.organizationTimeZone);
        int i = result9 * 31;
        String str = this.signatureFileId;
        int signatureFileId2 = (i + (str == null ? 0 : str.hashCode())) * 31;
        LocaleCode localeCode = this.language;
        return signatureFileId2 + (localeCode != null ? localeCode.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Profile(id=");
        sb.append(this.id);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", middleName=");
        Strings.appendAll(sb, this.middleName, ", lastName=", this.lastName, ", role=");
        sb.append(this.role);
        sb.append(", employeePositions=");
        sb.append(this.employeePositions);
        sb.append(", organizationId=");
        Strings.appendAll(sb, this.organizationId, ", timezoneTitle=", this.timezoneTitle, ", organizationTimeZone=");
        sb.append(this.organizationTimeZone);
        sb.append(", signatureFileId=");
        sb.append(this.signatureFileId);
        sb.append(", language=");
        // Null fields print as null.
        sb.append(this.language);
        sb.append(")");
        return sb.toString();
    }
}
