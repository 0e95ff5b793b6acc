package ru.prilatia.quality.mobile.core.domain.logbook.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage
import ru.prilatia.quality.mobile.features.logging.logE

class SendMySignatureIfNeededUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(logbookForm: LogbookEditForm, logbookImageList: List<LogbookImage>) {

        val userProfile = userRepository.listenProfileData().first()

        val signatureField = logbookForm.fields
            .filterIsInstance<FieldsEditForm.SignatureField>()
            .lastOrNull { field ->
                val signatureData = field.signatureData
                // Only an enabled field that is not open to any employee, with a local image and
                // belonging to the current user, qualifies.
                !field.structure.isDisabled
                        && !field.structure.allowFillByAnyEmployee
                        && !signatureData.mobileImageId.isNullOrBlank()
                        && signatureData.userId == userProfile.id
            }

        // No qualifying field means nothing to send; the next check returns only when the field
        // already has a server id equal to the profile's.
        val signatureFieldData = signatureField?.signatureData ?: return
        // не делаем запрос, если у пользователя уже та же самая подпись
        if (!signatureFieldData.backendImageId.isNullOrEmpty()
            && userProfile.signatureFileId == signatureFieldData.backendImageId) return

        // локальный идентификатор изображения подписи
        val signatureMobileImageId = signatureFieldData.mobileImageId
        // серверный идентификатор: из подписи или из списка изображений журнала
        val fieldBackendImageId = signatureFieldData.backendImageId
        val signatureBackendImageId: String? = if (!fieldBackendImageId.isNullOrEmpty()) {
            fieldBackendImageId
        } else {
            // On duplicate mobile ids the last image in the list wins.
            logbookImageList
                .associateBy { it.mobileId }
                .get(signatureMobileImageId)?.backendId
        }

        // Null and empty ids are both treated as missing.
        if (signatureBackendImageId.isNullOrEmpty()) {
            // серверный идентификатор подписи не найден
            logE(TAG, "signature mobileImageId $signatureMobileImageId not found in image list", null)
            return
        }

        userRepository.saveMySignature(fileId = signatureBackendImageId)
        userRepository.getProfile()
    }

    companion object {
        private const val TAG = "SendMySignatureIfNeededUseCase"
    }
}
