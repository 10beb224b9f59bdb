/*
 * Menu screen for circuit calculations: circuitClicked maps the resistance, serial and parallel
 * buttons to the TAG_RESISTANCE, TAG_SERIAL and TAG_PARALLEL values of the TAG_ELECTRICAL_CIRCUIT
 * extra and starts CircuitActivity, which switches on that extra. The toolbar is titled and made
 * the action bar with an up button, and a banner ad is loaded at creation.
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

public class MainCircuitActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_circuit);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_electrical_circuit);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
      
    }


    /**
     * One click handler shared by three buttons and told apart by view id; a view with any other
     * id starts nothing. Each launch plays the forward slide animation right after startActivity.
     */
    public void circuitClicked(View v) {

        switch (v.getId()) {
            case R.id.btn_calc_resistance:
                Intent intent = new Intent(MainCircuitActivity.this, CircuitActivity.class);
                intent.putExtra("TAG_ELECTRICAL_CIRCUIT", "TAG_RESISTANCE");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.btn_calc_serial:
                Intent serialIntent = new Intent(MainCircuitActivity.this, CircuitActivity.class);
                serialIntent.putExtra("TAG_ELECTRICAL_CIRCUIT", "TAG_SERIAL");
                startActivity(serialIntent);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.btn_calc_parallel:
                Intent parallelIntent = new Intent(MainCircuitActivity.this, CircuitActivity.class);
                parallelIntent.putExtra("TAG_ELECTRICAL_CIRCUIT", "TAG_PARALLEL");
                startActivity(parallelIntent);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }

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
