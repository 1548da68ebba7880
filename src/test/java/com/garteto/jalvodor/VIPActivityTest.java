/*
 * Drives VIPActivity under Robolectric against the shared PayManager.instance, whose pay always
 * reports failure. Each test first arranges PayManager or SharedPreferences state, then builds a
 * fresh activity with start(), clicks views and checks toasts, text colors or started intents.
 */
package com.garteto.jalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lafonapps.pay.core.PayManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Subscription screen (VIPActivity) and the purchase description it opens. */
@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {

    private static final int[] BUTTONS = {R.id.btn_month, R.id.btn_threemonth, R.id.btn_year};

    /**
     * PayManager.instance is static and outlives every activity, so it is reset after each test;
     * otherwise a subscription set in one test would make later tests see a subscriber.
     */
    @After
    public void endSubscription() {
        PayManager.instance.setSubscription(null);
        PayManager.instance.orderNumber = 0;
    }

    private VIPActivity start() {
        return Robolectric.buildActivity(VIPActivity.class).setup().get();
    }

    @Test
    public void showsSubscriptionState() {
        TextView line = start().findViewById(R.id.dingyuetime);
        assertTrue(line.getText().toString().startsWith("VIP"));
        assertEquals(0xFF9E9E9E, line.getCurrentTextColor());

        // A second activity is built so that the new state is read at startup: isSubscribed is now
        // true and getExpirationDate gives this date.
        PayManager.instance.setSubscription("2030-01-31");
        line = start().findViewById(R.id.dingyuetime);
        assertTrue(line.getText().toString().endsWith("2030-01-31"));
        assertEquals(0xFFFF9800, line.getCurrentTextColor());
    }

    @Test
    public void eachPurchaseSendsNextOrderNumberAndToastsFailure() {
        // Seeds the stored order counter at 2. Each click below is then expected to call
        // setOrderInfo with 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("Vipnum", Context.MODE_PRIVATE)
                .edit().putInt("vipnumber", 2).commit();
        VIPActivity activity = start();
        for (int i = 0; i < BUTTONS.length; i++) {
            // Cleared before each click, so that the check proves this click set the number.
            PayManager.instance.orderNumber = 0;
            activity.findViewById(BUTTONS[i]).performClick();
            assertEquals(3, PayManager.instance.orderNumber);
            // Each failed purchase shows two toasts, and the count is cumulative: 2 after the
            // first button and 6 after the third. The latest toast must be the failure text.
            assertEquals(2 * (i + 1), ShadowToast.shownToastCount());
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void activeSubscriptionRefusesPurchase() {
        PayManager.instance.setSubscription("2030-01-31");
        VIPActivity activity = start();
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("You are already subscribed", ShadowToast.getTextOfLatestToast());
        }
        // orderNumber starts at 0, so 0 here means no refused click reached setOrderInfo.
        assertEquals(0, PayManager.instance.orderNumber);
    }

    @Test
    public void descriptionOpensItsScreen() {
        VIPActivity activity = start();
        activity.findViewById(R.id.tv_goumaishuoming).performClick();
        // getNextStartedActivity hands back the fired intent without launching it, so the
        // description screen is built from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DingYueShuoMingActivity.class.getName(), intent.getComponent().getClassName());
        ViewGroup content = Robolectric.buildActivity(DingYueShuoMingActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        // The first child of the content root is the view passed to setContentView.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Subscriptions renew"));
    }

    @Test
    public void closeFinishes() {
        VIPActivity activity = start();
        activity.findViewById(R.id.ray_delete).performClick();
        assertTrue(activity.isFinishing());
    }
}
