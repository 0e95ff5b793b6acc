/*
 * Maps a SubscriptionDto to a Subscription; the AI expert flag is false unless pricingPlan, limits
 * and ai are all present and ai is true.
 */
package ru.prilatia.quality.mobile.core.data.mappers.subscriptions

import javax.inject.Inject

import ru.prilatia.quality.mobile.core.data.network.data.subscriptions.SubscriptionDto
import ru.prilatia.quality.mobile.core.domain.subscriptions.models.Subscription

class SubscriptionMapper @Inject constructor() {

    fun toSubscription(
        dto: SubscriptionDto,
    ): Subscription = Subscription(
        isAIExpertEnabled = dto.pricingPlan?.limits?.ai ?: false,
    )
}
