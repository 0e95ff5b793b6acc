/*
 * Carries the total task count that Gson reads from the total key; instances are compared and
 * hashed by that number.
 */
package ru.prilatia.quality.mobile.core.data.network.data.tasks;

import com.google.gson.annotations.SerializedName;

public final class TasksCountResponse {
   public static final int $stable = 0;
   @SerializedName("total")
   private int total;

   public final int getTotal() {
      return this.total;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TasksCountResponse)) {
         return false;
      } else {
         TasksCountResponse response = (TasksCountResponse)other;
         return this.total == response.total;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so a total of 7 hashes to 7.
      return Integer.hashCode(this.total);
   }

   @Override
   public final String toString() {
      return new StringBuilder("TasksCountResponse(total=").append(this.total).append(")").toString();
   }
}
