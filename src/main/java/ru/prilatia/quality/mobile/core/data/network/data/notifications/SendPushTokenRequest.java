/*
 * Holds the JSON body that registers a push token: Gson writes the fields under the token,
 * platform and device_id keys. The constructor fixes platform to "android", so callers pass only
 * the token and the device id. Equality, hashing and the text form all cover the three fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.notifications;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SendPushTokenRequest {
   public static final int $stable = 0;
   @SerializedName("token")
   private final String token;
   @SerializedName("platform")
   private final String platform;
   @SerializedName("device_id")
   private final String deviceId;

   /**
    * platform is not a parameter, so two requests built from the same token and device id are
    * always equal.
    */
   public SendPushTokenRequest(String token, String deviceId) {
      this.token = token;
      this.platform = "android";
      this.deviceId = deviceId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SendPushTokenRequest)) {
         return false;
      } else {
         SendPushTokenRequest request = (SendPushTokenRequest)other;
         if (!Intrinsics.areEqual(this.token, request.token)) {
            return false;
         } else if (!Intrinsics.areEqual(this.platform, request.platform)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.deviceId, request.deviceId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is (token*31 + platform)*31 + deviceId. token and deviceId are dereferenced
      // directly, so both must be non-null here, while platform goes through Objects.hashCode.
      int tokenHash = this.token.hashCode() * 31;
      int platformHash = (tokenHash + java.util.Objects.hashCode(this.platform)) * 31;
      return this.deviceId.hashCode() + platformHash;
   }

   @Override
   public final String toString() {
      return new StringBuilder("SendPushTokenRequest(token=").append(this.token).append(", platform=").append(this.platform).append(", deviceId=").append(this.deviceId).append(")").toString();
   }
}
