/*
 * Sign-out row of the UI kit's profile list (stand-in, as the sign-in service and its kit are not
 * rebuilt); the click action is the app's.
 */
package com.tallavik.android.ui.activity.profilenav.databinding;

import android.view.View;

import com.tallavik.android.ui.R;

public class ProfileNavItemSignout extends ProfileNavItem {
    public ProfileNavItemSignout(View.OnClickListener listener) {
        super(STYLE_SIGNOUT, R.string.profile_sign_out, 0, 0, 0, listener, NO_ID);
    }
}
