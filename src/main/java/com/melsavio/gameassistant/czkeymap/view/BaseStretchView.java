/*
 * A key marker that can be resized: its content sits in a relative layout, with a delete button
 * in the corner.
 */
package com.melsavio.gameassistant.czkeymap.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.melsavio.gameassistant.standalone.R;

public class BaseStretchView extends BaseView {
    protected RelativeLayout contentLayout;

    public BaseStretchView(Context context) {
        super(context);
        LayoutInflater.from(viewContext).inflate(R.layout.base_stretch_view, this);
        contentLayout = findViewById(R.id.content_layout);
    }
}
