package com.gartelor.productiontwo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusclesAppTest {
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val launch = launchedByTouch(app)

    @Before
    fun waitForTheList() {
        // Room fills the list in the background.
        app.waitUntil(10_000) { shown("abductor digiti minimi (hand)") > 0 }
    }

    private fun shown(name: String) = app.onAllNodesWithText(name).fetchSemanticsNodes().size

    @Test
    fun listShowsTheMusclesOfTheShippedDatabase() {
        app.onNodeWithText("abductor pollicis brevis").assertExists()
        app.onNodeWithText("extensor digitorum brevis (foot)").assertExists()
        app.onNodeWithText("gluteus maximus").assertExists()
    }
}
