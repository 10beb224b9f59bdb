/*
 * Shows a menu of electrical formula topics with a toolbar up arrow and a banner ad, and opens
 * FormulaActivity for the chosen topic. Each button passes one string under the extra key
 * "TAG_ELECTRICAL_FORMULA", so the receiving activity must recognise the same key and values. The
 * up arrow closes this screen.
 */
package com.quamevo.electrotechnique.pro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.quamevo.electrotechnique.pro.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainFormulaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_formula);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_formula_electric);
        setSupportActionBar(mToolbar);
        // Enabling home-as-up makes the toolbar show the arrow whose clicks arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The ad request is built with default settings and loaded once each time the activity is
        // created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Maps the clicked view's id to a topic value: for example, the power button sends
     * "TAG_POWER". Ids not listed fall through the switch, and nothing starts.
     */
    public void formulaClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_formula_current:
                Intent intent = new Intent(MainFormulaActivity.this, FormulaActivity.class);
                intent.putExtra("TAG_ELECTRICAL_FORMULA", "TAG_CURRENT");
                startActivity(intent);
                // overridePendingTransition has to follow startActivity directly so the custom
                // slide animations replace the default transition.
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;
            case R.id.btn_formula_resistance:
                Intent intentResistance = new Intent(MainFormulaActivity.this, FormulaActivity.class);
                intentResistance.putExtra("TAG_ELECTRICAL_FORMULA", "TAG_RESISTANCE");
                startActivity(intentResistance);
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;
            case R.id.btn_formula_power:
                Intent intentPower = new Intent(MainFormulaActivity.this, FormulaActivity.class);
                intentPower.putExtra("TAG_ELECTRICAL_FORMULA", "TAG_POWER");
                startActivity(intentPower);
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;
            case R.id.btn_formula_charge:
                Intent intentCharge = new Intent(MainFormulaActivity.this, FormulaActivity.class);
                intentCharge.putExtra("TAG_ELECTRICAL_FORMULA", "TAG_CHARGE");
                startActivity(intentCharge);
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;
            case R.id.btn_formula_energy:
                Intent intentEnergy = new Intent(MainFormulaActivity.this, FormulaActivity.class);
                intentEnergy.putExtra("TAG_ELECTRICAL_FORMULA", "TAG_ENERGY");
                startActivity(intentEnergy);
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {

            // The up arrow finishes this activity rather than starting a new parent, and returns
            // true so the event counts as handled. The back animations play in place of the
            // default exit.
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
}
