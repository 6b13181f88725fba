/*
 * Two-line row of the UI kit's profile list (stand-in, as the sign-in service and its kit are not
 * rebuilt): icon, title and subtitle, with an id by which the screen finds its view holder.
 */
package com.tallavik.android.ui.activity.profilenav.databinding;

import android.content.Context;
import android.view.View;

public class ProfileNavItemSubtitle extends ProfileNavItem {
    public ProfileNavItemSubtitle(Context context, int titleRes, int iconRes, int subtitleRes,
                                  View.OnClickListener listener, int itemId) {
        super(STYLE_ITEM, titleRes, subtitleRes, iconRes, 0, listener, itemId);
    }
}
