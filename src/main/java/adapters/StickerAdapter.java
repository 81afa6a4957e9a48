/*
 * Copies each sticker's resource id into the array that FilterAdapter shows, in list order, so the
 * base class's image cells work unchanged.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import models.StickerItem;

/**
 * Shows the image of each sticker item.
 */
public class StickerAdapter extends FilterAdapter {

    public StickerAdapter(Context context, ArrayList<StickerItem> items) {
        super(context, new int[items.size()]);
        for (int i = 0; i < items.size(); i++) {
            resourceIds[i] = items.get(i).getResourceId();
        }
    }
}
