/*
 * Checks the evaluator's precedence, sign handling, exact decimals and rounding, and that
 * malformed or undefined input gives "Error".
 */
package com.garroria.www.calcu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalCuTest {

    private final CalCu calCu = new CalCu();

    @Test
    public void followsPrecedenceNegationAndDecimals() {
        assertEquals("5", calCu.calCulate("8-2-1"));
        assertEquals("8", calCu.calCulate("8/2*2"));
        assertEquals("2", calCu.calCulate("-3+5"));
        assertEquals("-6", calCu.calCulate("2*-3"));
        assertEquals("0.3", calCu.calCulate(" 0.1+0.2"));
        assertEquals("0.3333333333333333", calCu.calCulate("1/3"));
    }

    @Test
    public void givesErrorForWhatCannotBeComputed() {
        // Empty input and a trailing operator leave no digits to parse, "." alone is not a number,
        // and 1/0 throws.
        for (String expression : new String[] {"", "5+", ".", "1/0"}) {
            assertEquals("Error", calCu.calCulate(expression));
        }
    }
}
