/*
 * Empty gap of the UI kit's profile list (stand-in, as the sign-in service and its kit are not
 * rebuilt), as high as the given dimension.
 */
package com.tallavik.android.ui.activity.profilenav.databinding;

import android.content.Context;

public class ProfileNavItemSpacer extends ProfileNavItem {
    public ProfileNavItemSpacer(Context context, int heightRes, int itemId) {
        super(STYLE_SPACER, 0, 0, 0, heightRes, null, itemId);
    }
}
