/*
 * Robolectric tests of the add-text screen opened from the editor. Before each test, the editor
 * starts with a test photo, its add-text tab is tapped, the launched intent is kept and the
 * started screen is taken, so its result can be fed back by hand. The tests cover styling through
 * the screen's views, the returned text layer with its stored size and alpha, the empty-input and
 * clear paths, and tab switching.
 */
package com.quavivel.boyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.quavivel.boyphotoeditor.Activities.AddTextActivity;
import com.quavivel.boyphotoeditor.Activities.ImageEditingActivity;
import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddTextTest {
    private ImageEditingActivity editor;
    private Intent request;
    private AddTextActivity screen;

    @Before
    public void openAddText() throws Exception {
        // The editor reads its photo from the holder, so this is set before the editor starts.
        EditorBitmapHolder.sourceBitmap = TestSupport.photo();
        editor = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), ImageEditingActivity.class));
        editor.findViewById(R.id.add_text_tab).performClick();
        // Kept so the screen's result can be delivered to the editor later through receiveResult.
        request = shadowOf(editor).peekNextStartedActivityForResult().intent;
        screen = TestSupport.next(editor);
    }

    /**
     * Clicks the view, then advances with TestSupport.idle(100) so posted work can settle before
     * the assertions.
     */
    private void tap(int id) {
        screen.findViewById(id).performClick();
        TestSupport.idle(100);
    }

    /**
     * The items are the children of the list's first child, which is HorizontalListView's row, and
     * performClick reaches its onClick, which passes the child's index as the position.
     */
    private void tapItem(int listId, int i) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(listId)).getChildAt(0)).getChildAt(i).performClick();
    }

    private int shadowIcon() {
        // The resource id the shadow button's drawable was created from, which tells its two
        // states apart.
        return shadowOf(((ImageView) screen.findViewById(R.id.shadow_button)).getDrawable()).getCreatedFromResId();
    }

    /** Styled text becomes a layer twice its size, with the chosen alpha. */
    @Test
    public void styledTextBecomesLayer() throws Exception {
        EditText text = screen.findViewById(R.id.styled_edit_text);
        ((EditText) screen.findViewById(R.id.input_edit_text)).setText("Hi");
        tap(R.id.sync_text);
        assertEquals("Hi", text.getText().toString());
        tap(R.id.tab_color);
        // Index 3 of the text colours is expected to be red and index 5 of the background colours
        // yellow.
        tapItem(R.id.text_color_list, 3);
        tapItem(R.id.background_color_list, 5);
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.YELLOW, ((ColorDrawable) text.getBackground()).getColor());
        tap(R.id.tab_font);
        Typeface before = text.getTypeface();
        tapItem(R.id.font_list, 1);
        assertNotSame(before, text.getTypeface());
        tap(R.id.tab_texture);
        tapItem(R.id.texture_list, 0);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
        tap(R.id.tab_gradient);
        tapItem(R.id.gradient_list, 2);
        // Picking gradient 2 is expected to set the static selectedTextureIndex, a value that
        // persists across tests in the same process.
        assertEquals(2, AddTextActivity.selectedTextureIndex);
        // The shadow button toggles: the first tap sets a shadow radius of 3 with one icon, and
        // the second sets it back to 0 with the other.
        tap(R.id.shadow_button);
        assertEquals(0x7f08015e, shadowIcon());
        assertEquals(3f, text.getShadowRadius(), 0f);
        tap(R.id.shadow_button);
        assertEquals(0x7f08015d, shadowIcon());
        assertEquals(0f, text.getShadowRadius(), 0f);
        ((SeekBar) screen.findViewById(R.id.text_size_seek_bar)).setProgress(80);
        assertEquals(80f, text.getTextSize(), 0f);
        ((SeekBar) screen.findViewById(R.id.alpha_seek_bar)).setProgress(145);
        assertEquals(200 / 255f, text.getAlpha(), 0.001f);
        // Lets the new text size and alpha settle, so the captured width and height are the ones
        // that confirm will use.
        TestSupport.idle(100);
        int width = text.getWidth();
        int height = text.getHeight();

        tap(R.id.confirm_text);
        assertTrue(screen.isFinishing());
        // Robolectric does not deliver results by itself, so the screen's result code is handed to
        // the editor here.
        shadowOf(editor).receiveResult(request, shadowOf(screen).getResultCode(), null);
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.overlay_canvas_layout)).getChildCount());
        // The layer bitmap is expected at twice the measured size, so a 300 by 80 text view gives
        // 600 by 160.
        assertEquals(2 * width, EditorBitmapHolder.textBitmap.getWidth());
        assertEquals(2 * height, EditorBitmapHolder.textBitmap.getHeight());
        assertEquals(145, EditorBitmapHolder.textAlpha);
    }

    /** An empty confirm only shows the error; clear leaves with result 0 and adds nothing. */
    @Test
    public void emptyConfirmAndClear() throws Exception {
        tap(R.id.confirm_text);
        // With no text, confirm only sets an error on the styled field and keeps the screen open.
        assertEquals("Please Enter Something !!", ((EditText) screen.findViewById(R.id.styled_edit_text)).getError().toString());
        assertFalse(screen.isFinishing());
        tap(R.id.clear_text);
        assertTrue(screen.isFinishing());
        // 0 is RESULT_CANCELED.
        assertEquals(0, shadowOf(screen).getResultCode());
        shadowOf(editor).receiveResult(request, 0, null);
        // A canceled result must add no layer to the overlay.
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.overlay_canvas_layout)).getChildCount());
    }

    /** Each tab shows its own panel and hides the five others, in any order. */
    @Test
    public void eachTabShowsOnlyItsPanel() {
        // Tabs and panels are paired by index, and tapping them in this order also checks
        // switching from each panel to the next.
        int[] tabs = {R.id.tab_color, R.id.tab_font, R.id.tab_opacity, R.id.tab_gradient, R.id.tab_texture, R.id.tab_input};
        int[] panels = {R.id.color_panel, R.id.font_panel, R.id.opacity_panel, R.id.gradient_panel, R.id.texture_panel, R.id.input_panel};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            for (int j = 0; j < panels.length; j++) {
                // Hidden panels must be GONE, not INVISIBLE.
                assertEquals(i == j ? View.VISIBLE : View.GONE, screen.findViewById(panels[j]).getVisibility());
            }
        }
    }
}
