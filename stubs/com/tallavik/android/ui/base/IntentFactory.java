/*
 * Stand-in for the UI kit's intent factory (the sign-in service and its kit are not rebuilt).
 * Both sign-in intents open the stand-in sign-in screen; the landing page is the app's profile
 * screen given to UiCore; feedback goes to the apps on the device that take a text message.
 */
package com.tallavik.android.ui.base;

import android.content.Context;
import android.content.Intent;

import com.tallavik.android.ui.R;
import com.tallavik.android.ui.UiCore;
import com.tallavik.android.ui.activity.AuthActivity;

public class IntentFactory {
    private IntentFactory() {
    }

    public static Intent createAuth(Context context) {
        return new Intent(context, AuthActivity.class);
    }

    /**
     * The arguments after the context choose among the real sign-in screens; the stand-in has
     * one.
     */
    public static Intent CreateAuthIntent(Context context, Object option1, boolean option2, int option3,
                                          boolean option4, boolean option5) {
        return createAuth(context);
    }

    /**
     * The chooser returns to the screen that opened it, so the landing page is not started again.
     */
    public static Intent CreateFeedbackIntent(Context context, Intent landingPage) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.kit_feedback_subject));
        return Intent.createChooser(send, context.getString(R.string.profile_nav_feedback));
    }

    public static Intent getLandingPageIntent(Context context) {
        return new Intent(context, UiCore.getProfileActivity());
    }
}
