/*
 * Runs a single-phase or three-phase power calculation chosen by the "TAG_OTHER_CALC" extra, which
 * sets both the toolbar title and the formula used. The user fills three fields through the
 * keyboard or the on-screen keypad handled by onT9KeyClicked, which edits whichever field has
 * focus. On calculate, each field is checked in turn with checkIfParamIsNumeric and converted with
 * getValueOfParam. The three values are passed to FunctionApp, and the result is shown with two
 * decimals. The view fields are looked up once in initializeComponent and shared by every handler,
 * so it must run before any of them.
 */
package com.quamevo.electrotechnique.pro.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevo.electrotechnique.pro.R;
import com.quamevo.electrotechnique.pro.utils.FunctionApp;

public class OtherCalculatorActivity extends AppCompatActivity {

    /**
     * Views bound by initializeComponent. They stay null until onCreate has called it, so every
     * handler that reads them depends on that call.
     */
    LinearLayout paramOneLayout, paramTwoLayout, paramThreeLayout;
    TextView paramOneTextView, paramTwoTextView, paramThreeTextView, resultTextView;
    EditText paramOneEditText, paramTwoEditText, paramThreeEditText;
    Button calculateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_calculator);

        // The toolbar is fetched here but only attached as the action bar after its title is
        // chosen below.
        Toolbar mToolbar = findViewById(R.id.toolbar);

        // Views are bound right after setContentView, because findViewById only finds them once
        // the layout is inflated.
        initializeComponent();

        // Without the extra, or with an unknown value, no title is set here and the toolbar title
        // is left unchanged.
        if (getIntent().hasExtra("TAG_OTHER_CALC")) {
            switch (getIntent().getExtras().getString("TAG_OTHER_CALC")) {
                case "TAG_SINGLE_PHASE":
                    mToolbar.setTitle(R.string.title_power_single);
                    break;

                case "TAG_THREE_PHASE":
                    mToolbar.setTitle(R.string.title_power_three);
                    break;
            }
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Looks up each view once. The numbered fields map to the parameter indices 1 to 3 used by
     * checkIfParamIsNumeric and getValueOfParam.
     */
    private void initializeComponent() {

        //initialize
        paramOneLayout = findViewById(R.id.ln_param_one);
        paramTwoLayout = findViewById(R.id.ln_param_two);
        paramThreeLayout = findViewById(R.id.ln_param_three);

        paramOneTextView = findViewById(R.id.tv_param_one);
        paramTwoTextView = findViewById(R.id.tv_param_two);
        paramThreeTextView = findViewById(R.id.tv_param_three);

        paramOneEditText = findViewById(R.id.et_param_one);
        paramTwoEditText = findViewById(R.id.et_param_two);
        paramThreeEditText = findViewById(R.id.et_param_three);

        calculateButton = findViewById(R.id.btn_calculate);
        resultTextView = findViewById(R.id.tv_result);

    }

    /**
     * Sets the three parameter labels in one call, in order from the first field to the third.
     */
    private void showParamTextView(String param1, String param2, String param3) {
        paramOneTextView.setText(param1);
        paramTwoTextView.setText(param2);
        paramThreeTextView.setText(param3);
    }

    /**
     * Validates one field by index (1 to 3). An empty field gets the empty-field error, text
     * rejected by FunctionApp.checkIfNumber gets a not-a-number error, and only text that passes
     * returns true. The error is shown on the field itself, so the user sees which input to
     * correct. Any other index returns false without touching a field.
     */
    private Boolean checkIfParamIsNumeric(int param) {
        switch (param) {
            case 1:
                if (paramOneEditText.getText().toString().isEmpty()) {
                    paramOneEditText.setError(getString(R.string.message_empty_field));
                } else {
                    if (FunctionApp.checkIfNumber(paramOneEditText.getText().toString())) {
                        return true;
                    } else {
                        paramOneEditText.setError("Entrer un nombre");
                    }
                }
                return false;

            case 2:
                if (paramTwoEditText.getText().toString().isEmpty()) {
                    paramTwoEditText.setError(getString(R.string.message_empty_field));
                } else {
                    if (FunctionApp.checkIfNumber(paramTwoEditText.getText().toString())) {
                        return true;
                    } else {
                        paramTwoEditText.setError(getString(R.string.message_incorrect_number));
                    }
                }
                return false;

            case 3:
                if (paramThreeEditText.getText().toString().isEmpty()) {
                    paramThreeEditText.setError(getString(R.string.message_empty_field));
                } else {
                    if (FunctionApp.checkIfNumber(paramThreeEditText.getText().toString())) {
                        return true;
                    } else {
                        paramThreeEditText.setError(getString(R.string.message_incorrect_number));
                    }
                }
                return false;
        }
        // Reached only for an index outside 1 to 3.
        return false;
    }

    /**
     * Converts one field by index (1 to 3) to a double, trying an int parse first and a double
     * parse second. For example, "12" parses as the int 12 and returns 12.0, and "2.5" fails the
     * int parse and returns 2.5. "3000000000" overflows int, so it also comes back through the
     * double path. Text that neither parse accepts, and any other index, yields 0.
     * calculateClicked only calls this after validation passes.
     */
    private double getValueOfParam(int param) {

        switch (param) {
            case 1:
                try {
                    // The first parse only tests whether the text is a whole number. Its result is
                    // dropped, and the value is parsed again for the return.
                    Integer.parseInt(paramOneEditText.getText().toString());
                    return (Integer.valueOf(paramOneEditText.getText().toString()));
                } catch (NumberFormatException e) {

                    try {
                        Double.parseDouble(paramOneEditText.getText().toString());
                        return (Double.valueOf(paramOneEditText.getText().toString()));
                    } catch (NumberFormatException ex) {
                        return 0;
                    }
                }
            case 2:
                try {
                    Integer.parseInt(paramTwoEditText.getText().toString());
                    return (Integer.valueOf(paramTwoEditText.getText().toString()));
                } catch (NumberFormatException e) {

                    try {
                        Double.parseDouble(paramTwoEditText.getText().toString());
                        return (Double.valueOf(paramTwoEditText.getText().toString()));
                    } catch (NumberFormatException ex) {
                        return 0;
                    }
                }
            case 3:
                try {
                    Integer.parseInt(paramThreeEditText.getText().toString());
                    return (Integer.valueOf(paramThreeEditText.getText().toString()));
                } catch (NumberFormatException e) {

                    try {
                        Double.parseDouble(paramThreeEditText.getText().toString());
                        return (Double.valueOf(paramThreeEditText.getText().toString()));
                    } catch (NumberFormatException ex) {
                        return 0;
                    }
                }
        }
        // Reached only for an index outside 1 to 3.
        return 0;
    }


    /**
     * Reads the same extra as onCreate to pick the formula. The && chain short-circuits, so
     * checking stops at the first invalid field and only that field shows an error. Values are
     * read only when all three fields pass. Without the extra, or with an unknown value, nothing
     * happens.
     */
    public void calculateClicked(View view) {

        if (getIntent().hasExtra("TAG_OTHER_CALC")) {
            switch (getIntent().getExtras().getString("TAG_OTHER_CALC")) {
                case "TAG_SINGLE_PHASE":
                    if (checkIfParamIsNumeric(1) &&
                            checkIfParamIsNumeric(2) &&
                            checkIfParamIsNumeric(3)) {

                        // Parameters go to FunctionApp in field order 1, 2, 3, so the formula's
                        // argument order must match the order of the fields on screen.
                        double power = FunctionApp.calcSinglePhasePower(getValueOfParam(1),
                                getValueOfParam(2),
                                getValueOfParam(3));
                        // %.2f rounds to two decimals using the default locale, so 1234.567 shows
                        // as 1234.57, with a comma as separator on locales that use one.
                        resultTextView.setText(String.format("%.2f", power));
                    }
                    break;

                case "TAG_THREE_PHASE":
                    if (checkIfParamIsNumeric(1) &&
                            checkIfParamIsNumeric(2) &&
                            checkIfParamIsNumeric(3)) {

                        // Same inputs and order as the single-phase case; only the FunctionApp
                        // formula differs.
                        double power = FunctionApp.calcThreePhasePower(getValueOfParam(1),
                                getValueOfParam(2),
                                getValueOfParam(3));
                        resultTextView.setText(String.format("%.2f", power));
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {

            // Up finishes the calculator, returns to the previous screen with the back animations,
            // and returns true to mark the event as handled.
            case android.R.id.home: {
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    /**
     * Keypad handler in which each key edits only the field that has focus, checked in the order
     * one, two, three. If no field has focus, the press is ignored. Digit, dot and the key that
     * inserts ";" append one character at the end of the text. Clear empties the field, and delete
     * removes the last character.
     */
    public void onT9KeyClicked(View view) {

        String text;
        String shortenedText;
        switch (view.getId()) {

            case R.id.anti_theft_t9_key_1:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("1");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("1");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("1");
                }

                break;
            case R.id.anti_theft_t9_key_2:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("2");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("2");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("2");
                }
                break;
            case R.id.anti_theft_t9_key_3:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("3");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("3");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("3");
                }
                break;
            case R.id.anti_theft_t9_key_4:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("4");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("4");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("4");
                }
                break;
            case R.id.anti_theft_t9_key_5:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("5");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("5");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("5");
                }
                break;
            case R.id.anti_theft_t9_key_6:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("6");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("6");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("6");
                }
                break;
            case R.id.anti_theft_t9_key_7:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("7");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("7");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("7");
                }
                break;
            case R.id.anti_theft_t9_key_8:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("8");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("8");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("8");
                }
                break;
            case R.id.anti_theft_t9_key_9:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("9");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("9");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("9");
                }
                break;
            case R.id.anti_theft_t9_key_dot:
                // The dot is appended even if the field already holds one. checkIfNumber judges
                // the whole text at calculate time.
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append(".");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append(".");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append(".");
                }
                break;
            case R.id.anti_theft_t9_key_0:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("0");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("0");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append("0");
                }
                break;
            // This key appends a semicolon, not a digit. checkIfParamIsNumeric later decides
            // whether the text is accepted.
            case R.id.anti_theft_t9_key_gamma:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append(";");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append(";");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append(";");
                }
                break;

            // setText(null) leaves the focused field empty.
            case R.id.anti_theft_t9_key_clear:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.setText(null);
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.setText(null);
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.setText(null);
                }
                break;
            case R.id.anti_theft_t9_key_delete:
                if (paramOneEditText.isFocused()) {
                    text = paramOneEditText.getText().toString();
                    // The length check keeps deleteCharAt from being called with index -1 on an
                    // empty field, which would throw.
                    if (text.length() > 0) {
                        // For example, "12.5" becomes "12.". The text is rebuilt and set again
                        // instead of being edited in place.
                        shortenedText = new StringBuilder(text).deleteCharAt(text.length() - 1).toString();
                        paramOneEditText.setText(shortenedText);
                    }
                } else if (paramTwoEditText.isFocused()) {
                    text = paramTwoEditText.getText().toString();
                    if (text.length() > 0) {
                        shortenedText = new StringBuilder(text).deleteCharAt(text.length() - 1).toString();
                        paramTwoEditText.setText(shortenedText);
                    }
                } else if (paramThreeEditText.isFocused()) {
                    text = paramThreeEditText.getText().toString();
                    if (text.length() > 0) {
                        shortenedText = new StringBuilder(text).deleteCharAt(text.length() - 1).toString();
                        paramThreeEditText.setText(shortenedText);
                    }
                }
                break;
        }
    }

}
