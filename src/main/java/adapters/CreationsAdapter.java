/*
 * Feeds a grid with one image view per file of the list, reusing a recycled cell when the grid
 * passes one in, and lets Glide load the file into it; count, item and id all come straight from
 * the list and the position.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * My Creations' grid: each saved picture in a square cell, a third of the grid wide.
 */
public class CreationsAdapter extends BaseAdapter {
    final Activity activity;
    final List<File> creations;

    public CreationsAdapter(Activity activity, List<File> creations) {
        this.activity = activity;
        this.creations = creations;
    }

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
        // A recycled cell is reused as it is; the cast holds because getView only ever returns
        // ImageViews.
        ImageView imageView = convertView == null ? new ImageView(activity) : (ImageView) convertView;
        // Height is a third of the parent's current width, e.g. 300 px in a 900 px grid; before
        // the grid is laid out its width is 0, and so is the height.
        imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide.with(activity) ties the load to the activity's lifecycle, and a new load into a
        // reused view replaces the one it had.
        Glide.with(activity).load(creations.get(position)).into(imageView);
        return imageView;
    }
}
