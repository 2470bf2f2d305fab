/*
 * End-to-end Robolectric tests of MainActivity against the muscle list from the shipped database.
 * They cover listing, case-insensitive search, the close icon's two steps, the detail screen and
 * going back. launchedByTouch sets touch mode before the compose rule starts the activity, and
 * @Before waits for the list. Counts of text nodes show where a name appears: two when it is in
 * both the search results and the list, one when only the list has it.
 */
package com.gartelor.productiontwo

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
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

    /**
     * Counts nodes in the merged tree whose text matches the name exactly. Zero means the name is
     * absent, which both the wait and the assertions rely on.
     */
    private fun shown(name: String) = app.onAllNodesWithText(name).fetchSemanticsNodes().size

    /**
     * Replaces the field's whole content, so an earlier query does not linger. performTextInput,
     * by contrast, inserts text into what is already there.
     */
    private fun search(query: String) = app.onNode(hasSetTextAction()).performTextReplacement(query)

    @Test
    fun listShowsTheMusclesOfTheShippedDatabase() {
        app.onNodeWithText("abductor pollicis brevis").assertExists()
        app.onNodeWithText("extensor digitorum brevis (foot)").assertExists()
        app.onNodeWithText("gluteus maximus").assertExists()
    }

    // A muscle in the expanded bar's results shows twice: there and in the list beneath.
    @Test
    fun searchListsTheMusclesWhoseNameHasTheQuery() {
        app.onNode(hasSetTextAction()).performTextInput("abductor")
        assertEquals(2, shown("abductor pollicis brevis"))
        assertEquals(2, shown("abductor digiti minimi (hand)"))
        assertEquals(1, shown("deltoid"))
    }

    @Test
    fun searchIgnoresCaseAndSaysWhenNothingMatches() {
        search("BICEPS")
        assertEquals(2, shown("biceps brachii"))
        // deltoid does not match "BICEPS", so it is counted once, in the list only.
        assertEquals(1, shown("deltoid"))
        search("tendon")
        app.onNodeWithText("Not Found").assertExists()
    }

    @Test
    fun closeIconClearsTheQueryThenCollapsesTheBar() {
        search("gastro")
        app.onNodeWithContentDescription("Close").performClick()
        app.onNode(hasSetTextAction()).assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
        // With the query empty, the still-expanded bar lists every muscle again, so deltoid shows
        // twice. The second click collapses the bar, leaving one.
        assertEquals(2, shown("deltoid"))
        app.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, shown("deltoid"))
    }

    @Test
    fun tappedMuscleOpensItsDetail() {
        app.onNodeWithText("abductor digiti minimi (hand)").performClick()
        listOf(
            "abductor digiti minimi (hand)",
            "Origin", "Pisiform bone, pisohamate ligament and flexor retinaculum",
            "Insertion", "Ulnar side of base of proximal phalanx of little finger and extensor expansion",
            "Action", "Abducts little finger at metacarpophalangeal joint",
            "Nerve", "Deep branch of ulnar nerve (C8, T1)",
            "Type", "Upper Limb",
        ).forEach { app.onNodeWithText(it).assertExists() }
    }

    @Test
    fun backIconReturnsToTheList() {
        app.onNodeWithText("deltoid").performClick()
        app.onNodeWithContentDescription("Back").performClick()
        app.onNodeWithText("Origin").assertDoesNotExist()
        app.onNodeWithText("gastrocnemius").assertExists()
    }

    @Test
    fun muscleTappedInTheSearchResultsIsTheOneShown() {
        search("gluteus")
        // The result is the row right under the search field, above the list's own row.
        val rows = app.onAllNodesWithText("gluteus maximus")
        // Picks the index of the match whose top edge is smallest in root coordinates, which is
        // the one highest on screen.
        rows[rows.fetchSemanticsNodes().indices.minBy { rows[it].fetchSemanticsNode().boundsInRoot.top }]
            .performClick()
        app.onNodeWithText("Extends and laterally rotates hip").assertExists()
    }
}
