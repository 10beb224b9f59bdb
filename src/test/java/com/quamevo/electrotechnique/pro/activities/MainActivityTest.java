/*
 * Clicks each of the launcher's four buttons in turn and checks the started intent's target class
 * and the enter animation. It then opens each menu from that very intent, so a menu that crashes
 * on a launcher intent fails here.
 */
package com.quamevo.electrotechnique.pro.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quamevo.electrotechnique.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1, the start: the launcher screen opens each of the four menus. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachMenu() {
        Activity launcher = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.btn_menu_calculator, R.id.btn_menu_circuit, R.id.btn_menu_formula, R.id.btn_menu_power};
        Class<?>[] menus = {MainCalculatorActivity.class, MainCircuitActivity.class,
                MainFormulaActivity.class, MainOtherCalcActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // The click reaches menuClicked through the layout's binding.
            launcher.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass sees only its
            // own click.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            assertEquals(menus[i].getName(), next.getComponent().getClassName());
            // Only the enter animation is checked; the exit animation is not asserted.
            assertEquals(R.anim.activity_in, shadowOf(launcher).getPendingTransitionEnterAnimationResourceId());
            // The menu itself opens from that intent.
            Robolectric.buildActivity(menus[i].asSubclass(Activity.class), next).setup();
        }
    }
}
