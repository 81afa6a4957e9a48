package adapters;

import android.content.Context;
import android.widget.ImageView;

import com.quavivel.boyphotoeditor.Activities.AddTextActivity;

/**
 * Shows the gradient or texture images that can fill the text, the chosen one marked.
 */
public class FontShaderAdapter extends FilterAdapter {

    public FontShaderAdapter(Context context, int[] resourceIds) {
        super(context, resourceIds);
    }

    @Override
    void showItem(ImageView view, int position) {
        super.showItem(view, position);
        TextColorAdapter.mark(view, position == AddTextActivity.selectedTextureIndex);
    }
}
