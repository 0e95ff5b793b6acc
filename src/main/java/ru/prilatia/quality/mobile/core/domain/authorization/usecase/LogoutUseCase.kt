package ru.prilatia.quality.mobile.core.domain.authorization.usecase

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.features.logging.logW

/**
 * Использует [UserRepository] и [LogbookRepository] для выхода:
 * удаляет push-токен, очищает структуры логбуков, токены
 * и данные профиля.
 */
class LogoutUseCase @Inject constructor(
    val userRepository: UserRepository,
    val logbookRepository: LogbookRepository,
) {

    companion object {
        const val TAG = "LogoutUseCase"
    }

    /**
     * Выполняет выход пользователя из системы.
     *
     * Удаляет push-токен (если не установлен флаг logoutOnError),
     * очищает токены авторизации и управляет состоянием
     * диалога о выходе.
     *
     * @param clearLogin
     * true — полностью удалить логин
     *
     * false — сохранить логин
     * @param logoutOnError
     * true — выход из-за ошибки. Push-токен не удаляется,
     *
     * диалог показывается.
     *
     * false — тихий выход. Push-токен удаляется,
     *
     * диалог не показывается.
     */
    suspend operator fun invoke(clearLogin: Boolean = false, logoutOnError: Boolean = false) {
        // Runs before tokens are cleared, while the session is still saved. A failure here is
        // logged and logout continues.
        if (!logoutOnError) {
            runCatching {
                val pushToken = userRepository.getPushToken()
                userRepository.deletePushToken(pushToken)
            }
                .onFailure { throwable -> logW(TAG, "Failed to delete push token", throwable) }
        }
        // Exceptions from here on are not caught. A failure skips the clearing steps after it.
        logbookRepository.clearLogbookStructureList()
        userRepository.logout(clearLogin)
        userRepository.clearProfileDataFromDataStore()
        // Written last and on every call, so a silent logout resets a true flag left by an earlier
        // logout on error.
        userRepository.setShouldShowLogoutDialog(logoutOnError)
    }
}
