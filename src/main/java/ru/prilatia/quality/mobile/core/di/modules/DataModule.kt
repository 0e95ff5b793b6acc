package ru.prilatia.quality.mobile.core.di.modules

import android.content.Context
import androidx.room.Room
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase

@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    /**
     * The schema's auto-migration (2 to 3) comes with the generated QCheckDatabase_Impl.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): QCheckDatabase =
        Room.databaseBuilder(context, QCheckDatabase::class.java, Constants.DATABASE_NAME).build()

    /**
     * The stored logbook field structures have a property named "type", so the sealed classes
     * are told apart by a discriminator of another name.
     */
    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        ignoreUnknownKeys = true
        classDiscriminator = "#class"
    }

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
