/*
 * Section header of the UI kit's profile list (stand-in, as the sign-in service and its kit are
 * not rebuilt): a bold title; the optional click action may be null.
 */
package com.tallavik.android.ui.activity.profilenav.databinding;

import android.content.Context;
import android.view.View;

public class ProfileNavItemHeader extends ProfileNavItem {
    public ProfileNavItemHeader(Context context, int titleRes, View.OnClickListener listener) {
        super(STYLE_HEADER, titleRes, 0, 0, 0, listener, NO_ID);
    }
}
