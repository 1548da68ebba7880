package com.garteto.jalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.jalvodor.ui.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen (MainActivity): preview, text, colours, font, toggles, sliders, blink and history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1200dp")
public class MainActivityTest {
    private MainActivity activity;
    private EditText input;
    private ViewGroup preview;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        input = activity.findViewById(ViewIds.inputText);
        preview = activity.findViewById(ViewIds.marqueeContainer);
        idle(50);
    }

    @Test
    public void opensFullScreenWithDefaultTextScrollingLeftRoundAndRound() {
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertEquals("Welcome", input.getText().toString());
        assertTrue(count(preview, 0xFFFC0D1B) > 2000);
        assertTrue(count(preview, 0xFF2D2D2D) > 20000);
        View image = image();
        float x = image.getTranslationX();
        idle(20);
        assertEquals(x - 16, image.getTranslationX(), 0.1);
        idle(10000);
        assertTrue(image.getTranslationX() <= 0 && image.getTranslationX() > -image.getWidth());
    }

    @Test
    public void closingTheKeyboardRebuildsThePreviewOrToastsShortText() {
        View welcome = image();
        type("ab");
        assertEquals(activity.getString(R.string.textTooShort), ShadowToast.getTextOfLatestToast());
        assertSame(welcome, image());

        ShadowToast.reset();
        type("abc");
        assertNull(ShadowToast.getLatestToast());
        assertEquals(image().getWidth() + 200, preview.getChildAt(0).getWidth());

        type("A much longer text");
        assertTrue(image().getWidth() > welcome.getWidth());

        // The clear icon at the right end empties the field, and empty text shows the default.
        tap(input, input.getWidth() - 2, input.getHeight() / 2f);
        assertEquals("", input.getText().toString());
        type("");
        assertEquals(welcome.getWidth(), image().getWidth());
    }

    @Test
    public void textColourButtonsMarkTheirChoiceAndRecolourThePreview() {
        int[] buttons = {ViewIds.gridButton1, ViewIds.gridButton2, ViewIds.gridButton3, ViewIds.gridButton4};
        int[] marks = {ViewIds.textDefaultButton, ViewIds.textCrimsonButton, ViewIds.textPurpleButton,
                ViewIds.textBlueButton, ViewIds.textCustomButton};
        int[] colours = {Color.GREEN, 0xFFDC143C, 0xFF800080, 0xFF1E90FF};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle(50);
            for (int j = 0; j < marks.length; j++) {
                assertEquals(i == j ? 1f : 0f, activity.findViewById(marks[j]).getAlpha(), 0);
            }
            assertTrue(count(preview, colours[i]) > 100);
            assertTrue(i == 0 || count(preview, colours[i - 1]) < 20);
        }
        // Colourful mode runs through the hues: blue too, not only green.
        assertTrue(count(preview, Color.BLUE) < 20);
        activity.findViewById(ViewIds.gridButton1).performClick();
        idle(50);
        assertTrue(count(preview, Color.BLUE) > 100);
    }

    @Test
    public void backgroundButtonsMarkTheirChoiceAndRecolourThePreview() {
        int[] buttons = {ViewIds.presetButton1, ViewIds.presetButton2, ViewIds.presetButton3};
        int[] marks = {ViewIds.bgCrimsonButton, ViewIds.bgPurpleButton, ViewIds.bgBlueButton, ViewIds.bgCustomButton};
        int[] colours = {0xFFDC143C, 0xFF800080, 0xFF1E3A8A};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle(50);
            for (int j = 0; j < marks.length; j++) {
                assertEquals(i == j ? 1f : 0f, activity.findViewById(marks[j]).getAlpha(), 0);
            }
            assertTrue(count(preview, colours[i]) > preview.getWidth() * preview.getHeight() / 2);
        }
    }

    @Test
    public void customColoursArePickedByHueAndBrightnessAndConfirmed() {
        activity.findViewById(ViewIds.gridButton5).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View picker = shadowOf(dialog).getView();
        idle(50);
        View swatch = activity.findViewById(ViewIds.textCustomColorButton);
        // Hue follows x (a third of the way is green), brightness falls with y.
        tap(picker, picker.getWidth() / 3f, picker.getHeight() * 2 / 5f);
        assertTrue(count(swatch, 0xFF008000) > 300);
        tap(picker, picker.getWidth() / 3f, 0);
        assertTrue(count(swatch, Color.GREEN) > 300);
        assertTrue(count(preview, Color.GREEN) < 20);
        tap(picker, picker.getWidth() / 2f, picker.getHeight() - 2);
        assertFalse(dialog.isShowing());
        idle(50);
        assertEquals(1f, activity.findViewById(ViewIds.textCustomButton).getAlpha(), 0);
        assertTrue(count(preview, Color.GREEN) > 2000);

        activity.findViewById(ViewIds.presetButton4).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        picker = shadowOf(dialog).getView();
        idle(50);
        tap(picker, picker.getWidth() * 2 / 3f, 0);
        assertTrue(count(activity.findViewById(ViewIds.bgCustomColorButton), Color.BLUE) > 300);
        tap(picker, picker.getWidth() / 2f, picker.getHeight() - 2);
        assertFalse(dialog.isShowing());
        idle(50);
        assertEquals(1f, activity.findViewById(ViewIds.bgCustomButton).getAlpha(), 0);
        assertTrue(count(preview, Color.BLUE) > preview.getWidth() * preview.getHeight() / 2);
    }

    @Test
    public void fontDialogShowsTheChosenNameAndRedrawsThePreview() {
        int width = image().getWidth();
        activity.findViewById(ViewIds.gridButton6).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Font", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(3);
        idle(50);
        assertFalse(dialog.isShowing());
        assertEquals("Monospace", ((TextView) activity.findViewById(ViewIds.fontNameText)).getText().toString());
        assertNotEquals(width, image().getWidth());
        // Opened again, the dialog preselects the font shown.
        activity.findViewById(ViewIds.gridButton6).performClick();
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void togglesSwitchTheirButtonsAndShapeSwapsTheBackgroundImage() throws Exception {
        ImageView background = activity.findViewById(ViewIds.backgroundImage);
        for (int i = 0; i < 50 && background.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        Bitmap shapeOff = shot(background);
        for (int id : new int[] {ViewIds.presetButton5, ViewIds.presetButton6, ViewIds.sliderButton}) {
            View button = activity.findViewById(id);
            Bitmap off = shot(button);
            button.performClick();
            assertFalse(off.sameAs(shot(button)));
            button.performClick();
            assertTrue(off.sameAs(shot(button)));
        }
        activity.findViewById(ViewIds.presetButton5).performClick();
        for (int i = 0; i < 50 && shapeOff.sameAs(shot(background)); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertFalse(shapeOff.sameAs(shot(background)));
    }

    @Test
    public void directionAndSpeedSetTheScroll() {
        activity.findViewById(ViewIds.sliderButton).performClick();
        idle(0);
        float x = image().getTranslationX();
        idle(20);
        assertEquals(x + 16, image().getTranslationX(), 0.1);

        SeekBar speed = activity.findViewById(ViewIds.speedSeekBar);
        tap(speed, speed.getWidth(), 0);
        idle(0);
        x = image().getTranslationX();
        idle(20);
        assertEquals(x + 33, image().getTranslationX(), 0.1);
    }

    @Test
    public void blinkDimsThePreviewByTheDepthAtTheChosenSpeed() throws Exception {
        SeekBar depth = activity.findViewById(ViewIds.colorSeekBar);
        SeekBar speed = activity.findViewById(ViewIds.brightnessSeekBar);
        tap(depth, depth.getWidth(), 0);
        activity.findViewById(ViewIds.switchView).performClick();
        // A blink is 300 ms at first, so only the first tick comes in 150 ms (or until it comes);
        // at full blink speed it is 50 ms, and several come in 400 ms.
        int[] flips = new int[2];
        for (int phase = 0; phase < 2; phase++) {
            float alpha = preview.getChildAt(0).getAlpha();
            long start = System.nanoTime();
            while (System.nanoTime() - start < (flips[phase] == 0 ? 2000 : phase == 0 ? 150 : 400) * 1000000L) {
                Thread.sleep(5);
                idle(0);
                if (preview.getChildAt(0).getAlpha() != alpha) {
                    alpha = preview.getChildAt(0).getAlpha();
                    flips[phase]++;
                }
            }
            if (phase == 0) {
                assertEquals(0f, alpha, 0);
                tap(speed, speed.getWidth(), 0);
            }
        }
        assertEquals(1, flips[0]);
        assertTrue(flips[1] >= 3);
        activity.findViewById(ViewIds.switchView).performClick();
        assertEquals(1f, preview.getChildAt(0).getAlpha(), 0);
    }

    @Test
    public void startSavesNewTextOnceAndTheDropdownFillsAndDeletes() {
        View start = activity.findViewById(ViewIds.startButton);
        ViewGroup dropdown = activity.findViewById(ViewIds.historyContainer);
        ViewGroup list = activity.findViewById(ViewIds.historyList);
        input.setText("ab");
        start.performClick();
        assertEquals(activity.getString(R.string.textTooShort), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        input.setText("Hello");
        start.performClick();
        assertEquals(MarqueeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        input.requestFocus();
        start.performClick();
        input.setText("World");
        start.performClick();
        input.clearFocus();
        assertEquals(View.GONE, dropdown.getVisibility());
        input.requestFocus();
        idle(50);
        assertEquals(View.VISIBLE, dropdown.getVisibility());
        assertEquals(2, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.history_content);
        assertEquals("Hello", first.getText().toString());

        input.setText("");
        first.performClick();
        assertEquals("Hello", input.getText().toString());
        list.getChildAt(0).findViewById(R.id.history_delete).performClick();
        idle(50);
        assertEquals(1, list.getChildCount());
        assertEquals("World", ((TextView) list.getChildAt(0).findViewById(R.id.history_content)).getText().toString());

        dropdown.getChildAt(1).performClick();
        assertEquals(View.GONE, dropdown.getVisibility());
        input.clearFocus();
        input.requestFocus();
        assertEquals(View.GONE, dropdown.getVisibility());
    }

    @Test
    public void backAndSurveyCloseTheScreen() {
        activity.findViewById(ViewIds.backButton).performClick();
        assertTrue(activity.isFinishing());
        setUp();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View image() {
        return ((ViewGroup) preview.getChildAt(0)).getChildAt(0);
    }

    /** Sets the text, then opens and closes the keyboard (the display's visible frame shrinks and grows back). */
    private void type(String text) {
        input.setText(text);
        for (String size : new String[] {"w480dp-h600dp", "w480dp-h1200dp"}) {
            ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, size);
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        }
        idle(50);
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels of the drawn view close to the colour. */
    private static int count(View view, int colour) {
        Bitmap bitmap = shot(view);
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour)) < 48) {
                    n++;
                }
            }
        }
        return n;
    }
}
