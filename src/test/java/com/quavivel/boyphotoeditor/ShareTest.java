/*
 * Checks, under Robolectric, the share screen that the editor's share tab opens and the My
 * Creations grid reached from home. shareScreen saves a 200x100 photo through a new editor and
 * returns the screen that editor started. rateDialog reads the latest dialog and treats a
 * ProgressDialog as no rate dialog. The rated state lives in the app's shared preferences, so
 * after one rating later share screens in the same test show no rate dialog.
 */
package com.quavivel.boyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivel.boyphotoeditor.Activities.ImageEditingActivity;
import com.quavivel.boyphotoeditor.SplashExit.activities.SecondSplashActivity;
import com.quavivel.boyphotoeditor.SplashExit.activities.s_ShareActivity;
import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The share screen as the editor's share tab opens it. */
    private s_ShareActivity shareScreen() throws Exception {
        EditorBitmapHolder.sourceBitmap = TestSupport.photo();
        ImageEditingActivity editor = TestSupport.start(new Intent(app, ImageEditingActivity.class));
        editor.findViewById(R.id.share_tab).performClick();
        return TestSupport.next(editor);
    }

    private Dialog rateDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // When the loading ProgressDialog is the latest dialog, no rate dialog came after it, so
        // the result is null.
        return latest instanceof ProgressDialog ? null : latest;
    }

    /** The saved picture, the ads, the share, and the rate dialog until the user rated. */
    @Test
    public void shareScreenSharesAndAsksForRating() throws Exception {
        s_ShareActivity share = shareScreen();
        ImageView saved = share.findViewById(R.id.saved_image);
        assertSame(ImageEditingActivity.savedBitmap, ((BitmapDrawable) saved.getDrawable()).getBitmap());
        assertEquals(share.getString(R.string.admob_native), ((TextView) share.findViewById(R.id.ad_headline)).getText());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Of all the dialogs shown, only the rate dialog is still showing.
            assertEquals(dialog == rateDialog(), dialog.isShowing());
        }

        share.findViewById(R.id.share_button).performClick();
        // 500 ms of looper time lets the share step finish before the started intent is read.
        TestSupport.idle(500);
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The content URI's path ends with the saved JPEG's file name.
        assertTrue(stream.getPath().endsWith(new File(ImageEditingActivity.savedImagePath).getName()));

        rateDialog().findViewById(R.id.dismiss_button).performClick();
        assertFalse(rateDialog().isShowing());
        // Dismissing the rate dialog starts nothing.
        assertNull(shadowOf(share).getNextStartedActivity());

        s_ShareActivity again = shareScreen();
        rateDialog().findViewById(R.id.rate_button).performClick();
        assertEquals(Uri.parse("market://details?id=com.quavivel.boyphotoeditor"), shadowOf(again).getNextStartedActivity().getData());
        // Rating opens the store page and stores isRated as true in preferences named after the
        // package.
        assertTrue(again.getSharedPreferences(again.getPackageName(), 0).getBoolean("isRated", false));

        // Forgetting the earlier dialogs makes rateDialog see only the next screen's; with isRated
        // set, none is shown.
        ShadowDialog.reset();
        shareScreen();
        assertNull(rateDialog());
    }

    /** Home's My Creations lists the saved JPEGs, newest first; none gives an empty grid. */
    @Test
    public void myCreationsListsSavedPictures() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_folder));
        // Runs once with no pictures and once with two files in the app folder whose names follow
        // the saved-JPEG pattern.
        for (int files : new int[]{0, 2}) {
            if (files > 0) {
                folder.mkdirs();
                assertTrue(new File(folder, "20260101_120000.jpg").createNewFile());
                assertTrue(new File(folder, "20260102_120000.jpg").createNewFile());
            }
            SecondSplashActivity home = TestSupport.start(new Intent(app, SecondSplashActivity.class));
            home.findViewById(R.id.btn2).performClick();
            Activity creations = TestSupport.next(home);
            GridView grid = (GridView) ((ViewGroup) creations.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(files, grid.getAdapter().getCount());
            if (files > 0) {
                // The file whose name holds the later stamp comes first.
                assertEquals("20260102_120000.jpg", ((File) grid.getAdapter().getItem(0)).getName());
            }
        }
    }
}
