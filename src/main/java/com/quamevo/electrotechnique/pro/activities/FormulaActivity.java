/*
 * Shows one electrical formula with its description, chosen by the TAG_ELECTRICAL_FORMULA intent
 * extra: each of the five tags sets the toolbar title, the formula text and the description text
 * together from string resources. The toolbar becomes the action bar with an up button that
 * finishes the screen using the back animation, and a banner ad is loaded at creation.
 */
package com.quamevo.electrotechnique.pro.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.quamevo.electrotechnique.pro.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FormulaActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);

        Toolbar mToolbar = findViewById(R.id.toolbar);

        TextView formulaTextView = findViewById(R.id.tv_formula);
        TextView formulaDescTextView = findViewById(R.id.tv_formula_desc);


        // Without the extra, or with a tag not listed, the toolbar title and both text views keep
        // their layout defaults.
        if (getIntent().hasExtra("TAG_ELECTRICAL_FORMULA")) {
            switch (getIntent().getExtras().getString("TAG_ELECTRICAL_FORMULA")) {
                case "TAG_CURRENT":
                    mToolbar.setTitle(R.string.title_current_electric);
                    formulaTextView.setText(getString(R.string.formula_current));
                    formulaDescTextView.setText(getString(R.string.title_formula_current));
                    break;
                case "TAG_RESISTANCE":
                    mToolbar.setTitle(R.string.title_resistance_electric);
                    formulaTextView.setText(getString(R.string.formula_resistance));
                    formulaDescTextView.setText(getString(R.string.title_formula_resistance));
                    break;
                case "TAG_CHARGE":
                    mToolbar.setTitle(R.string.title_charge_electric);
                    formulaTextView.setText(getString(R.string.formula_charge));
                    formulaDescTextView.setText(getString(R.string.title_formula_charge));
                    break;
                case "TAG_POWER":
                    mToolbar.setTitle(R.string.title_power_electric);
                    formulaTextView.setText(getString(R.string.formula_power));
                    formulaDescTextView.setText(getString(R.string.title_formula_power));
                    break;
                case "TAG_ENERGY":
                    mToolbar.setTitle(R.string.title_energy_electric);
                    formulaTextView.setText(getString(R.string.formula_energy));
                    formulaDescTextView.setText(getString(R.string.title_formula_energy));
                    break;
            }

        }


        // The up button enabled here reaches onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // A plain request with no test device, unlike the interstitial request built in
        // CircuitActivity.
        mAdView.loadAd(adRequest);

    }


    /**
     * Home (the up arrow) closes this screen and plays the back animation; every other item goes
     * to the default handling.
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


}
