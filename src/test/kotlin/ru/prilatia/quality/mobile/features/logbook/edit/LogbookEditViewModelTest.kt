/*
 * Drives LogbookEditViewModel built from real use cases over fake repositories. The blanks map
 * serves as the local draft store, and posted records every form passed to postLogbookEntry. The
 * first test checks that an empty required field stops sending and marks the field, and that the
 * filled entry is then posted. It also checks the sent dialog, the Back action and the removed
 * draft. The second test checks that a failed additional-photo upload clears its loading flag.
 * Main is replaced by an unconfined test dispatcher, but results are still polled with waitFor
 * because some work may finish on other threads.
 */
package ru.prilatia.quality.mobile.features.logbook.edit

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.FormSendingStatus
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendMySignatureIfNeededUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.DeleteLogbookEntryDraftUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.GetLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.PrefillLogbookEntryFieldsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.BitmapToJpgByteArrayUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditDialogType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.testutil.fake

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LogbookEditViewModelTest {

    /**
     * viewModelScope runs on Dispatchers.Main, so the test dispatcher must be installed before
     * viewModel() is called.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so the replacement does not leak into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Concurrent collections, because the test thread reads them while repository calls may arrive
     * from coroutine threads.
     */
    private val blanks = ConcurrentHashMap<String, LogbookEntryBlank>()
    private val posted = CopyOnWriteArrayList<LogbookEditForm>()

    /**
     * Builds a new view model for logbook "lb-1" and returns only once its initial load has
     * finished.
     */
    private fun viewModel(): LogbookEditViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // temp is the field the test expects to fail when empty, and note is the one expected to
        // pass.
        val structure = LogbookStructure(
            "lb-1", 1, "Fridge", listOf(
                TextFieldStructure("temp", "Temperature", FieldType.TEXT, true, 1, "", false),
                TextFieldStructure("note", "Note", FieldType.TEXT, false, 2, "", false),
            ), false, false, true, emptyList(), null
        )
        // Blanks are stored and deleted by id. postLogbookEntry records its fourth argument, the
        // form. sendImage always throws, so every photo upload fails. Every other method returns
        // Unit. The .let { } makes the store branches yield Unit instead of the map's or list's
        // return value.
        val logbookRepository = fake<ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository> { name, args ->
            when (name) {
                "getLogbookStructure" -> structure
                "getLogbookEntryBlank" -> blanks[args[0]]
                "getLogbookEntryBlankList" -> blanks.values.toList()
                "saveLogbookEntryBlank" -> (args[0] as LogbookEntryBlank).let { blanks[it.id] = it }
                "deleteLogbookEntryBlank" -> (args[0] as List<*>).forEach { blanks.remove((it as LogbookEntryBlank).id) }
                "deleteLogbookEntryBlankById" -> blanks.remove(args[0]).let { }
                "postLogbookEntry" -> posted.add(args[3] as LogbookEditForm).let { }
                "sendImage" -> error("upload refused")
                else -> Unit
            }
        }
        // URL-safe base64 without padding of a JSON object whose sub is "user-1", used as the
        // middle segment of a three-part token. The first and last segments are fixed strings.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"user-1"}""".toByteArray())
        val profile = Profile("user-1", "Ann", "", "Lee", "cook", emptyList(), "org", "", null, null, null)
        // getJwt and listenProfileData are answered, and every other method returns null.
        val userRepository = fake<UserRepository> { name, _ ->
            when (name) {
                "getJwt" -> Jwt("e30.$payload.sig")
                "listenProfileData" -> flowOf(profile)
                else -> null
            }
        }
        // Analytics calls go to a repository whose methods all return Unit.
        val analytics = AnalyticsUseCase(userRepository, fake<AnalyticsRepository> { _, _ -> Unit })
        // A single CreateLogbookFormUseCase is shared by restoring, prefilling and sending, so
        // they all build forms the same way.
        val createForm = CreateLogbookFormUseCase(context)
        val restore = RestoreLogbookFormStateUseCase(createForm)
        // The SavedStateHandle's "logbookId" selects the logbook that getLogbookStructure answers
        // with.
        return LogbookEditViewModel(
            logbookRepository,
            createForm,
            SaveLogbookFormStateUseCase(userRepository, logbookRepository),
            restore,
            PrefillLogbookEntryFieldsUseCase(createForm, logbookRepository, fake()),
            GetLogbookEntryBlanksByStatusUseCase(userRepository, logbookRepository),
            DeleteLogbookEntryDraftUseCase(logbookRepository),
            SendNewImageUseCase(logbookRepository, fake(), analytics),
            GetByteArrayFromScaledBitmapUseCase(context, BitmapToJpgByteArrayUseCase()),
            SendLogbookFormsUseCase(logbookRepository, restore, SendMySignatureIfNeededUseCase(userRepository), analytics),
            fake { _, _ -> null },
            analytics,
            fake { _, _ -> null },
            userRepository,
            SavedStateHandle(mapOf("logbookId" to "lb-1")),
        ).also { vm -> waitFor { !vm.viewState.isLoading } }
    }

    /**
     * Polls every 20 ms. It checks the condition before the deadline, so an already true condition
     * returns at once. After 10 s check throws IllegalStateException with "condition not reached".
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not reached" }
            Thread.sleep(20)
        }
    }

    /**
     * first throws NoSuchElementException if no field has that id.
     */
    private fun LogbookEditViewModel.field(id: String) = viewState.form.fields.first { it.structure.id == id }

    @Test
    fun emptyRequiredFieldBlocksSendingAndAFilledEntryIsPostedThroughTheRepository() {
        val viewModel = viewModel()

        // The first send, with temp still empty.
        viewModel.obtainEvent(LogbookEditViewEvent.OnSendLogbookFormClicked(allowCreateNewEntry = false))
        // Only the required empty field gets errors.
        assertTrue(viewModel.field("temp").errorResIds.isNotEmpty())
        assertTrue(viewModel.field("note").errorResIds.isEmpty())
        assertTrue(viewModel.viewState.isValidationTriggered)
        // The view model points at the failing field by its id.
        assertEquals("temp", viewModel.viewState.firstFieldIdWithError)
        // Gives a send that was wrongly launched 300 ms to reach postLogbookEntry before checking
        // that nothing was posted.
        Thread.sleep(300)
        assertTrue(posted.isEmpty())

        // Feeds temp back with the value "4 C" before the second send.
        viewModel.obtainEvent(LogbookEditViewEvent.OnFieldUpdate(viewModel.field("temp").update("4 C")))
        viewModel.obtainEvent(LogbookEditViewEvent.OnSendLogbookFormClicked(allowCreateNewEntry = false))
        // viewAction is set only at the end of sending, so waiting for it means the post has
        // finished.
        waitFor { viewModel.viewAction != null }

        // single() also asserts that exactly one form was posted.
        val sent = (posted.single().fields.first { it.structure.id == "temp" } as FieldsEditForm.TextField).value
        assertEquals("4 C", sent)
        assertEquals(LogbookEditDialogType.SENT_STATUS, viewModel.viewState.dialogState?.type)
        assertEquals(FormSendingStatus.Success, viewModel.viewState.dialogState?.formSentStatus)
        assertEquals(LogbookEditViewAction.Back, viewModel.viewAction)
        // the sent entry's blank is gone from the local store
        assertTrue(blanks.isEmpty())
    }

    /** An additional photo whose upload fails does not stay loading. */
    @Test
    fun aFailedAdditionalPhotoUploadDoesNotStayLoading() {
        val viewModel = viewModel()
        // A three-byte photo with id "photo-1".
        val photo = PhotoData("photo-1", byteArrayOf(1, 2, 3))
        // Puts the photo into the additional photos first, so the upload has a state entry to
        // update.
        viewModel.setViewState(viewModel.viewState.copy(
            additionalPhotosData = viewModel.viewState.additionalPhotosData.copy(photosData = PhotosData(listOf(photo)))
        ))

        // Called directly and awaited. The fake's sendImage throws "upload refused".
        runBlocking { viewModel.sendPhotosAndFillIds(PhotoAddedFrom.ADDITIONAL_PHOTO, "", listOf(photo)) }

        // No attached photo is left loading after the failure.
        assertTrue(viewModel.viewState.additionalPhotosData.photosData.attachedPhotos.none { it.isLoading })
    }
}
