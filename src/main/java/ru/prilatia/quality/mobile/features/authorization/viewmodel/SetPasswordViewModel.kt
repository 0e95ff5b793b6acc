/*
 * Drives a screen where the user replaces a temporary password with a six-digit one and is then
 * logged in. The login and temporary password come from SavedStateHandle. Every handler replaces
 * the single SetPasswordUiState held in a StateFlow via copy. onConfirmClick calls setPassword and
 * then loginUseCase in sequence and maps the outcome back into that state.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel

import android.text.TextUtils
import android.util.Base64

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.errors.AuthorizationFailed
import ru.prilatia.quality.mobile.core.domain.authorization.errors.PasswordSetFailed
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LoginUseCase
import ru.prilatia.quality.mobile.core.domain.common.result.Result
import ru.prilatia.quality.mobile.core.domain.common.result.asResult
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

class SetPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val loginUseCase: LoginUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState: MutableStateFlow<SetPasswordUiState> =
        MutableStateFlow(SetPasswordUiState())
    val uiState: StateFlow<SetPasswordUiState> = _uiState.asStateFlow()

    /**
     * A missing TMP_PASSWORD or LOGIN key becomes an empty string, which the init block reports as
     * a PasswordSetFailed error instead of failing on null.
     */
    private val tmpPassword: String = savedStateHandle.get<String>("TMP_PASSWORD").orEmpty()

    private val login: String = savedStateHandle.get<String>("LOGIN").orEmpty()

    /**
     * The init block reads state before its declaration; this works because state has no backing
     * field and only touches _uiState, which is initialized above.
     */
    init {
        if (tmpPassword.isBlank()) {
            _uiState.value = state.copy(error = PasswordSetFailed())
            logE(TAG, "Set password tmpPassword is empty")
        }

        if (login.isBlank()) {
            _uiState.value = state.copy(error = PasswordSetFailed())
            logE(TAG, "Set password login is empty")
        }
    }

    private var state: SetPasswordUiState
        get() = _uiState.value
        set(value) {
            _uiState.value = value
        }

    fun onPasswordUpdate(newPassword: String) {
        // The confirm flag is recomputed against the stored confirmation, so editing the first
        // field after the second keeps the flag in step.
        this@SetPasswordViewModel.state = state.copy(
            password = newPassword,
            isContinueButtonEnabled = validatePassword(newPassword),
            isConfirmButtonEnabled = state.confirmPassword == newPassword
        )
    }

    fun onConfirmPasswordUpdate(confirmPassword: String) {
        // The mismatch error waits for six characters. With password 123456, typing 12345 shows
        // nothing, while 123457 sets showConfirmError and disables confirm.
        this@SetPasswordViewModel.state = state.copy(
            confirmPassword = confirmPassword,
            isConfirmButtonEnabled = confirmPassword == state.password,
            showConfirmError = confirmPassword.length == 6 && confirmPassword != state.password
        )
    }

    fun onConfirmClick() {
        val password = state.password
        // The confirm flag only compares the two fields, which are also equal when both are empty,
        // so the six-digit rule is checked again before any request.
        if (!validatePassword(password)) return

        viewModelScope.launch {
            // Sets the new password using the temporary one, then logs in with it
            flow {
                try {
                    userRepository.setPassword(
                        login = login,
                        newPassword = password,
                        tmpPassword = tmpPassword
                    )
                } catch (e: Throwable) {
                    // A setPassword error is logged and rethrown unchanged, so the login step
                    // never runs after a failed password change.
                    logE(TAG, "Failed to set password", e)
                    throw e
                }
                try {
                    loginUseCase.invoke(
                        login = login,
                        password = password
                    )
                } catch (e: Throwable) {
                    logE(TAG, "Failed to authorize", e)
                    // Any login failure is replaced by AuthorizationFailed, so the state shows
                    // that type while the cause is only logged, even though the password is
                    // already changed.
                    throw AuthorizationFailed()
                }
                // Unit is emitted only after both calls succeed. Below, flowOn runs both calls on
                // the IO dispatcher, while the collect block updates state in viewModelScope.
                emit(Unit)
            }.asResult()
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    when (result) {
                        is Result.Loading -> state = state.copy(isLoading = true)
                        is Result.Error -> state = state.copy(
                            isLoading = false,
                            error = result.exception
                        )
                        is Result.Success -> state = state.copy(
                            isLoading = false,
                            authorizationSuccess = true
                        )
                    }
                }
        }
    }

    fun onErrorShown() {
        // Only error is cleared, and every other field keeps its value.
        state = state.copy(error = null)
    }

    private fun validatePassword(password: String): Boolean {
        // The password must be exactly six characters, all digits: 123456 passes, while 12345 and
        // 12a456 fail.
        return password.length == 6 && TextUtils.isDigitsOnly(password)
    }

    private fun decodeEmail(encodedEmail: String): String {
        if (encodedEmail.isBlank()) return ""
        return try {
            val decodedBytes = Base64.decode(encodedEmail, Base64.URL_SAFE)
            String(decodedBytes, Charsets.UTF_8)
        } catch (e: Throwable) {
            logW(TAG, "Failed to decode login", e)
            ""
        }
    }

    companion object {
        private const val TAG = "SetPasswordViewModel"
    }
}
