/*
 * Lets the user type a marquee text, style it, preview it as a scrolling bitmap and launch
 * MarqueeActivity, while keeping a database history of submitted texts. onCreate runs
 * initClickListeners and then initSettings. initSettings calls initHistory to bind the input and
 * history views before it binds the marquee views and draws the first preview. Style fields such
 * as textColor, bgColor, scrollSpeed and the blink values are shared state: button and slider
 * handlers change them, and many then call refreshMarquee to rebuild the preview. startMarquee
 * copies the same fields into marqueeSettings, renders a small bitmap into a pixel matrix and
 * sends it on. While blinking is on, a Timer toggles the preview's alpha through blinkView on the
 * UI thread.
 */
package com.garteto.jalvodor;

import app.jalvodor.ui.ArrayIds;
import app.jalvodor.ui.ColorIds;
import app.jalvodor.ui.DrawableIds;
import app.jalvodor.ui.LayoutIds;
import app.jalvodor.ui.SettingsAdapter;
import app.jalvodor.ui.StringIds;
import app.jalvodor.ui.ViewIds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ColorPickerView;
import marquee.ImageData;
import util.KeyboardUtils;
import util.ResourceUtils;
import widget.MarqueeLayout;
import com.garteto.jalvodor.Util.MarqueeTextView;
import com.garteto.jalvodor.common.ClearEditText;
import com.garteto.jalvodor.db.LedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.litepal.crud.DataSupport;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    private String[] fontNames;
    private Bitmap marqueeBitmap;
    private ImageView backgroundImage;
    private LinearLayout headerLayout;
    private LinearLayout marqueeContainer;
    private Button bgButtonCrimson;
    private Button bgButtonPurple;
    private Button bgButtonBlue;
    private Button bgButtonCustom;
    private Button textColorButtonDefault;
    private Button textColorButtonCrimson;
    private Button textColorButtonPurple;
    private Button textColorButtonBlue;
    private Button textColorButtonCustom;
    boolean textColorIsCustom = false;
    /**
     * Text color in ARGB; the crimson, purple and blue buttons and the custom picker overwrite it.
     */
    int textColor = 0xFFFC0D1B;
    int bgColor = 0xFF2D2D2D;
    /**
     * Chooses which background drawable refreshMarquee loads into backgroundImage;
     * backgroundsetShapeButton toggles it.
     */
    boolean shapeRounded = false;
    /**
     * Only toggled, then copied into marqueeSettings by startMarquee; the preview does not read
     * it.
     */
    boolean clarityOn = false;
    boolean directionReversed = false;
    boolean blinkEnabled = false;
    /**
     * Progress of the speed slider; the preview uses a third of it with integer division, so 50
     * becomes 16.
     */
    int scrollSpeed = 50;
    /**
     * Sets the blink timer period to 550 - blinkSpeed milliseconds, so the default 250 gives a
     * tick every 300 ms.
     */
    int blinkSpeed = 250;
    /**
     * How much blinkView dims the preview: on a dim tick the alpha is 1 - blinkAlpha, so 0.5 gives
     * half opacity.
     */
    float blinkAlpha = 0.5f;
    /**
     * Reused for every launch; startMarquee overwrites its text, color, pixel and option fields
     * before putting it into the intent.
     */
    ImageData marqueeSettings = new ImageData(0, 0, null, false, 0xFFFC0D1B, 0xFF2D2D2D, false, false, false, 50, 250, false, 0.5f);
    /**
     * Rows loaded from the LedData table; startMarquee checks new text against it for duplicates,
     * and refreshHistory replaces it with a fresh query.
     */
    List<LedData> historyItems = new ArrayList<>();

    RecyclerView historyList;
    HistoryAdapter historyAdapter;
    RecyclerView settingsList;
    MarqueeTextView marqueeView;
    ClearEditText inputText;
    LinearLayout historyContainer;
    ColorPickerView colorPicker;
    AlertDialog colorDialog;
    Timer blinkTimer;

    /**
     * Flips on each blink tick; true means the preview is currently dimmed.
     */
    boolean blinkOn;

    /**
     * Passed to startActivityForResult; onActivityResult does nothing with the result.
     */
    private int REQUEST_CODE = 0x19dd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(LayoutIds.activityMain);
        initViews();

    }

    private void initViews() {
        initClickListeners();
        initSettings();
        initPlaceholder();
    }

    private void initPlaceholder() {
    }

    private void initSettings() {
        DemoApplication.setFullScreen(this);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        // Font labels; the font dialog maps positions 0 to 3 of this array to typefaces.
        fontNames = getResources().getStringArray(ArrayIds.fontNames);
        // initHistory must come first: it finds inputText and historyContainer, which the scroll
        // listener and the refreshMarquee call below use.
        initHistory();
        settingsList = findViewById(ViewIds.settingsList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        settingsList.setLayoutManager(manager);
        SettingsAdapter settingsAdapter = new SettingsAdapter();
        settingsAdapter.setSpeedListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every slider step rebuilds the whole preview with the new speed.
                scrollSpeed = progress;
                Log.d(TAG, "onProgressChanged: " + scrollSpeed);
                refreshMarquee();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                scrollSpeed = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                scrollSpeed = seekBar.getProgress();
                Log.d(TAG, "onProgressChanged: " + scrollSpeed);
            }
        });
        settingsAdapter.setSwitchListener((CompoundButton buttonView, boolean isChecked) -> {
            onBlinkSwitchChanged(buttonView, isChecked);
        });
        // On release this listener sets blinkSpeed and, only if blinking is on, restarts the
        // timer, because a Timer keeps the period it was scheduled with.
        settingsAdapter.setBrightnessListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                blinkSpeed = seekBar.getProgress();
                if (blinkEnabled) {
                    if (blinkTimer != null) {
                        // Canceling the old timer first stops two timers from flipping blinkOn at
                        // the same time, which would cancel out the blink.
                        blinkTimer.cancel();
                        blinkTimer = null;
                    }
                    blinkTimer = new Timer();
                    // Fixed-rate period of 550 - blinkSpeed ms with the first tick at once; for
                    // example, a progress of 400 gives a tick every 150 ms.
                    blinkTimer.scheduleAtFixedRate(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask.run executes on the timer's own thread, and views
                                    // may only be changed on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            blinkView();
                                        }
                                    });
                                }
                            },
                            0,
                            550 - blinkSpeed);
                }
            }
        });
        settingsAdapter.setColorListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is read in tenths, so 7 gives 0.7 and a dimmed alpha of 0.3; the new
                // value takes effect on the next blink tick without a rebuild.
                blinkAlpha = seekBar.getProgress() / 10.0f;
            }
        });

        settingsList.setAdapter(settingsAdapter);
        // Any scroll state change in the settings list hides the history dropdown.
        settingsList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                historyContainer.setVisibility(View.GONE);
            }
        });
        ImageButton button = findViewById(ViewIds.imageButton);

        marqueeContainer = findViewById(ViewIds.marqueeContainer);
        // Both must be bound before refreshMarquee, which draws into marqueeView and fills
        // marqueeContainer.
        marqueeView = findViewById(ViewIds.marqueeText);

        refreshMarquee();
        blinkAlpha = 0.5f;
    }

    private void initHistory() {
        headerLayout = findViewById(ViewIds.headerLayout);
        backgroundImage = findViewById(ViewIds.backgroundImage);
        inputText = findViewById(ViewIds.inputText);
        inputText.setTextColor(getResources().getColor(ColorIds.inputTextColor));
        inputText.setBackgroundColor(getResources().getColor(ColorIds.bgBlue));
        String content = getResources().getString(StringIds.defaultText);
        inputText.setText(content);
        // Puts the cursor after the default text.
        inputText.setSelection(content.length());

        // ClearEditText reports when its history list should show; showing reloads the rows, and
        // refreshHistory keeps the container hidden if the table is empty.
        inputText.setHistoryListVisibleLinster(new ClearEditText.HistoryListVisibleListener() {
            @Override
            public void onVisibilityChanged(boolean isShown) {
                if (isShown) {
                    refreshHistory();
                } else {
                    historyContainer.setVisibility(View.GONE);
                }
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the soft keyboard hides, the preview is rebuilt from what was typed.
        KeyboardUtils.setListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                if (inputText.toString().length() <= 2) {
                    Toast.makeText(MainActivity.this, getResources().getString(StringIds.textTooShort), Toast.LENGTH_SHORT).show();
                } else {
                    refreshMarquee();
                }
            }
        });

        // Data
        historyItems = DataSupport.findAll(LedData.class);
        historyContainer = findViewById(ViewIds.historyContainer);
        historyList = findViewById(ViewIds.historyList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        historyAdapter = new HistoryAdapter(historyItems);
        historyList.setLayoutManager(manager);
        historyList.setAdapter(historyAdapter);
        historyAdapter.setHistoryListener(new HistoryAdapter.HistoryListener() {
            @Override
            public void onItemDelete(int position, LedData data) {
                // Rows are matched by the random contentId given at save time, so only that
                // entry's rows are deleted; the list is then reloaded from the table.
                String deleteId = data.getContentId();
                DataSupport.deleteAll(LedData.class, "contentId = ?", deleteId);
                refreshHistory();
            }

            @Override
            public void onItemClick(LedData data) {
                // Only fills the field; the preview changes on the next rebuild, such as when the
                // keyboard hides.
                inputText.setText(data.getContent());
            }
        });

    }

    private void initClickListeners() {
        findViewById(ViewIds.backButton).setOnClickListener(this::onBackClick);
        findViewById(ViewIds.startButton).setOnClickListener(this::onSubmitClick);
    }


    /**
     * Returns true only when view is an EditText and the touch lies outside its bounds in window
     * coordinates; null or any other view gives false, so the keyboard stays. Bounds are strict:
     * for a field at left 100 and width 200, x = 100 and x = 300 count as outside and x = 150 as
     * inside.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        if ((view != null) && (view instanceof EditText)) {
            int[] loc = {0, 0};
            view.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder windowToken) {
        // A view that is not attached to a window has a null token, and then nothing is hidden.
        if (windowToken != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the activity becomes visible, including on return from MarqueeActivity,
        // so the history dropdown starts closed.
        historyContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and the event is still passed on to the
        // views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutside(view, ev)) {
                hideKeyboard(view.getWindowToken());
            } else if (view instanceof EditText) {
                // Reached on a touch inside the field.
                refreshHistory();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void refreshHistory() {
        // Reads the whole table each time, so deletions and new saves appear; an empty table hides
        // the container instead of showing an empty list.
        historyItems = DataSupport.findAll(LedData.class);
        if (historyItems.size() == 0) {
            historyContainer.setVisibility(View.GONE);
        } else {
            historyContainer.setVisibility(View.VISIBLE);
        }
        historyAdapter.updateItems(historyItems);
    }

    private void refreshMarquee() {
        String content;
        // Empty input falls back to the default text. One or two characters show a toast and
        // return, leaving the previous preview in place. Longer text has its spaces removed. The
        // length is checked before removal, so "A B" passes and is shown as "AB".
        String textArea = inputText.getText().toString();
        if ("".equals(inputText.getText().toString())) {
            content = getString(StringIds.defaultText);
        } else {
            if (textArea.length() <= 2) {
                Toast.makeText(MainActivity.this, getResources().getString(StringIds.textTooShort), Toast.LENGTH_SHORT).show();
                return;
            }
            content = textArea.replace(" ", "");
        }
        // The preview is drawn with large text; startMarquee reuses the same view at size 12.
        marqueeView.setColor(textColorIsCustom);
        marqueeView.setText(content);
        marqueeView.setTextColor(textColor);
        marqueeView.setBackgroundColor(bgColor);
        marqueeView.setTextSize(80);

        // Glide loads the rounded or plain background drawable into backgroundImage, depending on
        // shapeRounded.
        if (shapeRounded) {
            com.bumptech.glide.Glide.with(this)
                    .load(DrawableIds.shapeOnBackground)
                    .into(backgroundImage);
        } else {
            com.bumptech.glide.Glide.with(this)
                    .load(DrawableIds.shapeOffBackground)
                    .into(backgroundImage);
        }

        // Each rebuild replaces the previous MarqueeLayout, so the container only ever holds one
        // child. blinkView and onBlinkSwitchChanged rely on that child being at index 0.
        marqueeContainer.removeAllViews();
        MarqueeLayout scrollLayout = new MarqueeLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        scrollLayout.setLayoutParams(layoutParams);

        // The MarqueeLayout scrolls an ImageView holding a snapshot of marqueeView, not the text
        // view itself.
        marqueeBitmap = renderBitmap(marqueeView);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(marqueeBitmap);

        marqueeContainer.setBackgroundColor(bgColor);

        // Length is counted after spaces are removed: "ABC" and "ABCD" pass 200 to setContent,
        // "HELLO" passes 0.
        if (content.length() == 3 || content.length() == 4) {
            scrollLayout.setContent(imageView, 200);
        } else {
            scrollLayout.setContent(imageView, 0);
        }

        // Integer division: a slider value of 50 gives 16, and values 0 to 2 give 0.
        scrollLayout.setScrollSpeed(scrollSpeed / 3);

        // Direction 2 is used normally and 1 when directionReversed is set.
        if (!directionReversed) {
            scrollLayout.setScrollDirection(2);
        } else {
            scrollLayout.setScrollDirection(1);
        }

        marqueeContainer.addView(scrollLayout);

        scrollLayout.start();
    }

    private void onBlinkSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // The shared switch listener may fire for other switches; only the blink switch is
        // handled.
        if (buttonView.getId() == ViewIds.switchView) {
            blinkEnabled = buttonView.isChecked();
            if (blinkEnabled) {
                // Default period is 300 ms; RefreshTask posts blinkView to the UI thread on each
                // tick.
                blinkTimer = new Timer();
                blinkTimer.scheduleAtFixedRate(
                        new RefreshTask(this),
                        0,
                        550 - blinkSpeed);
            } else {
                if (blinkTimer != null) {
                    blinkTimer.cancel();
                    blinkTimer = null;
                }
                // A tick may have left the preview dimmed, so it is reset to full opacity; this
                // needs marqueeContainer to hold a child.
                marqueeContainer.getChildAt(0).setAlpha(1.0f);
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        startMarquee();
    }

    private Bitmap renderBitmap(MarqueeTextView marqueeText) {
        // Passing 0 for both specs means UNSPECIFIED, so the view reports its natural size.
        marqueeText.measure(0, 0);
        TextPaint paint = marqueeText.getPaint();
        // The bitmap is the text's desired width plus 5 pixels wide and as tall as the measured
        // view; text 312.6 px wide gives a 317-pixel bitmap.
        float desired = Layout.getDesiredWidth(marqueeText.getText().toString(), 0, marqueeText.getText().length(), paint);

        Bitmap bmp = Bitmap.createBitmap((int) desired + 5, marqueeText.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);
        // Filled white first, so any area the view leaves transparent reads as white in the bitmap
        // and in toPixelMatrix.
        canvas.drawColor(Color.WHITE);

        // layout gives the view bounds matching the bitmap, which draw needs.
        marqueeText.layout(0, 0, (int) desired + 5, marqueeText.getMeasuredHeight());
        marqueeText.draw(canvas);

        return bmp;
    }

    private void startMarquee() {
        String content;
        // Same input rules as refreshMarquee, except that spaces are kept; the default text is
        // launched but never saved.
        if ("".equals(inputText.getText().toString())) {
            content = getString(StringIds.defaultText);
        } else {
            content = inputText.getText().toString();
            if (content.length() <= 2) {
                Toast.makeText(MainActivity.this, getResources().getString(StringIds.textTooShort), Toast.LENGTH_SHORT).show();
                return;
            }
            // Compares the exact content against the in-memory historyItems, so a text already in
            // the list is not saved twice.
            boolean duplicated = false;
            for (LedData data: historyItems) {
                if (data.getContent().equals(content)) { duplicated = true; }
            }
            if (!duplicated) {
                // The random UUID becomes the contentId that onItemDelete uses to remove this row.
                LedData data = new LedData(UUID.randomUUID().toString(), content);
                data.save();
                // Reloads so the next duplicate check sees the new row.
                historyItems = DataSupport.findAll(LedData.class);
            }
        }

        marqueeSettings.setTextColorCustom(textColorIsCustom);
        marqueeSettings.setTextColor(textColor);
        marqueeSettings.setBgColor(bgColor);

        marqueeView.setText(content);
        marqueeView.setColor(marqueeSettings.colorMode);
        marqueeView.setTextColor(marqueeSettings.textColor);
        marqueeView.setBackgroundColor(marqueeSettings.bgColor);
        // The small size sets how many pixel rows the matrix gets; refreshMarquee sets 80 again
        // for the preview.
        marqueeView.setTextSize(12);

        Bitmap bitmap = renderBitmap(marqueeView);
        int[][] pixels = toPixelMatrix(bitmap);

        // Rows equal the bitmap height, so a 120 by 40 bitmap gives cellCount 40, pixelWidth 120
        // and 40 rows of 120 colors.
        int height = pixels.length;
        int width = bitmap.getWidth();

        marqueeSettings.setCellCount(height);
        marqueeSettings.setPixelWidth(width);
        marqueeSettings.setPixels(pixels);
        marqueeSettings.setShapeRounded(shapeRounded);
        marqueeSettings.setClarityOn(clarityOn);
        marqueeSettings.setDirectionReversed(directionReversed);
        marqueeSettings.setScrollSpeed(scrollSpeed);
        marqueeSettings.setBlinkSpeed(blinkSpeed);
        marqueeSettings.setBlinkEnabled(blinkEnabled);
        marqueeSettings.setBlinkAlpha(blinkAlpha);

        Intent intent = new Intent(this, MarqueeActivity.class);
        // MarqueeActivity receives all settings through this single extra.
        intent.putExtra("imageData", marqueeSettings);
        startActivityForResult(intent, REQUEST_CODE);
    }

    final void blinkView() {
        // Runs on the UI thread from either timer. Each call alternates between alpha 1 -
        // blinkAlpha and full, so blinkAlpha 0.5 switches between 0.5 and 1.0 every tick.
        View marquee = marqueeContainer.getChildAt(0);
        blinkOn = !blinkOn;
        if (blinkOn) {
            marquee.setAlpha(1.0f - blinkAlpha);
        } else {
            marquee.setAlpha(1.0f);
        }
    }

    @Override
    protected void onDestroy() {
        if (!marqueeBitmap.isRecycled()) {//判断如果图片未回收
            marqueeBitmap.recycle();//回收图片所占的内存
            marqueeBitmap = null;
        }

        // Canceling stops any further task from posting blinkView to a destroyed activity.
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }

        super.onDestroy();
    }

    /**
     * Sets the custom-color flag passed to marqueeView.setColor and highlights the first text
     * button; textColor itself is kept.
     */
    public void onClickTextsetColorButton(View v) {
        textColorIsCustom = true;
        selectTextButton(1);
        refreshMarquee();
    }

    /**
     * Each preset clears the custom flag, highlights its own button, loads its color resource and
     * rebuilds the preview.
     */
    public void onClickTextsetCrimsonButton(View v) {
        textColorIsCustom = false;
        selectTextButton(2);
        textColor = getResources().getColor(ColorIds.crimson);
        refreshMarquee();
    }

    public void onClickTextsetPurpleButton(View v) {
        try {
            textColorIsCustom = false;
            selectTextButton(3);
            textColor = getResources().getColor(ColorIds.purple);
            refreshMarquee();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickTextsetBluButton(View v) {
        textColorIsCustom = false;
        selectTextButton(4);
        textColor = getResources().getColor(ColorIds.textBlue);
        refreshMarquee();
    }

    public void onClickTextsetCustom(View v) {
        textColorIsCustom = false;
        selectTextButton(5);

        Button textColorButtonCustom = findViewById(ViewIds.textCustomColorButton);
        // The cast needs the swatch's background to be a GradientDrawable; recoloring it updates
        // the swatch while the picker moves.
        GradientDrawable background = (GradientDrawable) textColorButtonCustom.getBackground();

        colorPicker = new ColorPickerView(this, null);
        colorPicker.setCurrentColor(textColor);
        colorPicker.setBackgroundColor(Color.parseColor("#131a20"));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(colorPicker);
        colorDialog = builder.show();

        colorPicker.setColorPickerListener(new ColorPickerView.ColorPickerListener() {
            @Override
            public void onColorChanged(int color) {
                // Live changes update textColor but do not rebuild; if the dialog is closed
                // without confirming, the new color still applies at the next rebuild.
                textColor = color;

                Button customButton = findViewById(ViewIds.textCustomColorButton);
                background.setColor(color);
                customButton.setBackground(background);
            }

            @Override
            public void onColorConfirmed(int color) {
                // Confirming rebuilds the preview and closes the dialog held in colorDialog.
                textColor = color;
                refreshMarquee();

                colorDialog.dismiss();
            }
        });
    }

    public void onClickTextsetFontButton(View view) {
        TextView fontNameText = findViewById(ViewIds.fontNameText);
        String fontName = fontNameText.getText().toString();
        // Finds where the shown font sits in fontNames so the dialog opens on it: 0 if nothing
        // matches, the last match if names repeat.
        int result = 0;
        int i=0;
        while (i<fontNames.length) {
            if (fontName.equals(fontNames[i])) {
                result = i;
            }
            i++;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(ResourceUtils.getString(StringIds.fontTitle))
                .setMultiChoiceItems(fontNames, null, null)
                .setSingleChoiceItems(fontNames, result, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Positions 0 to 3 set a typeface and label; a higher position changes
                        // neither but still rebuilds. Since renderBitmap draws marqueeView, the
                        // rebuilt preview shows the new typeface.
                        switch (i) {
                            case 0:
                                marqueeView.setTypeface(Typeface.DEFAULT);
                                fontNameText.setText(fontNames[i]);
                                break;
                            case 1:
                                marqueeView.setTypeface(Typeface.DEFAULT_BOLD);
                                fontNameText.setText(fontNames[i]);
                                break;
                            case 2:
                                marqueeView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                                fontNameText.setText(fontNames[i]);
                                break;
                            case 3:
                                marqueeView.setTypeface(Typeface.MONOSPACE);
                                fontNameText.setText(fontNames[i]);
                                break;
                        }
                        refreshMarquee();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton(getString(StringIds.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Looks up the five buttons on every call, hides all with alpha 0, then shows only the one
     * numbered 1 to 5; any other number leaves all hidden.
     */
    public void selectTextButton(int number) {

        textColorButtonDefault = findViewById(ViewIds.textDefaultButton);
        textColorButtonCrimson = findViewById(ViewIds.textCrimsonButton);
        textColorButtonPurple = findViewById(ViewIds.textPurpleButton);
        textColorButtonBlue = findViewById(ViewIds.textBlueButton);
        textColorButtonCustom = findViewById(ViewIds.textCustomButton);

        textColorButtonDefault.setAlpha(0f);
        textColorButtonCrimson.setAlpha(0f);
        textColorButtonPurple.setAlpha(0f);
        textColorButtonBlue.setAlpha(0f);
        textColorButtonCustom.setAlpha(0f);

        switch (number) {
            case 1:
                textColorButtonDefault.setAlpha(1f);
                break;
            case 2:
                textColorButtonCrimson.setAlpha(1f);
                break;
            case 3:
                textColorButtonPurple.setAlpha(1f);
                break;
            case 4:
                textColorButtonBlue.setAlpha(1f);
                break;
            case 5:
                textColorButtonCustom.setAlpha(1f);
                break;
        }
    }

    /**
     * Same scheme for the four background buttons, numbered 1 to 4.
     */
    public void selectBackgroundButton(int number) {

        bgButtonCrimson = findViewById(ViewIds.bgCrimsonButton);
        bgButtonPurple = findViewById(ViewIds.bgPurpleButton);
        bgButtonBlue = findViewById(ViewIds.bgBlueButton);
        bgButtonCustom = findViewById(ViewIds.bgCustomButton);

        bgButtonCrimson.setAlpha(0f);
        bgButtonPurple.setAlpha(0f);
        bgButtonBlue.setAlpha(0f);
        bgButtonCustom.setAlpha(0f);

        switch (number) {
            case 1:
                bgButtonCrimson.setAlpha(1f);
                break;
            case 2:
                bgButtonPurple.setAlpha(1f);
                break;
            case 3:
                bgButtonBlue.setAlpha(1f);
                break;
            case 4:
                bgButtonCustom.setAlpha(1f);
                break;
        }
    }

    /**
     * Builds a row-major matrix indexed [y][x], one ARGB int per pixel. Splitting into channels
     * and joining them gives back the same value: 0xFFFC0D1B yields a 0xFF, r 0xFC, g 0x0D, b 0x1B
     * and the same int again.
     */
    public int[][] toPixelMatrix(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[][] pixels = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int a = (pixel >> 24) & 0xff;
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                pixels[y][x] = (a << 24) | (r << 16) | (g << 8) | b;
            }
        }
        return pixels;
    }

    /**
     * bgColor colors both the rendered text view and the container behind the scrolling image.
     */
    public void backgroundsetCrimsonButton(View v) {

        selectBackgroundButton(1);

        bgColor = getResources().getColor(ColorIds.crimson);
        refreshMarquee();
    }

    public void backgroundsetPurpleButton(View v) {

        selectBackgroundButton(2);

        bgColor = getResources().getColor(ColorIds.purple);
        refreshMarquee();
    }

    public void backgroundsetBluButton(View v) {

        selectBackgroundButton(3);

        bgColor = getResources().getColor(ColorIds.bgBlue);
        refreshMarquee();
    }

    public void backgroundsetCustomButton(View v) {

        selectBackgroundButton(4);

        Button bgColorButtonCustom = findViewById(ViewIds.bgCustomColorButton);
        // Same GradientDrawable requirement as the text swatch; onColorChanged sets bgColor at
        // once.
        GradientDrawable background = (GradientDrawable) bgColorButtonCustom.getBackground();

        colorPicker = new ColorPickerView(this, null);
        colorPicker.setCurrentColor(bgColor);
        colorPicker.setBackgroundColor(Color.parseColor("#131a20"));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(colorPicker);
        colorDialog = builder.show();

        colorPicker.setColorPickerListener(new ColorPickerView.ColorPickerListener() {
            @Override
            public void onColorChanged(int color) {
                bgColor = color;

                Button customButton = findViewById(ViewIds.bgCustomColorButton);
                background.setColor(color);
                customButton.setBackground(background);
            }

            @Override
            public void onColorConfirmed(int color) {
                // bgColor is already set by onColorChanged, so confirming only rebuilds and
                // closes.
                refreshMarquee();
                colorDialog.dismiss();
            }
        });
    }

    /**
     * Toggles shapeRounded and its button icon; the rebuild loads the matching background
     * drawable.
     */
    public void backgroundsetShapeButton(View view) {
        if (shapeRounded) {
            shapeRounded = false;
            view.setBackgroundResource(DrawableIds.shapeButtonOff);
        } else {
            shapeRounded = true;
            view.setBackgroundResource(DrawableIds.shapeButtonOn);
        }
        refreshMarquee();
    }

    /**
     * Only toggles the flag and icon, with no rebuild; the value reaches MarqueeActivity through
     * startMarquee.
     */
    public void backgroundsetClarityButton(View view) {
        if (clarityOn) {
            clarityOn = false;
            view.setBackgroundResource(DrawableIds.clarityButtonOff);
        } else {
            clarityOn = true;
            view.setBackgroundResource(DrawableIds.clarityButtonOn);
        }
    }

    /**
     * Toggles the direction; the rebuild passes 1 or 2 to setScrollDirection.
     */
    public void rollingsetDirectionButton(View view) {
        if (directionReversed) {
            directionReversed = false;
            view.setBackgroundResource(DrawableIds.directionButtonOff);
        } else {
            directionReversed = true;
            view.setBackgroundResource(DrawableIds.directionButtonOn);
        }
        refreshMarquee();
    }

    public void wenjuanButionAction(View view) {
        finish();
    }

    public void deleteAllHistroyAction(View view) {
        // Removes every history row; refreshHistory then finds the table empty and hides the list.
        DataSupport.deleteAll(LedData.class);
        refreshHistory();
    }
}
