/*
 * Robolectric tests for the three menus and the power menu. assertMenu opens a menu, checks that
 * its banner requested an ad, then clicks each button and checks the target class, the mode tag
 * under the menu's extra key and the enter animation. It also shows a formula screen built from
 * its intent, and that the Up arrow closes all eight screens with the back animations.
 */
package com.quamevo.electrotechnique.pro.activities;

import static com.quamevo.electrotechnique.pro.activities.CalculatorActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.quamevo.electrotechnique.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 2, 10, 14, 15 (the menu) and 17: the menus, the formula screen and the Up arrow. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /** Clicks each button of the menu and checks the screen it opens and the tag it hands on. */
    private static Activity assertMenu(Class<? extends Activity> menuClass, Class<?> target, String extra,
                                       int[] buttons, String[] tags) {
        // Opened without extras, as the launcher would open it.
        Activity menu = Robolectric.setupActivity(menuClass);
        // The AdView stub keeps the request as its tag, so an AdRequest tag shows that loadAd was
        // called.
        assertTrue("banner ad requested", menu.findViewById(R.id.adView).getTag() instanceof AdRequest);
        ShadowActivity shadow = shadowOf(menu);
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each intent is taken off the queue, so the next click's intent is read next.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(target.getName(), intent.getComponent().getClassName());
            // tags[i] must line up with buttons[i]; both arrays are in the same button order.
            assertEquals(tags[i], intent.getStringExtra(extra));
            assertEquals(R.anim.activity_in, shadow.getPendingTransitionEnterAnimationResourceId());
        }
        return menu;
    }

    /**
     * The order follows the button array in calculatorMenuOpensFiveModes.
     */
    private static final String[] CALC_TAGS = {"TAG_CURRENT", "TAG_RESISTANCE", "TAG_POWER", "TAG_CHARGE", "TAG_ENERGY"};

    @Test
    public void calculatorMenuOpensFiveModes() {
        assertMenu(MainCalculatorActivity.class, CalculatorActivity.class, "TAG_ELECTRICAL_CALC",
                new int[]{R.id.btn_calc_current, R.id.btn_calc_resistance, R.id.btn_calc_power,
                        R.id.btn_calc_charge, R.id.btn_calc_energy}, CALC_TAGS);
    }

    @Test
    public void circuitMenuOpensThreeModes() {
        // The circuit menu reuses the id btn_calc_resistance in its own layout.
        assertMenu(MainCircuitActivity.class, CircuitActivity.class, "TAG_ELECTRICAL_CIRCUIT",
                new int[]{R.id.btn_calc_resistance, R.id.btn_calc_serial, R.id.btn_calc_parallel},
                new String[]{"TAG_RESISTANCE", "TAG_SERIAL", "TAG_PARALLEL"});
    }

    @Test
    public void powerMenuOpensSingleAndThreePhase() {
        assertMenu(MainOtherCalcActivity.class, OtherCalculatorActivity.class, "TAG_OTHER_CALC",
                new int[]{R.id.btn_single_phase, R.id.btn_three_phase},
                new String[]{"TAG_SINGLE_PHASE", "TAG_THREE_PHASE"});
    }

    @Test
    public void formulaMenuOpensFormulaWithItsDescription() {
        // The menu is returned so it can be clicked again below.
        Activity menu = assertMenu(MainFormulaActivity.class, FormulaActivity.class, "TAG_ELECTRICAL_FORMULA",
                new int[]{R.id.btn_formula_current, R.id.btn_formula_resistance, R.id.btn_formula_power,
                        R.id.btn_formula_charge, R.id.btn_formula_energy},
                new String[]{"TAG_CURRENT", "TAG_RESISTANCE", "TAG_POWER", "TAG_CHARGE", "TAG_ENERGY"});
        // assertMenu took every earlier intent off the queue, so the next one read is from this
        // click.
        menu.findViewById(R.id.btn_formula_resistance).performClick();
        Activity formula = Robolectric.buildActivity(FormulaActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
        // The formula text is compared as a literal.
        assertEquals("R = U / I", text(formula, R.id.tv_formula));
        assertEquals(formula.getString(R.string.title_formula_resistance),
                text(formula, R.id.tv_formula_desc));
        // The toolbar title comes from the mode: here resistance.
        assertEquals(formula.getString(R.string.title_resistance_electric),
                ((Toolbar) formula.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void upArrowClosesEveryScreenWithTheBackAnimation() {
        // Each screen is opened with no mode extra, so each must at least build and handle Up
        // without one.
        Class<?>[] screens = {MainCalculatorActivity.class, MainCircuitActivity.class, MainFormulaActivity.class,
                MainOtherCalcActivity.class, CalculatorActivity.class, CircuitActivity.class,
                FormulaActivity.class, OtherCalculatorActivity.class};
        for (Class<?> screen : screens) {
            AppCompatActivity activity = Robolectric.setupActivity(screen.asSubclass(AppCompatActivity.class));
            // clickMenuItem returns true only if the activity handled the home item.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertTrue(screen.getName(), activity.isFinishing());
            // Up uses the back animations, not the forward pair used when screens open.
            assertEquals(R.anim.activity_back_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.activity_back_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }
}
