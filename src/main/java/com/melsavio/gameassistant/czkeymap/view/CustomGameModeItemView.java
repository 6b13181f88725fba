/*
 * A clickable row for one game mode, showing a title and a check icon. The constructor inflates
 * the row layout, fixes its height and top margin from dimension resources, and takes the title
 * from the title attribute. select and deselect switch the text color, background and check icon,
 * and bindMode sets the title and the stored mode number. The row keeps no selected flag, so the
 * caller must deselect the other rows itself.
 */
package com.melsavio.gameassistant.czkeymap.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsavio.gameassistant.standalone.R;

public class CustomGameModeItemView extends LinearLayout {
    TextView titleView;
    ImageView checkedView;
    public Context context;

    public CustomGameModeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.custom_mode_item_view, this);
        titleView = findViewById(R.id.item_title);
        checkedView = findViewById(R.id.item_checked_state);
        // These params hold only until a parent assigns its own; adding the row with other layout
        // params replaces this height and margin.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.game_mode_item_view_height));
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.game_mode_item_view_margin_top);
        setLayoutParams(params);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGameModeItem);
        if (typedArray != null) {
            // getString gives null when the attribute is absent, which leaves the title empty
            // until bindMode sets it.
            titleView.setText(typedArray.getString(R.styleable.CustomGameModeItem_title));
            typedArray.recycle();
        }
        setClickable(true);
        setBackgroundResource(R.drawable.game_mode_item_selector);
    }

    public CustomGameModeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGameModeItemView(Context context) {
        this(context, null);
    }

    public void deselect() {
        if (titleView != null) {
            titleView.setTextColor(getResources().getColor(R.color.game_mode_text_color_normal));
        }

        setBackgroundResource(R.drawable.game_mode_item_selector);
        if (checkedView != null) {
            checkedView.setVisibility(GONE);
        }
    }

    public void select() {
        if (titleView != null) {
            titleView.setTextColor(getResources().getColor(R.color.game_mode_text_color_selected));
        }

        setBackgroundResource(R.drawable.game_mode_item_select_selector);
        if (checkedView != null) {
            checkedView.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the text now shown, from XML or bindMode, or an empty string if the title view was
     * not found.
     */
    public String getModeText() {
        if (titleView != null) {
            return titleView.getText().toString();
        }
        return "";
    }

    int modeIndex;
    public void bindMode(int gameMode,String text) {
        modeIndex = gameMode;
        if (titleView != null) {
            titleView.setText(text);
        }
    }
}
