/*
 * Runs a circuit calculator screen whose mode (resistance, serial or parallel) comes from the
 * TAG_ELECTRICAL_CIRCUIT intent extra, which is read in onCreate and again on every
 * calculateClicked. onCreate binds the views through initializeComponent, then shows or hides
 * inputs and sets the toolbar title for the mode. calculateClicked validates the two input fields
 * with the check methods, converts field one with getValueOfParam, passes field two to FunctionApp
 * as raw text and prints the result with three decimals. onT9KeyClicked is an on-screen keypad
 * that edits whichever input field has focus. An interstitial ad is loaded at creation, shown on a
 * calculate click when ready, and reloaded after each close.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quamevo.electrotechnique.pro.R;
import com.quamevo.electrotechnique.pro.utils.FunctionApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CircuitActivity extends AppCompatActivity {

    /**
     * Label of field one; in serial and parallel modes showParamTextView replaces its text with
     * the current or tension title.
     */
    TextView paramOneTextView;
    TextView paramTwoTextView;

    EditText paramOneEditText;
    EditText paramTwoEditText;

    TextView resultTextView;

    /**
     * Row holding field one; hidden in resistance mode, where only field two is read.
     */
    LinearLayout paramOneLayout;
    LinearLayout paramTwoLayout;

    /**
     * Chooses the serial or parallel resistance formula; made visible only in resistance mode.
     */
    RadioGroup currentRadioGroup;

    Button calculateButton;

    /**
     * Loaded in onCreate and again after each close, so an ad can be ready for a later calculate
     * click.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circuit);

        Toolbar mToolbar = findViewById(R.id.toolbar);

        // Must run before the mode switch below, which uses currentRadioGroup and paramOneLayout;
        // moving it later would leave those fields null there.
        initializeComponent();

        // Without the extra, or with a tag not listed, no view or title changes and the layout
        // defaults stay.
        if (getIntent().hasExtra("TAG_ELECTRICAL_CIRCUIT")) {
            switch (getIntent().getExtras().getString("TAG_ELECTRICAL_CIRCUIT")) {
                case "TAG_RESISTANCE":
                    // Resistance mode reads only field two, so field one's row is hidden and the
                    // radio group is shown for picking the formula.
                    currentRadioGroup.setVisibility(View.VISIBLE);
                    mToolbar.setTitle(R.string.title_calculate_resistance);
                    paramOneLayout.setVisibility(View.GONE);
                    break;
                case "TAG_SERIAL":
                    // Serial mode relabels field one as current; field two keeps its layout label.
                    showParamTextView(getString(R.string.title_current));
                    mToolbar.setTitle(R.string.title_serial_circuit);
                    break;
                case "TAG_PARALLEL":
                    showParamTextView(getString(R.string.title_tension));
                    mToolbar.setTitle(R.string.title_parallel_circuit);
                    break;
            }
        }

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Loads a fresh ad after each close, so isLoaded can be true again on a later calculate
        // click.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

    }

    /**
     * Builds a request that marks the emulator as a test device, so emulator runs get test ads,
     * then starts loading into mInterstitialAd.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void initializeComponent() {
        paramOneLayout = findViewById(R.id.ln_param_one);
        paramTwoLayout = findViewById(R.id.ln_param_two);

        paramOneTextView = findViewById(R.id.tv_param_one);
        paramTwoTextView = findViewById(R.id.tv_param_two);

        paramOneEditText = findViewById(R.id.et_param_one);
        paramTwoEditText = findViewById(R.id.et_param_two);

        calculateButton = findViewById(R.id.btn_calculate);

        resultTextView = findViewById(R.id.tv_result);

        currentRadioGroup = findViewById(R.id.radioGroup_type);

    }

    private void showParamTextView(String text) {
        paramOneTextView.setText(text);
    }

    /**
     * Validates field paramNumber (1 or 2) with FunctionApp.checkNumberInString and sets an error
     * on that field when it is empty or fails the check. Any other number returns false without
     * marking a field. Used for field two, whose raw text is later passed to FunctionApp.
     */
    private Boolean checkIfIsNumericString(int paramNumber) {

        Boolean retVal = false;
        switch (paramNumber) {
            case 1:
                if (paramOneEditText.getText().toString().isEmpty()) {
                    paramOneEditText.setError(getString(R.string.message_empty_field));
                    retVal = false;
                } else {
                    if (FunctionApp.checkNumberInString(paramOneEditText.getText().toString()))
                        retVal = true;
                    else {
                        paramOneEditText.setError(getString(R.string.message_incorrect_number));
                        retVal = false;
                    }
                }
                break;
            case 2:

                if (paramTwoEditText.getText().toString().isEmpty()) {
                    paramTwoEditText.setError(getString(R.string.message_empty_field));
                    retVal = false;
                } else {
                    if (FunctionApp.checkNumberInString(paramTwoEditText.getText().toString()))
                        retVal = true;
                    else {
                        paramTwoEditText.setError(getString(R.string.message_incorrect_number));
                        retVal = false;
                    }
                }
                break;
            default:
                break;
        }

        return retVal;

    }


    /**
     * Same flow as checkIfIsNumericString, but the test is FunctionApp.checkIfNumber; used for
     * field one, whose value then goes through getValueOfParam.
     */
    private Boolean checkIfParamIsNumeric(int paramNumber) {

        Boolean retVal = false;
        switch (paramNumber) {
            case 1:
                if (paramOneEditText.getText().toString().isEmpty()) {
                    paramOneEditText.setError(getString(R.string.message_empty_field));
                    retVal = false;
                } else {
                    if (FunctionApp.checkIfNumber(paramOneEditText.getText().toString()))
                        retVal = true;
                    else {
                        paramOneEditText.setError(getString(R.string.message_incorrect_number));
                        retVal = false;
                    }
                }
                break;
            case 2:

                if (paramTwoEditText.getText().toString().isEmpty()) {
                    paramTwoEditText.setError(getString(R.string.message_empty_field));
                    retVal = false;
                } else {
                    if (FunctionApp.checkIfNumber(paramTwoEditText.getText().toString()))
                        retVal = true;
                    else {
                        paramTwoEditText.setError(getString(R.string.message_incorrect_number));
                        retVal = false;
                    }
                }
                break;
            default:
                break;
        }

        return retVal;

    }


    // Reads the field as an integer first, then as a decimal; 0 if neither parses
    private double getValueOfParam(int paramNumber) {
        double retVal = 0;
        switch (paramNumber) {
            case 1:
                try {
                    // For example "12" parses here and gives 12.0, while "2.5" throws, falls into
                    // the decimal branch and gives 2.5; text such as "1;2" fails both and leaves
                    // 0.
                    Integer.parseInt(paramOneEditText.getText().toString());
                    retVal = Integer.valueOf(paramOneEditText.getText().toString()).doubleValue();
                } catch (NumberFormatException nfe) {

                    try {
                        Double.parseDouble(paramOneEditText.getText().toString());
                        retVal = Double.valueOf(paramOneEditText.getText().toString());
                    } catch (NumberFormatException nfeb) {
                    }
                }
                break;
            case 2:
                try {
                    Integer.parseInt(paramTwoEditText.getText().toString());
                    retVal = Integer.valueOf(paramTwoEditText.getText().toString()).doubleValue();
                } catch (NumberFormatException nfe) {

                    try {
                        Double.parseDouble(paramTwoEditText.getText().toString());
                        retVal = Double.valueOf(paramTwoEditText.getText().toString());
                    } catch (NumberFormatException nfeb) {
                    }
                }
                break;
            // Any number other than 1 or 2 returns 0.
            default:
                break;
        }

        return retVal;

    }


    /**
     * Click handler for calculating; the View argument is unused. The ad, if ready, is shown first
     * and the calculation still runs; a failed validation only sets field errors and leaves
     * resultTextView unchanged.
     */
    public void calculateClicked(View v) {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        if (getIntent().hasExtra("TAG_ELECTRICAL_CIRCUIT")) {
            switch (getIntent().getExtras().getString("TAG_ELECTRICAL_CIRCUIT")) {
                case "TAG_RESISTANCE":

                    // Only rb_parallel selects the parallel formula; the serial formula is used
                    // when the serial button is checked and also when nothing is checked (id -1).
                    if (currentRadioGroup.getCheckedRadioButtonId() == R.id.rb_parallel) {
                        if (checkIfIsNumericString(2)) {
                            double resistance = FunctionApp.calcResistanceParallel(paramTwoEditText.getText().toString());
                            // %.3f rounds to three decimals in the default locale, e.g. 1.23456
                            // shows as 1.235, or 1,235 where the locale uses a decimal comma.
                            resultTextView.setText(String.format("%.3f", resistance));
                        }
                    } else {
                        if (checkIfIsNumericString(2)) {
                            double resistance = FunctionApp.calcResistanceSerial(paramTwoEditText.getText().toString());
                            resultTextView.setText(String.format("%.3f", resistance));
                        }
                    }
                    break;
                case "TAG_SERIAL":
                    // The && short-circuits: when field one fails, field two is not checked, so
                    // its error appears only once field one passes.
                    if (checkIfParamIsNumeric(1) && checkIfIsNumericString(2)) {
                        double tension = FunctionApp.calcSeriesTension(getValueOfParam(1), paramTwoEditText.getText().toString());
                        // The result string resource receives the already formatted value as its
                        // format argument.
                        resultTextView.setText(getString(R.string.title_result_tension, String.format("%.3f", tension)));
                    }
                    break;
                case "TAG_PARALLEL":
                    if (checkIfParamIsNumeric(1) && checkIfIsNumericString(2)) {
                        double current = FunctionApp.calcParallelCircuit(getValueOfParam(1), paramTwoEditText.getText().toString());
                        resultTextView.setText(getString(R.string.title_result_current, String.format("%.3f", current)));
                    }
                    break;
            }
        }

    }

    /**
     * The up arrow arrives as android.R.id.home and closes this screen with the back animation;
     * every other item gets the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Each key edits field one if it has focus, otherwise field two if that has focus, otherwise
     * nothing. append always adds at the end of the text, not at the cursor.
     */
    public void onT9KeyClicked(View v) {

        switch (v.getId()) {
            case R.id.anti_theft_t9_key_1:

                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("1");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("1");
                }
                break;
            case R.id.anti_theft_t9_key_2:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("2");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("2");
                }
                break;
            case R.id.anti_theft_t9_key_3:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("3");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("3");
                }
                break;
            case R.id.anti_theft_t9_key_4:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("4");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("4");
                }
                break;
            case R.id.anti_theft_t9_key_5:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("5");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("5");
                }
                break;
            case R.id.anti_theft_t9_key_6:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("6");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("6");
                }
                break;
            case R.id.anti_theft_t9_key_7:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("7");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("7");
                }
                break;
            case R.id.anti_theft_t9_key_8:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("8");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("8");
                }
                break;
            case R.id.anti_theft_t9_key_9:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("9");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("9");
                }
                break;
            case R.id.anti_theft_t9_key_dot:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append(".");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append(".");
                }
                break;
            case R.id.anti_theft_t9_key_0:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append("0");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append("0");
                }
                break;
            // This key inserts ';' rather than a digit; the semicolon stays in the text, and field
            // two's text reaches FunctionApp as typed.
            case R.id.anti_theft_t9_key_gamma:
                if (paramOneEditText.isFocused()) {
                    paramOneEditText.append(";");
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.append(";");
                }
                break;
            case R.id.anti_theft_t9_key_clear:
                if (paramOneEditText.isFocused()) {
                    // Setting null leaves the focused field empty.
                    paramOneEditText.setText(null);
                } else if (paramTwoEditText.isFocused()) {
                    paramTwoEditText.setText(null);
                }
                break;
            // Removes the last character by rebuilding the text, e.g. "12.5" becomes "12."; an
            // empty field is left as is.
            case R.id.anti_theft_t9_key_delete:
                if (paramOneEditText.isFocused()) {
                    String text = paramOneEditText.getText().toString();
                    if (text.length() > 0) {
                        String shortenedText = new StringBuilder(text).deleteCharAt(text.length() - 1).toString();
                        paramOneEditText.setText(shortenedText);
                    }
                } else if (paramTwoEditText.isFocused()) {
                    String text = paramTwoEditText.getText().toString();
                    if (text.length() > 0) {
                        String shortenedText = new StringBuilder(text).deleteCharAt(text.length() - 1).toString();
                        paramTwoEditText.setText(shortenedText);
                    }
                }
                break;
        }
    }

}
