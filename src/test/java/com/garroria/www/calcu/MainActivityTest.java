/*
 * Drives MainActivity under Robolectric by clicking its buttons by label and reading the display
 * TextView. The tests check how digits, operators, the point, C, AC, = and Ans change the display
 * and the kept expression. JUnit makes a new instance per test, so each test starts from a fresh
 * activity while presses within one test build on each other.
 */
package com.garroria.www.calcu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();

    /** Clicks the buttons with these labels, as a person would, and gives the display. */
    private String press(String... labels) {
        for (String label : labels) {
            ArrayList<View> found = new ArrayList<>();
            controller.get().getWindow().getDecorView()
                    .findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                // findViewsWithText matches any text that contains the label, ignoring case, so
                // "C" also finds "AC"; only an exact match is clicked.
                if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                    view.performClick();
                }
            }
        }
        return ((TextView) controller.get().findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void startsWithAnEmptyDisplay() {
        assertEquals("", press());
    }

    @Test
    public void digitsAndOperatorsShowAsPressed() {
        assertEquals("1234567890+-*/", press("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "+", "-", "*", "/"));
    }

    @Test
    public void pointStartsANumberAsZeroPointOnce() {
        assertEquals("0.5", press(".", "5", "."));
        assertEquals("0.5+0.", press("+", "."));
        // Three Cs strip "0." and "+", leaving "0.5", and the point is then ignored because the
        // number already has one.
        assertEquals("0.5", press("C", "C", "C", "."));
        // After =, a digit starts a new entry shown with a leading space.
        assertEquals(" 2.", press("=", "2", "."));
    }

    @Test
    public void clearRemovesTheLastCharacter() {
        assertEquals("1", press("1", "2", "C"));
    }

    @Test
    public void allClearEmptiesDisplayAndExpression() {
        assertEquals("", press("1", "+", "AC"));
        assertEquals("2\n=2", press("2", "="));
    }

    @Test
    public void equalShowsExpressionAndResultAndAnsContinuesWithIt() {
        assertEquals("12+3*4\n=24", press("1", "2", "+", "3", "*", "4", "="));
        assertEquals(" 24/5\n=4.8", press("Ans", "/", "5", "="));
    }

    @Test
    public void recreationKeepsDisplayAndExpression() {
        press("1", "+");
        // Recreation destroys and rebuilds the activity; the display and the pending expression,
        // which the 2 then extends, must both survive it.
        controller.recreate();
        assertEquals("1+", press());
        assertEquals("1+2", press("2"));
    }
}
