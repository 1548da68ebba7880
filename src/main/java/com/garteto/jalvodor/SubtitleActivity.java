/*
 * Runs a full-screen screen for composing a scrolling subtitle over a looping background video or
 * a solid color. onCreate fills the color list, starts loading ten asset fonts on a worker thread,
 * binds the views and pickers, rotates the preview area into landscape and starts a timer that
 * hides the controls. Each picker, seek bar and button writes one field (text, color index,
 * background index, speed, size, direction or font index) and then calls refreshSubtitle.
 * refreshSubtitle discards the old marquee view and builds a new one from those fields. The font
 * picker is built only once the worker thread's message reaches fontLoadHandler on the main
 * thread.
 */
package com.garteto.jalvodor;

import app.jalvodor.ui.MarqueeTextView2;
import app.jalvodor.ui.StringIds;
import app.jalvodor.ui.DrawableIds;
import app.jalvodor.ui.ViewIds;
import app.jalvodor.ui.LayoutIds;
import app.jalvodor.ui.ColorIds;
import app.jalvodor.ui.RawIds;
import app.jalvodor.ui.ThumbnailIds;

import util.ResourceUtils;

import dialog.LoadingDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SubtitleActivity extends Activity implements View.OnClickListener {
    /**
     * These are the thumbnails for both the text-color picker and the background picker. Entry i
     * pairs with entry i of colors, and both hold sixteen items, so a tapped position is a valid
     * index into colors.
     */
    public int[] presetIds = {DrawableIds.ic_metaballs, DrawableIds.ic_antique, DrawableIds.ic_crystal_floor,
            DrawableIds.ic_neon_stars, DrawableIds.ic_green_leaf, DrawableIds.ic_cream, DrawableIds.ic_cloud_emoji,
            DrawableIds.ic_cloud, DrawableIds.ic_cloud_mix, DrawableIds.ic_black_hole,
            DrawableIds.ic_cloud_egg, DrawableIds.ic_sky_0, DrawableIds.ic_sky_1, DrawableIds.ic_sky_2,
            DrawableIds.ic_sky_3, DrawableIds.ic_sky_4};
    boolean initialized = false;
    private RelativeLayout rootPanel;
    private ImageButton backButton;
    private ImageView closeButton;
    private ImageView addButton;
    private LinearLayout addPanel;
    private LinearLayout subtitleContainer;
    private RelativeLayout controlPanel;
    private RecyclerView colorRecycler;
    private BackgroundAdapter colorAdapter;
    private RecyclerView backgroundRecycler;
    private BackgroundAdapter backgroundAdapter;
    private SeekBar spacingSeekBar;
    private SeekBar sizeSeekBar;
    private DLVideoView videoView;
    private RecyclerView videoList;
    private VideoAdapter videoAdapter;
    private Button solidStyleButton;
    private Button outlineStyleButton;
    private RecyclerView fontRecycler;
    private FontAdapter fontAdapter;
    private Typeface fangzhengFangsongFont;
    private Typeface fangzhengHeitiFont;
    private Typeface fangzhengKaitiFont;
    private Typeface fangzhengShusongFont;
    private Typeface pangmenzhengdaoFont;
    private Typeface setoFont;
    private Typeface shushoutiFont;
    private Typeface zhankugaoduanFont;
    private Typeface zhankukuaileFont;
    private Typeface zhankukuheiFont;
    private ArrayList typefaces;
    private ArrayList fontNames;
    public ArrayList colors;
    private TextView textView;
    private AlertDialog editDialog;
    private String subtitleText;
    private LoadingDialog loadingDialog;
    /**
     * Index into typefaces. It starts at 0, so refreshSubtitle uses the first loaded font until
     * another one is tapped.
     */
    private int selectedFontIndex;
    /**
     * -1 means the default text color; any other value is an index into colors.
     */
    private int textColorIndex = -1;
    /**
     * -1 means the video is shown; any other value is an index into colors, used as a solid
     * background. playVideo sets it back to -1.
     */
    private int backgroundIndex = -1;
    /**
     * Passed to the marquee's setSpeed. The seek bar keeps it within 1 to 10.
     */
    private int lineSpacing = 2;
    /**
     * Handed to setTextSize. The seek bar only stores values from 21 to 200.
     */
    private int textSize = 80;
    /**
     * Raw video resources, paired entry by entry with thumbnailResIds. The video picker's position
     * and playVideo's argument index this five-entry array.
     */
    private int[] videoResIds = {RawIds.bg_video_1, RawIds.bg_video_2, RawIds.bg_video_3, RawIds.bg_video_4, RawIds.bg_video_5};
    private int[] thumbnailResIds = {ThumbnailIds.bg_video_thumb_1, ThumbnailIds.bg_video_thumb_2, ThumbnailIds.bg_video_thumb_3, ThumbnailIds.bg_video_thumb_4, ThumbnailIds.bg_video_thumb_5,};
    /**
     * 1 scrolls the marquee forward, and any other value scrolls it backward. The two style
     * buttons set it.
     */
    private int styleMode = 1;
    /**
     * The handler is created while the activity is constructed on the main thread, so it handles
     * messages there. This lets the worker thread in loadFonts hand off to code that touches
     * views.
     */
    private Handler fontLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1001 is the only message sent, and loadFonts sends it after reading its fonts.
            if (msg.what == 1001) {
                try {
                    if (typefaces == null) {
                        typefaces = new ArrayList();
                    }
                    if (fontNames == null) {
                        fontNames = new ArrayList();
                    }
                    // Fonts are added in a fixed order and a null one is skipped, so the positions
                    // in typefaces move down past any missing font.
                    if (fangzhengFangsongFont != null) {
                        typefaces.add(fangzhengFangsongFont);
                    }
                    if (fangzhengHeitiFont != null) {
                        typefaces.add(fangzhengHeitiFont);
                    }
                    if (fangzhengKaitiFont != null) {
                        typefaces.add(fangzhengKaitiFont);
                    }
                    if (fangzhengShusongFont != null) {
                        typefaces.add(fangzhengShusongFont);
                    }
                    if (pangmenzhengdaoFont != null) {
                        typefaces.add(pangmenzhengdaoFont);
                    }
                    if (setoFont != null) {
                        typefaces.add(setoFont);
                    }
                    if (shushoutiFont != null) {
                        typefaces.add(shushoutiFont);
                    }
                    if (zhankugaoduanFont != null) {
                        typefaces.add(zhankugaoduanFont);
                    }
                    if (zhankukuaileFont != null) {
                        typefaces.add(zhankukuaileFont);
                    }
                    if (zhankukuheiFont != null) {
                        typefaces.add(zhankukuheiFont);
                    }
                    // Adds one name per loaded typeface, numbered from 1. With all ten loaded, the
                    // names end in 1 through 10 after the string prefix.
                    for (int font = 0; font < typefaces.size(); font++) {
                        fontNames.add(getString(StringIds.font_name_prefix) + (font + 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loading dialog is closed even when building the lists threw.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(SubtitleActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                fontRecycler.setLayoutManager(layoutManager);
                // The adapter gets these same list objects, so later changes to them show after
                // notifyDataSetChanged, which onResume calls.
                fontAdapter = new FontAdapter(SubtitleActivity.this, typefaces, fontNames);
                fontRecycler.setAdapter(fontAdapter);
                fontAdapter.setOnItemClickListener(new FontAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectedFontIndex = position;
                        refreshSubtitle();
                    }
                });
            }
        }
    };

    /**
     * Throws away the current marquee view and builds a fresh one from the current fields. Every
     * setting change goes through here, and no setting is applied to an existing view.
     */
    private void refreshSubtitle() {
        subtitleContainer.removeAllViews();
        MarqueeTextView2 subtitle = new MarqueeTextView2(this);
        subtitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // With no user text, a default subtitle plays and the editable label shows a hint instead.
        if (TextUtils.isEmpty(subtitleText)) {
            subtitle.setText(getResources().getString(StringIds.default_subtitle));
            textView.setText(getResources().getString(StringIds.edit_hint));
        } else {
            subtitle.setText(subtitleText);
        }
        if (textColorIndex == -1) {
            subtitle.setTextColor(getResources().getColor(ColorIds.default_text));
        } else {
            // colors holds color resource ids, which are resolved to color values here.
            subtitle.setTextColor(getResources().getColor(((Integer) colors.get(textColorIndex)).intValue()));
        }
        // Until the fonts finish loading, typefaces is null and the view keeps its default
        // typeface.
        if (typefaces != null) {
            subtitle.setTypeface((Typeface) typefaces.get(selectedFontIndex));
        }
        subtitle.setSpeed(lineSpacing);
        subtitle.setTextSize(textSize);
        subtitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitle.setSingleLine();
        if (styleMode == 1) {
            subtitle.startForward();
        } else {
            subtitle.startBackward();
        }
        subtitleContainer.addView(subtitle);
        // A chosen background color pauses the video and paints the video view with that color;
        // with -1 the video is left as it is.
        if (backgroundIndex != -1) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            videoView.setBackgroundColor(getResources().getColor(((Integer) colors.get(backgroundIndex)).intValue()));
        }
    }

    /**
     * Builds a new dialog on each call and stores it in editDialog, which the button handlers and
     * the hide timer read.
     */
    private void showEditDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(LayoutIds.dialog_edit_text, null);
        builder.setView(dialogView);
        final EditText editText = dialogView.findViewById(ViewIds.edit_text);
        Button buttonCancel = dialogView.findViewById(ViewIds.cancel_button);
        Button btnok = dialogView.findViewById(ViewIds.ok_button);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text replaces subtitleText before the empty check, so an empty entry
                // also clears the previous text and the next refresh shows the default subtitle.
                subtitleText = editText.getText().toString();
                if (!TextUtils.isEmpty(subtitleText)) {
                    textView.setText(subtitleText);
                    refreshSubtitle();
                    editDialog.dismiss();
                    return;
                }
                // On empty input the dialog stays open. Only non-empty text closes it.
                Toast.makeText(SubtitleActivity.this, SubtitleActivity.this.getResources().getString(StringIds.empty_text_toast), Toast.LENGTH_SHORT).show();
            }
        });
        editDialog = builder.create();
        editDialog.show();
    }

    /**
     * Switches the background back to video: it removes the color background and resets
     * backgroundIndex to -1, so refreshSubtitle will not repaint the color.
     */
    private void playVideo(int pos) {
        videoView.setBackgroundResource(0);
        backgroundIndex = -1;
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        // The android.resource URI built from the package name and the raw id lets VideoView open
        // the bundled file. pos must be 0 to 4.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + this.videoResIds[pos]);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        // Playback starts only once the video is prepared, and restarting on completion makes it
        // loop.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoView.start();
            }
        });
    }

    /**
     * Reads the display size in pixels and lays the subtitle area out rotated, so the marquee runs
     * along the screen's long side.
     */
    private void adjustPreviewLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Rotate the subtitle area to landscape by swapping the screen dimensions
        this.subtitleContainer.setLayoutParams(new LinearLayout.LayoutParams(height, width));
        this.subtitleContainer.setRotation(90.0f);
        // Rotation turns the view about its center, so it is shifted to put that center at the
        // screen center. On a 1080x2340 screen this is Y = (2340-1080)/2 = 630 and X = -630, by
        // integer division.
        this.subtitleContainer.setY((height - width) / 2);
        this.subtitleContainer.setX((width - height) / 2);
    }

    /**
     * true hides the controls after 5 s. false toggles them right away.
     */
    private void toggleControls(boolean isTimerEnabled) {
        if (isTimerEnabled) {
            // Five-second timer with one-second ticks; only onFinish does any work.
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Hides unless the edit dialog is showing.
                    if (editDialog == null || !editDialog.isShowing()) {
                        controlPanel.setVisibility(View.INVISIBLE);
                        backButton.setVisibility(View.INVISIBLE);
                    }
                }
            }.start();
        } else if (controlPanel.getVisibility() == View.VISIBLE) {
            // Without the timer, the controls and back button flip together between visible and
            // invisible.
            controlPanel.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
        } else {
            controlPanel.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the sixteen color resource ids in the same order as presetIds. The list is created
     * only if it is null.
     */
    private void initColors() {
        if (colors == null) {
            colors = new ArrayList();
        }
        colors.add(Integer.valueOf(ColorIds.metaballs));
        colors.add(Integer.valueOf(ColorIds.antique));
        colors.add(Integer.valueOf(ColorIds.crystal_floor));
        colors.add(Integer.valueOf(ColorIds.neon_stars));
        colors.add(Integer.valueOf(ColorIds.green_leaf));
        colors.add(Integer.valueOf(ColorIds.cream));
        colors.add(Integer.valueOf(ColorIds.cloud_emoji));
        colors.add(Integer.valueOf(ColorIds.cloud));
        colors.add(Integer.valueOf(ColorIds.cloud_mix));
        colors.add(Integer.valueOf(ColorIds.black_hole));
        colors.add(Integer.valueOf(ColorIds.cloud_egg));
        colors.add(Integer.valueOf(ColorIds.sky_0));
        colors.add(Integer.valueOf(ColorIds.sky_1));
        colors.add(Integer.valueOf(ColorIds.sky_2));
        colors.add(Integer.valueOf(ColorIds.sky_3));
        colors.add(Integer.valueOf(ColorIds.sky_4));
        // Font loading is started from here, so it begins during onCreate.
        loadFonts();
    }

    private void bindViews() {
        backButton = findViewById(ViewIds.back_button);
        backButton.setOnClickListener(SubtitleActivity.this::onBackClicked);

        controlPanel = findViewById(ViewIds.control_panel);
        rootPanel = findViewById(ViewIds.root_panel);
        addButton = findViewById(ViewIds.add_button);
        addPanel = findViewById(ViewIds.add_panel);
        closeButton = findViewById(ViewIds.close_button);
        subtitleContainer = findViewById(ViewIds.subtitle_container);
        colorRecycler = findViewById(ViewIds.color_recycler);
        backgroundRecycler = findViewById(ViewIds.background_recycler);
        spacingSeekBar = findViewById(ViewIds.spacing_seek_bar);
        sizeSeekBar = findViewById(ViewIds.size_seek_bar);
        textView = findViewById(ViewIds.subtitle_text);
        videoList = findViewById(ViewIds.video_list);
        videoView = findViewById(ViewIds.video_view);
        solidStyleButton = findViewById(ViewIds.solid_style_button);
        outlineStyleButton = findViewById(ViewIds.outline_style_button);
        fontRecycler = findViewById(ViewIds.font_recycler);
        // A maximum of 10 and a start of 2 match lineSpacing's initial value.
        spacingSeekBar.setMax(10);
        spacingSeekBar.setProgress(2);
        spacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips changes made in code. Progress 0 is ignored, so dragging to 0
                // keeps the last nonzero speed.
                if (fromUser && progress != 0) {
                    lineSpacing = progress;
                    refreshSubtitle();

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A maximum of 200 and a start of 80 match textSize's initial value.
        sizeSeekBar.setMax(200);
        sizeSeekBar.setProgress(80);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values of 20 or less are ignored, so dragging to 15 leaves the previous size in
                // place.
                if (fromUser && progress > 20) {
                    textSize = progress;
                    refreshSubtitle();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecycler.setLayoutManager(layoutManager);
        // The color and background pickers both use presetIds as thumbnails; the positions they
        // report index colors.
        colorAdapter = new BackgroundAdapter(this, presetIds);
        colorRecycler.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new BackgroundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                textColorIndex = position;
                refreshSubtitle();
            }
        });
        LinearLayoutManager backgroundLayoutManager = new LinearLayoutManager(this);
        backgroundLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        backgroundRecycler.setLayoutManager(backgroundLayoutManager);
        backgroundAdapter = new BackgroundAdapter(this, presetIds);
        backgroundRecycler.setAdapter(backgroundAdapter);
        backgroundAdapter.setOnItemClickListener(new BackgroundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                backgroundIndex = position;
                refreshSubtitle();
            }
        });
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(this);
        videoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoList.setLayoutManager(videoLayoutManager);
        // Tapping a video thumbnail plays the entry of videoResIds at that position.
        videoAdapter = new VideoAdapter(this, videoResIds, thumbnailResIds);
        videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playVideo(position);
            }
        });
        // These views all route to onClick, which dispatches on the view id.
        rootPanel.setOnClickListener(this);
        addButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        addPanel.setOnClickListener(this);
        solidStyleButton.setOnClickListener(this);
        outlineStyleButton.setOnClickListener(this);
        textView.setOnClickListener(this);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Shows a loading dialog that cannot be cancelled, reads the ten fonts on a worker thread,
     * then posts message 1001 to fontLoadHandler 300 ms later. The handler, not this thread,
     * builds the lists and the font picker, because views may only be touched on the main thread.
     */
    public void loadFonts() {
        showLoading(ResourceUtils.getString(StringIds.loading));
        new Thread(new Runnable() {
            @Override
            public void run() {
                fangzhengFangsongFont = Typeface.createFromAsset(getAssets(), "fangzhengfangsong.ttf");
                fangzhengHeitiFont = Typeface.createFromAsset(getAssets(), "fangzhengheiti.TTF");
                fangzhengKaitiFont = Typeface.createFromAsset(getAssets(), "fangzhengkaiti.ttf");
                fangzhengShusongFont = Typeface.createFromAsset(getAssets(), "fangzhengshusong.ttf");
                pangmenzhengdaoFont = Typeface.createFromAsset(getAssets(), "pangmenzhengdao.ttf");
                setoFont = Typeface.createFromAsset(getAssets(), "setofont.ttf");
                shushoutiFont = Typeface.createFromAsset(getAssets(), "shushouti.ttf");
                zhankugaoduanFont = Typeface.createFromAsset(getAssets(), "zhankugaoduan.ttf");
                zhankukuaileFont = Typeface.createFromAsset(getAssets(), "zhankukuaile.ttf");
                zhankukuheiFont = Typeface.createFromAsset(getAssets(), "zhankukuhei.ttf");
                fontLoadHandler.sendEmptyMessageDelayed(1001, 300);
            }
        }).start();
    }

    /**
     * Any dialog already open is cancelled before a new one is shown, so at most one loading
     * dialog is referenced.
     */
    public void showLoading(String text) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog.Builder(this).setMessage(text).setShowProgress(true, 0).setCancelable(false).show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the background closes the add panel and brings the controls back if the panel
        // is open; otherwise it toggles the controls.
        if (id == ViewIds.root_panel) {
            if (addPanel.getVisibility() == View.VISIBLE) {
                addPanel.setVisibility(View.INVISIBLE);
                controlPanel.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
            } else {
                toggleControls(false);
            }

            Log.i("root", "root" + "----------------err");

        } else if (id == ViewIds.add_button) {
            addPanel.setVisibility(View.VISIBLE);
            controlPanel.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);

            Log.i("btn_add", "btn_add" + "----------------err");

        } else if (id == ViewIds.close_button) {
            addPanel.setVisibility(View.INVISIBLE);
            controlPanel.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.solid_style_button) {
            // The style buttons only change the marquee direction: 1 forward, 2 backward.
            styleMode = 1;
            refreshSubtitle();
        } else if (id == ViewIds.outline_style_button) {
            styleMode = 2;
            refreshSubtitle();
        } else if (id == ViewIds.subtitle_text) {
            showEditDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.activity_subtitle);
        // Order matters here. bindViews must run before adjustPreviewLayout and toggleControls,
        // which use its views. The font handler's message arrives on the main thread after
        // onCreate returns, by which time fontRecycler is bound. An exception in these steps is
        // printed and the activity keeps running.
        try {
            initColors();
            bindViews();
            adjustPreviewLayout();
            toggleControls(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fontAdapter != null) {
            fontAdapter.notifyDataSetChanged();
        }
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        // Each resume rebuilds the subtitle and then plays the first video. playVideo clears any
        // chosen background color, so a resume always returns to video 0 with the controls shown.
        refreshSubtitle();
        playVideo(0);
        controlPanel.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }

}
