/*
 * Runs the main editing screen: EditorBitmapHolder.sourceBitmap is shown in a square frame as wide
 * as the screen, and tabs open adjustment sliders, a sticker list, overlay lists by category and
 * the text editor. Results return through onActivityResult by request code: 110 is a gallery pick
 * that decodes the image and opens CropImageActivity with 323, 323 redisplays the base image, and
 * 111 turns EditorBitmapHolder.textBitmap into a new layer. Static fields share the layer in edit
 * mode, deselectCallback and the saved output with other classes. Sharing draws the frame into a
 * bitmap, writes it as a JPEG and opens s_ShareActivity.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.quavivel.boyphotoeditor.R;
import com.quavivel.boyphotoeditor.SplashExit.activities.s_ShareActivity;
import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;
import com.quavivel.boyphotoeditor.Utilities.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by saveBitmapToGallery and read by later screens; it holds the path even when the JPEG
     * write fails, but then the share screen is not opened.
     */
    public static String savedImagePath;
    /**
     * Snapshot of editorFrame taken by saveAndShare; it is replaced on each share and kept even
     * when writing it fails.
     */
    public static Bitmap savedBitmap;
    /**
     * Created once in the static initializer; the adjust, sticker, text, add text, revert and
     * share tabs each call it as their first step.
     */
    public static stickers.DeselectCallback deselectCallback;
    /**
     * Static, so it starts false once per process and, after a gallery image is decoded, stays
     * true for later instances of this screen too; nothing in this class sets it back.
     */
    public static boolean imageLoaded;
    /**
     * The layer in edit mode; only setCurrentEditView assigns a layer here, and onDestroy clears
     * it when it belongs to the screen being destroyed.
     */
    public static stickers.EditableStickerView currentEditView;

    /**
     * baseImageView is created in code, not taken from the layout, and is the only view this class
     * adds to canvasContainer.
     */
    ImageView baseImageView;
    FrameLayout canvasContainer;
    /**
     * Receives every text layer made in onActivityResult.
     */
    FrameLayout overlayContainer;
    Bitmap baseBitmap;
    int selectedFilter;
    boolean hasEdits = false;
    SeekBar brightnessSeekBar;
    SeekBar contrastSeekBar;
    SeekBar saturationSeekBar;
    SeekBar opacitySeekBar;
    /**
     * Seventeen entries, each built from the same mipmap resource.
     */
    ArrayList<models.StickerItem> stickerItems;
    CardView stickerCard;
    LinearLayout mainMenuLayout;
    /**
     * Toggled by the adjust tab and hidden by the sticker, text, add text and share tabs.
     */
    LinearLayout adjustPanel;
    /**
     * Every text layer added by onActivityResult is appended here, oldest first; this class never
     * removes one.
     */
    ArrayList<View> editViews = new ArrayList<>();
    /**
     * The square frame that saveAndShare draws into the output bitmap, so the picture contains
     * whatever the frame shows at that moment.
     */
    private FrameLayout editorFrame;
    /**
     * Opened by the text tab in place of mainMenuLayout; closed by close_btn or back.
     */
    LinearLayout subMenuLayout;
    /**
     * Drawable ids for the current category, replaced on each initFilterList call that matches a
     * category and handed to a new FilterAdapter.
     */
    int[] categoryResourceIds;
    /**
     * Category number read by initFilterList; the seven category tabs set it to 1 through 7.
     */
    private int selectedCategory = 1;
    /**
     * Each category tab's click sets selectedCategory to its own number and rebuilds the overlay
     * list.
     */
    ImageView categoryTab1;
    ImageView categoryTab2;
    ImageView categoryTab3;
    ImageView categoryTab4;
    ImageView categoryTab5;
    ImageView categoryTab6;
    ImageView categoryTab7;
    /**
     * Both lists are shown and hidden by the tabs; filterListView gets a new adapter on each
     * category change.
     */
    HorizontalListView stickerListView;
    HorizontalListView filterListView;
    adapters.StickerAdapter stickerAdapter;
    com.zomato.photofilters.imageprocessors.a_2 filterProcessor;
    private ImageView backButton;
    private TextView titleText;
    private ImageView adjustButton;
    private ImageView stickerButton;
    /**
     * The names mislead: textButton toggles the overlay list and sub menu, while addTextButton
     * starts AddTextActivity.
     */
    private ImageView textButton;
    private ImageView addTextButton;
    private ImageView revertButton;
    private ImageView shareButton;
    /**
     * Read once in initViews; the width is used for both sides of editorFrame.
     */
    private int screenWidth;
    private int screenHeight;
    private ImageView pickImageButton;
    private adapters.FilterAdapter filterAdapter;
    private FrameLayout toolPanelFrame;
    /**
     * Visible only while the sub menu is open; it takes the back arrow's place in the header.
     */
    ImageView closeSubMenuButton;

    static {
        // Runs once, when the class is first initialized; if the native library cannot be loaded,
        // class initialization fails and the screen cannot start.
        System.loadLibrary("NativeImageProcessor");
        deselectCallback = new DeselectListener();
        imageLoaded = false;
    }

    /**
     * Draws the layout's view tree into a new ARGB_8888 bitmap of its current width and height. It
     * must run after layout, because Bitmap.createBitmap throws when the width or height is 0. A
     * 1080 by 1080 frame gives a 1080 by 1080 bitmap.
     */
    private Bitmap createLayoutBitmap(FrameLayout layout) {
        Bitmap result = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        layout.draw(canvas);
        return result;
    }

    /**
     * Writes a quality-100 JPEG into a folder under external storage named by a string resource.
     * Names follow yyyyMMdd_HHmmss, so two saves within one second share a name and the second
     * overwrites the first. Returns whether the JPEG was written.
     */
    private boolean saveBitmapToGallery(Bitmap bitmapToSave) {
        File outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_folder));
        // If the folder cannot be created, the FileOutputStream below throws and the method
        // returns false.
        outputFile.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String outputFileName = timeStamp + ".jpg";
        File finalFile = new File(outputFile, outputFileName);

        finalFile.renameTo(finalFile);

        String outputPath = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                getResources().getString(R.string.app_folder) + "/" + outputFileName;
        savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                getResources().getString(R.string.app_folder) + "/" + outputFileName;
        // Any failure is printed and reported to the caller, which then stays in the editor.
        try {
            FileOutputStream outputStream = new FileOutputStream(finalFile);
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // Sent only after the stream is flushed and closed, so the scan request refers to a
            // complete file.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(new File(outputPath))));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Resets all six tab icons to the normal color, then tints the given view as selected, so
     * exactly one tab looks selected after each call. On every call it also attaches the
     * tool_panel animation to the tool panel frame.
     */
    private void highlightTab(ImageView imageView) {
        adjustButton.setColorFilter(getResources().getColor(R.color.tab_normal));
        stickerButton.setColorFilter(getResources().getColor(R.color.tab_normal));
        textButton.setColorFilter(getResources().getColor(R.color.tab_normal));
        addTextButton.setColorFilter(getResources().getColor(R.color.tab_normal));
        revertButton.setColorFilter(getResources().getColor(R.color.tab_normal));
        shareButton.setColorFilter(getResources().getColor(R.color.tab_normal));
        imageView.setColorFilter(getResources().getColor(R.color.tab_selected));
        toolPanelFrame.setAnimation(AnimationUtils.loadAnimation(this, R.anim.tool_panel));
    }

    /**
     * Moves edit mode from the previous layer to view, so two layers switched through here are
     * never in edit mode together. view must not be null: the field would already hold null when
     * setInEdit throws.
     */
    void setCurrentEditView(stickers.EditableStickerView view) {
        if (ImageEditingActivity.currentEditView != null) {
            ImageEditingActivity.currentEditView.setInEdit(false);
        }
        ImageEditingActivity.currentEditView = view;
        view.setInEdit(true);
    }

    /**
     * Snapshots editorFrame into savedBitmap and then writes it to storage. On failure a toast
     * appears and the editor stays open; on success s_ShareActivity opens and this screen
     * finishes.
     */
    private void saveAndShare() {
        savedBitmap = createLayoutBitmap(editorFrame);
        if (!saveBitmapToGallery(savedBitmap)) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, s_ShareActivity.class));
        // finish() removes the editor from the back stack, so back from the share screen does not
        // return here.
        finish();
    }

    /**
     * Wires every view and listener. onCreate calls it once, after setContentView, since every
     * findViewById resolves against that layout. The seek bars, sticker list and filter list are
     * set up last, the filter list with selectedCategory still at 1.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        adjustButton = (ImageView) findViewById(R.id.adjust_tab);
        adjustButton.setOnClickListener(this);

        stickerButton = (ImageView) findViewById(R.id.sticker_tab);
        stickerButton.setOnClickListener(this);

        textButton = (ImageView) findViewById(R.id.text_tab);
        textButton.setOnClickListener(this);

        addTextButton = (ImageView) findViewById(R.id.add_text_tab);
        addTextButton.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.back_arrow);
        titleText = (TextView) findViewById(R.id.header_title);
        backButton.setOnClickListener(this);

        revertButton = (ImageView) findViewById(R.id.revert_tab);
        revertButton.setOnClickListener(this);

        shareButton = (ImageView) findViewById(R.id.share_tab);
        shareButton.setOnClickListener(this);

        subMenuLayout = (LinearLayout) findViewById(R.id.sub_menu_layout);
        mainMenuLayout = (LinearLayout) findViewById(R.id.main_menu_layout);

        categoryTab2 = (ImageView) findViewById(R.id.category_2);
        categoryTab1 = (ImageView) findViewById(R.id.category_1);
        categoryTab5 = (ImageView) findViewById(R.id.category_5);
        categoryTab3 = (ImageView) findViewById(R.id.category_3);
        categoryTab6 = (ImageView) findViewById(R.id.category_6);
        categoryTab4 = (ImageView) findViewById(R.id.category_4);
        categoryTab7 = (ImageView) findViewById(R.id.category_7);

        closeSubMenuButton = (ImageView) findViewById(R.id.close_btn);

        categoryTab2.setOnClickListener(this);
        categoryTab5.setOnClickListener(this);
        categoryTab3.setOnClickListener(this);
        categoryTab6.setOnClickListener(this);
        categoryTab1.setOnClickListener(this);
        categoryTab4.setOnClickListener(this);
        categoryTab7.setOnClickListener(this);
        closeSubMenuButton.setOnClickListener(this);


        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        editorFrame = (FrameLayout) findViewById(R.id.parent_editor_layout);
        // The width is used for both sides, so a 1080 pixel wide screen gives a 1080 by 1080
        // frame, centered.
        editorFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth, Gravity.CENTER));
        editorFrame.setOnTouchListener(new TouchDeselectListener(this));

        canvasContainer = (FrameLayout) findViewById(R.id.canvas_layout);
        baseImageView = new ImageView(this);
        // Shows sourceBitmap as it is now; a later change to it appears only when onActivityResult
        // sets it again after cropping.
        baseImageView.setImageBitmap(EditorBitmapHolder.sourceBitmap);
        canvasContainer.addView(baseImageView);

        overlayContainer = (FrameLayout) findViewById(R.id.overlay_canvas_layout);
        overlayContainer.setOnTouchListener(new NoOpTouchListener(this));

        toolPanelFrame = (FrameLayout) findViewById(R.id.edit_tool_panel_layout);

        initSeekBars();
        initStickerList();
        initFilterList();

        pickImageButton = (ImageView) findViewById(R.id.pick_image);
        pickImageButton.setOnClickListener(this);
    }

    /**
     * Only builds and shows the dialog. Any reset happens in ResetImageDialogListener after YES,
     * and NO goes to CancelDialogClickListener.
     */
    private void showRevertDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Are you sure you want to revert all changes?");
        dialogBuilder.setPositiveButton("YES", new ResetImageDialogListener(this));

        dialogBuilder.setNegativeButton("NO", new CancelDialogClickListener(this));

        dialogBuilder.show();
    }

    /**
     * Request code 110 routes the picked image to the branch in onActivityResult that decodes it
     * and starts cropping.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Wrapped in a chooser so the user picks which app supplies the image.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 110);
    }

    /**
     * Each bar starts at 0 with its own listener; brightness, contrast and saturation run from 0
     * to 75, and opacity from 0 to 130. Progress 0 fits any max, so setting it before setMax does
     * not clamp it.
     */
    private void initSeekBars() {
        adjustPanel = (LinearLayout) findViewById(R.id.adjust_layout_panel);

        brightnessSeekBar = (SeekBar) findViewById(R.id.brightness_seek_bar);
        brightnessSeekBar.setProgress(0);
        brightnessSeekBar.setMax(75);
        brightnessSeekBar.setOnSeekBarChangeListener(new ColorFilterSeekBarListener(this));

        contrastSeekBar = (SeekBar) findViewById(R.id.contrast_seek_bar);
        contrastSeekBar.setProgress(0);
        contrastSeekBar.setMax(75);
        contrastSeekBar.setOnSeekBarChangeListener(new ColorFilterProgressListener(this));

        saturationSeekBar = (SeekBar) findViewById(R.id.saturation_seek_bar);
        saturationSeekBar.setProgress(0);
        saturationSeekBar.setMax(75);
        saturationSeekBar.setOnSeekBarChangeListener(new SaturationChangeListener(this));

        opacitySeekBar = (SeekBar) findViewById(R.id.opacity_seek_bar);
        opacitySeekBar.setProgress(0);
        opacitySeekBar.setMax(130);
        opacitySeekBar.setOnSeekBarChangeListener(new OpacityChangeListener(this));
    }

    /**
     * Builds the sticker list once; taps go to StickerItemClickListener, which is given this
     * activity.
     */
    private void initStickerList() {
        stickerListView = (HorizontalListView) findViewById(R.id.sticker_list_panel);
        stickerItems = new ArrayList<>();
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));

        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));

        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));

        stickerItems.add(new models.StickerItem(R.mipmap.sticker));
        stickerItems.add(new models.StickerItem(R.mipmap.sticker));

        stickerAdapter = new adapters.StickerAdapter(this, stickerItems);
        stickerCard = (CardView) findViewById(R.id.sticker_menu_card);
        stickerListView.setAdapter(stickerAdapter);
        stickerListView.setOnItemClickListener(new StickerItemClickListener(this));
    }

    /**
     * Rebuilds the filter list for selectedCategory. Sizes: category 1 has 39 ids, 3 has 30, 4 has
     * 60, 2, 5 and 6 have 38, 7 has 32. Any other value keeps the previous array. selectedCategory
     * starts at 1, so the first call always gets a set.
     */
    private void initFilterList() {
        // Looked up again on every call; each category tab press ends here.
        filterListView = (HorizontalListView) findViewById(R.id.filter_list_panel);

        if (selectedCategory == 1) {
            categoryResourceIds = new int[]{
                    R.drawable.overlay_1_01, R.drawable.overlay_1_11, R.drawable.overlay_1_22, R.drawable.overlay_1_33, R.drawable.overlay_1_35, R.drawable.overlay_1_36, R.drawable.overlay_1_37,
                    R.drawable.overlay_1_38, R.drawable.overlay_1_39, R.drawable.overlay_1_02, R.drawable.overlay_1_03, R.drawable.overlay_1_04, R.drawable.overlay_1_05, R.drawable.overlay_1_06, R.drawable.overlay_1_07,
                    R.drawable.overlay_1_08, R.drawable.overlay_1_09, R.drawable.overlay_1_10, R.drawable.overlay_1_12, R.drawable.overlay_1_13, R.drawable.overlay_1_14, R.drawable.overlay_1_15, R.drawable.overlay_1_16,
                    R.drawable.overlay_1_17, R.drawable.overlay_1_18, R.drawable.overlay_1_19, R.drawable.overlay_1_20, R.drawable.overlay_1_21, R.drawable.overlay_1_23, R.drawable.overlay_1_24, R.drawable.overlay_1_25,
                    R.drawable.overlay_1_26, R.drawable.overlay_1_27, R.drawable.overlay_1_28, R.drawable.overlay_1_29, R.drawable.overlay_1_30, R.drawable.overlay_1_31, R.drawable.overlay_1_32, R.drawable.overlay_1_34
            };
        } else if (selectedCategory == 2) {
            categoryResourceIds = new int[]{
                    R.drawable.overlay_2_01, R.drawable.overlay_2_11, R.drawable.overlay_2_22, R.drawable.overlay_2_33, R.drawable.overlay_2_34, R.drawable.overlay_2_35, R.drawable.overlay_2_36,
                    R.drawable.overlay_2_37, R.drawable.overlay_2_38, R.drawable.overlay_2_02, R.drawable.overlay_2_03, R.drawable.overlay_2_04, R.drawable.overlay_2_05, R.drawable.overlay_2_06, R.drawable.overlay_2_07,
                    R.drawable.overlay_2_08, R.drawable.overlay_2_09, R.drawable.overlay_2_10, R.drawable.overlay_2_12, R.drawable.overlay_2_13, R.drawable.overlay_2_14, R.drawable.overlay_2_15,
                    R.drawable.overlay_2_16, R.drawable.overlay_2_17, R.drawable.overlay_2_18, R.drawable.overlay_2_19, R.drawable.overlay_2_20, R.drawable.overlay_2_21, R.drawable.overlay_2_23, R.drawable.overlay_2_24,
                    R.drawable.overlay_2_25, R.drawable.overlay_2_26, R.drawable.overlay_2_27, R.drawable.overlay_2_28, R.drawable.overlay_2_29, R.drawable.overlay_2_30, R.drawable.overlay_2_31, R.drawable.overlay_2_32
            };
        } else if (selectedCategory == 3) {
            categoryResourceIds = new int[]{
                    R.drawable.overlay_3_01, R.drawable.overlay_3_11, R.drawable.overlay_3_22, R.drawable.overlay_3_25, R.drawable.overlay_3_26, R.drawable.overlay_3_27, R.drawable.overlay_3_28,
                    R.drawable.overlay_3_29, R.drawable.overlay_3_30, R.drawable.overlay_3_02, R.drawable.overlay_3_03, R.drawable.overlay_3_04, R.drawable.overlay_3_05, R.drawable.overlay_3_06, R.drawable.overlay_3_07,
                    R.drawable.overlay_3_08, R.drawable.overlay_3_09, R.drawable.overlay_3_10, R.drawable.overlay_3_12, R.drawable.overlay_3_13, R.drawable.overlay_3_14, R.drawable.overlay_3_15, R.drawable.overlay_3_16,
                    R.drawable.overlay_3_17, R.drawable.overlay_3_18, R.drawable.overlay_3_19, R.drawable.overlay_3_20, R.drawable.overlay_3_21, R.drawable.overlay_3_23, R.drawable.overlay_3_24
            };
        } else if (selectedCategory == 4) {
            categoryResourceIds = new int[]{
                    R.drawable.overlay_4_01, R.drawable.overlay_4_11, R.drawable.overlay_4_21, R.drawable.overlay_4_32, R.drawable.overlay_4_43, R.drawable.overlay_4_54, R.drawable.overlay_4_58,
                    R.drawable.overlay_4_59, R.drawable.overlay_4_60, R.drawable.overlay_4_02, R.drawable.overlay_4_03, R.drawable.overlay_4_04, R.drawable.overlay_4_05, R.drawable.overlay_4_06, R.drawable.overlay_4_07,
                    R.drawable.overlay_4_08, R.drawable.overlay_4_09, R.drawable.overlay_4_10, R.drawable.overlay_4_12, R.drawable.overlay_4_13, R.drawable.overlay_4_14, R.drawable.overlay_4_15, R.drawable.overlay_4_16,
                    R.drawable.overlay_4_17, R.drawable.overlay_4_18, R.drawable.overlay_4_19, R.drawable.overlay_4_20, R.drawable.overlay_4_22, R.drawable.overlay_4_23, R.drawable.overlay_4_24, R.drawable.overlay_4_25,
                    R.drawable.overlay_4_26, R.drawable.overlay_4_27, R.drawable.overlay_4_28, R.drawable.overlay_4_29, R.drawable.overlay_4_30, R.drawable.overlay_4_31, R.drawable.overlay_4_33, R.drawable.overlay_4_34,
                    R.drawable.overlay_4_35, R.drawable.overlay_4_36, R.drawable.overlay_4_37, R.drawable.overlay_4_38, R.drawable.overlay_4_39, R.drawable.overlay_4_40, R.drawable.overlay_4_41, R.drawable.overlay_4_42,
                    R.drawable.overlay_4_44, R.drawable.overlay_4_45, R.drawable.overlay_4_46, R.drawable.overlay_4_47, R.drawable.overlay_4_48, R.drawable.overlay_4_49, R.drawable.overlay_4_50, R.drawable.overlay_4_51,
                    R.drawable.overlay_4_52, R.drawable.overlay_4_53, R.drawable.overlay_4_55, R.drawable.overlay_4_56, R.drawable.overlay_4_57
            };
        } else if (selectedCategory == 5) {
            categoryResourceIds = new int[]{
                    R.drawable.overlay_5_01, R.drawable.overlay_5_11, R.drawable.overlay_5_21, R.drawable.overlay_5_32, R.drawable.overlay_5_34, R.drawable.overlay_5_35, R.drawable.overlay_5_36,
                    R.drawable.overlay_5_37, R.drawable.overlay_5_38, R.drawable.overlay_5_02, R.drawable.overlay_5_03, R.drawable.overlay_5_04, R.drawable.overlay_5_05, R.drawable.overlay_5_06, R.drawable.overlay_5_07,
                    R.drawable.overlay_5_08, R.drawable.overlay_5_09, R.drawable.overlay_5_10, R.drawable.overlay_5_12, R.drawable.overlay_5_13, R.drawable.overlay_5_14, R.drawable.overlay_5_15, R.drawable.overlay_5_16,
                    R.drawable.overlay_5_17, R.drawable.overlay_5_18, R.drawable.overlay_5_19, R.drawable.overlay_5_20, R.drawable.overlay_5_22, R.drawable.overlay_5_23, R.drawable.overlay_5_24, R.drawable.overlay_5_25,
                    R.drawable.overlay_5_26, R.drawable.overlay_5_27, R.drawable.overlay_5_28, R.drawable.overlay_5_29, R.drawable.overlay_5_30, R.drawable.overlay_5_31, R.drawable.overlay_5_33
            };
        } else if (selectedCategory == 6) {
            categoryResourceIds = new int[]{
                    R.drawable.overlay_6_01, R.drawable.overlay_6_11, R.drawable.overlay_6_21, R.drawable.overlay_6_32, R.drawable.overlay_6_34, R.drawable.overlay_6_35, R.drawable.overlay_6_36,
                    R.drawable.overlay_6_37, R.drawable.overlay_6_38, R.drawable.overlay_6_02, R.drawable.overlay_6_03, R.drawable.overlay_6_04, R.drawable.overlay_6_05, R.drawable.overlay_6_06, R.drawable.overlay_6_07,
                    R.drawable.overlay_6_08, R.drawable.overlay_6_09, R.drawable.overlay_6_10, R.drawable.overlay_6_12, R.drawable.overlay_6_13, R.drawable.overlay_6_14, R.drawable.overlay_6_15, R.drawable.overlay_6_16,
                    R.drawable.overlay_6_17, R.drawable.overlay_6_18, R.drawable.overlay_6_19, R.drawable.overlay_6_20, R.drawable.overlay_6_22, R.drawable.overlay_6_23, R.drawable.overlay_6_24, R.drawable.overlay_6_25,
                    R.drawable.overlay_6_26, R.drawable.overlay_6_27, R.drawable.overlay_6_28, R.drawable.overlay_6_29, R.drawable.overlay_6_30, R.drawable.overlay_6_31, R.drawable.overlay_6_33
            };
        }
        // A separate if rather than else if: selectedCategory holds one value, so at most one of
        // the seven branches assigns.
        if (selectedCategory == 7) {
            categoryResourceIds = new int[]{
                    R.drawable.overlay_7_01, R.drawable.overlay_7_11, R.drawable.overlay_7_21, R.drawable.overlay_7_27, R.drawable.overlay_7_28, R.drawable.overlay_7_29, R.drawable.overlay_7_30,
                    R.drawable.overlay_7_31, R.drawable.overlay_7_32, R.drawable.overlay_7_02, R.drawable.overlay_7_03, R.drawable.overlay_7_04, R.drawable.overlay_7_05, R.drawable.overlay_7_06, R.drawable.overlay_7_07,
                    R.drawable.overlay_7_08, R.drawable.overlay_7_09, R.drawable.overlay_7_10, R.drawable.overlay_7_12, R.drawable.overlay_7_13, R.drawable.overlay_7_14, R.drawable.overlay_7_15, R.drawable.overlay_7_16,
                    R.drawable.overlay_7_17, R.drawable.overlay_7_18, R.drawable.overlay_7_19, R.drawable.overlay_7_20, R.drawable.overlay_7_22, R.drawable.overlay_7_23, R.drawable.overlay_7_24, R.drawable.overlay_7_25,
                    R.drawable.overlay_7_26
            };
        }

        // Each call replaces the old adapter and click listener, so the list then shows only the
        // current category's overlays.
        filterAdapter = new adapters.FilterAdapter(this, categoryResourceIds);
        filterListView.setAdapter(filterAdapter);
        filterListView.setOnItemClickListener(new FilterItemClickListener(this));
    }

    // Keeps the bitmap's pixels but scales their alpha by the given value (0-255).
    public Bitmap applyAlphaMask(Bitmap bitmap, int alpha) {
        // A Canvas can draw only into a mutable bitmap, so an immutable input is copied, and the
        // copy is changed and returned. A mutable input is changed in place and returned itself.
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // DST_IN keeps each pixel's color and multiplies its alpha by the source alpha. Only the
        // low 8 bits of alpha count: 128 gives 0x80000000, about half opacity, and 300 acts as 44.
        new Canvas(bitmap).drawColor((alpha & 255) << 24, PorterDuff.Mode.DST_IN);
        return bitmap;
    }

    /**
     * Handles three request codes, each only with RESULT_OK; any other code or result changes
     * nothing here. The codes differ, so one call runs at most one branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 323) {
            // Redisplays the bitmap left in EditorBitmapHolder.sourceBitmap after
            // CropImageActivity returns.
            baseImageView.setImageBitmap(EditorBitmapHolder.sourceBitmap);
        }
        if (resultCode == RESULT_OK && requestCode == 111) {
            stickers.EditableStickerView editableStickerView = new stickers.EditableStickerView(this);
            // Alpha is applied before the size is doubled. For example, a 150 by 40 text bitmap
            // with textAlpha 128 becomes about half transparent and then 300 by 80. Filtering is
            // off, so pixels are copied, not smoothed.
            EditorBitmapHolder.textBitmap = applyAlphaMask(EditorBitmapHolder.textBitmap, EditorBitmapHolder.textAlpha);
            // EditorBitmapHolder.textBitmap is replaced twice, so later readers see the faded,
            // doubled bitmap rather than what AddTextActivity stored.
            EditorBitmapHolder.textBitmap = Bitmap.createScaledBitmap(EditorBitmapHolder.textBitmap, EditorBitmapHolder.textBitmap.getWidth() * 2, EditorBitmapHolder.textBitmap.getHeight() * 2, false);
            editableStickerView.setBitmap(EditorBitmapHolder.textBitmap);
            editableStickerView.setOperationListener(new LayerActionListener(this, editableStickerView));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            editableStickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
            overlayContainer.addView(editableStickerView, layoutParams);
            // The new layer is appended to editViews and then takes edit mode from the previous
            // one.
            editViews.add(editableStickerView);
            setCurrentEditView(editableStickerView);
        }
        // A cancelled pick, or one with no intent or data, is skipped. If decoding throws, the
        // stack trace is printed, sourceBitmap keeps its old value and no crop screen opens.
        if (requestCode == 110
                && resultCode == RESULT_OK
                && null != intent
                && null != intent.getData()) {
            Uri imageUri = intent.getData();
            try {
                EditorBitmapHolder.sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                imageLoaded = true;
                // Request code 323 brings the crop result back to the first branch above, which
                // shows the new sourceBitmap.
                startActivityForResult(new Intent(this, CropImageActivity.class), 323);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * While the sub menu is open, back closes it with the same view changes as close_btn instead
     * of leaving. Otherwise the default back behavior runs.
     */
    @Override
    public void onBackPressed() {
        if (subMenuLayout.getVisibility() == View.VISIBLE) {
            subMenuLayout.setVisibility(View.GONE);
            mainMenuLayout.setVisibility(View.VISIBLE);
            filterListView.setVisibility(View.GONE);
            closeSubMenuButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dispatches by view id. The adjust, sticker and text tabs each toggle their own panel and
     * hide the other two, so after any of them at most one of adjustPanel, stickerListView and
     * filterListView is visible.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow:
                // Routes the header arrow through onBackPressed, so, like the system back key, it
                // first closes an open sub menu.
                onBackPressed();
                break;
            case R.id.adjust_tab:
                ImageEditingActivity.deselectCallback.deselect();
                if (adjustPanel.getVisibility() == View.VISIBLE) {
                    adjustPanel.setVisibility(View.GONE);
                } else {
                    adjustPanel.setVisibility(View.VISIBLE);
                }
                stickerListView.setVisibility(View.GONE);
                filterListView.setVisibility(View.GONE);
                highlightTab(adjustButton);
                break;
            case R.id.sticker_tab:
                ImageEditingActivity.deselectCallback.deselect();
                if (stickerListView.getVisibility() == View.VISIBLE) {
                    stickerListView.setVisibility(View.GONE);
                } else {
                    stickerListView.setVisibility(View.VISIBLE);
                }
                adjustPanel.setVisibility(View.GONE);
                filterListView.setVisibility(View.GONE);
                highlightTab(stickerButton);
                break;
            // Besides toggling the overlay list, this always opens the sub menu and swaps the back
            // arrow for the close button. If the list is already visible, the press hides it yet
            // still leaves the sub menu open; close_btn or back undoes the swap.
            case R.id.text_tab:
                ImageEditingActivity.deselectCallback.deselect();
                if (filterListView.getVisibility() == View.VISIBLE) {
                    filterListView.setVisibility(View.GONE);
                } else {
                    filterListView.setVisibility(View.VISIBLE);
                }
                adjustPanel.setVisibility(View.GONE);
                stickerListView.setVisibility(View.GONE);
                highlightTab(textButton);
                subMenuLayout.setVisibility(View.VISIBLE);
                mainMenuLayout.setVisibility(View.GONE);
                closeSubMenuButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                break;
            // Hides all three panels before leaving for the text editor.
            case R.id.add_text_tab:
                ImageEditingActivity.deselectCallback.deselect();
                adjustPanel.setVisibility(View.GONE);
                stickerListView.setVisibility(View.GONE);
                filterListView.setVisibility(View.GONE);
                // The text editor's result returns with request code 111 and becomes a new layer
                // in onActivityResult.
                startActivityForResult(new Intent(this, AddTextActivity.class), 111);
                highlightTab(addTextButton);
                break;
            // The tab is highlighted before the dialog opens; the image stays as it is unless the
            // dialog's YES listener changes it.
            case R.id.revert_tab:
                ImageEditingActivity.deselectCallback.deselect();
                highlightTab(revertButton);
                showRevertDialog();
                break;
            case R.id.share_tab:
                ImageEditingActivity.deselectCallback.deselect();
                adjustPanel.setVisibility(View.GONE);
                stickerListView.setVisibility(View.GONE);
                filterListView.setVisibility(View.GONE);
                // saveAndShare calls finish() once the picture is saved, so the activity is then
                // closing by the time the tab is highlighted.
                saveAndShare();
                highlightTab(shareButton);
                break;
            // Opens the picker without touching panels or deselecting; the result arrives with
            // code 110.
            case R.id.pick_image:
                pickImageFromGallery();
                break;
            // Category tabs only rebuild the overlay list; they change no visibility.
            case R.id.category_1:
                selectedCategory = 1;
                initFilterList();
                break;
            case R.id.category_2:
                selectedCategory = 2;
                initFilterList();
                break;
            case R.id.category_3:
                selectedCategory = 3;
                initFilterList();
                break;
            case R.id.category_4:
                selectedCategory = 4;
                initFilterList();
                break;
            case R.id.category_5:
                selectedCategory = 5;
                initFilterList();
                break;
            case R.id.category_6:
                selectedCategory = 6;
                initFilterList();
                break;
            // Reverses the text tab's menu swap and hides the overlay list; onBackPressed makes
            // the same changes.
            case R.id.close_btn:
                subMenuLayout.setVisibility(View.GONE);
                mainMenuLayout.setVisibility(View.VISIBLE);
                filterListView.setVisibility(View.GONE);
                closeSubMenuButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                break;
            case R.id.category_7:
                selectedCategory = 7;
                initFilterList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Runs after super.onDestroy. The context check leaves alone a layer that belongs to
        // another instance of this screen.
        super.onDestroy();
        // The static field would keep this screen's layer, and with it the screen, after it ends.
        if (currentEditView != null && currentEditView.getContext() == this) {
            currentEditView = null;
        }
    }
}
