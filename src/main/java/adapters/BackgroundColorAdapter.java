package adapters;

import android.content.Context;

import com.quavivel.boyphotoeditor.Activities.AddTextActivity;

/**
 * Shows the background colours as swatches, the chosen one marked.
 */
public class BackgroundColorAdapter extends TextColorAdapter {

    public BackgroundColorAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    int selectedPosition() {
        return AddTextActivity.selectedBackgroundColor;
    }
}
