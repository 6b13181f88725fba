/*
 * A key marker of the key-map editor: a view group that stands for one mapping, with the kind of
 * key it maps (8 the mouse, 9 fire) and the key code it is bound to. Pressing shows it pressed;
 * subclasses add their art and name.
 */
package com.melsavio.gameassistant.czkeymap.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

public class BaseView extends FrameLayout {
    protected Context viewContext;
    protected int keyType;
    protected int keyCode;

    public BaseView(Context context) {
        super(context);
        viewContext = context;
    }

    public void onPress() {
        getInnerView().setPressed(true);
    }

    public void onRelease() {
        getInnerView().setPressed(false);
    }

    protected View getInnerView() {
        return this;
    }

    public String getKeyName() {
        return KeyEvent.keyCodeToString(keyCode);
    }
}
