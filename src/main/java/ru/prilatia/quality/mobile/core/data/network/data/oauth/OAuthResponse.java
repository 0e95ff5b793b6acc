package ru.prilatia.quality.mobile.core.data.network.data.oauth;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.Registry;
import unnamed.RuntimeHelper;
import unnamed.StringUtil;

public final class OAuthResponse {
   public static final int $stable = 0;
   @JsonName("access_token")
   private String accessToken;
   @JsonName("expires_in")
   private int expiresIn;
   @JsonName("refresh_token")
   private String refreshToken;
   @JsonName("token_type")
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
         // Fields are compared in the order access, refresh, expiresIn, tokenType, which is not
         // the declaration order; hashCode follows the same order.
         if (!Equality.areEqual(this.accessToken, response.accessToken)) {
            return false;
         } else if (!Equality.areEqual(this.refreshToken, response.refreshToken)) {
            return false;
         } else if (this.expiresIn != response.expiresIn) {
            return false;
         } else {
            return Equality.areEqual(this.tokenType, response.tokenType);
         }
      }
   }

   @Override
   public final int hashCode() {
      // accessToken and tokenType are dereferenced directly and must be non-null here;
      // refreshToken goes through StringUtil.addHashCode.
      int accessTokenHash = this.accessToken.hashCode() * 31;
      int refreshTokenHash = StringUtil.addHashCode(this.refreshToken, accessTokenHash, 31);
      int expiresInHash = Registry.addIntHashCode(this.expiresIn, refreshTokenHash, 31);
      return this.tokenType.hashCode() + expiresInHash;
   }

   @Override
   public final String toString() {
      String accessToken = this.accessToken;
      String refreshToken = this.refreshToken;
      int expiresIn = this.expiresIn;
      String tokenType = this.tokenType;
      return RuntimeHelper.startBuilder("OAuthResponse(accessToken=", accessToken, ", refreshToken=", refreshToken, ", expiresIn=")
            .append(expiresIn).append(", tokenType=").append(tokenType).append(")").toString();
   }
}
