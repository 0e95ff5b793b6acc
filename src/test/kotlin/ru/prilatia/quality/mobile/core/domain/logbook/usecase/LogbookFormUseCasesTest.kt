/*
 * Tests the logbook form use cases against one structure with a text field t and a formula field
 * f. Repositories are replaced by reflection proxies that answer by method name. The first test
 * builds a fresh form and prefills it from a fetched entry. The second saves a draft into an
 * in-memory map and rebuilds the form from it. The third checks that a user's first signature is
 * saved with the backend id of its uploaded image. A proxy raises an error for any method a test
 * does not expect.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase

import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.util.Base64
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureData
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.validators.Validator
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.PrefillLogbookEntryFieldsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.profile.Profile

@RunWith(RobolectricTestRunner::class)
class LogbookFormUseCasesTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T that passes every call to answer by method
     * name; this includes Object methods such as toString. args is null for methods without
     * parameters, so an empty array is used instead. A suspend method receives its continuation as
     * the last argument, and the value returned here is taken as its immediate result.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * f (position 2) is listed before t (position 1) and computes from t with 2 decimal places. t
     * is the field the test expects to carry a NotEmptyValidator.
     */
    private val structure = LogbookStructure(
        id = "logbook-1", version = 3, title = "Fridge temperature",
        fields = listOf(
            FormulaFieldStructure(
                "f", "Average", FieldType.FORMULA, false, 2, "", false,
                formulaData = FormulaFieldStructure.FormulaDataStructure(listOf("t"), null, 2),
            ),
            TextFieldStructure("t", "Note", FieldType.TEXT, true, 1, "", false),
        ),
        hasStages = false, hasIncompleteStages = false, canFillFirstStage = true,
        permissions = emptyList(), stages = null,
    )

    private val createForm = CreateLogbookFormUseCase(ApplicationProvider.getApplicationContext())

    /**
     * Reads a field's value by id. Only text and formula fields are expected here, and any other
     * kind fails the test.
     */
    private fun LogbookEditForm.value(id: String): Any? = when (val field = fields.first { it.structure.id == id }) {
        is FieldsEditForm.TextField -> field.value
        is FieldsEditForm.FormulaField -> field.value
        else -> error("unexpected field $field")
    }

    @Test
    fun newFormIsOrderedByPositionAndPrefillFormatsFormulaToItsDecimalPlaces() = runBlocking {
        val fresh = createForm(structure)
        // Fields are reordered by position: t(1) comes before f(2).
        assertEquals(listOf("t", "f"), fresh.fields.map { it.structure.id })
        // The text field gets exactly one validator, the not-empty check.
        assertEquals(listOf(Validator.NotEmptyValidator), fresh.fields.first().validators)

        // The fetch must receive the entry id as its second argument, and any other call fails
        // through check().
        val repository = fake<LogbookRepository> { name, args ->
            check(name == "getLogbookEntryFillStructure" && args[1] == "entry-1") { "unexpected $name" }
            LogbookEntryFillStructure(
                entryId = "entry-1",
                fields = listOf(
                    LogbookFillStructure.TextFillField("t", FieldType.TEXT, "cold"),
                    LogbookFillStructure.FormulaFillField("f", FieldType.FORMULA, "3.14159"),
                ),
                stageValues = emptyList(),
            )
        }
        // Answers null to every call, so no cached stage structure is found.
        val noCache = fake<LogbookEntryStageStructureCacheRepository> { _, _ -> null }
        val prefilled = PrefillLogbookEntryFieldsUseCase(createForm, repository, noCache)(structure, "entry-1")
        assertEquals("cold", prefilled.value("t"))
        // The fetched "3.14159" is formatted to the formula's 2 decimal places, giving "3.14".
        assertEquals("3.14", prefilled.value("f"))
    }

    @Test
    fun savedDraftRestoresTheFilledValues() = runBlocking {
        // Acts as the blank store: the proxy below reads and writes this map, keyed by blank id.
        val stored = mutableMapOf<String, LogbookEntryBlank>()
        val repository = fake<LogbookRepository> { name, args ->
            when (name) {
                "getLogbookEntryBlank" -> stored[args[0]]
                "getLogbookEntryBlankList" -> stored.values.toList()
                "deleteLogbookEntryBlank" -> (args[0] as List<*>).forEach { stored.remove((it as LogbookEntryBlank).id) }
                "saveLogbookEntryBlank" -> (args[0] as LogbookEntryBlank).let { stored[it.id] = it }
                else -> error("unexpected $name")
            }
        }
        // getJwt will return a token whose payload has sub set to user-1.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"user-1"}""".toByteArray())
        val userRepository = fake<UserRepository> { name, _ ->
            if (name == "getJwt") Jwt("e30.$payload.sig") else error("unexpected $name")
        }
        // Only t is filled; f stays unset so its restored value can be checked.
        val form = createForm(structure).let { form ->
            form.copy(fields = form.fields.map { if (it.structure.id == "t") it.update("cold", false) else it })
        }

        // The third argument, "group-7", must come back as the saved form state's autofillGroupId.
        SaveLogbookFormStateUseCase(userRepository, repository)("blank-1", "logbook-1", "group-7", form)

        val blank = stored.getValue("blank-1")
        // A saved form state is stored as a draft blank under the given blank id.
        assertEquals(LogbookEntryBlank.Status.DRAFT, blank.status)
        assertEquals("group-7", blank.formState?.autofillGroupId)
        val restored = RestoreLogbookFormStateUseCase(createForm)(blank.formState!!)
        assertEquals("cold", restored.value("t"))
        // The restored f is null because f was never set; restoring does not compute it from t.
        assertEquals(null, restored.value("f"))
    }

    @Test
    fun aFirstOwnSignatureIsSavedWithTheIdFromTheImageList() = runBlocking {
        // The user has no saved signature yet, and the field's image went up with the entry
        val profile = Profile("user-1", "Ivan", "", "Petrov", "EMPLOYEE", emptyList(), "org", "UTC+3", 3, null, null)
        // Collects every argument passed to saveMySignature, so the test can check both the value
        // and that only one call was made.
        val saved = mutableListOf<Any?>()
        // listenProfileData and getProfile both return the same profile. saveMySignature records
        // its argument and returns Unit.
        val userRepository = fake<UserRepository> { name, args ->
            when (name) {
                "listenProfileData" -> flowOf(profile)
                "saveMySignature" -> saved.add(args[0]).let { Unit }
                "getProfile" -> profile
                else -> error("unexpected $name")
            }
        }
        // The signature data points at image m-1, which has no backend id yet, and belongs to
        // user-1, the profile's user. Filling by any employee is off.
        val signature = FieldsEditForm.SignatureField(
            SignatureFieldStructure("s", "Signature", FieldType.SIGNATURE, true, 3, "", false, allowFillByAnyEmployee = false),
            emptyList(), emptyList(), SignatureData("m-1", null, "Ivan", "Petrov", "user-1", null),
        )
        val form = createForm(structure).let { it.copy(fields = it.fields + signature) }

        // The image list maps mobile id m-1 to backend id b-1, so b-1 is the single value expected
        // to be saved.
        SendMySignatureIfNeededUseCase(userRepository)(form, listOf(LogbookImage("m-1", "b-1", "blank-1", byteArrayOf(1))))
        assertEquals(listOf("b-1"), saved)
    }
}
