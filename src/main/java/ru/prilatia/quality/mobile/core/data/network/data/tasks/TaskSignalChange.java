/*
 * Describes one changed task category from a task-signal reply, with the category and changed_at
 * keys both read as strings. Only category has a getter. changedAt still takes part in equals,
 * hashCode and toString, so two entries for the same category at different times are unequal.
 */
package ru.prilatia.quality.mobile.core.data.network.data.tasks;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TaskSignalChange {
   public static final int $stable = 0;
   @SerializedName("category")
   private final String category = null;
   @SerializedName("changed_at")
   private final String changedAt = null;

   public final String getCategory() {
      return this.category;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TaskSignalChange)) {
         return false;
      } else {
         TaskSignalChange change = (TaskSignalChange)other;
         if (!Intrinsics.areEqual(this.category, change.category)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.changedAt, change.changedAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      int changedAtHash = 0;
      int categoryHash;
      if (this.category == null) {
         categoryHash = 0;
      } else {
         categoryHash = this.category.hashCode();
      }

      if (this.changedAt != null) {
         changedAtHash = this.changedAt.hashCode();
      }

      // For example, category "a" with no changedAt gives 97*31 + 0 = 3007.
      return categoryHash * 31 + changedAtHash;
   }

   @Override
   public final String toString() {
      return new StringBuilder("TaskSignalChange(category=").append(this.category).append(", changedAt=").append(this.changedAt).append(")").toString();
   }
}
