package ru.prilatia.quality.mobile.core.data.network.data.oauth;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;
import unnamed.RuntimeHelper;
import unnamed.StringUtil;

/**
 * Outgoing token request body. Only grantType is dereferenced in hashCode; username, password and
 * refreshToken may be null.
 */
public final class OAuthRequest {
   public static final int $stable = 0;
   @JsonName("grant_type")
   private final String grantType;
   @JsonName("client_id")
   private final String clientId;
   @JsonName("username")
   private final String username;
   @JsonName("password")
   private final String password;
   @JsonName("refresh_token")
   private final String refreshToken;

   public OAuthRequest(String grantType, String username, String password, String refreshToken) {
      this.grantType = grantType;
      // clientId is a constant, so callers cannot vary it and it never makes two requests unequal.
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
         if (!Equality.areEqual(this.grantType, request.grantType)) {
            return false;
         } else if (!Equality.areEqual(this.clientId, request.clientId)) {
            return false;
         } else if (!Equality.areEqual(this.username, request.username)) {
            return false;
         } else if (!Equality.areEqual(this.password, request.password)) {
            return false;
         } else {
            return Equality.areEqual(this.refreshToken, request.refreshToken);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Null username, password and refreshToken each count as 0. With all three null the result
      // is ((X + 0) * 31 + 0) * 31 + 0 = X * 961, where X is the clientId step.
      int grantTypeHash = this.grantType.hashCode() * 31;
      return ((StringUtil.addHashCode(this.clientId, grantTypeHash, 31) + (this.username == null ? 0 : this.username.hashCode())) * 31
            + (this.password == null ? 0 : this.password.hashCode())) * 31
            + (this.refreshToken != null ? this.refreshToken.hashCode() : 0);
   }

   @Override
   public final String toString() {
      String grantType = this.grantType;
      String clientId = this.clientId;
      String username = this.username;
      String password = this.password;
      String refreshToken = this.refreshToken;
      // The text is built in three calls, but the field order matches equals and hashCode.
      StringBuilder builder = RuntimeHelper.startBuilder("OAuthRequest(grantType=", grantType, ", clientId=", clientId, ", username=");
      StringUtil.appendAll(builder, username, ", password=", password, ", refreshToken=");
      return StringBuilderExt.appendAndBuild(builder, refreshToken, ")");
   }
}
