/*
 * Reads a subscription reply nested three levels deep: SubscriptionDto holds pricing_plan,
 * PricingPlanDto holds limits, and LimitsDto holds the ai flag, each exposed through one getter.
 * Any level may be null, so a caller reaching the flag must check getPricingPlan(), then
 * getLimits(), then getAi() in turn. Each equals delegates to Intrinsics.areEqual on its one
 * field, so comparing two outer objects walks down the whole chain.
 */
package ru.prilatia.quality.mobile.core.data.network.data.subscriptions;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SubscriptionDto {
   public static final int $stable = 0;
   @SerializedName("pricing_plan")
   private final SubscriptionDto.PricingPlanDto pricingPlan = null;

   public final SubscriptionDto.PricingPlanDto getPricingPlan() {
      return this.pricingPlan;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionDto)) {
         return false;
      } else {
         SubscriptionDto dto = (SubscriptionDto)other;
         return Intrinsics.areEqual(this.pricingPlan, dto.pricingPlan);
      }
   }

   @Override
   public final int hashCode() {
      int pricingPlanHash;
      if (this.pricingPlan == null) {
         pricingPlanHash = 0;
      } else {
         pricingPlanHash = this.pricingPlan.hashCode();
      }

      return pricingPlanHash;
   }

   @Override
   public final String toString() {
      return "SubscriptionDto(pricingPlan=" + this.pricingPlan + ")";
   }

   public static final class LimitsDto {
      public static final int $stable = 0;
      @SerializedName("ai")
      private final Boolean ai = null;

      public final Boolean getAi() {
         return this.ai;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SubscriptionDto.LimitsDto)) {
            return false;
         } else {
            SubscriptionDto.LimitsDto dto = (SubscriptionDto.LimitsDto)other;
            return Intrinsics.areEqual(this.ai, dto.ai);
         }
      }

      @Override
      public final int hashCode() {
         int aiHash;
         if (this.ai == null) {
            aiHash = 0;
         } else {
            aiHash = this.ai.hashCode();
         }

         // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 0, so the three
         // states hash differently.
         return aiHash;
      }

      @Override
      public final String toString() {
         return "LimitsDto(ai=" + this.ai + ")";
      }
   }

   public static final class PricingPlanDto {
      public static final int $stable = 0;
      @SerializedName("limits")
      private final SubscriptionDto.LimitsDto limits = null;

      public final SubscriptionDto.LimitsDto getLimits() {
         return this.limits;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SubscriptionDto.PricingPlanDto)) {
            return false;
         } else {
            SubscriptionDto.PricingPlanDto dto = (SubscriptionDto.PricingPlanDto)other;
            // LimitsDto.equals in turn compares the ai flags. Two plans are therefore equal when
            // both flags match or when both limits are null.
            return Intrinsics.areEqual(this.limits, dto.limits);
         }
      }

      @Override
      public final int hashCode() {
         int limitsHash;
         if (this.limits == null) {
            limitsHash = 0;
         } else {
            limitsHash = this.limits.hashCode();
         }

         return limitsHash;
      }

      @Override
      public final String toString() {
         return "PricingPlanDto(limits=" + this.limits + ")";
      }
   }
}
