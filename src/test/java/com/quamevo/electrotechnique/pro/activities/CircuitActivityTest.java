/*
 * Robolectric tests for CircuitActivity, opened under "TAG_ELECTRICAL_CIRCUIT" through the shared
 * helpers of CalculatorActivityTest. The second row takes a ';'-separated list of resistances and
 * the first row a single number. Results are formatted with "%.3f", so they are compared as
 * three-decimal text.
 */
package com.quamevo.electrotechnique.pro.activities;

import static com.quamevo.electrotechnique.pro.activities.CalculatorActivityTest.calculate;
import static com.quamevo.electrotechnique.pro.activities.CalculatorActivityTest.result;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.quamevo.electrotechnique.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 to 13: the circuit screen in each mode, and its check of ';'-separated lists. */
@RunWith(RobolectricTestRunner.class)
public class CircuitActivityTest {

    private static CircuitActivity open(String mode) {
        return CalculatorActivityTest.open(CircuitActivity.class, "TAG_ELECTRICAL_CIRCUIT", mode);
    }

    @Test
    public void equivalentResistanceInSeriesOrParallel() {
        CircuitActivity activity = open("TAG_RESISTANCE");
        // Resistance mode hides row one, so the tests pass "" for it.
        assertEquals(View.GONE, activity.findViewById(R.id.ln_param_one).getVisibility());
        // Series: 10 + 20 = 30.
        assertEquals(String.format("%.3f", 30.0), calculate(activity, "", "10;20"));
        activity.findViewById(R.id.rb_parallel).performClick();
        // Parallel: 1 / (1/10 + 1/10) = 5.
        assertEquals(String.format("%.3f", 5.0), calculate(activity, "", "10;10"));
    }

    @Test
    public void seriesTensionIsCurrentTimesSumOfResistances() {
        CircuitActivity activity = open("TAG_SERIAL");
        // 2 × (10 + 20) = 60.
        assertEquals(result(activity, R.string.title_result_tension, 60, "%.3f"), calculate(activity, "2", "10;20"));
    }

    @Test
    public void parallelCurrentIsTensionOverEquivalentResistance() {
        CircuitActivity activity = open("TAG_PARALLEL");
        // The equivalent resistance is 5, and 10 / 5 = 2.
        assertEquals(result(activity, R.string.title_result_current, 2, "%.3f"), calculate(activity, "10", "10;10"));
    }

    @Test
    public void listWithNonNumberOrEmptyFieldGetsItsErrorAndNoResult() {
        CircuitActivity activity = open("TAG_SERIAL");
        EditText one = activity.findViewById(R.id.et_param_one);
        EditText two = activity.findViewById(R.id.et_param_two);
        // The screen refuses the whole list when one token is not a number.
        // FunctionApp.calcResistanceSerial, by contrast, skips such a token (FunctionAppTest).
        assertEquals("", calculate(activity, "2", "10;x"));
        assertEquals(activity.getString(R.string.message_incorrect_number), two.getError().toString());
        // Field one takes a single number, so a list is refused there.
        assertEquals("", calculate(activity, "1;2", "10"));
        assertEquals(activity.getString(R.string.message_incorrect_number), one.getError().toString());
        // An empty list gets the empty-field message, not the number message.
        assertEquals("", calculate(activity, "2", ""));
        assertEquals(activity.getString(R.string.message_empty_field), two.getError().toString());
    }
}
