/*
 * Drives the full-screen LED display under Robolectric by launching it the way the app does. start
 * types text on the main screen, clicks the chosen settings, passes the launched intent through a
 * parcel and builds MarqueeActivity from it. It keeps the decoded ImageData and the cell pitch
 * step in fields, and every test measures against those. The helpers nextX, drawn and share turn
 * the running clock and the drawn pixels into numbers the tests can compare. Only one display is
 * alive at a time, because start tears down the previous controller before building the next.
 */
package com.garteto.jalvodor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.jalvodor.ui.DrawableIds;
import app.jalvodor.ui.StringIds;
import app.jalvodor.ui.ViewIds;
import marquee.ImageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/** The full-screen LED display (MarqueeActivity): scroll, blink, controls and the GIF share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeActivityTest {
    /**
     * Controller of the display start last built, kept so the next start, or a test, can pause,
     * stop and destroy it before another display is built.
     */
    private ActivityController<MarqueeActivity> display;
    /**
     * The ImageData read back from the last started intent; its pixels, colours, cell size and
     * column count are the expected values the assertions compare against.
     */
    private ImageData data;
    /**
     * Screen pixels per cell, derived in start as (shorter window side − 5) / cell size with
     * integer division; for example a 1000×600 window with cell size 16 gives (600 − 5) / 16 = 37.
     */
    private int step;

    /** Types a text longer than the screen is wide on the main screen, clicks the given settings and starts the display with start's intent. */
    private MarqueeActivity start(int... settingIds) {
        // setup takes the main screen through create, start and resume, so its views exist and can
        // be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(ViewIds.inputText)).setText("Hi 2027");
        ((RecyclerView) main.findViewById(ViewIds.settingsList)).scrollToPosition(2);
        // The scroll only takes effect on the next layout pass, which running the looper triggers;
        // the setting views clicked below are then attached and findViewById can reach them.
        shadowOf(Looper.getMainLooper()).idle();
        // With no ids the main screen's defaults are used unchanged; the ids are clicked in the
        // order given.
        for (int id : settingIds) {
            main.findViewById(id).performClick();
        }
        // The main screen starts the display activity; the shadow records that intent instead of
        // launching anything.
        main.findViewById(ViewIds.startButton).performClick();
        // Through a parcel, as the system hands an intent to the next activity.
        Parcel parcel = Parcel.obtain();
        // Writing the intent out and reading it back gives a freshly deserialised extra, not the
        // object the main screen put in, so ImageData must survive serialisation here as it does
        // on a device.
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // The key must be the one the main screen stores the matrix under, otherwise data is null
        // and every later access fails.
        data = (ImageData) intent.getSerializableExtra("imageData");
        // Null on the first call in each test, since JUnit makes a new test instance per method.
        if (display != null) {
            display.pause().stop().destroy(); // one display at a time, as on a device
        }
        // setup also makes the window visible and lays it out, so the decor view has a real size
        // when step is derived below.
        display = Robolectric.buildActivity(MarqueeActivity.class, intent).setup();
        MarqueeActivity activity = display.get();
        View screen = activity.getWindow().getDecorView();
        step = (Math.min(screen.getWidth(), screen.getHeight()) - 5) / data.getCellSize();
        return activity;
    }

    /** Lets the clock run until the strip moves, and gives its new translationX. */
    private static float nextX(View strip) {
        // Polls the clock in 10 ms steps, at most 100 times (one second of looper time); if the
        // strip never moves, the unchanged value comes back and the caller's assertion fails.
        float x = strip.getTranslationX();
        for (int i = 0; i < 100 && strip.getTranslationX() == x; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return strip.getTranslationX();
    }

    /** The view as it draws itself. */
    private static Bitmap drawn(View view) {
        // A view with zero width or height would make createBitmap throw, so this only works on
        // views that have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in native graphics mode.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The share of the view's drawn pixels that are close to the colour. */
    private static float share(View view, int colour) {
        // Renders the view first, so children, backgrounds and shapes all count.
        Bitmap bitmap = drawn(view);
        int close = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // A pixel counts when it is nearly opaque and its summed RGB distance to the
                // colour is under 40; for instance a target of (255,0,0) and a pixel of (240,10,5)
                // differ by 15 + 10 + 5 = 30, which counts.
                if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour)) < 40) {
                    close++;
                }
            }
        }
        // The result lies between 0 and 1, the fraction of all pixels in the bitmap that matched.
        return close / (float) (bitmap.getWidth() * bitmap.getHeight());
    }

    @Test
    public void displayDrawsEachMatrixPixelAsOneCellOnABoardOfBackgroundCells() {
        // No settings are clicked, so the display runs with the main screen's defaults.
        MarqueeActivity activity = start();
        // The first child of the scrolling container is the view that paints the whole LED matrix.
        View leds = ((ViewGroup) activity.findViewById(ViewIds.marqueeContainer)).getChildAt(0);
        // One column of the matrix per getFrameCount, each step pixels wide, so the strip is
        // exactly that many pitches across.
        assertEquals(data.getFrameCount() * step, leds.getWidth());
        Bitmap bitmap = drawn(leds);
        // The board sits centred vertically; with height 600, cell size 16 and step 37, top is
        // (600 − 592) / 2 = 4.
        int top = (leds.getHeight() - data.getCellSize() * step) / 2;
        // A cell's centre is a solid fill, clear of any anti-aliased edge.
        for (int row = 0; row < data.getCellSize(); row++) {
            for (int column = 0; column < data.getFrameCount(); column++) {
                // pixels holds ARGB colours indexed row first, and each must appear exactly at the
                // centre of its cell.
                assertEquals(data.pixels[row][column], bitmap.getPixel(column * step + step / 2, top + row * step + step / 2));
            }
        }
        // Some text-coloured cells must be drawn, and the background colour must cover over 30 %
        // of the full-screen view.
        assertTrue(share(leds, data.textColor) > 0);
        assertTrue(share(((ViewGroup) activity.findViewById(ViewIds.fullScreenContainer)).getChildAt(0), data.bgColor) > 0.3f);
    }

    @Test
    public void cellsAreSquareOrRoundAndApartOrTouching() {
        float[] shares = new float[4];
        // Each entry is the set of settings clicked before one display: none, preset 5, preset 6,
        // then both.
        int[][] settings = {{}, {ViewIds.presetButton5}, {ViewIds.presetButton6}, {ViewIds.presetButton5, ViewIds.presetButton6}};
        for (int i = 0; i < 4; i++) {
            // Each start destroys the previous display, so only one is measured at a time.
            MarqueeActivity activity = start(settings[i]);
            shares[i] = share(((ViewGroup) activity.findViewById(ViewIds.fullScreenContainer)).getChildAt(0), data.bgColor);
        }
        // Square with gaps, round with gaps, square touching, round touching.
        assertTrue(shares[1] < shares[0] - 0.05f);
        // With square cells touching, more than 85 % of the view matches the background colour.
        assertTrue(shares[2] > 0.85f);
        // Rounding touching cells lowers the match by over 0.1 against square touching cells, yet
        // it stays over 0.1 above square cells with gaps.
        assertTrue(shares[3] < shares[2] - 0.1f && shares[3] > shares[0] + 0.1f);
    }

    @Test
    public void stripScrollsOneCellPerTickLeftOrRightWhenReversedShowingEachColumnAndComesRound() {
        // way is −1 for the default leftward scroll and +1 once the slider button has reversed it.
        for (int way = -1; way <= 1; way += 2) {
            MarqueeActivity activity = way < 0 ? start() : start(ViewIds.sliderButton);
            ViewGroup strip = activity.findViewById(ViewIds.marqueeContainer);
            View screen = activity.findViewById(ViewIds.captureLayout);
            int length = strip.getChildAt(0).getWidth();
            // The strip has to be wider than the screen for the wrap-around check below to mean
            // anything.
            assertTrue(length > screen.getWidth());
            int top = (screen.getHeight() - data.getCellSize() * step) / 2;
            // A column counts as lit when any of its rows holds the text colour; an unlit column
            // can never be marked shown, because the check below requires the text colour in data
            // too.
            boolean[] lit = new boolean[data.getFrameCount()];
            for (int column = 0; column < lit.length; column++) {
                for (int row = 0; row < data.getCellSize(); row++) {
                    lit[column] |= data.pixels[row][column] == data.textColor;
                }
            }
            boolean[] shown = new boolean[lit.length];
            // The very first tick must move the strip by exactly one cell pitch in the scroll
            // direction.
            float x = strip.getTranslationX();
            float next = nextX(strip);
            assertEquals(x + way * step, next, 0);
            // Loops while each tick keeps moving the way of the scroll; the first move the other
            // way is the wrap-around and ends the loop. The loop is capped at 200 ticks.
            for (int i = 0; i < 200 && (next - x) * way > 0; i++) {
                // A column is shown once one of its lit cells is lit on screen.
                Bitmap bitmap = drawn(screen);
                for (int column = 0; column < lit.length; column++) {
                    // The column's centre on screen is the strip offset plus its own position;
                    // centres outside the bitmap are skipped instead of read.
                    int centre = (int) next + column * step + step / 2;
                    for (int row = 0; row < data.getCellSize(); row++) {
                        shown[column] |= data.pixels[row][column] == data.textColor && centre >= 0 && centre < bitmap.getWidth()
                                && bitmap.getPixel(centre, top + row * step + step / 2) == data.textColor;
                    }
                }
                // After the loop, x holds the last position before the jump and next holds the
                // position after it.
                x = next;
                next = nextX(strip);
            }
            // Every lit column was seen lit on screen at some tick during one full pass.
            assertArrayEquals(lit, shown);
            // It jumps back only once it has left the screen, and comes in again from the other side.
            assertTrue(way < 0 ? x + length <= 0 && next >= screen.getWidth() - step : x >= screen.getWidth() && next + length <= step);
        }
    }

    @Test
    public void blinkDimsAndRestoresTheStrip() throws Exception {
        // The switch is clicked before starting; blinking is what this test watches.
        View strip = start(ViewIds.switchView).findViewById(ViewIds.marqueeContainer);
        boolean dimmed = false;
        boolean restored = false;
        // Each round lets 20 ms of real time pass and then runs due looper work, for up to 200
        // rounds, sampling alpha every time.
        for (int i = 0; i < 200 && !restored; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Dimmed means alpha is within 0.01 of 1 − fadeAmount; for example a fadeAmount of 0.6
            // gives an alpha of 0.4.
            dimmed |= Math.abs(strip.getAlpha() - (1 - data.getFadeAmount())) < 0.01f;
            // Restored counts only after a dim has been seen and alpha has returned exactly to 1.
            restored = dimmed && strip.getAlpha() == 1f;
        }
        // Without fadeAmount > 0 the dim alpha would equal 1, and the loop would pass without any
        // blink.
        assertTrue(data.getFadeAmount() > 0 && restored);
    }

    @Test
    public void controlsPauseAndResumeSlideTheBarAndGoBack() {
        MarqueeActivity activity = start();
        View strip = activity.findViewById(ViewIds.marqueeContainer);
        View stop = activity.findViewById(R.id.stop);
        // The pixel at (2,2) of each button drawable stands for its colour; the stop button's
        // share of that colour shows which icon it is drawing.
        int play = BitmapFactory.decodeResource(activity.getResources(), DrawableIds.playButtonBackground).getPixel(2, 2);
        int pause = BitmapFactory.decodeResource(activity.getResources(), DrawableIds.pauseButtonBackground).getPixel(2, 2);
        // Two rounds, so pausing and resuming work more than once.
        for (int round = 0; round < 2; round++) {
            stop.performClick();
            float x = strip.getTranslationX();
            // A whole second of clock while paused must not move the strip.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(x, strip.getTranslationX(), 0);
            assertTrue(share(stop, play) > 0.5f);
            stop.performClick();
            // After resuming, the next tick moves one pitch left, the default direction.
            assertEquals(x - step, nextX(strip), 0);
            assertTrue(share(stop, pause) > 0.5f);
        }

        ViewGroup bar = activity.findViewById(ViewIds.controlBar);
        // The bar starts in place and, after six seconds without a touch, sits 150 pixels above.
        assertEquals(0f, bar.getTranslationY(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(-150f, bar.getTranslationY(), 0);
        // The bar's fourth child toggles it: one click brings it back, the next hides it again.
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, bar.getTranslationY(), 0);
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(-150f, bar.getTranslationY(), 0);

        // Back finishes the display with RESULT_OK.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void eachShareEncodesAnAnimatedGifAndOffersItThroughAChooser() throws Exception {
        // With the permission already granted, sharing goes straight to capture; the refusal path
        // is tested separately.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MarqueeActivity activity = start();
        View strip = activity.findViewById(ViewIds.marqueeContainer);
        // The second share on the same display still gives frames, and only its own.
        for (int round = 0; round < 2; round++) {
            // Clearing the log makes the encodeFrame check below see only this round's entries.
            ShadowLog.clear();
            activity.findViewById(R.id.share).performClick();
            // While frames are captured the bar is hidden at alpha 0 and the progress dialog is
            // up.
            assertEquals(0f, activity.findViewById(ViewIds.controlBar).getAlpha(), 0);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            Intent chooser = null;
            // Polls for the chooser up to 1200 times, each time advancing the looper 100 ms. After
            // the first 50 rounds it also sleeps 100 ms of real time, so encoding work off the
            // main thread can progress.
            for (int i = 0; i < 1200 && chooser == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                chooser = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(i < 50 ? 0 : 100);
            }
            // Running the looper once more lets the dialog's dismissal take effect before it is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the actual send intent, which carries the GIF as a stream uri.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("image/gif", send.getType());
            assertEquals("content://com.example.ledbanner.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
            byte[] gif;
            // Reading through the content resolver goes through the app's file provider, as a
            // receiving app would.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                gif = in.readAllBytes();
            }
            // A GIF89a header and the ';' trailer byte show that the file was written completely.
            assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
            assertEquals(';', gif[gif.length - 1]);
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(gif)));
            // More than one image in the file means the GIF is animated.
            assertTrue(reader.getNumImages(true) > 1);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FileCacheUtils")) {
                // Any encodeFrame log that ends in false fails the test, with the log message as
                // the reason.
                assertFalse(item.msg, item.msg.startsWith("encodeFrame") && item.msg.endsWith("false"));
            }
            // The bar is back and the strip scrolls again.
            assertEquals(1f, activity.findViewById(ViewIds.controlBar).getAlpha(), 0);
            // Scrolling must resume after the share, or nextX returns the same value.
            float x = strip.getTranslationX();
            assertTrue(nextX(strip) != x);
        }
    }

    @Test
    public void refusedStoragePermissionRestoresTheBarClosesTheDialogAndTells() {
        MarqueeActivity activity = start();
        // The permission is not granted here, so share asks for it and hides the bar in the
        // meantime.
        activity.findViewById(R.id.share).performClick();
        View bar = activity.findViewById(ViewIds.controlBar);
        assertEquals(0f, bar.getAlpha(), 0);
        // Request code 2 is what onRequestPermissionsResult below is called with, simulating the
        // user's answer.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(1f, bar.getAlpha(), 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(StringIds.permissionDeniedMessage), ShadowToast.getTextOfLatestToast());
        View strip = activity.findViewById(ViewIds.marqueeContainer);
        float x = strip.getTranslationX();
        // After the refusal, scrolling resumes with the usual one-pitch step to the left.
        assertEquals(x - step, nextX(strip), 0);
    }

    @Test
    public void rightScrollOnCellsFivePixelsWideComesRound() {
        // The reversed intent is kept so a second display can be built from it at a different
        // screen size.
        Intent intent = start(ViewIds.sliderButton).getIntent();
        // The shorter side becomes 5 × cell size + 5, so start's formula (min − 5) / cellSize
        // gives a pitch of 5.
        RuntimeEnvironment.setQualifiers("w" + (5 * data.getCellSize() + 5) + "dp-h" + (10 * data.getCellSize()) + "dp");
        // The previous display is torn down before the small-screen one is built, keeping one
        // display at a time.
        display.pause().stop().destroy();
        View strip = Robolectric.buildActivity(MarqueeActivity.class, intent).setup().get().findViewById(ViewIds.marqueeContainer);
        float x = strip.getTranslationX();
        float next = nextX(strip);
        // Rightward ticks raise x; the loop ends at the first tick that lowers it, which is the
        // wrap-around, and is capped at 1000 ticks.
        for (int i = 0; i < 1000 && next > x; i++) {
            x = next;
            next = nextX(strip);
        }
        assertTrue(next < x);
    }
}
