package config;

import com.garteto.jalvodor.R;

import util.ResourceUtils;

/**
 * Addresses that the app ships as string resources (privacy_policy_url, user_agreement_url).
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    public String getPrivacyPolicyUrl() {
        return ResourceUtils.getString(R.string.privacy_policy_url);
    }

    public String getUserAgreementUrl() {
        return ResourceUtils.getString(R.string.user_agreement_url);
    }
}
