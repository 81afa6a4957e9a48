/*
 * A confirmation screen whose result tells the caller whether to quit. The yes button sets
 * RESULT_OK before finishing, and any other click finishes with the default canceled result.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivel.boyphotoeditor.R;

/**
 * Asks whether to leave: "yes" returns RESULT_OK, "no" goes back to home.
 */
public class ExitActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.yes_button).setOnClickListener(this);
        findViewById(R.id.no_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, so the view id alone decides whether a result is set.
        if (v.getId() == R.id.yes_button) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
