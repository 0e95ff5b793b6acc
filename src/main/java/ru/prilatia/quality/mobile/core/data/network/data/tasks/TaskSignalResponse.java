/*
 * Holds a task-signal reply: an organisation id under org_id and a list of TaskSignalChange
 * entries under changed, and only the list is exposed. equals and hashCode delegate to the list's
 * own equals and hashCode, so two replies match only when both hold equal entries in the same
 * order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.tasks;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TaskSignalResponse {
   public static final int $stable = 8;
   @SerializedName("org_id")
   private final String orgId = null;
   @SerializedName("changed")
   private final List<TaskSignalChange> changed = null;

   /**
    * Returns the list without a copy. It may be null.
    */
   public final List<TaskSignalChange> getChanged() {
      return this.changed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TaskSignalResponse)) {
         return false;
      } else {
         TaskSignalResponse response = (TaskSignalResponse)other;
         if (!Intrinsics.areEqual(this.orgId, response.orgId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.changed, response.changed);
         }
      }
   }

   @Override
   public final int hashCode() {
      int changedHash = 0;
      int orgIdHash;
      if (this.orgId == null) {
         orgIdHash = 0;
      } else {
         orgIdHash = this.orgId.hashCode();
      }

      if (this.changed != null) {
         changedHash = this.changed.hashCode();
      }

      // orgId supplies the high part of the hash, orgIdHash*31, and the list's hash is added to
      // it. Either part is 0 when its field is null.
      return orgIdHash * 31 + changedHash;
   }

   @Override
   public final String toString() {
      return "TaskSignalResponse(orgId=" + this.orgId + ", changed=" + this.changed + ")";
   }
}
