/*
 * Restores the editor to its starting state when the dialog button is pressed. The base image view
 * is rebuilt from the source bitmap, and all stickers leave both the overlay and editViews. The
 * four adjustment bars go back to zero, and the main menu is the only menu left visible.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;

class ResetImageDialogListener implements DialogInterface.OnClickListener {
    final ImageEditingActivity activity;

    ResetImageDialogListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.canvasContainer.removeAllViews();
        // A new ImageView carries no colour filter, so earlier adjustments go away with the old
        // view.
        this.activity.baseImageView = new ImageView(this.activity);
        this.activity.baseImageView.setImageBitmap(EditorBitmapHolder.sourceBitmap);
        this.activity.canvasContainer.addView(this.activity.baseImageView);
        this.activity.overlayContainer.removeAllViews();
        this.activity.editViews.clear();
        this.activity.brightnessSeekBar.setProgress(0);
        this.activity.contrastSeekBar.setProgress(0);
        this.activity.saturationSeekBar.setProgress(0);
        this.activity.opacitySeekBar.setProgress(0);
        this.activity.adjustPanel.setVisibility(View.GONE);
        this.activity.stickerListView.setVisibility(View.GONE);
        this.activity.filterListView.setVisibility(View.GONE);
        this.activity.subMenuLayout.setVisibility(View.GONE);
        this.activity.mainMenuLayout.setVisibility(View.VISIBLE);
        this.activity.filterListView.setVisibility(View.GONE);
    }
}
