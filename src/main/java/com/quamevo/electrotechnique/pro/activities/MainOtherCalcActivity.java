/*
 * Shows a menu of power calculations with a toolbar up arrow and a banner ad, and opens
 * OtherCalculatorActivity for the chosen one. The choice travels as the extra "TAG_OTHER_CALC",
 * set to "TAG_SINGLE_PHASE" or "TAG_THREE_PHASE". The calculator reads that extra both for its
 * title and for its formula.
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

public class MainOtherCalcActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_other_calc);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_other_formulas);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The banner loads a default ad request each time the activity is created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Only the single-phase and three-phase button ids start the calculator, and any other view id
     * does nothing. Each start is followed directly by overridePendingTransition so the slide-in
     * animation applies.
     */
    public void otherCalcClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_single_phase:
                Intent intent = new Intent(MainOtherCalcActivity.this, OtherCalculatorActivity.class);
                intent.putExtra("TAG_OTHER_CALC", "TAG_SINGLE_PHASE");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;
            case R.id.btn_three_phase:
                Intent threePhaseIntent = new Intent(MainOtherCalcActivity.this, OtherCalculatorActivity.class);
                threePhaseIntent.putExtra("TAG_OTHER_CALC", "TAG_THREE_PHASE");
                startActivity(threePhaseIntent);
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {

            // Up closes this screen with the back animation and returns true to consume the event.
            // Other items go to the superclass.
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
