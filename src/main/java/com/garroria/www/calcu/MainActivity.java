/*
 * Runs a calculator screen in which each key handler appends text to the expression string
 * inputStream through handleInput and then shows it in textView. Alongside it, subInput tracks the
 * number being typed since the last operator, so that point() can allow one decimal point per
 * number. equal passes the expression to CalCu().calCulate, shows the returned string under the
 * expression, and keeps it in answer for later reuse. The three strings and the display text are
 * saved to a Bundle and restored under the same keys when the activity is recreated.
 */
package com.garroria.www.calcu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    TextView textView;
    /**
     * Scratch buffer that holds only the key being added; every path through handleInput ends by
     * setting it back to "".
     */
    private String input;
    private String inputStream;
    /**
     * Characters of the current number after the last operator, for example "3" in "12+3"; it is
     * empty at the start and right after an operator key.
     */
    private String subInput;
    /**
     * Result string of the last equal, or "" before any result; the answer key appends it.
     */
    private String answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        textView = findViewById(R.id.textView);
        // Restores the values stored under the keys used in onSaveInstanceState; input needs no
        // saved value because it is always empty between key presses.
        if (savedInstanceState!= null) {
            input = "";
            inputStream = savedInstanceState.getString("inpStream");
            subInput = savedInstanceState.getString("sInp");
            answer = savedInstanceState.getString("ans", "");
            textView.setText(savedInstanceState.getString("display"));
        }else{
            input = "";
            inputStream = "";
            subInput = "";
            answer = "";
            textView.setText("");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("inpStream", inputStream);
        outState.putString("sInp", subInput);
        outState.putString("ans", answer);
        // The display text is saved on its own because after equal it shows the expression and
        // result while inputStream holds only " ".
        outState.putString("display", textView.getText().toString());
        super.onSaveInstanceState(outState);
    }

    public void one(View view) {
        handleInput("1");
        textView.setText(inputStream);
    }

    public void two(View view) {
        handleInput("2");
        textView.setText(inputStream);
    }

    public void three(View view) {
        handleInput("3");
        textView.setText(inputStream);
    }

    public void divide(View view) {
        handleInput("/");
        textView.setText(inputStream);
    }

    public void four(View view) {
        handleInput("4");
        textView.setText(inputStream);
    }

    public void five(View view) {
        handleInput("5");
        textView.setText(inputStream);
    }

    public void six(View view) {
        handleInput("6");
        textView.setText(inputStream);
    }

    public void multiply(View view) {
        handleInput("*");
        textView.setText(inputStream);
    }

    public void seven(View view) {
        handleInput("7");
        textView.setText(inputStream);
    }

    public void eight(View view) {
        handleInput("8");
        textView.setText(inputStream);
    }

    public void nine(View view) {
        handleInput("9");
        textView.setText(inputStream);
    }

    public void minus(View view) {
        handleInput("-");
        textView.setText(inputStream);
    }

    public void clear(View view) {
        if (!inputStream.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder(inputStream);
            stringBuilder.deleteCharAt(inputStream.length() - 1);
            inputStream = stringBuilder.toString();
            textView.setText(inputStream);
        }

        // subInput is trimmed on its own; with an operator deleted it is the number before it.
        if (!subInput.isEmpty()) {
            StringBuilder strSb = new StringBuilder(subInput);
            strSb.deleteCharAt(subInput.length() - 1);
            subInput = strSb.toString();
        } else {
            // Strips everything up to the last operator, so deleting "-" from "1+2-" leaves "1+2"
            // and subInput becomes "2".
            subInput = inputStream.replaceAll(".*[-+*/]", "");
        }

    }

    public void zero(View view) {
        handleInput("0");
        textView.setText(inputStream);
    }

    public void point(View view) {
        // A number gets at most one '.', and when no number has begun a leading zero is added, so
        // "5+" becomes "5+0.".
        if (!subInput.isEmpty()) {
            if (!subInput.contains(".")) {
                handleInput(".");
                textView.setText(inputStream);
            }
        } else {
            handleInput("0.");
            textView.setText(inputStream);
        }
    }

    public void plus(View view) {
        handleInput("+");
        textView.setText(inputStream);
    }

    public void allClear(View view) {
        input = "";
        inputStream = "";
        subInput = "";
        textView.setText("");
        answer = "";
    }

    public void answer(View view) {
        handleInput(answer);
        textView.setText(inputStream);
    }

    public void equal(View view) {
        // The result is computed from the whole typed expression, including the leading space left
        // by a previous equal.
        String ans = new CalCu().calCulate(inputStream);
        textView.setText(inputStream+"\n"+"="+ans);
        // A single space, not "", so the next key takes the append branch of handleInput and lands
        // after it. subInput empties for the next number.
        inputStream = " ";
        subInput = "";
        answer = ans;
    }

    /**
     * Appends the key to inputStream; an operator empties subInput, and any other text extends it.
     * For example "12" then "+" gives "12+" with subInput "", then "3" gives "12+3" with subInput
     * "3".
     */
    public void handleInput(String inputBtn) {
        if (inputStream.isEmpty()) {
            input = inputBtn;
            inputStream = input;
            if (inputBtn.equals("+") || inputBtn.equals("-") || inputBtn.equals("*") || inputBtn.equals("/")) {
                subInput = "";
            } else {
                subInput = input;
            }
            input = "";
        } else {
            input = input + inputBtn;
            inputStream = inputStream + input;
            if (inputBtn.equals("+") || inputBtn.equals("-") || inputBtn.equals("*") || inputBtn.equals("/")) {
                subInput = "";
            } else {
                subInput = subInput + input;
            }
            input = "";
        }
    }
}
