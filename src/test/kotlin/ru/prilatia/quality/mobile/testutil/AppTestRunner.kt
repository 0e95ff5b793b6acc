package ru.prilatia.quality.mobile.testutil

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import qcheck.backend.TestBackend

/**
 * Runs a job test against the app as it starts: a fresh backend stand-in for each test is started
 * and named through `qcheck.backend` before Robolectric creates QualityCheckApplication.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("qcheck.backend")
            .build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        TestBackend.start()
        // DataStore's property delegates keep their first store for the life of the class, across
        // tests; each test starts with none, as a newly installed app does.
        DATA_STORE_FILES.forEach { name ->
            sandbox.robolectricClassLoader.loadClass(name).declaredFields
                .filter { it.name.endsWith("\$delegate") }
                .forEach { field ->
                    field.isAccessible = true
                    val delegate = field.get(null)
                    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
                }
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        TestBackend.stop()
    }
}

private val DATA_STORE_FILES = listOf(
    "ru.prilatia.quality.mobile.core.data.datastore.UserDataStoreKtKt",
    "ru.prilatia.quality.mobile.core.data.datastore.UserSignatureDataStoreKtKt",
    "ru.prilatia.quality.mobile.core.data.datastore.CacheUpdateDataStoreKt",
    "ru.prilatia.quality.mobile.core.data.datastore.proto.profile.UserProfileSerializerKtKt",
    "ru.prilatia.quality.mobile.core.data.datastore.proto.logbookstructure.LogbookStructureSerializerKtKt",
)
