package com.quavivel.boyphotoeditor.SplashExit;

import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivel.boyphotoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adapters.CreationsAdapter;

/**
 * My Creations: a grid of the JPEGs that the editor saved in the app folder, newest first.
 */
public class s_MyCreationActivity extends AppCompatActivity {
    final List<File> creations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_folder))
                .listFiles(new JpegFileFilter());
        if (files != null) {
            creations.addAll(Arrays.asList(files));
        }
        // The editor names its files yyyyMMdd_HHmmss, so the names sort by date.
        Collections.sort(creations, Collections.reverseOrder());

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new CreationsAdapter(this, creations));
        setContentView(grid);
    }
}
