/*
 * Callable wrapper that forwards the force-refresh flag to UserRepositoryImpl.getFreshToken and
 * returns its result.
 */
package ru.prilatia.quality.mobile.core.data.repositories

private class GetProfileTokenProvider(
    private val repository: UserRepositoryImpl
) {

    suspend operator fun invoke(
        isForceRefreshUsing: Boolean
    ) = repository.getFreshToken(isForceRefreshUsing)
}
