/*
 * Robolectric tests that open CalculatorActivity with a mode string under "TAG_ELECTRICAL_CALC",
 * type into its rows, press calculate and compare the result text. The static helpers open,
 * calculate, text and result are package-visible and reused by the circuit, menu and
 * power-calculator tests, so changing their signatures affects those classes too. Expected results
 * are built from the activity's own string resources and String.format, so the tests do not
 * hard-code the locale's decimal separator. The ad classes in use are the stubs, which load
 * instantly and close on show.
 */
package com.quamevo.electrotechnique.pro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quamevo.electrotechnique.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 to 9 and 16: the calculator screen in each mode, its input checks, keypad and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    /** Opens a screen as its menu does, with the mode under the menu's extra key. */
    static <T extends Activity> T open(Class<T> screen, String key, String mode) {
        // setup() runs create, start and resume, so everything onCreate does, including loading
        // the interstitial, has happened before the activity is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, mode);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The extra key must be the one the calculator menu sends (MenusTest checks it), or the screen
     * gets no mode.
     */
    private static CalculatorActivity open(String mode) {
        return open(CalculatorActivity.class, "TAG_ELECTRICAL_CALC", mode);
    }

    /** Types the values into the rows in order, presses calculate and returns the result text. */
    static String calculate(Activity activity, String... values) {
        // Only three rows exist, so more than three values throw ArrayIndexOutOfBoundsException.
        // With fewer values the later rows keep whatever text they already hold.
        int[] fields = {R.id.et_param_one, R.id.et_param_two, R.id.et_param_three};
        for (int i = 0; i < values.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        // The click is handled synchronously, so the result view can be read right after it.
        activity.findViewById(R.id.btn_calculate).performClick();
        return text(activity, R.id.tv_result);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses the JVM default locale. For example, 5 with "%.2f" gives "5.00" under an English
     * locale, and that text is then inserted into the result string resource.
     */
    static String result(Activity activity, int resultString, double value, String format) {
        return activity.getString(resultString, String.format(format, value));
    }

    @Test
    public void currentIsChargeOverTimeOrTensionOverResistance() {
        // Current mode shows the type radio group and starts as charge over time: 10 / 2 = 5.
        CalculatorActivity activity = open("TAG_CURRENT");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radioGroup_type).getVisibility());
        assertEquals(activity.getString(R.string.title_charge), text(activity, R.id.tv_param_one));
        assertEquals(result(activity, R.string.title_result_current, 5, "%.2f"), calculate(activity, "10", "2"));

        // The complex radio button relabels the rows to tension and resistance: 10 / 4 = 2.5.
        activity.findViewById(R.id.rb_current_complex).performClick();
        assertEquals(activity.getString(R.string.title_tension), text(activity, R.id.tv_param_one));
        assertEquals(activity.getString(R.string.title_resistance), text(activity, R.id.tv_param_two));
        assertEquals(result(activity, R.string.title_result_current, 2.5, "%.2f"), calculate(activity, "10", "4"));
    }

    @Test
    public void resistanceIsTensionOverCurrent() {
        CalculatorActivity activity = open("TAG_RESISTANCE");
        assertEquals(activity.getString(R.string.title_current), text(activity, R.id.tv_param_one));
        // Row one is current, so row two holds the tension: 10 / 2 = 5.
        assertEquals(result(activity, R.string.title_result_resistance, 5, "%.2f"), calculate(activity, "2", "10"));
    }

    @Test
    public void chargeIsCurrentTimesTime() {
        CalculatorActivity activity = open("TAG_CHARGE");
        // 3 × 4 = 12.
        assertEquals(result(activity, R.string.title_result_charge, 12, "%.2f"), calculate(activity, "3", "4"));
    }

    @Test
    public void powerIsTensionTimesCurrent() {
        CalculatorActivity activity = open("TAG_POWER");
        // Power needs only two rows, so the third is hidden: 230 × 2 = 460.
        assertEquals(View.GONE, activity.findViewById(R.id.ln_param_three).getVisibility());
        assertEquals(result(activity, R.string.title_result_power, 460, "%.2f"), calculate(activity, "230", "2"));
    }

    @Test
    public void energyShowsTheThirdRowAndMultipliesAllThree() {
        CalculatorActivity activity = open("TAG_ENERGY");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ln_param_three).getVisibility());
        assertEquals(activity.getString(R.string.title_time), text(activity, R.id.tv_param_three));
        // Energy is the only mode here that shows row three: 10 × 2 × 3 = 60.
        assertEquals(result(activity, R.string.title_result_energy, 60, "%.2f"), calculate(activity, "10", "2", "3"));
    }

    @Test
    public void emptyOrNonNumberFieldGetsItsErrorAndNoResult() {
        CalculatorActivity activity = open("TAG_ENERGY");
        EditText third = activity.findViewById(R.id.et_param_three);
        // The result view stays empty whenever a check fails.
        assertEquals("", calculate(activity, "1", "2", ""));
        assertEquals(activity.getString(R.string.message_empty_field), third.getError().toString());
        // "1..2" is not empty but does not parse, so it gets the other message.
        assertEquals("", calculate(activity, "1", "2", "1..2"));
        assertEquals(activity.getString(R.string.message_incorrect_number), third.getError().toString());
        // The first bad field stops the checks: the later one gets no mark.
        EditText first = activity.findViewById(R.id.et_param_one);
        // The old error is cleared first; otherwise the assertNull below could not show that the
        // third field went unchecked this time.
        third.setError(null);
        assertEquals("", calculate(activity, "x", "2", ""));
        assertEquals(activity.getString(R.string.message_incorrect_number), first.getError().toString());
        assertNull(third.getError());
    }

    @Test
    public void keypadTypesIntoTheFocusedField() {
        CalculatorActivity activity = open("TAG_ENERGY");
        EditText one = activity.findViewById(R.id.et_param_one);
        EditText three = activity.findViewById(R.id.et_param_three);
        // Row one is filled before focus moves, so the last assertion shows the keypad wrote only
        // into the focused field.
        one.setText("7");
        assertTrue(three.requestFocus());
        // The typed result "1.5;09" shows that the gamma key types ';'.
        int[] keys = {R.id.anti_theft_t9_key_1, R.id.anti_theft_t9_key_dot, R.id.anti_theft_t9_key_5,
                R.id.anti_theft_t9_key_gamma, R.id.anti_theft_t9_key_0, R.id.anti_theft_t9_key_9};
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        assertEquals("1.5;09", three.getText().toString());
        // Delete removes one character from the end, and clear empties the field.
        activity.findViewById(R.id.anti_theft_t9_key_delete).performClick();
        assertEquals("1.5;0", three.getText().toString());
        activity.findViewById(R.id.anti_theft_t9_key_clear).performClick();
        assertEquals("", three.getText().toString());
        // Delete on an empty field leaves it empty and throws nothing.
        activity.findViewById(R.id.anti_theft_t9_key_delete).performClick();
        assertEquals("", three.getText().toString());
        assertEquals("7", one.getText().toString());
    }

    @Test
    public void interstitialIsShownOnCalculateAndReloadedWhenClosed() {
        CalculatorActivity activity = open("TAG_POWER");
        // The stub's loadAd marks it loaded at once, so it is loaded when setup returns.
        final InterstitialAd shown = activity.mInterstitialAd;
        assertTrue("loaded on open", shown.isLoaded());
        final int[] loads = {0};
        // Counts the loads that the app's own listener asks for when the shown ad closes.
        activity.mInterstitialAd = new InterstitialAd(activity) {
            @Override public boolean isLoaded() { return shown.isLoaded(); }
            @Override public void show() { shown.show(); }
            @Override public void loadAd(AdRequest request) { loads[0]++; shown.loadAd(request); }
        };
        // The second row is empty, so no result is shown, yet the press still leads to exactly one
        // reload.
        calculate(activity, "1", "");
        assertEquals(1, loads[0]);
        // The wrapper forwards loadAd to shown, so the stub is loaded again for the next press.
        assertTrue(shown.isLoaded());
    }
}
