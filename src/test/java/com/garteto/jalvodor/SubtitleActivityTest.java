/*
 * Exercises the subtitle screen after a shared @Before step has built SubtitleActivity, checked
 * that the loading dialog is up and waited until the font list has an adapter. The helpers idle,
 * subtitle and item hide the looper clock, the scrolling text view and RecyclerView item lookup.
 * The tests click controls or invoke listeners directly through shadows and then read the
 * subtitle's text, colour, typeface, size and scroll position, or the video view's state.
 */
package com.garteto.jalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.jalvodor.ui.ColorIds;
import app.jalvodor.ui.MarqueeTextView2;
import app.jalvodor.ui.RawIds;
import app.jalvodor.ui.StringIds;
import app.jalvodor.ui.ViewIds;
import dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** The subtitle screen: a scrolling subtitle over a looping background video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1200dp")
public class SubtitleActivityTest {
    /**
     * Rebuilt in start before each test.
     */
    private SubtitleActivity activity;
    /**
     * The dialog showing right after setup, kept so a test can check that font loading later
     * dismissed it.
     */
    private Dialog loading;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(SubtitleActivity.class).setup().get();
        loading = ShadowDialog.getLatestDialog();
        // The loading dialog is already showing once setup returns.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        RecyclerView fonts = activity.findViewById(ViewIds.font_recycler);
        // Waits up to 200 rounds for the font adapter. Each round sleeps 50 ms of real time so
        // work off the main thread can advance, then runs 20 ms of looper time so the result is
        // delivered.
        for (int i = 0; i < 200 && fonts.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle(20);
        }
        // Runs whatever is already due without moving the clock any further.
        idle(0);
    }

    /**
     * Advances the paused main looper's clock by ms and runs the tasks that fall due; 0 runs only
     * tasks that are ready now.
     */
    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MarqueeTextView2 subtitle() {
        // The scrolling subtitle view is the first child of its container.
        return (MarqueeTextView2) ((LinearLayout) activity.findViewById(ViewIds.subtitle_container)).getChildAt(0);
    }

    private View item(int recycler, int position) {
        // Items exist only once the RecyclerView has laid out; an item not laid out gives a null
        // view holder and a NullPointerException here.
        idle(0);
        return ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tenFontsLoadAndThePickedOneDrawsTheSubtitle() {
        assertFalse(loading.isShowing());
        // Exactly ten fonts are listed, named "Font 1" to "Font 10" in order.
        assertEquals(10, ((RecyclerView) activity.findViewById(ViewIds.font_recycler)).getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            TextView name = item(ViewIds.font_recycler, i).findViewById(ViewIds.font_name);
            assertEquals("Font " + (i + 1), name.getText().toString());
        }
        TextView name = item(ViewIds.font_recycler, 3).findViewById(ViewIds.font_name);
        // The fourth font name is drawn in its own typeface, and clicking it gives the subtitle
        // that very Typeface object.
        assertNotSame(Typeface.DEFAULT, name.getTypeface());
        name.performClick();
        assertSame(name.getTypeface(), subtitle().getTypeface());
    }

    @Test
    public void editDialogShowsTheTextAndStaysOpenWhenEmpty() {
        TextView label = activity.findViewById(ViewIds.subtitle_text);
        assertEquals(activity.getString(StringIds.default_subtitle), subtitle().getText().toString());
        label.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming while the field is empty leaves the dialog open and shows the empty-text
        // toast.
        dialog.findViewById(ViewIds.ok_button).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(StringIds.empty_text_toast), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(ViewIds.edit_text)).setText("Hello");
        dialog.findViewById(ViewIds.ok_button).performClick();
        assertFalse(dialog.isShowing());
        // Confirming "Hello" updates both the scrolling subtitle and the label that opens the
        // dialog.
        assertEquals("Hello", subtitle().getText().toString());
        assertEquals("Hello", label.getText().toString());
        label.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.edit_text)).setText("Other");
        // Cancel closes the dialog and drops the typed "Other".
        dialog.findViewById(ViewIds.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Hello", subtitle().getText().toString());
    }

    @Test
    public void colourPicksPaintTheTextAndTheBackground() {
        VideoView video = activity.findViewById(ViewIds.video_view);
        assertEquals(activity.getColor(ColorIds.default_text), subtitle().getCurrentTextColor());
        // The fifth colour item paints the subtitle text.
        item(ViewIds.color_recycler, 4).performClick();
        assertEquals(activity.getColor(ColorIds.green_leaf), subtitle().getCurrentTextColor());
        // The prepared callback is fired by hand, which starts the video playing.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        // The third background item stops the video but leaves the text colour as it was.
        item(ViewIds.background_recycler, 2).performClick();
        assertFalse(video.isPlaying());
        assertEquals(activity.getColor(ColorIds.green_leaf), subtitle().getCurrentTextColor());
        Bitmap bitmap = Bitmap.createBitmap(video.getWidth(), video.getHeight(), Bitmap.Config.ARGB_8888);
        video.draw(new Canvas(bitmap));
        // The centre pixel of the video view then shows the chosen colour.
        assertEquals(activity.getColor(ColorIds.crystal_floor), bitmap.getPixel(video.getWidth() / 2, video.getHeight() / 2));
    }

    @Test
    public void speedAndSizeSlidersSetTheSubtitle() {
        SeekBar speed = activity.findViewById(ViewIds.spacing_seek_bar);
        SeekBar size = activity.findViewById(ViewIds.size_seek_bar);
        // The listeners are called directly. The later values 0 and 20 leave the earlier 7 and 150
        // in force, as the assertions below require.
        shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 7, true);
        shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 0, true);
        shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 150, true);
        shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 20, true);
        // 30 ms of clock lets the new settings take effect before anything is measured.
        idle(30);
        MarqueeTextView2 subtitle = subtitle();
        // 150 sp turns into pixels through the display metrics of the 800×1200 dp configuration.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150, activity.getResources().getDisplayMetrics());
        assertEquals(px, subtitle.getTextSize(), 0.01f);
        int x = subtitle.getScrollX();
        idle(10);
        // Ten milliseconds of clock advance the scroll by exactly 7 pixels.
        assertEquals(7, subtitle.getScrollX() - x);
    }

    @Test
    public void solidScrollsForwardAndOutlineBackward() {
        // In outline style scrollX falls over 50 ms, and in solid style it rises.
        activity.findViewById(ViewIds.outline_style_button).performClick();
        idle(30);
        int x = subtitle().getScrollX();
        idle(50);
        assertTrue(subtitle().getScrollX() < x);
        activity.findViewById(ViewIds.solid_style_button).performClick();
        idle(30);
        x = subtitle().getScrollX();
        idle(50);
        assertTrue(subtitle().getScrollX() > x);
    }

    @Test
    public void addPanelOpensAndCloses() {
        View panel = activity.findViewById(ViewIds.add_panel);
        View controls = activity.findViewById(ViewIds.control_panel);
        // Opening the add panel hides the controls; the close button or a tap on the root panel
        // reverses this.
        activity.findViewById(ViewIds.add_button).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.INVISIBLE, controls.getVisibility());
        activity.findViewById(ViewIds.close_button).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());
        activity.findViewById(ViewIds.add_button).performClick();
        activity.findViewById(ViewIds.root_panel).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void tappingTheBackgroundTogglesTheControls() {
        View controls = activity.findViewById(ViewIds.control_panel);
        View back = activity.findViewById(ViewIds.back_button);
        // The edit dialog is opened and cancelled before the five-second idle that hides the
        // controls and the back button.
        activity.findViewById(ViewIds.subtitle_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.cancel_button).performClick();
        idle(5000);
        assertEquals(View.INVISIBLE, controls.getVisibility());
        assertEquals(View.INVISIBLE, back.getVisibility());
        // Each tap on the root panel flips the controls between visible and invisible.
        activity.findViewById(ViewIds.root_panel).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
        activity.findViewById(ViewIds.root_panel).performClick();
        assertEquals(View.INVISIBLE, controls.getVisibility());
    }

    @Test
    public void choosingAVideoPlaysItInALoop() {
        VideoView video = activity.findViewById(ViewIds.video_view);
        ShadowVideoView shadow = shadowOf(video);
        // Videos are addressed as android.resource uris of the form package/raw id, and the
        // default is the first bundled video.
        String prefix = "android.resource://" + activity.getPackageName() + "/";
        assertEquals(prefix + RawIds.bg_video_1, shadow.getVideoURIString());
        // Once the first background item is picked, the add panel's video list can switch to the
        // third bundled video, and nothing is drawn as a background over the video view.
        item(ViewIds.background_recycler, 0).performClick();
        activity.findViewById(ViewIds.add_button).performClick();
        item(ViewIds.video_list, 2).performClick();
        assertEquals(prefix + RawIds.bg_video_3, shadow.getVideoURIString());
        assertNull(video.getBackground());
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        // Stopping and then firing the completion callback restarts playback, which is how the
        // video loops.
        video.stopPlayback();
        shadow.getOnCompletionListener().onCompletion(null);
        assertTrue(video.isPlaying());
        // Switching to solid style keeps the video playing and leaves it without a background
        // drawable.
        activity.findViewById(ViewIds.solid_style_button).performClick();
        assertTrue(video.isPlaying());
        assertNull(video.getBackground());
    }
}
