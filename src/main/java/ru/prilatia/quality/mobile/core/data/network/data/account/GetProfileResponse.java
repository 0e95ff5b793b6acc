package ru.prilatia.quality.mobile.core.data.network.data.account;

import java.util.List;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;
import unnamed.RuntimeHelper;
import unnamed.StringUtil;

public final class GetProfileResponse {
    public static final int $stable = 8;
    @JsonName("employee_positions")
    private List<EmployeePositionDto> employeePositions;
    @JsonName("first_name")
    private String firstName;
    @JsonName("id")
    private String id;
    @JsonName("language")
    private String language;
    @JsonName("last_name")
    private String lastName;
    @JsonName("middle_name")
    private String middleName;
    @JsonName("organization")
    private OrganizationDto organization;
    @JsonName("role")
    private String role;

    /**
     * One entry of employee_positions. equals and hashCode both use id and title, so equal entries
     * hash equally. hashCode needs both to be non-null.
     */
    public static final class EmployeePositionDto {
        public static final int $stable = 0;
        @JsonName("id")
        private String id;
        @JsonName("title")
        private String title;

        public final String getId() { return id; }
        public final String getTitle() { return title; }

        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EmployeePositionDto)) return false;
            EmployeePositionDto that = (EmployeePositionDto) other;
            if (!Equality.areEqual(id, that.id)) return false;
            if (!Equality.areEqual(title, that.title)) return false;
            return true;
        }

        @Override public final int hashCode() {
            // Example: id hash 2 and title hash 5 give 2*31 + 5 = 67.
            int h = id.hashCode() * 31;
            return title.hashCode() + h;
        }

        @Override public final String toString() {
            return StringBuilderExt.concatFive("EmployeePositionDto(id=", id, ", title=", title, ")");
        }
    }

    /**
     * equals and hashCode include name even though it has no getter, so two organizations that
     * differ only in name are unequal. hashCode needs id and timezone to be non-null.
     */
    public static final class OrganizationDto {
        public static final int $stable = 0;
        @JsonName("id")
        private String id;
        @JsonName("name")
        private String name;
        @JsonName("timezone")
        private TimeZoneDto timezone;

        public final String getId() { return id; }
        public final TimeZoneDto getTimezone() { return timezone; }

        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OrganizationDto)) return false;
            OrganizationDto that = (OrganizationDto) other;
            if (!Equality.areEqual(id, that.id)) return false;
            if (!Equality.areEqual(name, that.name)) return false;
            if (!Equality.areEqual(timezone, that.timezone)) return false;
            return true;
        }

        @Override public final int hashCode() {
            int h = id.hashCode() * 31;
            h = StringUtil.hashString(name, h, 31);
            return timezone.hashCode() + h;
        }

        @Override public final String toString() {
            String id = this.id;
            String name = this.name;
            TimeZoneDto timezone = this.timezone;
            StringBuilder builder = RuntimeHelper.startBuilder("OrganizationDto(id=", id, ", name=", name, ", timezone=");
            builder.append(timezone);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * hours is a nullable Integer. title and hours each hash as 0 when null, but id must be
     * non-null for hashCode.
     */
    public static final class TimeZoneDto {
        public static final int $stable = 0;
        @JsonName("hours")
        private Integer hours;
        @JsonName("id")
        private String id;
        @JsonName("title")
        private String title;

        public final Integer getHours() { return hours; }
        public final String getTitle() { return title; }

        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TimeZoneDto)) return false;
            TimeZoneDto that = (TimeZoneDto) other;
            if (!Equality.areEqual(id, that.id)) return false;
            if (!Equality.areEqual(title, that.title)) return false;
            if (!Equality.areEqual(hours, that.hours)) return false;
            return true;
        }

        /**
         * Example: id hash 1, title null and hours 3 give (1*31 + 0)*31 + 3 = 964.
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
            StringBuilder builder = RuntimeHelper.startBuilder("TimeZoneDto(id=", id, ", title=", title, ", hours=");
            builder.append(hours);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Raw List whose elements are EmployeePositionDto. It may be null, and hashCode counts null as
     * 0.
     */
    public final List getEmployeePositions() { return employeePositions; }
    public final String getFirstName() { return firstName; }
    public final String getId() { return id; }
    public final String getLanguage() { return language; }
    public final String getLastName() { return lastName; }
    public final String getMiddleName() { return middleName; }
    public final OrganizationDto getOrganization() { return organization; }
    public final String getRole() { return role; }

    /**
     * Field order here matches hashCode and toString. When adding a field, keep all three in step
     * so equal profiles keep equal hashes.
     */
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetProfileResponse)) return false;
        GetProfileResponse that = (GetProfileResponse) other;
        if (!Equality.areEqual(id, that.id)) return false;
        if (!Equality.areEqual(firstName, that.firstName)) return false;
        if (!Equality.areEqual(middleName, that.middleName)) return false;
        if (!Equality.areEqual(lastName, that.lastName)) return false;
        if (!Equality.areEqual(role, that.role)) return false;
        if (!Equality.areEqual(employeePositions, that.employeePositions)) return false;
        if (!Equality.areEqual(organization, that.organization)) return false;
        if (!Equality.areEqual(language, that.language)) return false;
        return true;
    }

    /**
     * id and organization are dereferenced directly and must be non-null here. employeePositions
     * and language contribute 0 when null.
     */
    @Override public final int hashCode() {
        int h = id.hashCode() * 31;
        h = StringUtil.hashString(firstName, h, 31);
        h = StringUtil.hashString(middleName, h, 31);
        h = StringUtil.hashString(lastName, h, 31);
        h = StringUtil.hashString(role, h, 31);
        int e = employeePositions == null ? 0 : employeePositions.hashCode();
        h = (h + e) * 31;
        int o = organization.hashCode();
        h = (h + o) * 31;
        int l = language == null ? 0 : language.hashCode();
        return h + l;
    }

    @Override public final String toString() {
        String id = this.id;
        String firstName = this.firstName;
        String middleName = this.middleName;
        String lastName = this.lastName;
        String role = this.role;
        List employeePositions = this.employeePositions;
        OrganizationDto organization = this.organization;
        String language = this.language;
        StringBuilder builder = RuntimeHelper.startBuilder("GetProfileResponse(id=", id, ", firstName=", firstName, ", middleName=");
        StringUtil.appendAll(builder,
                middleName, ", lastName=", lastName, ", role="
        );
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
