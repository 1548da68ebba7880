/*
 * Shows a scrolling marquee built from the ImageData passed in the launching intent, and can
 * record it as an animated GIF to share. loadDataAndStart derives a pixel step from the screen and
 * cell size and stacks a transparent marquee view over a full-screen view. It then starts a
 * looping CountDownTimer whose ticks call scrollStep, which moves offsetX by one step, wraps it at
 * the ends and animates the marquee container's translationX. An optional java.util.Timer dims the
 * marquee on and off on the UI thread. Sharing stops that timer, checks storage permission, then
 * lets a faster timer scroll and snapshot frames, which a background thread encodes and hands to a
 * share chooser.
 */
package com.garteto.jalvodor;

import app.cache.FileCacheUtils;
import dialog.ProgressDialog;
import log.AppLog;
import marquee.ImageData;
import marquee.MarqueeView;
import app.jalvodor.ui.DrawableIds;
import app.jalvodor.ui.LayoutIds;
import app.jalvodor.ui.StringIds;
import app.jalvodor.ui.ViewIds;

import com.garteto.jalvodor.common.MarqueeUtils;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MarqueeActivity extends Activity {
    private static final String TAG = MarqueeActivity.class.getSimpleName();
    /**
     * 与ImageData相关
     */
    private ImageData imageData;

    /**
     * Cell size in pixels from ImageData; the screen's short side is divided by it to get
     * cellCount.
     */
    private int cellWidth = 0;
    /**
     * Frame count from ImageData; it sets the leftmost offset before wrapping and the length of
     * each timer cycle.
     */
    private int frameCount = 0;
    /**
     * Static, so it is shared by every instance; generateGif resets it to 0 and each capture tick
     * increments it.
     */
    private static int frameCounter = 0;
    /**
     * Set by stopButton; GIF completion and permission denial restart scrolling only while this is
     * false.
     */
    private boolean paused = false;
    /**
     * (short side - 5) / cellWidth - 5; the distance moved per tick is cellCount + 5 pixels.
     */
    private int cellCount = 0;
    /**
     * Long side of the screen; it bounds the rightward wrap.
     */
    private int screenLength = 0;
    /**
     * Current horizontal position of the marquee container, updated by scrollStep and reset by
     * generateGif.
     */
    private int offsetX = 0;
    private boolean saving = false;

    /**
     * Last captured GIF frame, replaced on each capture.
     */
    Bitmap frameBitmap;
    LinearLayout marqueeLayout;
    /**
     * Flipped by slideControls; it is true after the control bar has been slid up by 150 pixels.
     */
    boolean viewVisible = false;
    Timer blinkTimer;
    /**
     * Alpha taken off the marquee during the dim half of a blink, e.g. 0.3 gives alpha 0.7.
     */
    float fadeAmount;
    boolean blinkState;
    /**
     * 倒计时器
     */
    private CountDownTimer countdownTimer;
    /**
     * Drives scrolling and frame capture while a GIF is recorded; started by generateGif.
     */
    private CountDownTimer gifTimer;

    private ProgressDialog progressDialog;
    /**
     * Last encoding percentage, written by the encoder callback and shown on the UI thread; reset
     * to 0 once the GIF is saved.
     */
    int progress = 0;
    /**
     * Cache file paths of the captured frames, in capture order, handed to the encoder.
     */
    private List framePaths = new ArrayList<>();
    /**
     * 创建ProgressDialog
     */
    private void createProgressDialog() {
        // A new dialog is built for each share and starts at 1%, so 0% is never shown.
        progressDialog = new ProgressDialog.Builder(this)
                .setStyle(1).build();
        progressDialog.setProgress(1, "Gif制作中....1%");
    }

    /**
     * Fills the full-screen container with a MarqueeView of the same data; loadDataAndStart adds
     * it before the marquee view, so it sits underneath.
     */
    private void addFullScreenView(ImageData imageData) {

        LinearLayout fullScreenFrame = findViewById(ViewIds.fullScreenContainer);
        MarqueeView marqueeView = new MarqueeView(this, imageData, true,false);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll.topMargin = 0;
        ll.leftMargin = 0;
        marqueeView.setLayoutParams(ll);
        fullScreenFrame.addView(marqueeView);
        marqueeView.invalidate();
    }

    /**
     * Wrap-content width sizes the marquee to its content, while the container's translationX
     * moves it across the screen.
     */
    private void addMarqueeView(ImageData imageData) {

        marqueeLayout = findViewById(ViewIds.marqueeContainer);
        MarqueeView marqueeView;
        marqueeView = new MarqueeView(this, imageData, false, false);
        // Transparent, so the full-screen view added before it shows through behind the marquee.
        marqueeView.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll.topMargin = 0;
        ll.leftMargin = 0;
        marqueeView.setLayoutParams(ll);
        marqueeLayout.addView(marqueeView);
    }

    //生成Gif图片
    private void generateGif() {
        frameBitmap = null;
        FileCacheUtils.clearCache();
        // Emptying the path list means only this recording's frames are encoded.
        framePaths.clear();
        // Puts the marquee back at its starting edge: the screen length when scrolling left, or
        // -(step * frameCount) when scrolling right, e.g. -1590 for step 53 and 30 frames.
        if (!imageData.scrollRight) {
            offsetX = MarqueeUtils.getScreenLength(this);
        } else {
            offsetX = -((cellCount + 5) * frameCount);
        }

        final RelativeLayout layout = findViewById(ViewIds.captureLayout);
        frameCounter = 0;
        // Runs for frameCount * 110 ms with a 5 ms tick interval, e.g. 3300 ms for 30 frames;
        // every tick advances one step.
        gifTimer = new CountDownTimer((imageData.getFrameCount() * 110), 5) {
            @Override
            public void onTick(long millisUntilFinished) {
                scrollStep(!imageData.scrollRight);
                frameCounter++;
                // 每3次tick截取一帧
                if (frameCounter % 3 == 0) {
                    // Draws the capture layout at its current size into a new RGB_565 bitmap and
                    // stores it in the cache; only the file path is kept for encoding.
                    frameBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(frameBitmap);
                    layout.draw(canvas);
                    File gifFrameFile = FileCacheUtils.saveBitmapToCache(frameBitmap);
                    framePaths.add(gifFrameFile.getPath());
                }
            }

            @Override
            public void onFinish() {
                // The frames are taken: the control bar hidden by sharButton comes back and
                // scrolling goes on, unless it was paused.
                findViewById(ViewIds.controlBar).setAlpha(1f);
                if (!paused) {
                    countdownTimer.start();
                }
                // Encoding runs on a new thread so the UI thread is not blocked; the width and
                // height passed must match the captured bitmaps.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileCacheUtils.encodeGif(String.valueOf(System.currentTimeMillis()),
                                framePaths, 100, layout.getWidth(), layout.getHeight(), new FileCacheUtils.GifEncodeListener() {
                            @Override
                            public void onFrameEncoded(int currentFrame, int totalFrames) {
                                // Percent of frames done, e.g. frame 5 of 20 gives 25; the
                                // UI-thread step raises 0 to 1 before showing it.
                                progress = (int) (((float) currentFrame / totalFrames) * 100);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progress == 0) {
                                            progress = 1;
                                        }
                                        progressDialog.setProgress(progress, "Gif制作中...." + progress + "%");
                                    }
                                });
                            }

                            @Override
                            public void onGifSaved(String filePath) {
                                progressDialog.dismiss();
                                progress = 0;
                                // The saved file is shared as a FileProvider content URI with a
                                // read grant, so the receiving app can open it without file
                                // access; the intent names one package and is wrapped in a
                                // chooser.
                                Uri uri = FileProvider.getUriForFile(MarqueeActivity.this, "com.example.ledbanner.fileprovider", new File(filePath));
                                Intent textShare = new Intent();
                                textShare.setPackage("com.tencent.mobileqq");
                                textShare.setAction(Intent.ACTION_SEND);
                                textShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                textShare.setType("image/gif");
                                textShare.putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(textShare, getString(StringIds.shareChooserTitle)));
                            }
                        });
                    }
                }).start();
            }
        };
        gifTimer.start();

    }

    /**
     * Makes the control bar opaque, then flips viewVisible: becoming true slides the bar up 150
     * pixels, and becoming false slides it back down. With autoHide the flip happens once after 5
     * seconds, and only the upward slide is played.
     */
    private void slideControls(boolean autoHide) {
        final RelativeLayout controlLayout = findViewById(ViewIds.controlBar);
        controlLayout.setAlpha(1f);
        if (autoHide) {
            CountDownTimer slideControls = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    RelativeLayout controlLayout = findViewById(ViewIds.controlBar);
                    viewVisible = !viewVisible;
                    if (viewVisible) {
                        ObjectAnimator slideAnimator = ObjectAnimator
                          .ofFloat(controlLayout, "translationY", 0, -150);
                        slideAnimator.setDuration(200);
                        slideAnimator.start();
                    }
                }
            };
            slideControls.start();
        } else {
            viewVisible = !viewVisible;
            if (viewVisible) {
                ObjectAnimator slideAnimator = ObjectAnimator
                  .ofFloat(controlLayout, "translationY", 0, -150);
                slideAnimator.setDuration(200);
                slideAnimator.start();
            } else {
                ObjectAnimator slideAnimator = ObjectAnimator
                  .ofFloat(controlLayout, "translationY", -150, 0);
                slideAnimator.setDuration(200);
                slideAnimator.start();
            }
        }
    }

    private void initialize() {
        loadDataAndStart();
    }

    /**
     * Example: a 1080 x 2340 portrait screen with cell size 20 gives cellCount 1075 / 20 - 5 = 48,
     * step 53 and screenLength 2340, so leftward scrolling starts at (2340 / 53) * 53 = 2332.
     */
    private void loadDataAndStart() {
        if (getIntent() != null) {
            slideControls(true);


            imageData = (ImageData) getIntent().getSerializableExtra("imageData");

            AppLog.log("初始化...获取数据：%s", imageData.toString());


            cellWidth = imageData.getCellSize();
            frameCount = imageData.getFrameCount();
            int width = getScreenWidth();
            int height = getScreenHeight();
            if (width < height) {
                /*竖屏*/
                cellCount = (width - 5) / cellWidth - 5;
                screenLength = height;
            } else {
                /*横屏*/
                cellCount = (height - 5) / cellWidth - 5;
                screenLength = width;
            }
            addFullScreenView(imageData);
            addMarqueeView(imageData);
            if (!imageData.scrollRight) {
                offsetX = (screenLength / (cellCount + 5)) * (cellCount + 5);
            } else
                offsetX = -((cellCount + 5) * frameCount);

            fadeAmount = imageData.getFadeAmount();

            // Each tick lasts 110 - speed ms, and a cycle holds frameCount ticks, e.g. speed 10
            // and 30 frames give 100 ms ticks over 3000 ms; onFinish restarts it, so scrolling
            // loops until it is cancelled.
            countdownTimer = new CountDownTimer((110 - imageData.speed) * imageData.getFrameCount(), 110 - imageData.speed) {
                @Override
                public void onTick(long millisUntilFinished) {
                    scrollStep(!imageData.scrollRight);
                }

                @Override
                public void onFinish() {
                    AppLog.log("倒计时结束...");
                    countdownTimer.start();
                }
            };
            if (imageData.blinkEnabled) {
                blinkTimer = new Timer();
                // The blink task fires at once and then every 550 - blinkSpeed ms on the Timer's
                // own thread, so toggle is posted to the UI thread before any view alpha is
                // changed.
                blinkTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> toggle());
                    }
                }, 0, 550 - imageData.blinkSpeed);
            }
        }
        countdownTimer.start();
    }

    /**
     * With the write permission already held, recording starts at once; otherwise request code 2
     * is sent, and onRequestPermissionsResult continues from there.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //generate gif directly
            generateGif();
        } else {
            //request permission
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 2);
        }
    }

    /**
     * Each blink tick alternates the marquee between dimmed (1 - fadeAmount) and full alpha.
     */
    private void toggle() {
        blinkState = !blinkState;
        if (blinkState)
            marqueeLayout.setAlpha(1 - fadeAmount);
        else
            marqueeLayout.setAlpha(1f);
    }

    /**
     * Animates the marquee container's translationX from valueStart one step further in the given
     * direction over 1 ms; the container is looked up again on every call.
     */
    private void animateOffset(boolean isLeft, int valueStart) {
        ObjectAnimator xAnimator;
        int step = cellCount + 5;
        if (isLeft) {
            marqueeLayout = findViewById(ViewIds.marqueeContainer);
            xAnimator = ObjectAnimator.ofFloat(marqueeLayout, "translationX", valueStart, valueStart - step);
            xAnimator.setDuration(1);
            xAnimator.start();
        } else {
            marqueeLayout = findViewById(ViewIds.marqueeContainer);
            xAnimator = ObjectAnimator.ofFloat(marqueeLayout, "translationX", valueStart, valueStart + step);
            xAnimator.setDuration(1);
            xAnimator.start();
        }
    }

    //返回上层
    public void backButton(View view) {
        // Stops the scroll timer before finishing, then returns RESULT_OK with no data.
        countdownTimer.cancel();
        setResult(RESULT_OK, null);
        finish();
    }

    /**
     * Height of the default display in pixels, read through WindowManager.
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Width of the default display in pixels, read through WindowManager.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made full-screen before the content is set and the marquee is built.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.marqueeActivity);
        initialize();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timers stops further ticks from touching views after the activity is
        // gone. It also ends the blink Timer's thread.
        super.onDestroy();
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (gifTimer != null) {
            gifTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 is the one sent by checkStoragePermission; on a grant, the dialog is reset to 1%
        // and recording starts.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    progressDialog.setProgress(1, "Gif制作中....1%");
                    generateGif();
                } else {
                    // On denial, the control bar hidden by sharButton is restored, scrolling goes
                    // on unless it was paused, and the dialog is closed.
                    RelativeLayout controlLayout = findViewById(ViewIds.controlBar);
                    controlLayout.setAlpha(1f);
                    if (!paused) {
                        countdownTimer.start();
                    }
                    progressDialog.dismiss();
                    Toast.makeText(this, getString(StringIds.permissionDeniedMessage), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Example with step 53, 30 frames and screenLength 2340: moving left from -1580 gives -1633,
     * which is below -1590, so offsetX resets to the screen length. Moving right from 2332 gives
     * 2385, which passes 2332, so offsetX resets to -1590.
     */
    public void scrollStep(boolean isLeft) {
        // Wrap rules: moving left, offsetX resets to the screen length once it drops below -(step
        // * frameCount). Moving right, it resets to -(step * frameCount) once it passes
        // (screenLength / step) * step.
        int step = cellCount + 5;
        if (isLeft) {
            offsetX = offsetX - step;
            if (offsetX < -(step * frameCount))
                offsetX = MarqueeUtils.getScreenLength(this);
            animateOffset(isLeft, offsetX);
        } else {
            offsetX = offsetX + step;
            if (offsetX > (screenLength / step) * step)
                offsetX = -(step * frameCount);
            animateOffset(isLeft, offsetX);
        }
    }

    /**
     * Hides the control bar and cancels the scroll timer first, so only gifTimer moves the marquee
     * while frames are taken; generateGif's finish or a permission denial restores both.
     */
    public void sharButton(View view) {
        RelativeLayout controlLayout = findViewById(ViewIds.controlBar);
        controlLayout.setAlpha(0f);
        countdownTimer.cancel();
        createProgressDialog();
        checkStoragePermission();
    }

    /**
     * Pauses or resumes the scroll timer and swaps the pressed view between its play and pause
     * backgrounds.
     */
    public void stopButton(View view) {
        if (paused) {
            paused = false;
            countdownTimer.start();
            view.setBackgroundResource(DrawableIds.pauseButtonBackground);
        } else {
            paused = true;
            countdownTimer.cancel();
            view.setBackgroundResource(DrawableIds.playButtonBackground);
        }
    }

    //切换控制条的显示
    public void viewButton(View view) {
        // Without autoHide, each press flips the control bar between its up and down positions.
        slideControls(false);
    }

}
