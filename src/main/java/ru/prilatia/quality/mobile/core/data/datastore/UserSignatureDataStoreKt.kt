/*
 * Gives every Context one shared preferences DataStore file that holds the signature images.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.userSignatureDataStore by preferencesDataStore(
    name = "user_signature_store"
)
