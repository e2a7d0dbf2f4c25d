package com.briralin

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    // MainActivity and SetUpScreen report each launch and setup step through Logga.
    private fun setupLogged(message: String) = ShadowLog.getLogs().any { it.msg.startsWith(message) }

    @Test
    fun firstLaunchRunsSetupThenLaterLaunchGoesStraightHome() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("English")
            waitForText("Patois")
            assertTrue(setupLogged("Setup completed Successfully!"))
        }
        ShadowLog.clear()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("English")
            assertFalse(setupLogged("Starting Setup"))
        }
        // MainActivity logs the stored launch count as it starts.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("English")
            assertTrue(setupLogged("App Stats: [Total app launches: 2]"))
        }
    }
}
