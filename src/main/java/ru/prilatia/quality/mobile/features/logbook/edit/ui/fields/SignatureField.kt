/*
 * Renders one signature field of a logbook edit form. It shows the title and description, then
 * either a "no signature" placeholder or an editing section with the wish-to-sign checkbox, last
 * and first name inputs, the signature image slot and the error texts. The caller owns the form
 * state: each edit copies FieldsEditForm.SignatureField and passes the copy to onUpdateField, and
 * nothing changes on screen until the caller passes the new field back. The image slot's state
 * comes separately through SignatureFieldContainer. SignatureTextField draws each name input, and
 * getDisplayName adds the required asterisk to the name and image labels.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.theme.GrayPlaceholder
import ru.prilatia.quality.mobile.core.ui.views.AddPhotoView
import ru.prilatia.quality.mobile.core.ui.views.CheckboxWithTitleView
import ru.prilatia.quality.mobile.core.ui.views.FieldErrorTextView
import ru.prilatia.quality.mobile.core.ui.views.LoadingPhotoFailedReplacer
import ru.prilatia.quality.mobile.core.ui.views.NoImagePlaceholderView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.modifiers.clickableSafe

/**
 * Stateless composable driven by two inputs: field holds the text and flag data, and
 * signatureFieldContainer holds the image loading state. focusRequester is passed only to the
 * add-signature button, so it has a target only when that button is shown. onSignatureSectionOpen
 * receives the field's structure id when the wish-to-sign box is ticked and null when it is
 * unticked.
 */
@Composable
fun SignatureField(
    signatureFieldContainer: SignatureFieldContainer?,
    field: FieldsEditForm.SignatureField,
    focusRequester: FocusRequester?,
    onUpdateField: (FieldsEditForm.SignatureField) -> Unit,
    onAddSignatureClick: () -> Unit,
    onSignatureClick: (() -> Unit)? = null,
    onReloadSignatureClick: () -> Unit,
    onSignatureSectionOpen: (sectionId: String?) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = field.structure.name,
            style = TextStyle(color = Black, fontSize = 16.sp, fontWeight = FontWeight(600))
        )

        // A description made only of whitespace counts as blank, so no description text is drawn
        // for it.
        if (field.structure.description.isNotBlank()) {
            Text(
                text = field.structure.description,
                style = TextStyle(color = GrayFont, fontSize = 14.sp, fontStyle = FontStyle.Italic)
            )
        }

        // Если пользователю недоступно редактирование подписи и подпись не задана, то
        // в секции с подписью отображается надпись «Подпись не добавлена».
        if (
            field.signatureData.mobileImageId.isNullOrEmpty()
            && field.structure.isDisabled
        ) {
            // A null or empty id counts as missing here, as it does in the picker below.
            VerticalSpacer(20.dp)
            // This branch replaces the whole editing section, so any stored names or wishToSign
            // value are not shown when the field is disabled and has no image id.
            NoImagePlaceholderView(R.string.logbook_no_added_signature)
        } else {
            // Если wishToSign задан, то отобразить его
            if (field.signatureData.wishToSign != null) {
                /** Могут хотеть или не хотеть подписывать**/
                VerticalSpacer(20.dp)
                // On change, the updated field is sent to onUpdateField first and
                // onSignatureSectionOpen is called second, so both callbacks see the same new
                // value; the checkbox is greyed out when the structure is disabled.
                CheckboxWithTitleView(
                    isChecked = field.signatureData.wishToSign,
                    enabled = !field.structure.isDisabled,
                    title = stringResource(R.string.signature_sign_checkbox_label),
                    checkboxModifier = Modifier.testTag(
                        "SignatureFieldTestTags.WishToSignCheckbox"
                    ),
                    onCheckedChange = {
                        onUpdateField(
                            field.copy(
                                signatureData = field.signatureData.copy(wishToSign = it)
                            )
                        )
                        onSignatureSectionOpen(if (it) field.structure.id else null)
                    }
                )
            }


            // Only an explicit false hides the names, the image slot and the errors. Null, meaning
            // the checkbox is not shown at all, and true both keep the section visible.
            if (field.signatureData.wishToSign != false) {
                VerticalSpacer(20.dp)

                // While errorResIds is empty, validate() is not called, so no error appears until
                // a stored error exists. Nulls returned by validate() are dropped. When the field
                // is disabled, the stored errors are shown unchanged because the user cannot edit
                // them away.
                val errors =
                    if (field.errorResIds.isNotEmpty() && !field.structure.isDisabled) field.validate().filterNotNull()
                    else field.errorResIds // за счёт этого условия, когда поле валидно, меняем по буковке, ошибка пропадает

                // Only these two resource ids mark the inputs red; other error ids are still
                // listed at the bottom but highlight nothing. Each input then checks its own
                // value: with lastName "Ivanova" and firstName blank, only the first-name input
                // and, if no image id exists, the add button are outlined.
                val hasError = errors.contains(R.string.logbook_edit_error_empty) ||
                    errors.contains(R.string.logbook_edit_error_field_not_complete)

                // Поле "Фамилия"
                SignatureTextField(
                    value = field.signatureData.lastName ?: "",
                    name = stringResource(R.string.signature_last_name_field_title),
                    placeholder = stringResource(R.string.signature_last_name_field_placeholder),
                    // Если поле отключено, то его нельзя сделать обязательным для заполнения
                    required = field.structure.required,
                    isError = hasError && field.signatureData.lastName.isNullOrBlank(),
                    isDisabled = field.structure.isDisabled
                            // Если НЕ разрешена подпись любым сотрудником, то отключаем поле
                            || !field.structure.allowFillByAnyEmployee,
                    fieldModifier = Modifier.testTag("SignatureFieldTestTags.LastNameField"),
                    onUpdateField = remember(onUpdateField, field) {
                        { newLastName ->
                            onUpdateField(
                                field.copy(
                                    signatureData = field.signatureData.copy(lastName = newLastName)
                                )
                            )
                        }
                    }
                )

                VerticalSpacer(20.dp)

                // Поле "Имя"
                SignatureTextField(
                    value = field.signatureData.firstName ?: "",
                    name = stringResource(R.string.signature_first_name_field_title),
                    placeholder = stringResource(R.string.signature_first_name_field_placeholder),
                    // Если поле отключено, то его нельзя сделать обязательным для заполнения
                    required = field.structure.required,
                    isError = hasError && field.signatureData.firstName.isNullOrBlank(),
                    isDisabled = field.structure.isDisabled
                            // Если НЕ разрешена подпись любым сотрудником, то отключаем поле
                            || !field.structure.allowFillByAnyEmployee,
                    fieldModifier = Modifier.testTag("SignatureFieldTestTags.FirstNameField"),
                    onUpdateField = remember(onUpdateField, field) {
                        { newFirstName ->
                            onUpdateField(
                                field.copy(
                                    signatureData = field.signatureData.copy(firstName = newFirstName)
                                )
                            )
                        }
                    }
                )

                VerticalSpacer(20.dp)

                // This label for the image slot uses the same asterisk rule as the name inputs.
                // Its grey colour depends only on isDisabled, while the name inputs are also
                // locked when allowFillByAnyEmployee is false.
                Text(
                    text = getDisplayName(
                        stringResource(R.string.signature_main_field_title),
                        field.structure.required,
                        field.structure.isDisabled
                    ),
                    style = TextStyle(
                        color = if (field.structure.isDisabled) GrayFont else Black,
                        fontSize = 16.sp
                    )
                )

                VerticalSpacer(8.dp)


                // originalImageData decides only whether the spinner is shown; the picture itself
                // comes from croppedImage.
                val imageData = signatureFieldContainer?.originalImageData

                // Branches are checked in order. Loading wins even when an image id is set. The
                // thumbnail needs both a non-empty mobileImageId and a non-null container. Any
                // other case, such as an id with a null container, falls through to the add
                // button.
                when {
                    imageData?.isLoading == true -> {
                        Box(
                            modifier = Modifier.size(84.dp),
                            contentAlignment = Alignment.Center
                        ) { CircularProgressIndicator(modifier = Modifier.requiredSize(30.dp)) }
                    }

                    // если изображение подписи задано
                    field.signatureData.mobileImageId.isNullOrEmpty().not() &&
                            signatureFieldContainer != null -> {
                        // если оно битое
                        if (signatureFieldContainer.croppedImage?.isEmpty() == true) {
                            // Only a croppedImage that is present but empty is treated as broken.
                            // A null croppedImage takes the else branch and is handed to
                            // AsyncImage as it is. The reload tile keeps the 84 dp size of the
                            // spinner box.
                            Card(
                                Modifier.size(84.dp),
                                shape = RoundedCornerShape(8.dp),
                                elevation = CardDefaults.cardElevation(8.dp)
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(color = GrayPlaceholder),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Tapping the replacer calls onReloadSignatureClick; reloading
                                    // and updating the container is left to the caller.
                                    LoadingPhotoFailedReplacer(onReloadSignatureClick)
                                }
                            }
                        } else {
                            // иначе отображаем изображение

                            AsyncImage(
                                model = ImageRequest.Builder(
                                    LocalContext.current
                                )
                                    .data(signatureFieldContainer.croppedImage)
                                    .memoryCacheKey(field.signatureData.mobileImageId)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(120.dp)
                                    .height(84.dp)
                                    .testTag("SignatureFieldTestTags.SignatureThumbnail")
                                    .then(
                                        if (onSignatureClick != null) Modifier.clickableSafe(
                                            onClick = onSignatureClick
                                        ) else Modifier
                                    ),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }

                    else -> {

                        // A disabled field passes a null onClick, so the button gets no action.
                        // Its error state uses the same hasError flag as the name inputs, combined
                        // with a missing or blank image id.
                        AddPhotoView(
                            modifier = Modifier.testTag("SignatureFieldTestTags.AddSignatureButton"),
                            isError = hasError && field.signatureData.mobileImageId.isNullOrBlank(),
                            focusRequester = focusRequester,
                            onClick = if (!field.structure.isDisabled) onAddSignatureClick else null
                        )
                    }
                }

                // Each error id is resolved to a string here and drawn under the image slot, 8 dp
                // apart, in list order.
                errors.forEach {
                    VerticalSpacer(8.dp)
                    FieldErrorTextView(stringResource(it))
                }
            }
        }
    }
}


/**
 * Draws a label followed by a full-width outlined input. A single isDisabled flag greys the label,
 * removes the asterisk and disables the input. The input is controlled: it always shows value, so
 * typed text appears only after the caller stores it and recomposes with the new value.
 */
@Composable
fun SignatureTextField(
    value: String,
    name: String,
    placeholder: String,
    required: Boolean,
    isError: Boolean,
    isDisabled: Boolean,
    fieldModifier: Modifier = Modifier,
    onUpdateField: (String) -> Unit,
) {
    Text(
        text = getDisplayName(name, required, isDisabled),
        style = TextStyle(
            color = if (isDisabled) GrayFont else Black,
            fontSize = 16.sp
        )
    )

    VerticalSpacer(8.dp)

    // The wrapper lambda is remembered per onUpdateField. SignatureField remembers its callbacks
    // keyed on the whole field, so every field update supplies a new callback and a new wrapper.
    OutlinedTextField(
        value = value,
        onValueChange = remember(onUpdateField) {
            { newValue: String ->
                onUpdateField(newValue)
            }
        },
        modifier = fieldModifier.fillMaxWidth(),
        enabled = !isDisabled,
        textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
        placeholder = { Text(text = placeholder, color = GrayFontHint) },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        shape = RoundedCornerShape(8.dp)
    )

}

// Звёздочка у обязательного поля ставится, только если поле доступно для редактирования
private fun getDisplayName(name: String, required: Boolean, isDisabled: Boolean): String =
    name + (if (required && !isDisabled) '*' else "")
