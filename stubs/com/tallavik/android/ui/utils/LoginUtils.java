/*
 * Stand-in for the UI kit's sign-in helpers (the sign-in service and its kit are not rebuilt).
 * setUpTermsAndCondition writes the three legal link texts in the given colour; the stand-in has
 * no legal pages, so the texts open nothing, and the last two options of the real kit are unused.
 */
package com.tallavik.android.ui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.tallavik.android.ui.R;

public class LoginUtils {
    private LoginUtils() {
    }

    public static void setUpTermsAndCondition(Activity activity, TextView terms, TextView privacy,
                                              TextView openSource, String colorHex, String option1,
                                              boolean option2) {
        int color = Color.parseColor(colorHex);
        terms.setText(R.string.kit_terms_of_service);
        privacy.setText(R.string.kit_privacy_policy);
        openSource.setText(R.string.kit_open_source);
        terms.setTextColor(color);
        privacy.setTextColor(color);
        openSource.setTextColor(color);
    }
}
