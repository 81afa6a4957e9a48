/*
 * Drives the photo editor under Robolectric through the user's own steps: picking and cropping a
 * photo, adjusting colours, layering stickers and overlays, reverting, and saving for sharing.
 * Before each test, openEditor clears the static imageLoaded flag and puts a fresh 100x100 bitmap
 * in the shared holder, because both are static and would otherwise carry over between tests.
 * Helpers find the base image and the layer overlay, tap views and list items, and run the crop
 * screen. Each helper lets the main looper run afterwards, so posted work finishes before the
 * asserts. Results from started screens are handed back by hand through the shadow.
 */
package com.quavivel.boyphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.quavivel.boyphotoeditor.Activities.CropImageActivity;
import com.quavivel.boyphotoeditor.Activities.ImageEditingActivity;
import com.quavivel.boyphotoeditor.SplashExit.activities.SecondSplashActivity;
import com.quavivel.boyphotoeditor.SplashExit.activities.s_ShareActivity;
import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private ImageEditingActivity editor;

    @Before
    public void openEditor() throws Exception {
        ImageEditingActivity.imageLoaded = false;
        EditorBitmapHolder.sourceBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        editor = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), ImageEditingActivity.class));
    }

    /**
     * The base photo is the first child of canvas_layout; stickers and overlays go to the separate
     * overlay layout.
     */
    private ImageView baseImage() {
        return (ImageView) ((ViewGroup) editor.findViewById(R.id.canvas_layout)).getChildAt(0);
    }

    private ViewGroup overlay() {
        return editor.findViewById(R.id.overlay_canvas_layout);
    }

    /**
     * After the click, 100 ms of main-looper time runs, so work the click posted has happened
     * before the caller asserts.
     */
    private void tap(int id) {
        editor.findViewById(id).performClick();
        TestSupport.idle(100);
    }

    /** Taps item i of a list of the editor. */
    private void tapItem(int listId, int i) {
        ((ViewGroup) ((ViewGroup) editor.findViewById(listId)).getChildAt(0)).getChildAt(i).performClick();
        // Runs the looper after the click so that the layer or panel the item adds exists before
        // the caller checks it.
        TestSupport.idle(100);
    }

    /** Drags the crop frame by dx, presses Done and returns the crop screen. */
    private CropImageActivity crop(Activity from, float dx) throws Exception {
        // The crop screen is the activity that from started last and is created here, so anything
        // it reads from the holder must be set before this call.
        CropImageActivity crop = TestSupport.next(from);
        // A press at (1,1), a move to (1+dx,1) and a lift drag the crop frame dx px to the right;
        // with dx 0 the frame stays where it opened.
        TestSupport.touch(crop.findViewById(R.id.crop_frame), 1, 1, 1 + dx, 1);
        crop.findViewById(R.id.crop_done).performClick();
        // Done must close the crop screen with RESULT_OK; the screen is returned so callers can
        // follow or check what it started.
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return crop;
    }

    /** Home's photo goes through the crop, where the dragged frame picks what is kept. */
    @Test
    public void homePhotoIsCroppedWhereTheFrameIs() throws Exception {
        // Runs once without a drag and once with a 400 px drag, each time from a new home screen.
        for (float dx : new float[]{0, 400}) {
            SecondSplashActivity home = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), SecondSplashActivity.class));
            home.findViewById(R.id.btn1).performClick();
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, TestSupport.pickedPhoto());
            // The photo is replaced after the pick result and before crop creates the crop screen,
            // so the crop works on the 200x100 photo that is red on the left and blue on the
            // right.
            EditorBitmapHolder.sourceBitmap = TestSupport.photo();
            ImageEditingActivity edited = TestSupport.next(crop(home, dx));
            Bitmap kept = EditorBitmapHolder.sourceBitmap;
            // The kept part is 100 px wide, half the photo. With dx 0 its middle pixel (50,50) is
            // red, from the left half; after the 400 px drag it is blue, from the right half.
            assertEquals(100, kept.getWidth());
            assertEquals(dx == 0 ? 0xFFFF0000 : 0xFF0000FF, kept.getPixel(50, 50));
            ImageView shown = (ImageView) ((ViewGroup) edited.findViewById(R.id.canvas_layout)).getChildAt(0);
            // The editor that the crop screen started shows that same bitmap instance.
            assertSame(kept, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        }
    }

    /** The editor's own photo pick goes through the crop and replaces the base image. */
    @Test
    public void pickImageReplacesBaseImage() throws Exception {
        // Keeps the openEditor bitmap so the cropped one can be told from it later.
        Bitmap before = EditorBitmapHolder.sourceBitmap;
        tap(R.id.pick_image);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, TestSupport.pickedPhoto());
        // The intent is peeked, not taken, so crop can still take it to start the crop screen, and
        // the crop result can later be delivered against it.
        Intent cropping = shadowOf(editor).peekNextStartedActivityForResult().intent;
        CropImageActivity crop = crop(editor, 0);
        // Cropping for the editor starts no further screen, unlike home's path; the editor only
        // gets the new image once the crop result is handed to it next.
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertFalse(ImageEditingActivity.imageLoaded);
        shadowOf(editor).receiveResult(cropping, Activity.RESULT_OK, null);
        assertNotSame(before, EditorBitmapHolder.sourceBitmap);
        assertSame(EditorBitmapHolder.sourceBitmap, ((BitmapDrawable) baseImage().getDrawable()).getBitmap());
    }

    /** A bar filters the photo; revert NO keeps everything, YES resets all. */
    @Test
    public void adjustThenRevert() throws Exception {
        tap(R.id.adjust_tab);
        ((SeekBar) editor.findViewById(R.id.brightness_seek_bar)).setProgress(40);
        // A sticker is also added so the revert has a layer to keep or remove.
        tapItem(R.id.sticker_list_panel, 0);
        ColorMatrix identity = new ColorMatrix();
        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) baseImage().getColorFilter()).getColorMatrix(applied);
        // A colour filter other than the identity matrix shows the brightness change reached the
        // base image.
        assertNotEquals(identity, applied);

        tap(R.id.revert_tab);
        // The negative answer keeps every change: the sticker layer and the bar at 40.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle(100);
        assertEquals(1, overlay().getChildCount());
        assertEquals(40, ((SeekBar) editor.findViewById(R.id.brightness_seek_bar)).getProgress());

        tap(R.id.revert_tab);
        // The positive answer resets everything: no layers, the bar at 0, the adjust panel hidden,
        // an identity colour matrix, and the holder bitmap still on the base image.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
        assertEquals(0, overlay().getChildCount());
        assertEquals(0, ((SeekBar) editor.findViewById(R.id.brightness_seek_bar)).getProgress());
        assertEquals(View.GONE, editor.findViewById(R.id.adjust_layout_panel).getVisibility());
        ((ColorMatrixColorFilter) baseImage().getColorFilter()).getColorMatrix(applied);
        assertArrayEquals(identity.getArray(), applied.getArray(), 0f);
        assertSame(EditorBitmapHolder.sourceBitmap, ((BitmapDrawable) baseImage().getDrawable()).getBitmap());
    }

    /**
     * Stickers become layers, only the last in edit. The delete handle (upper left corner
     * of the 64 px sticker in the middle of the 320 px frame) removes a layer in edit; on a layer
     * not in edit it selects it. Touching the frame deselects; a layer can be dragged, and a lower
     * layer touched beside it is selected.
     */
    @Test
    public void stickerLayersSelectDragAndDelete() throws Exception {
        // Touches use the 320 px frame's own coordinates. A 64 px sticker in its middle spans 128
        // to 192 on each axis, so its delete handle is at (128,128).
        View frame = editor.findViewById(R.id.parent_editor_layout);
        tap(R.id.sticker_tab);
        // Two taps add two stickers at the same spot; the second one is in edit.
        tapItem(R.id.sticker_list_panel, 0);
        tapItem(R.id.sticker_list_panel, 0);
        assertEquals(2, overlay().getChildCount());
        TestSupport.touch(frame, 128, 128);
        assertEquals(1, overlay().getChildCount());
        // The remaining layer was not in edit, so the same touch only selects it and the count
        // stays 1.
        TestSupport.touch(frame, 128, 128);
        assertEquals(1, overlay().getChildCount());
        // A touch at (5,5) misses the sticker and deselects it; the next touch on the handle again
        // only selects.
        TestSupport.touch(frame, 5, 5);
        TestSupport.touch(frame, 128, 128);
        assertEquals(1, overlay().getChildCount());
        // Dragging from the centre (160,160) to (200,160) moves the sticker 40 px right, so it
        // spans 168 to 232 and its handle is at (168,128), where the next touch deletes it.
        TestSupport.touch(frame, 160, 160, 200, 160);
        TestSupport.touch(frame, 168, 128);
        assertEquals(0, overlay().getChildCount());

        tapItem(R.id.sticker_list_panel, 0);
        tapItem(R.id.sticker_list_panel, 0);
        // The upper sticker is dragged 100 px right, so it spans 228 to 292 and uncovers the lower
        // one at (160,160). Touching there makes that lower layer, child 0 of the overlay, the
        // current edit view.
        TestSupport.touch(frame, 160, 160, 260, 160);
        TestSupport.touch(frame, 160, 160);
        assertSame(overlay().getChildAt(0), ImageEditingActivity.currentEditView);
    }

    /** The overlay categories list their images; an item becomes a layer; back closes first. */
    @Test
    public void overlayCategoryItemBecomesLayer() throws Exception {
        // The text tab opens the sub menu that holds the overlay categories.
        tap(R.id.text_tab);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sub_menu_layout).getVisibility());
        tap(R.id.category_4);
        // Category 4 fills filter_list_panel with 60 items, counted in the list's inner group.
        assertEquals(60, ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.filter_list_panel)).getChildAt(0)).getChildCount());
        tapItem(R.id.filter_list_panel, 0);
        // Drawing the layer into a bitmap lets Robolectric record the drawn drawable in the
        // bitmap's description. The trailing space in the match stops a longer name with the same
        // start from passing.
        Bitmap drawn = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        overlay().getChildAt(0).draw(new Canvas(drawn));
        assertTrue(shadowOf(drawn).getDescription().contains("drawable/overlay_4_01 "));
        assertEquals(0x7f0800dc, editor.getResources().getIdentifier("overlay_4_01", "drawable", editor.getPackageName()));

        // The first back only closes the open sub menu; the second one finishes the editor.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.sub_menu_layout).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    /** The share tab saves the frame as a dated JPEG, announces it and opens the share screen. */
    @Test
    public void shareTabSavesJpeg() throws Exception {
        // A file where the folder should be: nothing is written, the editor stays and says so.
        File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_folder));
        assertTrue(folder.createNewFile());
        tap(R.id.share_tab);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
        // Removing the file lets the next tap create the folder and save into it.
        assertTrue(folder.delete());

        tap(R.id.share_tab);
        File saved = new File(ImageEditingActivity.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_folder)), saved.getParentFile());
        // The name is an eight-digit group and a six-digit group joined by an underscore, with a
        // .jpg ending; the saved bitmap is 320 px wide, the frame's width.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpg") && saved.isFile());
        assertEquals(320, ImageEditingActivity.savedBitmap.getWidth());
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals(s_ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
