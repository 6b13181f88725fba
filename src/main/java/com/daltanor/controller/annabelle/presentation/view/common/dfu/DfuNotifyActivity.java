/*
 * Closes itself right after creation without showing any UI.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu;

import android.app.Activity;
import android.os.Bundle;

/**
 * Empty Activity that finishes as soon as it is created
 */
public class DfuNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTaskRoot();
        // Calling finish from onCreate makes Android skip onStart and onResume and go straight to
        // onDestroy.
        finish();
    }
}
