package com.briralin

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // MainActivity and SetUpScreen report each launch and setup step through Logga.
    private fun setupLogged(message: String) = ShadowLog.getLogs().any { it.msg.startsWith(message) }

    @Test
    fun firstLaunchRunsSetupThenLaterLaunchGoesStraightHome() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("English")
            compose.waitForText("Patois")
            assertTrue(setupLogged("Setup completed Successfully!"))
        }
        ShadowLog.clear()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("English")
            assertFalse(setupLogged("Starting Setup"))
        }
        // MainActivity logs the stored launch count as it starts.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("English")
            assertTrue(setupLogged("App Stats: [Total app launches: 2]"))
        }
    }
}
