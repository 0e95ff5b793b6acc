/*
 * Fetches the current subscription from the network API, authorizing with a bearer token from the
 * user repository, and maps the response to the domain Subscription model.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import javax.inject.Inject
import javax.inject.Singleton

import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.mappers.subscriptions.SubscriptionMapper
import ru.prilatia.quality.mobile.core.data.network.api.SubscriptionsApi
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.subscriptions.SubscriptionsRepository
import ru.prilatia.quality.mobile.core.domain.subscriptions.models.Subscription

@Singleton
class SubscriptionsRepositoryImpl @Inject constructor(
  private val userRepository: UserRepository,
  private val subscriptionsApi: SubscriptionsApi,
  private val subscriptionMapper: SubscriptionMapper,
) : SubscriptionsRepository {

  /**
   * Prepends the Bearer scheme, so a raw token abc becomes Bearer abc.
   */
  private fun createBearerToken(rawToken: String): String = "Bearer $rawToken"

  override suspend fun getCurrentSubscription(): Subscription {
    // The handler gets the token getter rather than a token, so it decides when to fetch one and
    // hands it to the block as it.
    val subscription = UnauthorizedRequestHandler.request(userRepository::getFreshToken) {
      subscriptionsApi.fetchCurrentSubscription(createBearerToken(it))
    }
    return subscriptionMapper.toSubscription(subscription)
  }
}
