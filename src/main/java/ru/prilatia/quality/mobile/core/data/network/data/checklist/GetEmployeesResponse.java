/*
 * Holds a parsed employee-positions response: Gson fills employeePositions from the
 * "employee_positions" array, with one Employee per element carrying the "id" and "title" strings.
 * No constructor or setter is declared, so values arrive only through Gson's field reflection and
 * are read back through the getters. Both equals methods use Kotlin's null-safe
 * Intrinsics.areEqual, while both hashCode methods call hashCode on the fields directly and so
 * need those fields non-null.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetEmployeesResponse {
    public static final int $stable = 8;
    @SerializedName("employee_positions")
    private List<Employee> employeePositions;

    public static final class Employee {
        public static final int $stable = 0;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Employee)) {
                return false;
            }
            Employee employee = (Employee) obj;
            return Intrinsics.areEqual(this.id, employee.id) && Intrinsics.areEqual(this.title, employee.title);
        }

        @Override
        public final int hashCode() {
            // For id "a" and title "b" this gives 97 * 31 + 98 = 3105.
            return (this.id.hashCode() * 31) + this.title.hashCode();
        }

        @Override
        public final String toString() {
            return "Employee(id=" + this.id + ", title=" + this.title + ")";
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetEmployeesResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.employeePositions, ((GetEmployeesResponse) obj).employeePositions);
    }

    @Override
    public final int hashCode() {
        // A body without the "employee_positions" key leaves the list null, which equals accepts
        // but this call does not.
        return this.employeePositions.hashCode();
    }

    @Override
    public final String toString() {
        return "GetEmployeesResponse(employeePositions=" + this.employeePositions + ")";
    }

    public final List<Employee> getEmployeePositions() {
        return this.employeePositions;
    }
}
