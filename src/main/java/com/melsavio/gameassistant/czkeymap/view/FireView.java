/*
 * A fire key view built on BaseView: it inflates its own layout and sets this key's type and code.
 * On press it shrinks the inner image to 60%, and on release it restores it, each time after the
 * base class handles the event.
 */
package com.melsavio.gameassistant.czkeymap.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melsavio.gameassistant.standalone.R;

public class FireView extends BaseView {

    private ImageView innerImage;

    public FireView(Context context) {
        super(context);
        LayoutInflater.from(viewContext).inflate(R.layout.fire_view, this);
        innerImage = findViewById(R.id.inner_view);
        keyType = 9;
        keyCode = 299;
    }

    @Override
    public void onPress() {
        super.onPress();
        innerImage.setScaleX(0.6f);
        innerImage.setScaleY(0.6f);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        innerImage.setScaleX(1);
        innerImage.setScaleY(1);
    }

    @Override
    protected View getInnerView() {
        return innerImage;
    }

    @Override
    public String getKeyName() {
        return "fire";
    }
}
