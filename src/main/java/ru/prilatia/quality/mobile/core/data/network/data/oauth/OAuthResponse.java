/*
 * Receives the OAuth token reply that Gson fills from the access_token, expires_in, refresh_token
 * and token_type keys. Callers read the two tokens through getters. equals, hashCode and toString
 * all use the four fields in the order access token, refresh token, expiry, type.
 */
package ru.prilatia.quality.mobile.core.data.network.data.oauth;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OAuthResponse {
   public static final int $stable = 0;
   @SerializedName("access_token")
   private String accessToken;
   @SerializedName("expires_in")
   private int expiresIn;
   @SerializedName("refresh_token")
   private String refreshToken;
   @SerializedName("token_type")
   private String tokenType;

   public final String getAccessToken() {
      return this.accessToken;
   }

   public final String getRefreshToken() {
      return this.refreshToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OAuthResponse)) {
         return false;
      } else {
         OAuthResponse response = (OAuthResponse)other;
         if (!Intrinsics.areEqual(this.accessToken, response.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.refreshToken, response.refreshToken)) {
            return false;
         } else if (this.expiresIn != response.expiresIn) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tokenType, response.tokenType);
         }
      }
   }

   @Override
   public final int hashCode() {
      // accessToken and tokenType are dereferenced directly and must be non-null here;
      // refreshToken goes through java.util.Objects.hashCode.
      int accessTokenHash = this.accessToken.hashCode() * 31;
      int refreshTokenHash = (accessTokenHash + java.util.Objects.hashCode(this.refreshToken)) * 31;
      // Objects.hashCode boxes expiresIn, and an Integer hashes to its own value, so 3600 adds
      // exactly 3600 before the multiplication by 31.
      int expiresInHash = (refreshTokenHash + java.util.Objects.hashCode(this.expiresIn)) * 31;
      return this.tokenType.hashCode() + expiresInHash;
   }

   @Override
   public final String toString() {
      return new StringBuilder("OAuthResponse(accessToken=").append(this.accessToken).append(", refreshToken=").append(this.refreshToken).append(", expiresIn=")
            .append(this.expiresIn).append(", tokenType=").append(this.tokenType).append(")").toString();
   }
}
