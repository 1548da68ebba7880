/*
 * Settings screen with rows for the privacy policy, the user agreement and rating the app.
 * onCreate inflates the layout, then bindViews stores the views in fields. setupListeners must run
 * after bindViews because it reads those fields; it hides the VIP and ad banners and wires each
 * row's click handler. The policy pages open in WebActivity, with URLs taken from AppConfig.
 */
package com.garteto.jalvodor;

import config.AppConfig;
import app.jalvodor.ui.LayoutIds;
import app.jalvodor.ui.StringIds;
import app.jalvodor.ui.ViewIds;
import shared.CommonStrings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wm.common.privacy.WebActivity;

public class SettingActivity extends AppCompatActivity {

    ImageView backView;

    RelativeLayout vipBanner;

    RelativeLayout rateLayout;

    RelativeLayout adBanner;

    RelativeLayout policyLayout;
    ImageView logoView;

    private void bindViews() {
        backView = findViewById(ViewIds.backButton);
        vipBanner = findViewById(ViewIds.vipBanner);
        rateLayout = findViewById(ViewIds.rateItem);
        adBanner = findViewById(ViewIds.adBanner);
        logoView = findViewById(ViewIds.logo);
    }

    private void setupListeners() {
        backView.setOnClickListener(this::goBack);
        vipBanner.setVisibility(View.GONE);
        adBanner.setVisibility(View.GONE);

        // The privacy row is looked up here rather than in bindViews, and the user agreement row
        // is never stored in a field.
        policyLayout = findViewById(ViewIds.privacyItem);
        policyLayout.setOnClickListener(this::openPrivacyPolicy);
        findViewById(ViewIds.userAgreementItem).setOnClickListener(this::openUserAgreement);
        rateLayout.setOnClickListener(this::rateApp);
    }

    private void goBack(View v) {
        finish();
    }

    private void openPrivacyPolicy(View v) {
        WebActivity.start(this, AppConfig.getInstance().getPrivacyPolicyUrl(), getString(StringIds.privacyPolicyTitle), null);
    }

    private void openUserAgreement(View v) {
        WebActivity.start(this, AppConfig.getInstance().getUserAgreementUrl(), getString(CommonStrings.userAgreementTitle), null);
    }

    private void rateApp(View v) {
        openMarket(this);
    }

    /**
     * Opens the store page for this app's package through a market: URI. NEW_TASK lets the intent
     * start from any context. If no installed app handles the URI, the ActivityNotFoundException
     * is caught and a toast is shown instead.
     */
    public void openMarket(Context context) {
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, getString(StringIds.marketNotFoundMessage), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.settingActivity);
        bindViews();
        setupListeners();
    }
}
