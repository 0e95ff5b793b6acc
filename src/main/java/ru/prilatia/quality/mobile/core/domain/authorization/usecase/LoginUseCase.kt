package ru.prilatia.quality.mobile.core.domain.authorization.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.RefreshLogbookStructuresUseCase
import ru.prilatia.quality.mobile.features.logging.logW

/**
 * Использует [UserRepository] для получения и сохранения токенов.
 * После успешного сохранения токенов запускает фоновое обновление структуры логбуков.
 */
class LoginUseCase @Inject constructor(
    val refreshLogbookStructuresUseCase: RefreshLogbookStructuresUseCase,
    val userRepository: UserRepository,
) {

    companion object {
        const val TAG = "LoginUseCase"
    }

    /**
     * Выполняет вход пользователя по предоставленным учетным данным.
     *
     * Делегирует получение и сохранение токенов [UserRepository],
     * после чего запускает фоновое обновление справочника логбуков.
     *
     * @param login логин пользователя
     * @param password пароль пользователя
     * @throws Exception если получение токенов не удалось
     */
    suspend operator fun invoke(login: String, password: String) {
        // Tokens are saved before the refresh starts. If this throws, no refresh is launched and
        // the exception reaches the caller.
        userRepository.getAndSaveAuthTokens(login, password)
        // Runs in a separate scope, so invoke returns without waiting, and cancelling the caller
        // does not stop the refresh.
        CoroutineScope(Dispatchers.IO).launch {
            // A refresh failure is only logged and does not undo the login.
            runCatching { refreshLogbookStructuresUseCase() }
                .onFailure { throwable -> logW(TAG, "Failed to refresh logbooks", throwable) }
        }
    }
}
