/*
 * Sign-in start-up: AuthCore copies the app's sign-in settings into the sign-in preferences, with
 * the third-party callback of the staging or the production service as the staging flag says.
 */
package com.tallavik.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallavik.android.auth.base.BaseAuthConfig;
import com.tallavik.android.auth.utils.ConfigurationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthCoreTest {
    @Test
    public void storesTheSettingsWithTheCallbackOfTheChosenService() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ConfigurationHelper.getInstance(app).getPreferences();

        AuthCore.init(app, new BaseAuthConfig.Builder().setIsStaging(true).setGoogleid("google-id").build());
        assertTrue(prefs.getBoolean("KEY_BOOLEAN_USE_TEST_SERVER", false));
        assertEquals("google-id", prefs.getString("KEY_STRING_GOOGLE_ID", null));
        assertEquals("https://oauth2-staging.vendorapi.example/thirdparty_callback", prefs.getString("KEY_STRING_SSI_CALLBACK", null));

        AuthCore.init(app, new BaseAuthConfig.Builder().setIsStaging(false).build());
        assertFalse(prefs.getBoolean("KEY_BOOLEAN_USE_TEST_SERVER", true));
        assertEquals("https://oauth2.vendor.example/thirdparty_callback", prefs.getString("KEY_STRING_SSI_CALLBACK", null));
    }
}
