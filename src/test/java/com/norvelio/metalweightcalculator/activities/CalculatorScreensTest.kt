/*
 * Drives a calculator screen as a user would. open starts ActivityMain and picks a drawer row;
 * type and metric fill fields of the fragment's view, and choose taps a radio button. calculate
 * taps the button and returns the result text, shown as "kg || lb" or as "m || ft".
 */
package com.norvelio.metalweightcalculator.activities

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.norvelio.metalweightcalculator.AppTestBase
import com.norvelio.metalweightcalculator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Each screen opened from the drawer, steel, metric, by weight, quantity 1 unless a test says
 * otherwise.
 */
class CalculatorScreensTest : AppTestBase() {

    private lateinit var activity: ActivityMain
    /**
     * Looked up on each use, so it follows whichever fragment is shown after a pick or a new
     * start.
     */
    private val screen get() = activity.supportFragmentManager.findFragmentById(R.id.content_frame)!!.requireView()

    private fun open(position: Int) {
        activity = startMain()
        activity.pick(position)
    }

    private fun type(vararg fields: Pair<Int, String>) {
        fields.forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun calculate(): String {
        screen.findViewById<View>(R.id.calculateButton).performClick()
        return text(R.id.resultTextView)
    }

    private fun choose(radio: Int) = screen.findViewById<View>(radio).performClick()

    private fun metric(vararg sizes: String, length: String = "1") {
        val ids = listOf(R.id.sideAEditText, R.id.sideBEditText, R.id.sideSEditText, R.id.sideTEditText)
        // zip stops at the shorter list, so two sizes fill only A and B; the length-or-weight
        // field defaults to 1.
        type(*ids.zip(sizes).toTypedArray(), R.id.lenghtOrWeightEditText to length)
    }

    @Test
    fun squareBar() {
        open(0)
        metric("20", "50", length = "2")
        // 20 × 50 mm over 2 m gives 15.70 kg, or 34.61 lb; the imperial fields mirror 20 mm as
        // 0.79 in and 2 m as 6.56 ft.
        assertEquals("15.70 kg  ||  34.61 lb", calculate())
        assertEquals("0.79", text(R.id.sideAEditTextImperial))
        assertEquals("6.56", text(R.id.lenghtOrWeightEditTextImperial))
    }

    @Test
    fun squareTube() {
        open(1)
        metric("40", "40", "2")
        // (1600 − 1296) × 0.00785 ≈ 2.386 kg.
        assertTrue(calculate().startsWith("2.39 kg"))
    }

    @Test
    fun roundBar() {
        open(2)
        metric("20")
        // 314.16 mm² × 0.00785 ≈ 2.466 kg, which is 5.44 lb.
        assertEquals("2.47 kg  ||  5.44 lb", calculate())
    }

    @Test
    fun roundTube() {
        open(3)
        metric("50", "3")
        // π × 3 × 47 ≈ 442.96 mm², times 0.00785, is about 3.477 kg.
        assertTrue(calculate().startsWith("3.48 kg"))
    }

    @Test
    fun sheet() {
        open(4)
        type(R.id.sideAEditText to "1000", R.id.sideBEditText to "500", R.id.sideSEditText to "2")
        // The sheet has no length field: 1000 × 500 × 2 × 0.00785 / 1000 = 7.85 kg, and 1000 mm
        // shows as 39.37 in.
        assertEquals("7.85 kg  ||  17.31 lb", calculate())
        assertEquals("39.37", text(R.id.sideAEditTextImperial))
    }

    @Test
    fun hexagon() {
        open(5)
        metric("20")
        // √3/2 × 400 ≈ 346.41 mm², times 0.00785, is about 2.719 kg.
        assertTrue(calculate().startsWith("2.72 kg"))
    }

    @Test
    fun angle() {
        open(6)
        metric("50", "50", "5")
        // 5 × (50 + 50 − 5) = 475 mm², times 0.00785, is about 3.729 kg.
        assertTrue(calculate().startsWith("3.73 kg"))
    }

    @Test
    fun channel() {
        open(7)
        metric("100", "50", "5", "8")
        // 100 × 5 + 2 × 8 × 45 = 1220 mm², times 0.00785, is about 9.577 kg.
        assertTrue(calculate().startsWith("9.58 kg"))
    }

    @Test
    fun beam() {
        open(8)
        metric("200", "100", "6", "9")
        // 200 × 6 + 2 × 9 × 94 = 2892 mm², times 0.00785, is about 22.702 kg.
        assertTrue(calculate().startsWith("22.70 kg"))
    }

    @Test
    fun lengthModeGivesTheLengthOfAWeight() {
        open(2)
        choose(R.id.byLength)
        assertEquals(activity.getString(R.string.label_kg), text(R.id.mmlenghtOrWeightTextView))
        metric("20", length = "4.93")
        // In length mode the field holds kilograms: 4.93 / (314.16 × 0.00785) ≈ 2.00 m, and 4.93
        // kg mirrors as 10.87 lb.
        assertEquals("2.00 m  ||  6.56 ft", calculate())
        assertEquals("10.87", text(R.id.lenghtOrWeightEditTextImperial))
    }

    @Test
    fun imperialEntryIsMirroredIntoMetric() {
        open(2)
        choose(R.id.imperialSystem)
        type(R.id.sideAEditTextImperial to "1", R.id.lenghtOrWeightEditTextImperial to "3.2808399")
        // 1 in becomes 25.4 mm and 3.2808399 ft becomes 1.00 m; π × 25.4² / 4 ≈ 506.7 mm² gives
        // about 3.98 kg.
        assertTrue(calculate().startsWith("3.98 kg"))
        assertEquals("25.4", text(R.id.sideAEditText))
        assertEquals("1.00", text(R.id.lenghtOrWeightEditText))
    }

    @Test
    fun anEmptyFieldClearsTheResult() {
        open(2)
        metric("20")
        calculate()
        type(R.id.lenghtOrWeightEditText to "")
        // Once a field is emptied, calculating blanks the result instead of keeping the last one.
        assertEquals("", calculate())
    }

    @Test
    fun calcTypeAndUnitSystemChoicesPersist() {
        val first = start(ActivityMain::class.java)
        activity = first.get()
        activity.pick(2)
        choose(R.id.byLength)
        choose(R.id.imperialSystem)
        // The first activity is destroyed before the new start, so both choices must come back
        // from what the screen saved.
        first.pause().stop().destroy()
        activity = startMain()
        assertTrue(screen.findViewById<RadioButton>(R.id.byLength).isChecked)
        assertTrue(screen.findViewById<RadioButton>(R.id.imperialSystem).isChecked)
    }
}
