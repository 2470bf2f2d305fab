package com.gartelor.productiontwo

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, not a test (mvn test-compile exec:exec@start): Robolectric is its host. It
 * launches MainActivity in the real MusclesApplication, waits for the list, prints the texts of
 * the first screen and writes a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val launch = launchedByTouch(app)

    @Test
    fun start() {
        val root = { app.onRoot(useUnmergedTree = true).fetchSemanticsNode() }
        val texts = {
            generateSequence(listOf(root())) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }
                .flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .map { it.text }
                .toList()
        }
        // Room fills the list in the background; until then only the search placeholder shows.
        app.waitUntil(10_000) { texts().size > 1 }
        texts().forEach(::println)
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/**
 * Launches the app the way a user does, by touch: out of touch mode Android focuses the first
 * focusable view on its own, here the search field, which opens the search bar.
 */
fun launchedByTouch(app: TestRule): TestRule = RuleChain.outerRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            getInstrumentation().setInTouchMode(true)
            base.evaluate()
        }
    }
}.around(app)
