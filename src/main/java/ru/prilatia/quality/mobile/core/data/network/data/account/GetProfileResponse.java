/*
 * Holds the profile returned for an account: name parts, id, role, language, a list of employee
 * positions, and an organization that carries a time zone. The three nested classes are plain
 * value holders along that path. Each class defines equals, hashCode and toString over all its
 * fields, so whole profiles compare by value down to the time zone. No constructor or setter
 * assigns the private fields, so their values come only from reflective deserialisation through
 * the Gson keys.
 */
package ru.prilatia.quality.mobile.core.data.network.data.account;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetProfileResponse {
    public static final int $stable = 8;
    /**
     * Read from the key employee_positions. The list is compared and hashed through its elements'
     * own equals and hashCode, so two profiles match only when positions match one for one and in
     * the same order.
     */
    @SerializedName("employee_positions")
    private List<EmployeePositionDto> employeePositions;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("id")
    private String id;
    @SerializedName("language")
    private String language;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("middle_name")
    private String middleName;
    @SerializedName("organization")
    private OrganizationDto organization;
    @SerializedName("role")
    private String role;

    /**
     * One position entry with an id and a title. Two entries are equal when both fields match,
     * with null matching only null through Intrinsics.areEqual.
     */
    public static final class EmployeePositionDto {
        public static final int $stable = 0;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public final String getId() { return id; }
        public final String getTitle() { return title; }

        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EmployeePositionDto)) return false;
            EmployeePositionDto that = (EmployeePositionDto) other;
            if (!Intrinsics.areEqual(id, that.id)) return false;
            if (!Intrinsics.areEqual(title, that.title)) return false;
            return true;
        }

        /**
         * Combines id and then title with the factor 31, the same fields equals checks. For id "a"
         * (97) and title "b" (98) this gives 97*31+98 = 3105.
         */
        @Override public final int hashCode() {
            int h = id.hashCode() * 31;
            return title.hashCode() + h;
        }

        @Override public final String toString() {
            return new StringBuilder("EmployeePositionDto(id=").append(id).append(", title=").append(title).append(")").toString();
        }
    }

    /**
     * Organization block of the profile. Its timezone nests a TimeZoneDto, so two organizations
     * are equal only when their time zones are equal too. The name takes part in equals, hashCode
     * and toString even though it has no getter.
     */
    public static final class OrganizationDto {
        public static final int $stable = 0;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("timezone")
        private TimeZoneDto timezone;

        public final String getId() { return id; }
        public final TimeZoneDto getTimezone() { return timezone; }

        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OrganizationDto)) return false;
            OrganizationDto that = (OrganizationDto) other;
            if (!Intrinsics.areEqual(id, that.id)) return false;
            if (!Intrinsics.areEqual(name, that.name)) return false;
            if (!Intrinsics.areEqual(timezone, that.timezone)) return false;
            return true;
        }

        /**
         * Folds id, name and timezone in that order, multiplying the running value by 31 before
         * adding each next field. The same values in different fields therefore give a different
         * hash.
         */
        @Override public final int hashCode() {
            int h = id.hashCode() * 31;
            h = (name.hashCode() + h) * 31;
            return timezone.hashCode() + h;
        }

        @Override public final String toString() {
            String id = this.id;
            String name = this.name;
            TimeZoneDto timezone = this.timezone;
            StringBuilder builder = new StringBuilder("OrganizationDto(id=").append(id).append(", name=").append(name).append(", timezone=");
            builder.append(timezone);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Time zone entry with an id, a title and hours. Hours is a boxed Integer, so a missing or
     * null hours key stays null instead of becoming 0.
     */
    public static final class TimeZoneDto {
        public static final int $stable = 0;
        @SerializedName("hours")
        private Integer hours;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public final Integer getHours() { return hours; }
        public final String getTitle() { return title; }

        /**
         * Compares id, title and hours in the same order hashCode folds them, so equal objects
         * always get equal hashes.
         */
        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TimeZoneDto)) return false;
            TimeZoneDto that = (TimeZoneDto) other;
            if (!Intrinsics.areEqual(id, that.id)) return false;
            if (!Intrinsics.areEqual(title, that.title)) return false;
            if (!Intrinsics.areEqual(hours, that.hours)) return false;
            return true;
        }

        /**
         * With id "a" (hash 97), title null and hours 3: 97*31 = 3007, then (3007+0)*31 = 93217,
         * then 93217+3 = 93220. A null title or null hours adds 0.
         */
        @Override public final int hashCode() {
            int h = id.hashCode() * 31;
            int t = title == null ? 0 : title.hashCode();
            h = (h + t) * 31;
            return h + (hours == null ? 0 : hours.hashCode());
        }

        @Override public final String toString() {
            String id = this.id;
            String title = this.title;
            Integer hours = this.hours;
            StringBuilder builder = new StringBuilder("TimeZoneDto(id=").append(id).append(", title=").append(title).append(", hours=");
            builder.append(hours);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * It may be null, and hashCode counts null as 0.
     */
    public final List<EmployeePositionDto> getEmployeePositions() { return employeePositions; }
    public final String getFirstName() { return firstName; }
    public final String getId() { return id; }
    public final String getLanguage() { return language; }
    public final String getLastName() { return lastName; }
    public final String getMiddleName() { return middleName; }
    public final OrganizationDto getOrganization() { return organization; }
    public final String getRole() { return role; }

    /**
     * Checks the eight fields one by one and returns false at the first mismatch. Positions and
     * organization compare by value through the nested classes' own equals.
     */
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetProfileResponse)) return false;
        GetProfileResponse that = (GetProfileResponse) other;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(firstName, that.firstName)) return false;
        if (!Intrinsics.areEqual(middleName, that.middleName)) return false;
        if (!Intrinsics.areEqual(lastName, that.lastName)) return false;
        if (!Intrinsics.areEqual(role, that.role)) return false;
        if (!Intrinsics.areEqual(employeePositions, that.employeePositions)) return false;
        if (!Intrinsics.areEqual(organization, that.organization)) return false;
        if (!Intrinsics.areEqual(language, that.language)) return false;
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them. Each step adds a field's hash and
     * multiplies by 31; language, the last field, is added without a final multiply. A null
     * middleName or language adds 0.
     */
    @Override public final int hashCode() {
        int h = id.hashCode() * 31;
        h = (firstName.hashCode() + h) * 31;
        h = ((middleName == null ? 0 : middleName.hashCode()) + h) * 31;
        h = (lastName.hashCode() + h) * 31;
        h = (role.hashCode() + h) * 31;
        int e = employeePositions == null ? 0 : employeePositions.hashCode();
        h = (h + e) * 31;
        int o = organization.hashCode();
        h = (h + o) * 31;
        int l = language == null ? 0 : language.hashCode();
        return h + l;
    }

    /**
     * Copies each field to a local and then builds the text. Nested positions and organization
     * print through their own toString, and a null field prints as null.
     */
    @Override public final String toString() {
        String id = this.id;
        String firstName = this.firstName;
        String middleName = this.middleName;
        String lastName = this.lastName;
        String role = this.role;
        List employeePositions = this.employeePositions;
        OrganizationDto organization = this.organization;
        String language = this.language;
        StringBuilder builder = new StringBuilder("GetProfileResponse(id=").append(id).append(", firstName=").append(firstName).append(", middleName=");
        builder.append(middleName).append(", lastName=").append(lastName).append(", role=");
        builder.append(role);
        builder.append(", employeePositions=");
        builder.append(employeePositions);
        builder.append(", organization=");
        builder.append(organization);
        builder.append(", language=");
        builder.append(language);
        builder.append(")");
        return builder.toString();
    }
}
