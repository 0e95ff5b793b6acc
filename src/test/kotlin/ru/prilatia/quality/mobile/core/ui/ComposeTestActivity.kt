package ru.prilatia.quality.mobile.core.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf

/**
 * The app manifest does not list the empty activity that compose tests host their content in
 * (no manifest merging here), so it is registered before the compose rule starts it.
 */
private class RegisterComponentActivity : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager)
            .addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}

fun composeRuleChain(compose: ComposeContentTestRule = createComposeRule()): Pair<RuleChain, ComposeContentTestRule> =
    RuleChain.outerRule(RegisterComponentActivity()).around(compose) to compose
