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

/**
 * Editor screen. The base photo sits in canvasContainer and text layers sit in overlayContainer,
 * both inside editorFrame, which is rendered to a bitmap on save. The static fields are shared
 * with the other activities.
 */
public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by saveBitmapToGallery and read by later screens; it holds the path even when the JPEG
     * write fails, but then the share screen is not opened.
     */
    public static String savedImagePath;
    public static Bitmap savedBitmap;
    public static stickers.DeselectCallback editHistory;
    public static boolean imageLoaded;
    /**
     * At most one sticker is in edit mode at a time; setCurrentEditView keeps this rule.
     */
    public static stickers.EditableStickerView currentEditView;

    ImageView baseImageView;
    FrameLayout canvasContainer;
    FrameLayout overlayContainer;
    Bitmap baseBitmap;
    int selectedFilter;
    boolean hasEdits = false;
    SeekBar brightnessSeekBar;
    SeekBar contrastSeekBar;
    SeekBar saturationSeekBar;
    SeekBar opacitySeekBar;
    ArrayList<models.StickerItem> stickerItems;
    CardView stickerCard;
    LinearLayout mainMenuLayout;
    LinearLayout adjustPanel;
    ArrayList<View> editViews = new ArrayList<>();
    private FrameLayout editorFrame;
    LinearLayout subMenuLayout;
    int[] categoryResourceIds;
    private int selectedCategory = 1;
    ImageView categoryTab1;
    ImageView categoryTab2;
    ImageView categoryTab3;
    ImageView categoryTab4;
    ImageView categoryTab5;
    ImageView categoryTab6;
    ImageView categoryTab7;
    HorizontalListView stickerListView;
    HorizontalListView filterListView;
    adapters.StickerAdapter stickerAdapter;
    com.zomato.photofilters.imageprocessors.a_2 filterProcessor;
    private ImageView backButton;
    private TextView titleText;
    private ImageView adjustButton;
    private ImageView stickerButton;
    private ImageView textButton;
    private ImageView addTextButton;
    private ImageView revertButton;
    private ImageView shareButton;
    private int screenWidth;
    private int screenHeight;
    private ImageView pickImageButton;
    private adapters.FilterAdapter filterAdapter;
    private FrameLayout toolPanelFrame;
    ImageView closeSubMenuButton;

    static {
        // Runs once, when the class is first loaded and before any instance exists, so native
        // methods used later are already bound.
        System.loadLibrary("NativeImageProcessor");
        editHistory = new DeselectListener();
        imageLoaded = false;
    }

    /**
     * Draws the layout at its current laid-out size, so it must be called after layout. A width or
     * height of 0 makes createBitmap throw IllegalArgumentException.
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
        File outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(2131689516));
        // The result is ignored; if the folder already exists, mkdirs returns false and the save
        // goes on.
        outputFile.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String outputFileName = timeStamp + ".jpg";
        File finalFile = new File(outputFile, outputFileName);

        finalFile.renameTo(finalFile);

        String outputPath = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                getResources().getString(2131689516) + "/" + outputFileName;
        savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                getResources().getString(2131689516) + "/" + outputFileName;
        // Any failure is printed and reported to the caller, which then stays in the editor.
        try {
            FileOutputStream outputStream = new FileOutputStream(finalFile);
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // The media-scan broadcast lets gallery apps list the new file.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(new File(outputPath))));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Resets all six tool tabs to one tint, then tints only the chosen tab and animates the tool
     * panel.
     */
    private void highlightTab(ImageView imageView) {
        adjustButton.setColorFilter(getResources().getColor(2131099816));
        stickerButton.setColorFilter(getResources().getColor(2131099816));
        textButton.setColorFilter(getResources().getColor(2131099816));
        addTextButton.setColorFilter(getResources().getColor(2131099816));
        revertButton.setColorFilter(getResources().getColor(2131099816));
        shareButton.setColorFilter(getResources().getColor(2131099816));
        imageView.setColorFilter(getResources().getColor(2131099806));
        toolPanelFrame.setAnimation(AnimationUtils.loadAnimation(this, 2130771983));
    }

    /**
     * Clears edit mode on the previous sticker before marking the new one. A null view throws at
     * the last line.
     */
    void setCurrentEditView(stickers.EditableStickerView view) {
        if (ImageEditingActivity.currentEditView != null) {
            ImageEditingActivity.currentEditView.setInEdit(false);
        }
        ImageEditingActivity.currentEditView = view;
        view.setInEdit(true);
    }

    /**
     * The frame is captured before finish() so the bitmap holds the base image with every overlay.
     * savedBitmap stays static for the share screen to read.
     */
    private void saveAndShare() {
        savedBitmap = createLayoutBitmap(editorFrame);
        if (!saveBitmapToGallery(savedBitmap)) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, s_ShareActivity.class));
        finish();
    }

    /**
     * Wires every control. It must run after setContentView, since each lookup needs the inflated
     * layout.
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
        // The editor frame is square with the screen width as its side, so a 1080-pixel-wide
        // screen saves a 1080×1080 image.
        editorFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth, Gravity.CENTER));
        editorFrame.setOnTouchListener(new TouchDeselectListener(this));

        canvasContainer = (FrameLayout) findViewById(R.id.canvas_layout);
        baseImageView = new ImageView(this);
        // The source bitmap must already be in EditorBitmapHolder before this activity starts.
        baseImageView.setImageBitmap(EditorBitmapHolder.sourceBitmap);
        canvasContainer.addView(baseImageView);

        overlayContainer = (FrameLayout) findViewById(R.id.overlay_canvas_layout);
        overlayContainer.setOnTouchListener(new NoOpTouchListener(this));

        toolPanelFrame = (FrameLayout) findViewById(R.id.edit_tool_panel_layout);

        // These helpers use the views found above, so they must stay after the lookups.
        initSeekBars();
        initStickerList();
        initFilterList();

        pickImageButton = (ImageView) findViewById(R.id.pick_image);
        pickImageButton.setOnClickListener(this);
    }

    private void showRevertDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Are you sure you want to revert all changes?");
        dialogBuilder.setPositiveButton("YES", new ResetImageDialogListener(this));

        dialogBuilder.setNegativeButton("NO", new CancelDialogClickListener(this));

        dialogBuilder.show();
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The result comes back in onActivityResult under request code 110.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 110);
    }

    /**
     * Each bar is reset to 0 and given its range (0–75, or 0–130 for opacity) before its listener
     * is attached, so these first settings trigger no listener.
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
     * Seventeen entries share one drawable id; the list size, 17, is what the adapter receives.
     */
    private void initStickerList() {
        stickerListView = (HorizontalListView) findViewById(R.id.sticker_list_panel);
        stickerItems = new ArrayList<>();
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));

        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));

        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));

        stickerItems.add(new models.StickerItem(2131558445));
        stickerItems.add(new models.StickerItem(2131558445));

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
        filterListView = (HorizontalListView) findViewById(R.id.filter_list_panel);

        if (selectedCategory == 1) {
            categoryResourceIds = new int[]{
                    2131230816, 2131230826, 2131230837, 2131230848, 2131230850, 2131230851, 2131230852,
                    2131230853, 2131230854, 2131230817, 2131230818, 2131230819, 2131230820, 2131230821, 2131230822,
                    2131230823, 2131230824, 2131230825, 2131230827, 2131230828, 2131230829, 2131230830, 2131230831,
                    2131230832, 2131230833, 2131230834, 2131230835, 2131230836, 2131230838, 2131230839, 2131230840,
                    2131230841, 2131230842, 2131230843, 2131230844, 2131230845, 2131230846, 2131230847, 2131230849
            };
        } else if (selectedCategory == 2) {
            categoryResourceIds = new int[]{
                    2131230855, 2131230865, 2131230876, 2131230887, 2131230888, 2131230889, 2131230890,
                    2131230891, 2131230892, 2131230856, 2131230857, 2131230858, 2131230859, 2131230860, 2131230861,
                    2131230862, 2131230863, 2131230864, 2131230866, 2131230867, 2131230868, 2131230869,
                    2131230870, 2131230871, 2131230872, 2131230873, 2131230874, 2131230875, 2131230877, 2131230878,
                    2131230879, 2131230880, 2131230881, 2131230882, 2131230883, 2131230884, 2131230885, 2131230886
            };
        } else if (selectedCategory == 3) {
            categoryResourceIds = new int[]{
                    2131231082, 2131231092, 2131231103, 2131231106, 2131231107, 2131231108, 2131231109,
                    2131231110, 2131231111, 2131231083, 2131231084, 2131231085, 2131231086, 2131231087, 2131231088,
                    2131231089, 2131231090, 2131231091, 2131231093, 2131231094, 2131231095, 2131231096, 2131231097,
                    2131231098, 2131231099, 2131231100, 2131231101, 2131231102, 2131231104, 2131231105
            };
        } else if (selectedCategory == 4) {
            categoryResourceIds = new int[]{
                    2131230940, 2131230950, 2131230960, 2131230971, 2131230982, 2131230993, 2131230997,
                    2131230998, 2131230999, 2131230941, 2131230942, 2131230943, 2131230944, 2131230945, 2131230946,
                    2131230947, 2131230948, 2131230949, 2131230951, 2131230952, 2131230953, 2131230954, 2131230955,
                    2131230956, 2131230957, 2131230958, 2131230959, 2131230961, 2131230962, 2131230963, 2131230964,
                    2131230965, 2131230966, 2131230967, 2131230968, 2131230969, 2131230970, 2131230972, 2131230973,
                    2131230974, 2131230975, 2131230976, 2131230977, 2131230978, 2131230979, 2131230980, 2131230981,
                    2131230983, 2131230984, 2131230985, 2131230986, 2131230987, 2131230988, 2131230989, 2131230990,
                    2131230991, 2131230992, 2131230994, 2131230995, 2131230996
            };
        } else if (selectedCategory == 5) {
            categoryResourceIds = new int[]{
                    2131231001, 2131231011, 2131231021, 2131231032, 2131231034, 2131231035, 2131231036,
                    2131231037, 2131231038, 2131231002, 2131231003, 2131231004, 2131231005, 2131231006, 2131231007,
                    2131231008, 2131231009, 2131231010, 2131231012, 2131231013, 2131231014, 2131231015, 2131231016,
                    2131231017, 2131231018, 2131231019, 2131231020, 2131231022, 2131231023, 2131231024, 2131231025,
                    2131231026, 2131231027, 2131231028, 2131231029, 2131231030, 2131231031, 2131231033
            };
        } else if (selectedCategory == 6) {
            categoryResourceIds = new int[]{
                    2131231126, 2131231136, 2131231146, 2131231157, 2131231159, 2131231160, 2131231161,
                    2131231162, 2131231163, 2131231127, 2131231128, 2131231129, 2131231130, 2131231131, 2131231132,
                    2131231133, 2131231134, 2131231135, 2131231137, 2131231138, 2131231139, 2131231140, 2131231141,
                    2131231142, 2131231143, 2131231144, 2131231145, 2131231147, 2131231148, 2131231149, 2131231150,
                    2131231151, 2131231152, 2131231153, 2131231154, 2131231155, 2131231156, 2131231158
            };
        }
        if (selectedCategory == 7) {
            categoryResourceIds = new int[]{
                    2131231193, 2131231203, 2131231213, 2131231219, 2131231220, 2131231221, 2131231222,
                    2131231223, 2131231224, 2131231194, 2131231195, 2131231196, 2131231197, 2131231198, 2131231199,
                    2131231200, 2131231201, 2131231202, 2131231204, 2131231205, 2131231206, 2131231207, 2131231208,
                    2131231209, 2131231210, 2131231211, 2131231212, 2131231214, 2131231215, 2131231216, 2131231217,
                    2131231218
            };
        }

        // A fresh adapter replaces the old one on every category switch.
        filterAdapter = new adapters.FilterAdapter(this, categoryResourceIds);
        filterListView.setAdapter(filterAdapter);
        filterListView.setOnItemClickListener(new FilterItemClickListener(this));
    }

    // Keeps the bitmap's pixels but scales their alpha by the given value (0-255).
    public Bitmap applyAlphaMask(Bitmap bitmap, int i) {
        // Canvas needs a mutable bitmap (it throws on an immutable one), so immutable input is
        // first copied as ARGB_8888.
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // DST_IN keeps each pixel's color and multiplies its alpha by the source alpha. Only the
        // low 8 bits of i count: 128 gives 0x80000000, about half opacity, and 300 acts as 44.
        new Canvas(bitmap).drawColor((i & 255) << 24, PorterDuff.Mode.DST_IN);
        return bitmap;
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == RESULT_OK && i == 323) {
            // The crop screen leaves its result in EditorBitmapHolder.sourceBitmap, so the base
            // view is reloaded from there.
            baseImageView.setImageBitmap(EditorBitmapHolder.sourceBitmap);
        }
        if (i2 == RESULT_OK && i == 111) {
            stickers.EditableStickerView editableStickerView = new stickers.EditableStickerView(this);
            // Alpha is applied before scaling. A 300×100 text bitmap becomes 600×200, scaled
            // without filtering.
            EditorBitmapHolder.textBitmap = applyAlphaMask(EditorBitmapHolder.textBitmap, EditorBitmapHolder.textAlpha);
            EditorBitmapHolder.textBitmap = Bitmap.createScaledBitmap(EditorBitmapHolder.textBitmap, EditorBitmapHolder.textBitmap.getWidth() * 2, EditorBitmapHolder.textBitmap.getHeight() * 2, false);
            editableStickerView.setBitmap(EditorBitmapHolder.textBitmap);
            editableStickerView.setOperationListener(new LayerActionListener(this, editableStickerView));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            editableStickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
            overlayContainer.addView(editableStickerView, layoutParams);
            // Kept in editViews so the activity can reach every text layer it added.
            editViews.add(editableStickerView);
            // The new layer becomes the only one in edit mode.
            setCurrentEditView(editableStickerView);
        }
        if (i == 110
                && i2 == RESULT_OK
                && null != intent
                && null != intent.getData()) {
            Uri imageUri = intent.getData();
            try {
                // If decoding throws IOException, imageLoaded stays unchanged and the crop screen
                // is not opened.
                EditorBitmapHolder.sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                imageLoaded = true;
                // Cropping finishes under 323, which refreshes the base image view.
                startActivityForResult(new Intent(this, CropImageActivity.class), 323);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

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

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow:
                onBackPressed();
                break;
            case R.id.adjust_tab:
                ImageEditingActivity.editHistory.deselect();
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
                ImageEditingActivity.editHistory.deselect();
                if (stickerListView.getVisibility() == View.VISIBLE) {
                    stickerListView.setVisibility(View.GONE);
                } else {
                    stickerListView.setVisibility(View.VISIBLE);
                }
                adjustPanel.setVisibility(View.GONE);
                filterListView.setVisibility(View.GONE);
                highlightTab(stickerButton);
                break;
            case R.id.text_tab:
                ImageEditingActivity.editHistory.deselect();
                if (filterListView.getVisibility() == View.VISIBLE) {
                    filterListView.setVisibility(View.GONE);
                } else {
                    filterListView.setVisibility(View.VISIBLE);
                }
                adjustPanel.setVisibility(View.GONE);
                stickerListView.setVisibility(View.GONE);
                highlightTab(textButton);
                // The text tab swaps in the sub menu and hides the back arrow; onBackPressed or
                // close_btn swaps them back.
                subMenuLayout.setVisibility(View.VISIBLE);
                mainMenuLayout.setVisibility(View.GONE);
                closeSubMenuButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                break;
            case R.id.add_text_tab:
                ImageEditingActivity.editHistory.deselect();
                adjustPanel.setVisibility(View.GONE);
                stickerListView.setVisibility(View.GONE);
                filterListView.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, AddTextActivity.class), 111);
                highlightTab(addTextButton);
                break;
            case R.id.revert_tab:
                ImageEditingActivity.editHistory.deselect();
                highlightTab(revertButton);
                showRevertDialog();
                break;
            case R.id.share_tab:
                ImageEditingActivity.editHistory.deselect();
                adjustPanel.setVisibility(View.GONE);
                stickerListView.setVisibility(View.GONE);
                filterListView.setVisibility(View.GONE);
                // saveAndShare calls finish() once the picture is saved, so the activity is then
                // closing by the time the tab is highlighted.
                saveAndShare();
                highlightTab(shareButton);
                break;
            case R.id.pick_image:
                pickImageFromGallery();
                break;
            // Category tabs only change selectedCategory and rebuild the filter list.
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
        // The layout must be set before initViews, which looks up views in it.
        setContentView(2131492896);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field would keep this screen's layer, and with it the screen, after it ends.
        if (currentEditView != null && currentEditView.getContext() == this) {
            currentEditView = null;
        }
    }
}
