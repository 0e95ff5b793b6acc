/*
 * Value object for the feature-checklist flag. It pairs a Boolean default with a context plus
 * client and provider metadata, and provides field-based equality, hashing and a readable
 * toString.
 */
package unnamed;

public final class HookContext {
   public final Boolean defaultValue;
   public final mc2 ctx;
   public final vw4 clientMetadata;
   public final gj5 providerMetadata;

   public HookContext(Boolean defaultValue, mc2 ctx, vw4 clientMetadata, gj5 providerMetadata) {
      super();
      this.defaultValue = defaultValue;
      this.ctx = ctx;
      this.clientMetadata = clientMetadata;
      this.providerMetadata = providerMetadata;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof HookContext) {
         HookContext that = (HookContext) other;
         // defaultValue and clientMetadata are dereferenced directly, so this requires both to be
         // non-null. ctx and providerMetadata are compared through ae3.b instead.
         if (this.defaultValue.equals(that.defaultValue) && ae3.b(this.ctx, that.ctx) && this.clientMetadata.equals(that.clientMetadata) && ae3.b(this.providerMetadata, that.providerMetadata)) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The hash seeds from the type code, then folds in defaultValue and ctx (0 when ctx is
      // null). clientMetadata never enters the hash, which stays consistent with equals because
      // equal objects still agree on every field that is hashed.
      int result = (SharedUtils.typeHashCode(1) - 593297839) * 31;
      result = (this.defaultValue.hashCode() + result) * 31;
      result = (result + (this.ctx == null ? 0 : this.ctx.hashCode())) * 961;
      return this.providerMetadata.hashCode() + result;
   }

   @Override
   public String toString() {
      // flagKey and type are fixed text in the output, not fields.
      return "HookContext(flagKey=feature-checklist, type=BOOLEAN, defaultValue=" + this.defaultValue + ", ctx=" + this.ctx + ", clientMetadata=" + this.clientMetadata + ", providerMetadata=" + this.providerMetadata + ")";
   }
}
