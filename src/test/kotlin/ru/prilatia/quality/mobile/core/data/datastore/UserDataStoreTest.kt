/*
 * Writes a profile, tokens and a language through a UserDataStore built on the Robolectric
 * application context, then reads them back from its flows. It checks how nullable profile fields
 * are stored and that clearTokens empties both tokens.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.features.localization.Language

@RunWith(RobolectricTestRunner::class)
class UserDataStoreTest {

    @Test
    fun profileAndTokensRoundTripThroughTheStores() = runTest {
        val store = UserDataStore(ApplicationProvider.getApplicationContext())
        store.setProfile(profile(listOf(Profile.Positions("p1", "Cook"), Profile.Positions("p2", "Chef"))))
        // Saving again replaces the positions instead of appending
        store.setProfile(profile(listOf(Profile.Positions("p2", "Chef"))))

        val saved = store.userProfile.data.first()
        assertEquals("user-1", store.getUserId().first())
        // The mapping seen here: firstName is read back as name and lastName as surname. A null
        // signatureFileId comes back as "", the Language enum is stored as its name, and a null
        // organizationTimeZone comes back as 3.
        assertEquals(listOf("Ivan", "Petrov", "Ivanovich", "", "UZBEK_LATIN", 3),
            listOf(saved.name, saved.surname, saved.middleName, saved.signatureFileId, saved.language, saved.organizationTimeZone))
        // Only p2 remains, which shows that the second setProfile replaced the first list of two
        // positions.
        assertEquals(listOf("p2" to "Chef"), saved.positionsList.map { it.id to it.title })

        store.setAccessToken("access")
        store.setRefreshToken("refresh")
        store.setLanguage(Language.UZBEK_CYRILLIC)
        assertEquals(listOf("access", "refresh"), listOf(store.accessToken.first(), store.refreshToken.first()))
        assertEquals(Language.UZBEK_CYRILLIC, store.language.first())
        store.clearTokens()
        // After clearTokens both token flows emit empty strings rather than null.
        assertEquals(listOf("", ""), listOf(store.accessToken.first(), store.refreshToken.first()))
    }

    private fun profile(positions: List<Profile.Positions>) = Profile(
        id = "user-1", firstName = "Ivan", middleName = "Ivanovich", lastName = "Petrov", role = "EMPLOYEE",
        employeePositions = positions, organizationId = "org", timezoneTitle = "UTC+3",
        organizationTimeZone = null, signatureFileId = null, language = Language.UZBEK_LATIN,
    )
}
