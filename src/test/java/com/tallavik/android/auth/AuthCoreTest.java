/*
 * Sign-in start-up (J26): the app's start runs AuthCore, which copies the app's sign-in settings
 * into the sign-in preferences and starts the Facebook SDK with the stored Facebook id; the
 * add-account entry opens the app's start screen through the sign-in service and closes. The
 * third-party callback is the staging or the production service's, as the staging flag says, and
 * the Facebook SDK takes the id each start gives.
 */
package com.tallavik.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.tallavik.android.auth.activity.AddRazerAccountActivity;
import com.tallavik.android.auth.base.BaseAuthConfig;
import com.tallavik.android.auth.utils.ConfigurationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthCoreTest {
    @Test
    public void appStartSetsUpSignInAndAddAccountOpensTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ConfigurationHelper.getInstance(app).getPreferences();
        assertEquals("GOOGLE_CLIENT_ID_PLACEHOLDER", prefs.getString("KEY_STRING_GOOGLE_ID", null));
        assertTrue(FacebookSdk.isInitialized());
        assertEquals("FACEBOOK_APP_ID_PLACEHOLDER", FacebookSdk.getApplicationId());

        Activity entry = Robolectric.buildActivity(AddRazerAccountActivity.class).create().get();
        Intent splash = shadowOf(entry).getNextStartedActivity();
        assertEquals("com.daltanor.controller.presentation.view.splash.SplashActivity", splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void storesTheSettingsWithTheCallbackOfTheChosenService() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ConfigurationHelper.getInstance(app).getPreferences();

        AuthCore.init(app, new BaseAuthConfig.Builder().setIsStaging(true).setGoogleid("google-id").setFacebookid("fb-id").build());
        assertTrue(prefs.getBoolean("KEY_BOOLEAN_USE_TEST_SERVER", false));
        assertEquals("google-id", prefs.getString("KEY_STRING_GOOGLE_ID", null));
        assertEquals("fb-id", FacebookSdk.getApplicationId());
        assertEquals("https://oauth2-staging.vendorapi.example/thirdparty_callback", prefs.getString("KEY_STRING_SSI_CALLBACK", null));

        AuthCore.init(app, new BaseAuthConfig.Builder().setIsStaging(false).build());
        assertFalse(prefs.getBoolean("KEY_BOOLEAN_USE_TEST_SERVER", true));
        assertEquals("https://oauth2.vendor.example/thirdparty_callback", prefs.getString("KEY_STRING_SSI_CALLBACK", null));
    }
}
