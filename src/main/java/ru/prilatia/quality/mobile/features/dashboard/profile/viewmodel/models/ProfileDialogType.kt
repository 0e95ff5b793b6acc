package ru.prilatia.quality.mobile.features.dashboard.profile.viewmodel.models

/**
 * LOGOUT is the only dialog this screen can show.
 */
enum class ProfileDialogType {
    /**
     * Запрос на выход из аккаунта
     */
    LOGOUT
}
