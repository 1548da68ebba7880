package com.garteto.jalvodor;

import android.app.Activity;
import android.os.Bundle;

/**
 * Purchase description: shows how the subscriptions work.
 */
public class DingYueShuoMingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingyueshuoming);
    }
}
