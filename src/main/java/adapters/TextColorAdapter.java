package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.quavivel.boyphotoeditor.Activities.AddTextActivity;

/**
 * Shows the text colours as swatches, the chosen one marked.
 */
public class TextColorAdapter extends FilterAdapter {

    public TextColorAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    /** The marked position. */
    int selectedPosition() {
        return AddTextActivity.selectedTextColor;
    }

    /** A white frame marks the chosen item. */
    static View mark(View view, boolean selected) {
        view.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        return view;
    }

    @Override
    void showItem(ImageView view, int position) {
        view.setImageDrawable(new ColorDrawable(resourceIds[position]));
        mark(view, position == selectedPosition());
    }
}
