/*
 * Builds the app's reusable modal dialogs in Compose: plain message dialogs with one or two
 * buttons, and scrollable option pickers with an optional search field. The message dialogs both
 * go through BaseDialog, which draws a card with an optional title and the text, then places
 * whatever buttons it is given in one row, each drawn by ButtonView. The two picker dialogs do not
 * own their state: the caller passes MutableState holders for the search text and the current
 * selection, which are written as the user types and as each row changes them. Apply and Cancel
 * only call back, so the caller reads the selection and the query itself.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayThird
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun TwoButtonDialog(
	title: String?,
	text: String,
	confirmButtonText: String = stringResource(R.string.ok),
	dismissButtonText: String = stringResource(R.string.cancel),
	onConfirm: () -> Unit,
	onDismiss: () -> Unit,
	testTag: String? = null,
	confirmButtonTestTag: String? = null,
	dismissButtonTestTag: String? = null,
	onDismissRequest: () -> Unit = { },
) {
	// The dismiss button is emitted first, so it sits on the left and confirm on the right.
	BaseDialog(
		title = title,
		text = text,
		testTag = testTag,
		content = {
			ButtonView(
				text = dismissButtonText,
				onClick = onDismiss,
				testTag = dismissButtonTestTag
			)
			ButtonView(
				text = confirmButtonText,
				onClick = onConfirm,
				testTag = confirmButtonTestTag
			)
		},
		// Back press and outside tap run onDismissRequest, which by default does nothing, so the
		// dialog is closed only through one of its buttons
		onDismiss = onDismissRequest
	)
}

/**
 * onButtonClick defaults to onDismiss, so unless a separate handler is given, the button, a back
 * press and an outside tap all run the same callback, which does nothing by default.
 */
@Composable
fun OneButtonDialog(
	title: String? = null,
	text: String,
	buttonText: String = stringResource(R.string.ok),
	onDismiss: () -> Unit = { },
	onButtonClick: () -> Unit = onDismiss,
	testTag: String? = null,
	buttonTestTag: String? = null,
) {
	BaseDialog(
		title = title,
		text = text,
		testTag = testTag,
		content = {
			ButtonView(
				text = buttonText,
				onClick = onButtonClick,
				testTag = buttonTestTag
			)
		},
		onDismiss = onDismiss
	)
}

@Composable
private fun BaseDialog(
	title: String?,
	text: String,
	testTag: String? = null,
	content: @Composable () -> Unit,
	onDismiss: () -> Unit,
) {
	// onDismiss is what the window calls on back press or outside tap; the callers pass either
	// their own dismiss handler or a caller-supplied no-op.
	Dialog(onDismissRequest = onDismiss) {
		// The test tag is added only when one is given; otherwise an empty Modifier is chained so
		// the modifier stays valid.
		Card(
			modifier = Modifier
				.fillMaxWidth()
				.then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
			shape = RoundedCornerShape(14.dp),
		) {
			Column(
				modifier = Modifier
					.padding(16.dp),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// With a null title, neither the title nor its spacer is drawn, so the message
				// text starts at the top padding.
				title?.let {
					Text(
						text = title,
						modifier = Modifier.fillMaxWidth(),
						textAlign = TextAlign.Center,
						style = TextStyle(
							fontSize = 17.sp,
							fontWeight = FontWeight.W500
						)
					)
					VerticalSpacer(8.dp)
				}
				Text(
					text = text,
					style = TextStyle(
						fontSize = 13.sp,
						fontWeight = FontWeight.W400
					)
				)
				VerticalSpacer(8.dp)
				// SpaceEvenly spreads the buttons passed in content across the full width, so one
				// button ends up centred and two share the row evenly.
				Row(
					modifier = Modifier
						.fillMaxWidth(),
					horizontalArrangement = Arrangement.SpaceEvenly
				) {
					content()
				}
			}
		}
	}
}

@Composable
private fun ButtonView(
	text: String,
	onClick: () -> Unit,
	testTag: String? = null,
) {
	// Removing the border leaves an outlined button that looks like a text button, keeping its
	// click area and ripple; contentPadding of 8.dp keeps it compact.
	OutlinedButton(
		onClick = onClick,
		modifier = if (testTag != null) Modifier.testTag(testTag) else Modifier,
		border = null,
		contentPadding = PaddingValues(8.dp)
	) {
		Text(
			text = text,
			style = TextStyle(
				color = Blue,
				fontSize = 17.sp
			)
		)
	}
}

@Composable
fun LogbookListFieldVariantsDialog(
	title: String?,
	searchQuery: MutableState<String>,
	options: List<ListOptionStructure>,
	selectedOptions: MutableState<List<ListOptionStructure>>,
	isMultipleChoices: Boolean,
	onDismiss: () -> Unit,
	onApply: () -> Unit,
) {
	// The card may grow to at most 85% of the screen height; on an 800dp-tall screen that caps it
	// at 680dp.
	val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.85f
	// Turning off the platform default width lets the card's fillMaxWidth(0.9f) take 90% of the
	// window instead of the narrower default dialog width.
	Dialog(
		onDismissRequest = onDismiss,
		properties = DialogProperties(usePlatformDefaultWidth = false)
	) {
		Card(
			modifier = Modifier
				.testTag("LogbookListFieldVariantsDialogTestTags.Root")
				.fillMaxWidth(0.9f)
				.heightIn(max = maxHeight),
			shape = RoundedCornerShape(14.dp),
			colors = CardDefaults.cardColors(containerColor = White)
		) {
			Column(
				modifier = Modifier.fillMaxWidth(),
				horizontalAlignment = Alignment.Start
			) {
				// weight(1f, fill = false) lets a short list shrink to its content, while a long
				// list takes only the space left under the height cap, so the Cancel and Apply row
				// below stays on screen.
				LazyColumn(
					modifier = Modifier
						.fillMaxWidth()
						.weight(1f, fill = false)
						.testTag("LogbookListFieldVariantsDialogTestTags.OptionsListView"),
					contentPadding = PaddingValues(bottom = 8.dp)
				) {
					// The title and search field are list items, so they scroll away with the
					// options instead of staying pinned.
					title?.let {
						item {
							Text(
								text = it,
								modifier = Modifier
									.padding(16.dp)
									.testTag("LogbookListFieldVariantsDialogTestTags.TitleText"),
								style = TextStyle(
									color = Black,
									fontSize = 24.sp,
									fontWeight = FontWeight(400),
								)
							)
						}
					}
					item {
						// Each keystroke is written straight into the caller's searchQuery; this
						// dialog draws options exactly as passed, so any filtering by the query
						// has to happen in the caller before options reaches it.
						OutlinedTextField(
							value = searchQuery.value,
							onValueChange = { searchQuery.value = it },
							modifier = Modifier
								.fillMaxWidth()
								.padding(horizontal = 16.dp)
								.testTag("LogbookListFieldVariantsDialogTestTags.SearchField"),
							textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
							placeholder = { Text(text = "Поиск") },
							leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
							keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
							singleLine = true,
							colors = OutlinedTextFieldDefaults.colors(
								unfocusedBorderColor = GrayThird
							)
						)
					}
					item {
						Spacer(
							modifier = Modifier.height(20.dp)
						)
					}
					// Items carry no keys, so rows are tracked by position; each row gets the
					// shared selectedOptions state and the choice mode, and the index is unused.
					itemsIndexed(options) { _, option ->
						ListFieldVariantItem(
							option = option,
							isMultipleChoices = isMultipleChoices,
							selectedOptions = selectedOptions,
						)
					}
				}
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.padding(16.dp),
					horizontalArrangement = Arrangement.End,
					verticalAlignment = Alignment.CenterVertically
				) {
					// Cancel calls the same onDismiss as a back press or outside tap, so the
					// caller cannot tell them apart.
					TextButton(
						onClick = onDismiss,
						modifier = Modifier.testTag("LogbookListFieldVariantsDialogTestTags.CancelButton")
					) {
						Text(
							text = "Отменить"
						)
					}
					// onApply takes no arguments; the caller reads the chosen values from
					// selectedOptions.
					TextButton(
						onClick = onApply,
						modifier = Modifier.testTag("LogbookListFieldVariantsDialogTestTags.ApplyButton")
					) {
						Text(
							text = "Применить"
						)
					}
				}
			}
		}
	}
}

/**
 * Same layout and sizing as LogbookListFieldVariantsDialog, but over ListOptionData and with a
 * search field that can be turned off.
 */
@Composable
fun OptionListFieldVariantsDialog(
	title: String?,
	allowSearch: Boolean,
	searchQuery: MutableState<String>? = null,
	options: List<ListOptionData>,
	selectedOptions: MutableState<List<ListOptionData>>,
	isMultipleChoices: Boolean,
	onDismiss: () -> Unit,
	onApply: () -> Unit,
) {
	// Caps the card at 85% of the screen height, as in the other picker.
	val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.85f
	Dialog(
		onDismissRequest = onDismiss,
		properties = DialogProperties(usePlatformDefaultWidth = false)
	) {
		Card(
			modifier = Modifier
				.testTag("OptionListFieldVariantsDialogTestTags.Root")
				.fillMaxWidth(0.9f)
				.heightIn(max = maxHeight),
			shape = RoundedCornerShape(14.dp),
			colors = CardDefaults.cardColors(containerColor = White)
		) {
			Column(
				modifier = Modifier.fillMaxWidth(),
				horizontalAlignment = Alignment.Start
			) {
				LazyColumn(
					modifier = Modifier
						.fillMaxWidth()
						.weight(1f, fill = false)
						.testTag("OptionListFieldVariantsDialogTestTags.OptionsListView"),
					contentPadding = PaddingValues(bottom = 8.dp)
				) {
					title?.let {
						item {
							Text(
								text = it,
								modifier = Modifier
									.padding(16.dp)
									.testTag("OptionListFieldVariantsDialogTestTags.TitleText"),
								style = TextStyle(
									color = Black,
									fontSize = 24.sp,
									fontWeight = FontWeight(400),
								)
							)
						}
					}
					// The search field appears only when allowSearch is true, whatever searchQuery
					// holds.
					if (allowSearch) {
						item {
							// If searchQuery is null while search is on, the field always shows an
							// empty string and typing changes nothing, because the update goes
							// through a safe call.
							OutlinedTextField(
								value = searchQuery?.value ?: "",
								onValueChange = { searchQuery?.value = it },
								modifier = Modifier
									.fillMaxWidth()
									.padding(horizontal = 16.dp)
									.testTag("OptionListFieldVariantsDialogTestTags.SearchField"),
								textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
								placeholder = { androidx.compose.material3.Text(text = "Поиск") },
								leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
								keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
								singleLine = true,
								colors = OutlinedTextFieldDefaults.colors(
									unfocusedBorderColor = GrayThird
								)
							)
							// The spacer sits in the same item as the search field, so turning
							// search off also removes the 20.dp gap and the options follow the
							// title directly.
							Spacer(
								modifier = Modifier.height(20.dp)
							)
						}
					}
					// Rows are positional, as in the other picker; each receives the shared
					// selection state.
					itemsIndexed(options) { _, option ->
						ListFieldVariantItem(
							option = option,
							isMultipleChoices = isMultipleChoices,
							selectedOptions = selectedOptions,
						)
					}
				}
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.padding(16.dp),
					horizontalArrangement = Arrangement.End,
					verticalAlignment = Alignment.CenterVertically
				) {
					// The button row sits outside the LazyColumn, so it never scrolls away, even
					// with many options.
					TextButton(
						onClick = onDismiss,
						modifier = Modifier.testTag("OptionListFieldVariantsDialogTestTags.CancelButton")
					) {
						androidx.compose.material3.Text(
							text = "Отменить"
						)
					}
					// Apply only signals the caller; the selection has already been written into
					// selectedOptions by the rows.
					TextButton(
						onClick = onApply,
						modifier = Modifier.testTag("OptionListFieldVariantsDialogTestTags.ApplyButton")
					) {
						androidx.compose.material3.Text(
							text = "Применить"
						)
					}
				}
			}
		}
	}
}
