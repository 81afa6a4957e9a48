/*
 * Builds the add-text screen. onCreate finds the views, hooks a listener object to each button,
 * seek bar and tab, and fills five horizontal lists from the colour, font, gradient and texture
 * arrays. The public static selection fields are state shared with the adapters, which read them
 * in getView to mark the chosen cell. Each item listener receives the adapter of the list it
 * serves.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivel.boyphotoeditor.R;
import com.quavivel.boyphotoeditor.Utilities.HorizontalListView;

import adapters.BackgroundColorAdapter;
import adapters.FontShaderAdapter;
import adapters.FontTypefaceAdapter;
import adapters.TextColorAdapter;

/**
 * Add-text screen: the text typed in inputEditText is styled in styledEditText (colour,
 * background, font, gradient or texture fill, shadow, size, opacity), whose drawing is handed to
 * the editor on confirm. Six tabs each show one panel of tools.
 */
public class AddTextActivity extends AppCompatActivity {
    /** Font files in the assets, in the order of the font list. */
    public static String[] fontPaths = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf",
            "fonts/DejaVuSansMono.ttf", "fonts/DejaVuSans-Bold.ttf"};
    /**
     * FontTypefaceAdapter marks the cell at this index into fontPaths. Being static, it starts at
     * 0 and keeps its value across openings of the screen within the process.
     */
    public static int selectedFontIndex;
    /**
     * The gradient and texture adapters both compare their positions with this one field.
     */
    public static int selectedTextureIndex;
    /**
     * TextColorAdapter compares this with positions in colors, so it holds an index into that
     * array.
     */
    public static int selectedTextColor;
    /**
     * Read the same way by BackgroundColorAdapter, over the same colors array.
     */
    public static int selectedBackgroundColor;
    public static boolean textConfirmed;

    /**
     * One array feeds both colour lists, so a position means the same colour in each;
     * TextColorAdapter reads every int as an ARGB colour.
     */
    final int[] colors = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA};
    /**
     * Each of these two arrays goes to both its adapter and its item listener, so both index the
     * same drawables.
     */
    final int[] gradientIds = {R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3};
    final int[] textureIds = {R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3};
    EditText styledEditText;
    EditText inputEditText;
    SeekBar alphaSeekBar;
    ImageView shadowButton;
    boolean shadowDisabled = true;
    boolean fontChanged;
    View inputPanel;
    View colorPanel;
    View fontPanel;
    View gradientPanel;
    View texturePanel;
    View opacityPanel;
    View secondPanelContent;

    /**
     * Takes inputEditText's window token, so it can only be called after onCreate has set that
     * field.
     */
    public static void hideKeyboard(AddTextActivity activity) {
        ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.inputEditText.getWindowToken(), 0);
    }

    /** Draws the text view as it shows, at its laid-out size. */
    public static Bitmap getTextContent(EditText editText) {
        // Uses the laid-out size; before layout the width and height are 0, and createBitmap
        // throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(editText.getWidth(), editText.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view into the bitmap with its background and text styling.
        editText.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before every findViewById below, or the lookups return null.
        setContentView(R.layout.activity_add_text);
        styledEditText = findViewById(R.id.styled_edit_text);
        inputEditText = findViewById(R.id.input_edit_text);
        alphaSeekBar = findViewById(R.id.alpha_seek_bar);
        shadowButton = findViewById(R.id.shadow_button);
        inputPanel = findViewById(R.id.input_panel);
        colorPanel = findViewById(R.id.color_panel);
        fontPanel = findViewById(R.id.font_panel);
        gradientPanel = findViewById(R.id.gradient_panel);
        texturePanel = findViewById(R.id.texture_panel);
        opacityPanel = findViewById(R.id.opacity_panel);
        // The content part of the colour tab's panel, found by color_panel_content.
        secondPanelContent = findViewById(R.id.color_panel_content);

        // Each listener is built with this activity and works on its fields, so the view lookups
        // above must come first.
        findViewById(R.id.keyboard_button).setOnClickListener(new ShowKeyboardClickListener(this));
        findViewById(R.id.sync_text).setOnClickListener(new SyncTextClickListener(this));
        findViewById(R.id.clear_text).setOnClickListener(new ClearTextClickListener(this));
        findViewById(R.id.confirm_text).setOnClickListener(new ConfirmTextClickListener(this));
        shadowButton.setOnClickListener(new ShadowToggleClickListener(this));
        ((SeekBar) findViewById(R.id.text_size_seek_bar)).setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        alphaSeekBar.setOnSeekBarChangeListener(new TextAlphaSeekBarListener(this));
        findViewById(R.id.tab_input).setOnClickListener(new ShowFirstPanelClickListener(this));
        findViewById(R.id.tab_color).setOnClickListener(new ShowSecondPanelClickListener(this));
        findViewById(R.id.tab_font).setOnClickListener(new ShowThirdPanelClickListener(this));
        findViewById(R.id.tab_gradient).setOnClickListener(new ShowGradientPanelClickListener(this));
        findViewById(R.id.tab_texture).setOnClickListener(new ShowTexturePanelClickListener(this));
        findViewById(R.id.tab_opacity).setOnClickListener(new ShowOpacityPanelClickListener(this));

        // Each adapter is also handed to its own item listener; the text and background lists
        // share the colors array.
        TextColorAdapter textColorAdapter = new TextColorAdapter(this, colors);
        showList(R.id.text_color_list, textColorAdapter, new TextColorItemClickListener(this, textColorAdapter));
        BackgroundColorAdapter backgroundColorAdapter = new BackgroundColorAdapter(this, colors);
        showList(R.id.background_color_list, backgroundColorAdapter, new BackgroundColorItemClickListener(this, backgroundColorAdapter));
        FontTypefaceAdapter fontAdapter = new FontTypefaceAdapter(this, fontPaths);
        showList(R.id.font_list, fontAdapter, new FontTypefaceItemClickListener(this, fontAdapter));
        // Gradients and textures reuse one adapter class and one listener class with different
        // arrays, so both mark by selectedTextureIndex.
        FontShaderAdapter gradientAdapter = new FontShaderAdapter(this, gradientIds);
        showList(R.id.gradient_list, gradientAdapter, new FontShaderItemClickListener(this, gradientIds, gradientAdapter));
        FontShaderAdapter textureAdapter = new FontShaderAdapter(this, textureIds);
        showList(R.id.texture_list, textureAdapter, new FontShaderItemClickListener(this, textureIds, textureAdapter));
    }

    /** Shows the adapter's items in the list of the given id and hands their taps to the listener. */
    private void showList(int listId, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        // findViewById casts to HorizontalListView, so a list id bound to another view type fails
        // here with a ClassCastException.
        HorizontalListView list = findViewById(listId);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
    }
}
