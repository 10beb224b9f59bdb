/*
 * A calculator screen for one electrical quantity, picked by the string extra
 * "TAG_ELECTRICAL_CALC". onCreate reads that extra to set the toolbar title, the input labels and
 * which optional views appear, and calculateClicked reads it again to choose the FunctionApp
 * formula and the result template. Each field is first checked by checkIfParamIsNumeric and then
 * read by getValueOfParam, in that order. onT9KeyClicked is an on-screen keypad that edits
 * whichever of the three fields has focus. An interstitial ad is loaded at creation, shown at the
 * start of a calculation if it is ready, and loaded again each time it is closed.
 */
package com.quamevo.electrotechnique.pro.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quamevo.electrotechnique.pro.R;
import com.quamevo.electrotechnique.pro.utils.FunctionApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the view references that initializeComponent looks up once, so every other method can
 * reach the labels, inputs and result without searching the layout again.
 */
public class CalculatorActivity extends AppCompatActivity {

    /**
     * Of these rows, only paramThreeLayout is made visible by code, and only in the TAG_ENERGY
     * branch.
     */
    LinearLayout paramOneLayout, paramTwoLayout, paramThreeLayout;
    TextView paramOneTextView, paramTwoTextView, paramThreeTextView;
    EditText paramOneEditText, paramTwoEditText, paramThreeEditText;
    Button calculateButton;
    TextView resultTextView;
    /**
     * Made visible only for TAG_CURRENT; its checked id picks the label set now and the formula
     * again at calculate time.
     */
    RadioGroup currentRadioGroup;

    /**
     * Shared by onCreate, the ad listener and calculateClicked; it is null until onCreate builds
     * it.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        Toolbar mToolbar = findViewById(R.id.toolbar);

        // This must run before the switch below, because the branches call methods on
        // paramThreeLayout, currentRadioGroup and the label views, which are null until it runs.
        initializeComponent();

        // If the extra is missing, neither the title nor the labels are set here, and
        // calculateClicked later does nothing.
        if (getIntent().hasExtra("TAG_ELECTRICAL_CALC")) {
            switch (getIntent().getExtras().getString("TAG_ELECTRICAL_CALC")) {
                case "TAG_CURRENT":
                    // These starting labels (charge, time) are the same ones the listener sets for
                    // rb_current_simple.
                    currentRadioGroup.setVisibility(View.VISIBLE);
                    mToolbar.setTitle(R.string.title_current_electric);
                    // An empty third label clears any text left in the third label view.
                    showParamTextView(getString(R.string.title_charge), getString(R.string.title_time), "");
                    break;
                case "TAG_RESISTANCE":
                    mToolbar.setTitle(R.string.title_resistance_electric);
                    showParamTextView(getString(R.string.title_current), getString(R.string.title_tension), "");
                    break;
                case "TAG_CHARGE":
                    mToolbar.setTitle(R.string.title_charge_electric);
                    showParamTextView(getString(R.string.title_current), getString(R.string.title_time), "");
                    break;
                case "TAG_POWER":
                    mToolbar.setTitle(R.string.title_power_electric);
                    showParamTextView(getString(R.string.title_tension), getString(R.string.title_current), "");
                    break;
                case "TAG_ENERGY":
                    mToolbar.setTitle(R.string.title_energy_electric);
                    // Energy is the only case that takes a third input, so its row is shown here.
                    paramThreeLayout.setVisibility(View.VISIBLE);
                    showParamTextView(getString(R.string.title_tension), getString(R.string.title_current), getString(R.string.title_time));
                    break;
            }
        }

        setSupportActionBar(mToolbar);
        // The up arrow reports its clicks to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from string resources, so it can change without touching this code.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Create ad listener
        mInterstitialAd.setAdListener(new AdListener() {
            // Loading again on close means a later calculateClicked can find isLoaded true and
            // show another ad.
            @Override
            public void onAdClosed() {
                // Load the next interstitial once this one is closed.
                requestNewInterstitial();
            }
        });

        // Begin loading interstitialAd
        requestNewInterstitial();
    }


    /**
     * Builds a request that marks the emulator as a test device and starts an asynchronous load;
     * until it completes, isLoaded stays false and calculateClicked skips showing.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Looks up every view and wires the radio group; onCreate calls it before any branch that uses
     * these fields.
     */
    private void initializeComponent() {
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
        currentRadioGroup = findViewById(R.id.radioGroup_type);

        // The listener only changes labels; it leaves typed values and the last result in place.
        currentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, such as -1 after the check is cleared, leaves the labels
                // unchanged.
                if (checkedId == R.id.rb_current_simple) {
                    showParamTextView(getString(R.string.title_charge), getString(R.string.title_time), "");
                } else if (checkedId == R.id.rb_current_complex) {
                    showParamTextView(getString(R.string.title_tension), getString(R.string.title_resistance), "");
                }
            }
        });
    }

    /**
     * Sets the three label texts only; it does not touch the visibility of any row.
     */
    private void showParamTextView(String param1, String param2, String param3) {
        paramOneTextView.setText(param1);
        paramTwoTextView.setText(param2);
        paramThreeTextView.setText(param3);
    }

    /**
     * Checks one field by number (1 to 3) and puts an error message on that field when it fails.
     * The empty check comes first, so a blank field shows the empty-field message, not the
     * incorrect-number one. Any number outside 1 to 3 returns false and marks no field.
     */
    private Boolean checkIfParamIsNumeric(int paramNumber) {
        Boolean isNumeric = false;

        //check text from editTextFields
        switch (paramNumber) {
            case 1:
                if (paramOneEditText.getText().toString().isEmpty()) {
                    paramOneEditText.setError(getString(R.string.message_empty_field));
                    isNumeric = false;
                } else if (!FunctionApp.checkIfNumber(paramOneEditText.getText().toString())) {
                    paramOneEditText.setError(getString(R.string.message_incorrect_number));
                    isNumeric = false;
                } else {
                    isNumeric = true;
                }
                break;
            case 2:
                if (paramTwoEditText.getText().toString().isEmpty()) {
                    paramTwoEditText.setError(getString(R.string.message_empty_field));
                    isNumeric = false;
                } else if (!FunctionApp.checkIfNumber(paramTwoEditText.getText().toString())) {
                    paramTwoEditText.setError(getString(R.string.message_incorrect_number));
                    isNumeric = false;
                } else {
                    isNumeric = true;
                }
                break;
            case 3:
                if (paramThreeEditText.getText().toString().isEmpty()) {
                    paramThreeEditText.setError(getString(R.string.message_empty_field));
                    isNumeric = false;
                } else if (!FunctionApp.checkIfNumber(paramThreeEditText.getText().toString())) {
                    paramThreeEditText.setError(getString(R.string.message_incorrect_number));
                    isNumeric = false;
                } else {
                    isNumeric = true;
                }
                break;
        }
        return isNumeric;
    }

    /**
     * Reads one field by number, trying an int parse first and a double parse second. For example,
     * "12" gives 12.0, "2.5" fails the int parse and gives 2.5, and "3000000000" is too large for
     * an int and gives 3.0E9 through the double path. If both parses fail, or the number is
     * outside 1 to 3, it returns 0.
     */
    private double getValueOfParam(int paramNumber) {
        double value = 0;

        //get value from editTextFields
        switch (paramNumber) {
            case 1:
                try {
                    // The parseInt result is thrown away; the call only serves as a test that
                    // throws before the assignment on the next line.
                    Integer.parseInt(paramOneEditText.getText().toString());
                    value = Integer.valueOf(paramOneEditText.getText().toString());
                } catch (NumberFormatException e) {
                    try {
                        // Double.parseDouble also accepts forms such as "1e3", which gives 1000.0.
                        Double.parseDouble(paramOneEditText.getText().toString());
                        value = Double.valueOf(paramOneEditText.getText().toString());
                    } catch (NumberFormatException e1) {

                    }
                }
                break;
            case 2:
                try {
                    Integer.parseInt(paramTwoEditText.getText().toString());
                    value = Integer.valueOf(paramTwoEditText.getText().toString());
                } catch (NumberFormatException e) {
                    try {
                        Double.parseDouble(paramTwoEditText.getText().toString());
                        value = Double.valueOf(paramTwoEditText.getText().toString());
                    } catch (NumberFormatException e1) {

                    }
                }
                break;
            case 3:
                try {
                    Integer.parseInt(paramThreeEditText.getText().toString());
                    value = Integer.valueOf(paramThreeEditText.getText().toString());
                } catch (NumberFormatException e) {
                    try {
                        Double.parseDouble(paramThreeEditText.getText().toString());
                        value = Double.valueOf(paramThreeEditText.getText().toString());
                    } catch (NumberFormatException e1) {

                    }
                }
                break;
        }
        return value;
    }


    /**
     * Runs one calculation for the quantity named by the intent extra. It shows the ad if one is
     * ready, validates the needed fields, and then passes their values in field order to the
     * matching FunctionApp method. The result is written into a string-resource template.
     */
    public void calculateClicked(View v) {
        if (getIntent().hasExtra("TAG_ELECTRICAL_CALC")) {

            // The ad is shown before validation, so it can appear even when the input turns out to
            // be invalid.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            double result;

            switch (getIntent().getExtras().getString("TAG_ELECTRICAL_CALC")) {
                case "TAG_CURRENT":
                    // With &&, if field one fails, field two is not checked, so only field one's
                    // error shows until it is fixed. Values are read only after both checks pass.
                    if (checkIfParamIsNumeric(1) && checkIfParamIsNumeric(2)) {
                        // Any id other than rb_current_simple, including no selection (-1), leads
                        // to the complex formula with tension and resistance.
                        if (currentRadioGroup.getCheckedRadioButtonId() == R.id.rb_current_simple) {
                            result = FunctionApp.calcElectricCurrentSimple(getValueOfParam(1), getValueOfParam(2));
                            Log.e("result", "" + result);
                            // "%.2f" rounds to two decimals using the default locale, so 3.14159
                            // becomes "3.14", or "3,14" where a comma is the decimal separator.
                            resultTextView.setText(getString(R.string.title_result_current, String.format("%.2f", result)));
                        } else {
                            result = FunctionApp.calcElectricCurrentComplex(getValueOfParam(1), getValueOfParam(2));
                            resultTextView.setText(getString(R.string.title_result_current, String.format("%.2f", result)));
                        }
                    }
                    break;
                case "TAG_RESISTANCE":
                    if (checkIfParamIsNumeric(1) && checkIfParamIsNumeric(2)) {
                        result = FunctionApp.calcElectricalResistance(getValueOfParam(1), getValueOfParam(2));
                        resultTextView.setText(getString(R.string.title_result_resistance, String.format("%.2f", result)));
                    }
                    break;
                case "TAG_CHARGE":
                    if (checkIfParamIsNumeric(1) && checkIfParamIsNumeric(2)) {
                        result = FunctionApp.calcElectricCharge(getValueOfParam(1), getValueOfParam(2));
                        resultTextView.setText(getString(R.string.title_result_charge, String.format("%.2f", result)));
                    }
                    break;
                case "TAG_POWER":
                    if (checkIfParamIsNumeric(1) && checkIfParamIsNumeric(2)) {
                        result = FunctionApp.calcElectricPower(getValueOfParam(1), getValueOfParam(2));
                        resultTextView.setText(getString(R.string.title_result_power, String.format("%.2f", result)));
                    }
                    break;
                case "TAG_ENERGY":
                    // Energy is the one case that checks and passes all three fields, in the order
                    // tension, current, time.
                    if (checkIfParamIsNumeric(1) && checkIfParamIsNumeric(2) && checkIfParamIsNumeric(3)) {
                        result = FunctionApp.calcElectricEnergy(getValueOfParam(1), getValueOfParam(2), getValueOfParam(3));
                        resultTextView.setText(getString(R.string.title_result_energy, String.format("%.2f", result)));
                    }
                    break;
            }
        }
    }


    /**
     * The up arrow closes the screen with the back animation; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // The transition is set right after finish() so the exit uses these animations
                // instead of the default.
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keypad handler: each key acts on the first focused field, checked in order one, two, three.
     * If none of them has focus, the press does nothing. Characters are always added at the end of
     * the text, whatever the cursor position.
     */
    public void onT9KeyClicked(View v) {
        String text;
        switch (v.getId()) {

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
            // This key appends ";" to the focused field.
            case R.id.anti_theft_t9_key_gamma:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append(";");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append(";");
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.append(";");
                }
                break;
            // Setting null text leaves the field empty.
            case R.id.anti_theft_t9_key_clear:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.setText(null);
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.setText(null);
                } else if (paramThreeEditText.isFocused()) {
                    paramThreeEditText.setText(null);
                }
                break;
            // Removes the last character of the focused field. The length check skips empty text,
            // where deleteCharAt(-1) would throw StringIndexOutOfBoundsException.
            case R.id.anti_theft_t9_key_delete:
                if (paramOneEditText.isFocused()) {
                    text = paramOneEditText.getText().toString();
                    if (text.length() > 0) {
                        String shortenedText = new StringBuilder(text).deleteCharAt(text.length() - 1).toString();
                        paramOneEditText.setText(shortenedText);
                    }
                } else if (paramTwoEditText.isFocused()) {
                    text = paramTwoEditText.getText().toString();
                    if (text.length() > 0) {
                        String shortenedText = new StringBuilder(text).deleteCharAt(text.length() - 1).toString();
                        paramTwoEditText.setText(shortenedText);
                    }
                } else if (paramThreeEditText.isFocused()) {
                    text = paramThreeEditText.getText().toString();
                    if (text.length() > 0) {
                        String shortenedText = new StringBuilder(text).deleteCharAt(text.length() - 1).toString();
                        paramThreeEditText.setText(shortenedText);
                    }
                }
                break;
        }
    }
}
