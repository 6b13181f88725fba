/*
 * A mouse key view on BaseStretchView: it sets the key type, centres a mouse image in the base
 * class's contentLayout, and hides the delete button. That button must exist in the base layout,
 * since the lookup result is used without a null check.
 */
package com.melsavio.gameassistant.czkeymap.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melsavio.gameassistant.standalone.R;

public class MouseView extends BaseStretchView {

    public MouseView(Context context) {
        super(context);
        keyType = 8;
        ImageView mIV = new ImageView(context);
        mIV.setBackgroundResource(R.drawable.btn_mouse);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.addView(mIV, lp);
        findViewById(R.id.btn_delete).setVisibility(GONE);
    }

    @Override
    public String getKeyName() {
        return "mouse";
    }
}
