package ru.prilatia.quality.mobile.testutil

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import qcheck.backend.TestBackend

/**
 * Runs a job test against the app as it starts: a fresh backend stand-in for each test is started
 * and named through `qcheck.backend` before Robolectric creates QualityCheckApplication (after the
 * manifest's content providers, as on a phone).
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
        // The manifest's content providers start each test as in a new process: their libraries'
        // singletons (app startup, ML Kit's context `zzb` in 18.11.0, the process lifecycle) are made anew.
        val loader = sandbox.robolectricClassLoader
        fun static(type: String, name: String) = loader.loadClass(type).getDeclaredField(name).apply { isAccessible = true }
        static("androidx.startup.AppInitializer", "sInstance").set(null, null)
        static("com.google.mlkit.common.sdkinternal.MlKitContext", "zzb").set(null, null)
        val process = static("androidx.lifecycle.ProcessLifecycleOwner", "newInstance").get(null)
        val owner = loader.loadClass("androidx.lifecycle.LifecycleOwner")
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
            "registry" to loader.loadClass("androidx.lifecycle.LifecycleRegistry").getConstructor(owner).newInstance(process))
            .forEach { (name, value) -> process.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(process, value) }
        // as a phone does, Robolectric then starts them before Application.onCreate (only when told)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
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
