package ru.prilatia.quality.mobile.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import ru.prilatia.quality.mobile.app.ui.MainActivity
import ru.prilatia.quality.mobile.testutil.AppTestRunner
import ru.prilatia.quality.mobile.testutil.awaitTag
import ru.prilatia.quality.mobile.testutil.screenText

/**
 * The README's start command: Robolectric, as the phone, starts QualityCheckApplication and the
 * launcher activity against the backend stand-in (AppTestRunner), waits for the first screen,
 * prints its text and saves a screenshot to app/target/screenshot.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        compose.awaitTag("AuthorizationScreenTestTags.Root")
        println(compose.screenText())
        val file = File("target/screenshot.png")
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        println("Screenshot: ${file.absolutePath}")
    }
}
