package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivel.boyphotoeditor.R;

/**
 * Asks whether to leave: "yes" returns RESULT_OK, "no" goes back to home.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.yes_button).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.no_button).setOnClickListener(v -> finish());
    }
}
