/*
 * Tests for OtherCalculatorActivity under "TAG_OTHER_CALC" with the modes "TAG_SINGLE_PHASE" and
 * "TAG_THREE_PHASE". The rows are tension, current and power factor, typed through the shared
 * calculate helper, and results are compared as "%.2f" text.
 */
package com.quamevo.electrotechnique.pro.activities;

import static com.quamevo.electrotechnique.pro.activities.CalculatorActivityTest.calculate;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.quamevo.electrotechnique.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15 (the calculator): single- and three-phase power. */
@RunWith(RobolectricTestRunner.class)
public class OtherCalculatorActivityTest {

    private static OtherCalculatorActivity open(String mode) {
        return CalculatorActivityTest.open(OtherCalculatorActivity.class, "TAG_OTHER_CALC", mode);
    }

    @Test
    public void singleAndThreePhasePower() {
        OtherCalculatorActivity single = open("TAG_SINGLE_PHASE");
        // The toolbar title follows the mode.
        assertEquals(single.getString(R.string.title_power_single),
                ((Toolbar) single.findViewById(R.id.toolbar)).getTitle().toString());
        // 230 × 10 × 0.8 = 1840.
        assertEquals(String.format("%.2f", 1840.0), calculate(single, "230", "10", "0.8"));
        // 5536 is 400 × 10 × 0.8 × 1.73, so the test pins a factor of 1.73; √3 would give about
        // 5542.56.
        assertEquals(String.format("%.2f", 5536.0), calculate(open("TAG_THREE_PHASE"), "400", "10", "0.8"));
    }

    @Test
    public void emptyOrNonNumberFieldGetsItsErrorAndNoResult() {
        OtherCalculatorActivity activity = open("TAG_THREE_PHASE");
        assertEquals("", calculate(activity, "abc", "10", "0.8"));
        // The error is compared to literal French text, not to a resource id.
        assertEquals("Entrer un nombre", ((EditText) activity.findViewById(R.id.et_param_one)).getError().toString());
        // The empty third row gets the empty-field message.
        assertEquals("", calculate(activity, "400", "10", ""));
        assertEquals(activity.getString(R.string.message_empty_field),
                ((EditText) activity.findViewById(R.id.et_param_three)).getError().toString());
    }
}
