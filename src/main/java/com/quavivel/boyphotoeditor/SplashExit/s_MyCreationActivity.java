package com.quavivel.boyphotoeditor.SplashExit;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quavivel.boyphotoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * My Creations: a grid of the JPEGs that the editor saved in the app folder, newest first.
 */
public class s_MyCreationActivity extends AppCompatActivity {
    final List<File> creations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_folder))
                .listFiles((dir, name) -> name.endsWith(".jpg"));
        if (files != null) {
            creations.addAll(Arrays.asList(files));
        }
        // The editor names its files yyyyMMdd_HHmmss, so the names sort by date.
        Collections.sort(creations, Collections.reverseOrder());

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return creations.size();
            }

            @Override
            public Object getItem(int position) {
                return creations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView == null ? new ImageView(s_MyCreationActivity.this) : (ImageView) convertView;
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(s_MyCreationActivity.this).load(creations.get(position)).into(imageView);
                return imageView;
            }
        });
        setContentView(grid);
    }
}
