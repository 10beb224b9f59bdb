/*
 * Launcher screen: the layout's buttons call menuClicked, which maps the clicked view's id to one
 * of four menu activity classes and starts it with a slide-in transition. The method keeps no
 * state. It can safely be bound to any view, because an id it does not know returns before an
 * intent is built.
 */
package com.quamevo.electrotechnique.pro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quamevo.electrotechnique.pro.R;

/**
 * Launcher screen. Each of its four buttons opens one of the menus.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Bound from the layout. Unknown view ids do nothing.
     */
    public void menuClicked(View view) {
        Class<?> menu;
        switch (view.getId()) {
            case R.id.btn_menu_calculator:
                menu = MainCalculatorActivity.class;
                break;
            case R.id.btn_menu_circuit:
                menu = MainCircuitActivity.class;
                break;
            case R.id.btn_menu_formula:
                menu = MainFormulaActivity.class;
                break;
            case R.id.btn_menu_power:
                // The power button opens MainOtherCalcActivity. MenusTest shows that screen
                // offering single- and three-phase power.
                menu = MainOtherCalcActivity.class;
                break;
            default:
                return;
        }
        // overridePendingTransition must follow startActivity directly to apply to this switch.
        // MainActivityTest checks the enter animation that it records.
        startActivity(new Intent(MainActivity.this, menu));
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }
}
