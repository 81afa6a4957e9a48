package com.quavivel.boyphotoeditor.Activities;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;

class ResetImageDialogListener implements DialogInterface.OnClickListener {
    final ImageEditingActivity activity;

    ResetImageDialogListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A fresh ImageView replaces the old one, so no color filter carries over; it shows the
        // bitmap held in EditorBitmapHolder.
        this.activity.imageContainer.removeAllViews();
        this.activity.imageView = new ImageView(this.activity);
        this.activity.imageView.setImageBitmap(EditorBitmapHolder.bitmap);
        this.activity.imageContainer.addView(this.activity.imageView);
        // Views and list are both cleared, keeping them matched for later sticker handling.
        this.activity.stickerContainer.removeAllViews();
        this.activity.stickers.clear();
        // Bars go to zero to match the unfiltered image.
        this.activity.firstAdjustSeekBar.setProgress(0);
        this.activity.secondAdjustSeekBar.setProgress(0);
        this.activity.thirdAdjustSeekBar.setProgress(0);
        this.activity.fourthAdjustSeekBar.setProgress(0);
        this.activity.firstOptionPanel.setVisibility(8);
        this.activity.secondOptionPanel.setVisibility(8);
        this.activity.thirdOptionPanel.setVisibility(8);
        this.activity.fourthOptionPanel.setVisibility(8);
        // Leaves only the main menu showing.
        this.activity.mainMenuPanel.setVisibility(0);
        this.activity.thirdOptionPanel.setVisibility(8);
    }
}
