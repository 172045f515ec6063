/*
 * Checks each section formula with steel at 0.00785: each section in weight mode, one inverse in
 * length mode, and the sheet's volume.
 */
package calculator

import org.junit.Assert.assertEquals
import org.junit.Test

class MetalWeightCalculatorTest {

    private val steel = 0.00785

    @Test
    fun weightModeGivesTheWeightOfEachSection() {
        // 20 × 50 = 1000 mm², times 2 m times 0.00785, gives 15.7 kg.
        assertEquals(15.7, MetalWeightCalculator.calculateSquareSolid(20.0, 50.0, steel, 2.0, true), 1e-9)
        // The outer 40 × 40 = 1600 mm² minus the inner 36 × 36 = 1296 mm² leaves the section of a
        // 2 mm wall.
        assertEquals((1600.0 - 1296.0) * steel, MetalWeightCalculator.calculateSquareTube(40.0, 40.0, steel, 1.0, true, 2.0), 1e-9)
        // π × 20² / 4 ≈ 314.16 mm², times 0.00785, is about 2.466 kg per metre.
        assertEquals(2.466, MetalWeightCalculator.calcRoundSolid(20.0, steel, 1.0, true), 1e-3)
        assertEquals(Math.PI * 3 * 47 * steel, MetalWeightCalculator.calculateRoundTube(50.0, 3.0, steel, 1.0, true), 1e-9)
        assertEquals(Math.sqrt(3.0) / 2 * 400 * steel, MetalWeightCalculator.calcHexagon(20.0, steel, 1.0, true), 1e-9)
        assertEquals(5 * 95 * steel, MetalWeightCalculator.calculateAngle(50.0, 50.0, steel, 1.0, true, 5.0), 1e-9)
        assertEquals((100 * 5 + 2 * 8 * 45) * steel, MetalWeightCalculator.uProfileWeight(100.0, 50.0, 5.0, 8.0, steel, 1.0, true), 1e-9)
        assertEquals((200 * 6 + 2 * 9 * 94) * steel, MetalWeightCalculator.calculateBeam(200.0, 100.0, 6.0, 9.0, steel, 1.0, true), 1e-9)
    }

    @Test
    fun lengthModeGivesTheLengthThatAWeightMakes() {
        // The inverse of the first case: 15.7 / (1000 × 0.00785) = 2.0 m.
        assertEquals(2.0, MetalWeightCalculator.calculateSquareSolid(20.0, 50.0, steel, 15.7, false), 1e-9)
    }

    @Test
    fun sheetWeighsItsVolume() {
        // 1000 x 500 x 2 mm of steel
        assertEquals(7.85, MetalWeightCalculator.calculateSheet(1000.0, 500.0, steel, true, 2.0), 1e-9)
    }
}
