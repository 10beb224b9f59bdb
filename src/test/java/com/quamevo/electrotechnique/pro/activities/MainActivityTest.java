package com.quamevo.electrotechnique.pro.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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
            launcher.findViewById(buttons[i]).performClick();
            assertEquals(menus[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.anim.activity_in, shadowOf(launcher).getPendingTransitionEnterAnimationResourceId());
            // Each menu opens from the launcher as the app joins them.
            Robolectric.setupActivity(menus[i].asSubclass(Activity.class));
        }
    }
}
