/*
 * Ends edit mode on the sticker currently selected in ImageEditingActivity, and does nothing when
 * none is set.
 */
package com.quavivel.boyphotoeditor.Activities;

import stickers.DeselectCallback;
import stickers.EditableStickerView;

final class DeselectListener implements DeselectCallback {

    @Override
    public void deselect() {
        EditableStickerView sticker = ImageEditingActivity.currentEditView;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
    }
}
