/*
 * Suspending source of the user's current subscription, called from coroutines.
 */
package ru.prilatia.quality.mobile.core.domain.subscriptions

import ru.prilatia.quality.mobile.core.domain.subscriptions.models.Subscription

interface SubscriptionsRepository {

    suspend fun getCurrentSubscription(): Subscription
}
