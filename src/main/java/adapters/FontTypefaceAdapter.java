/*
 * Builds a fresh "Aa" text view for each font path, drawn in that font. Each position is compared
 * with AddTextActivity.selectedFontIndex: the chosen font gets black text on the white frame from
 * TextColorAdapter.mark, and the others get white text on a clear background.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavivel.boyphotoeditor.Activities.AddTextActivity;

/**
 * Shows a sample of each font of the assets, the chosen one marked.
 */
public class FontTypefaceAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontPaths;

    public FontTypefaceAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView sample = new TextView(context);
        sample.setText("Aa");
        sample.setTextSize(22);
        sample.setGravity(Gravity.CENTER);
        sample.setPadding(16, 0, 16, 0);
        // Black text on the chosen cell keeps it readable against the white frame that mark sets
        // below.
        sample.setTextColor(position == AddTextActivity.selectedFontIndex ? Color.BLACK : Color.WHITE);
        // The typeface is loaded from the assets again each time a cell is built, and the path
        // must name an existing asset font file.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        return TextColorAdapter.mark(sample, position == AddTextActivity.selectedFontIndex);
    }
}
