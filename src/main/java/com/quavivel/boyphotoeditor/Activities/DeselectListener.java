package com.quavivel.boyphotoeditor.Activities;

import sticker.DeselectCallback;
import sticker.EditableStickerView;

final class DeselectListener implements DeselectCallback {

    @Override
    public void onDeselect() {
        // Null when no sticker has been selected yet.
        EditableStickerView sticker = ImageEditingActivity.currentSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
    }
}
