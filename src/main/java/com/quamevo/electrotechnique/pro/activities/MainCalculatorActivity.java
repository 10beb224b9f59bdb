/*
 * Menu screen that starts CalculatorActivity for one of five quantities: each click handler puts a
 * different tag (current, resistance, power, charge or energy) into the TAG_ELECTRICAL_CALC extra
 * before starting it. Every launch plays the forward slide animation, the up button finishes this
 * screen with the back animation, and a banner ad is loaded once in onCreate.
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

public class MainCalculatorActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_calc);

        // No setTitle call is made here, so the toolbar keeps whatever title the layout or the
        // activity supplies.
        Toolbar mToolbar = findViewById(R.id.toolbar);
   
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }


    /**
     * Click handler for the current button; the View argument is unused. overridePendingTransition
     * comes right after startActivity so the forward animation applies to this launch.
     */
    public void calcCurrentClicked(View v) {
        Intent intent = new Intent(MainCalculatorActivity.this, CalculatorActivity.class);
        intent.putExtra("TAG_ELECTRICAL_CALC", "TAG_CURRENT");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Same launch pattern as calcCurrentClicked; only the tag placed in the extra differs, here
     * and in the three handlers below.
     */
    public void calcResistanceClicked(View v) {
        Intent intent = new Intent(MainCalculatorActivity.this, CalculatorActivity.class);
        intent.putExtra("TAG_ELECTRICAL_CALC", "TAG_RESISTANCE");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    public void calcPowerClicked(View v) {
        Intent intent = new Intent(MainCalculatorActivity.this, CalculatorActivity.class);
        intent.putExtra("TAG_ELECTRICAL_CALC", "TAG_POWER");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    public void calcChargeClicked(View v) {
        Intent intent = new Intent(MainCalculatorActivity.this, CalculatorActivity.class);
        intent.putExtra("TAG_ELECTRICAL_CALC", "TAG_CHARGE");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    public void calcEnergyClicked(View v) {
        Intent intent = new Intent(MainCalculatorActivity.this, CalculatorActivity.class);
        intent.putExtra("TAG_ELECTRICAL_CALC", "TAG_ENERGY");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }


    /**
     * The up arrow arrives as android.R.id.home and finishes with the back animation; other items
     * get the default handling.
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
