/*
 * Evaluates an arithmetic string in one left-to-right pass. Each parsed number is pushed as a new
 * addend or folded into the last one, so * and / bind tighter than + and -. The addends are summed
 * at the end, and parse or divide failures become "Error".
 */
package com.garroria.www.calcu;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

public class CalCu {

    /**
     * Evaluates digits, "." and + - * /, with * and / before + and -, left to right; a "-" at the
     * start or after an operator negates the number. Gives "Error" for what cannot be computed.
     */
    public String calCulate(String inputStream) {
        // Trimming lets input with outer spaces, such as " 0.1+0.2", parse; a space inside would
        // still fail.
        String expression = inputStream.trim();
        List<BigDecimal> terms = new ArrayList<>();
        // Starting with '+' makes the first number a new addend, so terms is never empty when * or
        // / takes its last entry.
        char operator = '+';
        int i = 0;
        try {
            while (true) {
                int start = i;
                // A '-' here is a sign, not an operator: for "2*-3" the span read is "-3", giving
                // -6.
                if (i < expression.length() && expression.charAt(i) == '-') {
                    i++;
                }
                while (i < expression.length() && "+-*/".indexOf(expression.charAt(i)) < 0) {
                    i++;
                }
                // An empty span, as after the '+' in "5+", throws NumberFormatException.
                BigDecimal number = new BigDecimal(expression.substring(start, i));
                if (operator == '*') {
                    terms.add(terms.remove(terms.size() - 1).multiply(number, MathContext.DECIMAL64));
                } else if (operator == '/') {
                    // DECIMAL64 rounds to 16 digits, so 1/3 gives a result instead of throwing; a
                    // zero divisor still throws ArithmeticException.
                    terms.add(terms.remove(terms.size() - 1).divide(number, MathContext.DECIMAL64));
                } else {
                    terms.add(operator == '-' ? number.negate() : number);
                }
                if (i == expression.length()) {
                    break;
                }
                operator = expression.charAt(i++);
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (BigDecimal term : terms) {
                sum = sum.add(term, MathContext.DECIMAL64);
            }
            return sum.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | ArithmeticException e) {
            return "Error";
        }
    }
}
