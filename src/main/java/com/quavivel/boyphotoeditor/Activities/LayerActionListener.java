/*
 * Reacts to events from one sticker of ImageEditingActivity. Removal drops the sticker from
 * editViews and from the overlay container. Selection moves edit mode from the current sticker to
 * the tapped one, and bring-to-front reorders editViews.
 */
package com.quavivel.boyphotoeditor.Activities;

import stickers.EditableStickerView;

class LayerActionListener implements EditableStickerView.StickerListener {
    final ImageEditingActivity activity;
    final EditableStickerView sticker;

    LayerActionListener(ImageEditingActivity imageEditingActivity, EditableStickerView editableStickerView) {
        this.activity = imageEditingActivity;
        this.sticker = editableStickerView;
    }

    @Override
    public void onRemove() {
        this.activity.editViews.remove(this.sticker);
        this.activity.overlayContainer.removeView(this.sticker);
    }

    @Override
    public void onSelect(EditableStickerView editableStickerView) {
        // Assumes currentEditView is already set; the old sticker is switched off before the
        // static reference is replaced.
        ImageEditingActivity.currentEditView.setInEdit(false);
        ImageEditingActivity.currentEditView = editableStickerView;
        ImageEditingActivity.currentEditView.setInEdit(true);
    }

    @Override
    public void onMoveToFront(EditableStickerView editableStickerView) {
        int indexOf = this.activity.editViews.indexOf(editableStickerView);
        // the last entry of the list is the topmost sticker
        if (indexOf != this.activity.editViews.size() - 1) {
            // For example, moving A in [A, B, C] calls remove(0), which returns A, and the list
            // becomes [B, C, A]; only the list order changes here.
            this.activity.editViews.add(this.activity.editViews.remove(indexOf));
        }
    }
}
