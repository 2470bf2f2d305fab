/*
 * Robolectric tests of DefaultPreview's top bar that run through the Compose test APIs. They open
 * the search bar from its action, submit typed text, list the overflow menu's options, and clear
 * and then close the bar with its close icon. Each test starts from a fresh activity whose content
 * the @Before step sets. The text field is found by its set-text action, not by a label.
 */
package com.gartelor.productiontwo

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomTopAppBarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun showDefaultPreview() {
        // createEmptyComposeRule launches no activity of its own, so one is built and set up here.
        // The rule then finds the composition that this activity hosts.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { DefaultPreview() }
    }

    /**
     * This is a getter, not a stored value, so each use builds a fresh lookup for the single node
     * with a set-text action. The lookup fails if no such node exists or if several do.
     */
    private val field get() = compose.onNode(hasSetTextAction())

    @Test
    fun searchActionOpensTheBarWhoseSearchToastsTheText() {
        compose.onNodeWithText("Anatomy Muscles").assertExists()
        compose.onNodeWithContentDescription("Search Bar").performClick()
        field.performTextInput("biceps")
        field.performImeAction()
        // The submitted text is read back from Robolectric's record of the most recent toast.
        assertEquals("biceps", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun overflowMenuOffersItsThreeOptions() {
        compose.onNodeWithContentDescription("More Options").performClick()
        listOf("Share", "AboutUs", "Send Feedback").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun closeIconClearsTheTextThenClosesTheBar() {
        compose.onNodeWithContentDescription("Search Bar").performClick()
        field.performTextInput("abc")
        compose.onNodeWithContentDescription("Close Icon").performClick()
        field.assertTextEquals("")
        // Text typed again is cleared again; only on an empty field does the bar close.
        field.performTextInput("x")
        compose.onNodeWithContentDescription("Close Icon").performClick()
        field.assertTextEquals("")
        compose.onNodeWithContentDescription("Close Icon").performClick()
        compose.onNodeWithText("Anatomy Muscles").assertExists()
        compose.onNodeWithContentDescription("Search Bar").performClick()
        field.assertTextEquals("")
    }
}
