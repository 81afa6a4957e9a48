package com.quavivel.boyphotoeditor.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivel.boyphotoeditor.R;
import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;

/**
 * Shows EditorBitmapHolder.sourceBitmap under a square frame that the user drags over it. Done
 * replaces sourceBitmap with the part under the frame and returns RESULT_OK; opened from home it
 * also opens the editor, opened from the editor (imageLoaded) it only returns.
 */
public class CropImageActivity extends AppCompatActivity
        implements View.OnTouchListener, View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    private ImageView photoView;
    private View cropFrame;
    // Where the photo is drawn, in the coordinates of the frame's parent.
    private final RectF photoBounds = new RectF();
    private float lastX;
    private float lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        photoView = findViewById(R.id.crop_image);
        cropFrame = findViewById(R.id.crop_frame);
        photoView.setImageBitmap(EditorBitmapHolder.sourceBitmap);
        photoView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        cropFrame.setOnTouchListener(this);
        findViewById(R.id.crop_done).setOnClickListener(this);
    }

    /** Once the photo is laid out, the frame takes its shorter side and its upper left corner. */
    @Override
    public void onGlobalLayout() {
        if (photoView.getWidth() == 0) {
            return;
        }
        photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        photoBounds.set(0, 0, EditorBitmapHolder.sourceBitmap.getWidth(), EditorBitmapHolder.sourceBitmap.getHeight());
        photoView.getImageMatrix().mapRect(photoBounds);
        int side = (int) Math.min(photoBounds.width(), photoBounds.height());
        cropFrame.setLayoutParams(new FrameLayout.LayoutParams(side, side));
        cropFrame.setX(photoBounds.left);
        cropFrame.setY(photoBounds.top);
    }

    /** Drags the frame, keeping it on the photo. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setX(Math.max(photoBounds.left, Math.min(photoBounds.right - view.getWidth(), view.getX() + event.getRawX() - lastX)));
            view.setY(Math.max(photoBounds.top, Math.min(photoBounds.bottom - view.getHeight(), view.getY() + event.getRawY() - lastY)));
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /** Done: crops to the frame and returns. */
    @Override
    public void onClick(View v) {
        Bitmap source = EditorBitmapHolder.sourceBitmap;
        float scale = source.getWidth() / photoBounds.width();
        int side = Math.min((int) (cropFrame.getWidth() * scale), Math.min(source.getWidth(), source.getHeight()));
        int x = Math.min((int) ((cropFrame.getX() - photoBounds.left) * scale), source.getWidth() - side);
        int y = Math.min((int) ((cropFrame.getY() - photoBounds.top) * scale), source.getHeight() - side);
        EditorBitmapHolder.sourceBitmap = Bitmap.createBitmap(source, x, y, side, side);
        if (ImageEditingActivity.imageLoaded) {
            ImageEditingActivity.imageLoaded = false;
        } else {
            startActivity(new Intent(this, ImageEditingActivity.class));
        }
        setResult(RESULT_OK);
        finish();
    }
}
