/*
 * Models the reply for the current user's signature. Gson fills a nested signature object whose
 * file_id, id and user_id keys map onto SignatureDto, and callers reach the stored file id through
 * getSignature().getFileId(). Both classes compare, hash and print field by field and count a null
 * field as 0 in the hash, so a reply with no signature key is still valid and equals any other
 * empty reply.
 */
package ru.prilatia.quality.mobile.core.data.network.data.signature;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetMySignatureResponse {
   public static final int $stable = 0;
   @SerializedName("signature")
   private SignatureDto signature;

   /**
    * Returns null when the JSON held no signature, so callers must check for null before reading
    * the file id.
    */
   public final SignatureDto getSignature() {
      return this.signature;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetMySignatureResponse)) {
         return false;
      } else {
         GetMySignatureResponse response = (GetMySignatureResponse)other;
         return Intrinsics.areEqual(this.signature, response.signature);
      }
   }

   @Override
   public final int hashCode() {
      int signatureHash;
      if (this.signature == null) {
         signatureHash = 0;
      } else {
         signatureHash = this.signature.hashCode();
      }

      // With a single field, the hash is just that field's hash, or 0 when signature is null.
      return signatureHash;
   }

   @Override
   public final String toString() {
      return "GetMySignatureResponse(signature=" + this.signature + ")";
   }

   /**
    * Only fileId has a getter; id and userId are used only by equals, hashCode and toString.
    */
   public static final class SignatureDto {
      public static final int $stable = 0;
      @SerializedName("file_id")
      private String fileId;
      @SerializedName("id")
      private String id;
      @SerializedName("user_id")
      private String userId;

      public final String getFileId() {
         return this.fileId;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GetMySignatureResponse.SignatureDto)) {
            return false;
         } else {
            GetMySignatureResponse.SignatureDto dto = (GetMySignatureResponse.SignatureDto)other;
            // Fields are compared in the order id, userId, fileId, which differs from their
            // declaration order; hashCode and toString follow the same order.
            if (!Intrinsics.areEqual(this.id, dto.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.userId, dto.userId)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.fileId, dto.fileId);
            }
         }
      }

      @Override
      public final int hashCode() {
         int idHash;
         if (this.id == null) {
            idHash = 0;
         } else {
            idHash = this.id.hashCode();
         }

         int userIdHash;
         if (this.userId == null) {
            userIdHash = 0;
         } else {
            userIdHash = this.userId.hashCode();
         }

         int fileIdHash;
         if (this.fileId == null) {
            fileIdHash = 0;
         } else {
            fileIdHash = this.fileId.hashCode();
         }

         // For example, id and userId null with fileId "a" give (0*31 + 0)*31 + 97 = 97.
         return (idHash * 31 + userIdHash) * 31 + fileIdHash;
      }

      @Override
      public final String toString() {
         return new StringBuilder("SignatureDto(id=").append(this.id).append(", userId=").append(this.userId).append(", fileId=").append(this.fileId).append(")").toString();
      }
   }
}
