/*
 * Stand-in sign-in screen of the UI kit (the sign-in service is not rebuilt). Its one button
 * signs in a local user of this device with a fresh session token and returns RESULT_OK to the
 * screen that opened it.
 */
package com.tallavik.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavik.android.auth.certificate.CertAuthenticationModel;
import com.tallavik.android.core.UserDataV7;
import com.tallavik.android.ui.R;
import com.tallavik.android.ui.UiCore;
import com.tallavik.android.ui.base.UiConfig;

import java.util.UUID;

public class AuthActivity extends AppCompatActivity {
    private static final String LOCAL_USER_ID = "LocalUser";
    private static final String LOCAL_USER_EMAIL = "local.user@localhost";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kit_activity_auth);
        UiConfig config = UiCore.getConfig();
        if (config != null && config.getAppNameRes() != 0) {
            ((TextView) findViewById(R.id.kit_auth_app_name)).setText(config.getAppNameRes());
        }
        findViewById(R.id.kit_auth_sign_in).setOnClickListener(v -> {
            CertAuthenticationModel.getInstance().signIn(
                    new UserDataV7(LOCAL_USER_ID, LOCAL_USER_EMAIL, null), UUID.randomUUID().toString());
            setResult(RESULT_OK);
            finish();
        });
    }
}
