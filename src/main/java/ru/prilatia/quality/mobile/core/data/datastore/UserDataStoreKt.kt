/*
 * Gives every Context access to one shared preferences DataStore file named user_store.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.userDataStore by preferencesDataStore(name = "user_store")
