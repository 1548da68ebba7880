/*
 * Checks the settings screen by clicking its items and inspecting the intents it starts through
 * the activity shadow. assertPage goes one step further and builds WebActivity from the captured
 * intent, then checks the title it shows and the url its WebView loaded. The rate test covers both
 * outcomes of opening the store page, first with activities resolving and then with resolution
 * checked.
 */
package com.garteto.jalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.jalvodor.ui.ViewIds;
import com.wm.common.privacy.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings screen (SettingActivity) and the page screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity.
     */
    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    @Test
    public void backClosesAndBannersStayHidden() {
        // Both banners stay hidden.
        assertEquals(View.GONE, activity.findViewById(ViewIds.vipBanner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.adBanner).getVisibility());
        activity.findViewById(ViewIds.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        assertPage(ViewIds.privacyItem, "file:///android_asset/privacy_policy.html", "Privacy policy");
    }

    @Test
    public void userAgreementOpensItsPage() {
        assertPage(ViewIds.userAgreementItem, "file:///android_asset/user_agreement.html", "User agreement");
    }

    @Test
    public void rateSendsStoreIntentOrToastsWithoutStore() {
        // By default the shadow package manager lets any intent start, so the first click records
        // a store intent and shows no toast.
        activity.findViewById(ViewIds.rateItem).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.garteto.jalvodor", intent.getDataString());
        // The store intent is started with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, ShadowToast.shownToastCount());

        // From here on, an intent that no activity resolves makes startActivity throw
        // ActivityNotFoundException, so the second click takes the no-store path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(ViewIds.rateItem).performClick();
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
    }

    private void assertPage(int item, String url, String title) {
        activity.findViewById(item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
        // The page's first child is its title TextView and its second is the WebView that loads
        // the url.
        ViewGroup page = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(WebActivity.class, intent).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(title, ((TextView) page.getChildAt(0)).getText().toString());
        // The shadow records the url the WebView was last asked to load, so no page is actually
        // rendered.
        assertEquals(url, shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());
    }
}
