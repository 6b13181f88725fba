/*
 * Row of the UI kit's profile list (stand-in, as the sign-in service and its kit are not
 * rebuilt): a plain row with a title, an optional icon and a click action. It is also the base of
 * the header, subtitle, spacer and sign-out rows, which differ in style and content; all are drawn
 * with layout kit_item_profile_nav. A row without an id has NO_ID.
 */
package com.tallavik.android.ui.activity.profilenav.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallavik.android.ui.R;

public class ProfileNavItem {
    public static final int NO_ID = -1;

    protected static final int STYLE_ITEM = 0;
    protected static final int STYLE_HEADER = 1;
    protected static final int STYLE_SPACER = 2;
    protected static final int STYLE_SIGNOUT = 3;

    private final int style;
    private final int titleRes;
    private final int subtitleRes;
    private final int iconRes;
    private final int heightRes;
    private final View.OnClickListener listener;
    private final int itemId;

    public ProfileNavItem(Context context, int titleRes, int iconRes, View.OnClickListener listener) {
        this(STYLE_ITEM, titleRes, 0, iconRes, 0, listener, NO_ID);
    }

    protected ProfileNavItem(int style, int titleRes, int subtitleRes, int iconRes, int heightRes,
                             View.OnClickListener listener, int itemId) {
        this.style = style;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.heightRes = heightRes;
        this.listener = listener;
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Fills a row view; a resource of 0 leaves its view hidden.
     */
    public void bind(View row) {
        Context context = row.getContext();
        TextView title = row.findViewById(R.id.profile_nav_item_title);
        TextView subtitle = row.findViewById(R.id.profile_nav_item_subtitle);
        SimpleDraweeView icon = row.findViewById(R.id.profile_nav_item_icon);
        showText(title, titleRes);
        showText(subtitle, subtitleRes);
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        if (iconRes != 0) {
            icon.setActualImageResource(iconRes);
        }
        if (style == STYLE_HEADER) {
            title.setTypeface(null, Typeface.BOLD);
        } else if (style == STYLE_SIGNOUT) {
            title.setTextColor(ContextCompat.getColor(context, R.color.kit_sign_out));
        } else if (style == STYLE_SPACER) {
            row.setMinimumHeight(0);
            ViewGroup.LayoutParams params = row.getLayoutParams();
            params.height = context.getResources().getDimensionPixelSize(heightRes);
            row.setLayoutParams(params);
        }
        row.setOnClickListener(listener);
        row.setClickable(listener != null);
    }

    private static void showText(TextView view, int textRes) {
        view.setVisibility(textRes != 0 ? View.VISIBLE : View.GONE);
        if (textRes != 0) {
            view.setText(textRes);
        }
    }
}
