/*
 * Turns an int array into a list of square image cells: getView builds a fresh 48 dp view on every
 * call and passes it to showItem. Subclasses override showItem to read the ints as colours rather
 * than drawable ids, or to mark a chosen cell.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows one image per drawable id, in the order of the array.
 */
public class FilterAdapter extends BaseAdapter {
    final Context context;
    final int[] resourceIds;

    public FilterAdapter(Context context, int[] resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
    }

    @Override
    public int getCount() {
        return resourceIds.length;
    }

    @Override
    public Object getItem(int position) {
        return resourceIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Converts 48 dp to pixels, e.g. 96 px at density 2.0; the padding set below is a twelfth
        // of that, 8 px in this case.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setPadding(size / 12, size / 12, size / 12, size / 12);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        showItem(imageView, position);
        return imageView;
    }

    /** Puts the item's image into its view. */
    void showItem(ImageView view, int position) {
        // The int is taken as a drawable id, so an array of colours needs an override like
        // TextColorAdapter's.
        view.setImageResource(resourceIds[position]);
    }
}
