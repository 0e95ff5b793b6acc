/*
 * Carries an OAuth token request whose Gson keys are grant_type, client_id, username, password and
 * refresh_token. The caller supplies the grant type and either credentials or a refresh token,
 * while the constructor sets client_id to one fixed string. equals, hashCode and toString each
 * walk the five fields in declaration order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.oauth;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OAuthRequest {
   public static final int $stable = 0;
   @SerializedName("grant_type")
   private final String grantType;
   @SerializedName("client_id")
   private final String clientId;
   @SerializedName("username")
   private final String username;
   @SerializedName("password")
   private final String password;
   @SerializedName("refresh_token")
   private final String refreshToken;

   /**
    * username, password and refreshToken may be null, and hashCode counts each absent one as 0.
    * grantType has no such guard, so it must be non-null before hashCode is called.
    */
   public OAuthRequest(String grantType, String username, String password, String refreshToken) {
      this.grantType = grantType;
      // Every instance gets the same clientId, so it never tells two requests apart in equals or
      // hashCode.
      this.clientId = "OAUTH_CLIENT_ID_PLACEHOLDER";
      this.username = username;
      this.password = password;
      this.refreshToken = refreshToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OAuthRequest)) {
         return false;
      } else {
         OAuthRequest request = (OAuthRequest)other;
         if (!Intrinsics.areEqual(this.grantType, request.grantType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientId, request.clientId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.username, request.username)) {
            return false;
         } else if (!Intrinsics.areEqual(this.password, request.password)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.refreshToken, request.refreshToken);
         }
      }
   }

   @Override
   public final int hashCode() {
      int grantTypeHash = this.grantType.hashCode() * 31;
      // This is a 31-multiplier chain over grantType, clientId, username, password and
      // refreshToken. A null username, password or refreshToken adds 0 but still takes part in the
      // following multiplication by 31.
      return (((grantTypeHash + java.util.Objects.hashCode(this.clientId)) * 31 + (this.username == null ? 0 : this.username.hashCode())) * 31
            + (this.password == null ? 0 : this.password.hashCode())) * 31
            + (this.refreshToken != null ? this.refreshToken.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("OAuthRequest(grantType=").append(this.grantType).append(", clientId=").append(this.clientId).append(", username=");
      builder.append(this.username).append(", password=").append(this.password).append(", refreshToken=");
      return builder.append(this.refreshToken).append(")").toString();
   }
}
