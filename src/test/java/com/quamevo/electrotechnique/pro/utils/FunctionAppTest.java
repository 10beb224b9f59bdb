/*
 * Unit tests for FunctionApp's static helpers. The sums split a string on ';' and skip tokens that
 * are empty or not numbers. checkIfNumber tests one value, and checkNumberInString tests each
 * token of a list.
 */
package com.quamevo.electrotechnique.pro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the calculator and circuit jobs rest on: ';' lists and number checks. */
@RunWith(RobolectricTestRunner.class)
public class FunctionAppTest {

    @Test
    public void seriesSumSkipsEmptyAndNonNumberTokens() {
        // 10 + 2.5 = 12.5; "x" and the empty token add nothing.
        assertEquals(12.5, FunctionApp.calcResistanceSerial("10;x;;2.5"), 1e-9);
        // An empty string sums to 0.
        assertEquals(0.0, FunctionApp.calcResistanceSerial(""), 0);
    }

    @Test
    public void parallelSumAddsInversesOfEachToken() {
        assertEquals(5.0, FunctionApp.calcResistanceParallel("10;10"), 1e-9);
        // 1 / (1/3 + 1/6) = 2; "x" is skipped.
        assertEquals(2.0, FunctionApp.calcResistanceParallel("3;6;x"), 1e-9);
        // With no usable token the sum of inverses is 0, and 1 / 0 gives positive infinity.
        assertEquals(Double.POSITIVE_INFINITY, FunctionApp.calcResistanceParallel(";;"), 0);
    }

    @Test
    public void numberChecks() {
        assertTrue(FunctionApp.checkIfNumber("12"));
        // Exponent form counts as a number.
        assertTrue(FunctionApp.checkIfNumber("1e3"));
        assertFalse(FunctionApp.checkIfNumber("1..2"));
        assertTrue(FunctionApp.checkNumberInString("10;2.5;"));
        // Empty tokens pass the list check.
        assertTrue(FunctionApp.checkNumberInString(";;"));
        assertFalse(FunctionApp.checkNumberInString("10;x;2"));
    }
}
