/*
 * Wraps one file id as the file_id JSON body used to store the user's signature; equality and
 * hashing depend on that id alone.
 */
package ru.prilatia.quality.mobile.core.data.network.data.signature;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SaveMySignatureRequest {
   public static final int $stable = 0;
   @SerializedName("file_id")
   private final String fileId;

   public SaveMySignatureRequest(String fileId) {
      this.fileId = fileId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SaveMySignatureRequest)) {
         return false;
      } else {
         SaveMySignatureRequest request = (SaveMySignatureRequest)other;
         return Intrinsics.areEqual(this.fileId, request.fileId);
      }
   }

   @Override
   public final int hashCode() {
      // fileId is dereferenced directly, so the constructor must receive a non-null id or hashCode
      // throws NullPointerException.
      return this.fileId.hashCode();
   }

   @Override
   public final String toString() {
      return new StringBuilder("SaveMySignatureRequest(fileId=").append(this.fileId).append(")").toString();
   }
}
