/*
 * Wraps a SeekBar with a title, end labels, and minus and plus buttons that step the value by one.
 * The one listener set through setOnSeekBarChangeListener receives both drags and button steps.
 * Each click reports a start of tracking, changes the progress, and schedules a stop of tracking
 * through a Handler, so the listener sees button use much like a drag. Max and starting progress
 * come from XML attributes, with defaults of 100 and 0.
 */
package com.melsavio.gameassistant.czkeymap.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melsavio.gameassistant.standalone.R;

public class CustomSeekBarView extends RelativeLayout implements View.OnClickListener {

    private SeekBar seekBar;
    private TextView titleView;
    private TextView leftText;
    private TextView rightText;
    private View lessenButton;
    private View increaseButton;

    public CustomSeekBarView(Context context) {
        this(context, null);
    }

    public CustomSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.custom_seekbar_layout, this);
        seekBar = findViewById(R.id.seekbar);
        titleView = findViewById(R.id.seekbar_title);
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
        lessenButton = findViewById(R.id.btn_lessen);
        lessenButton.setOnClickListener(this);
        increaseButton = findViewById(R.id.btn_increase);
        increaseButton.setOnClickListener(this);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBarView);
            titleView.setText(typedArray.getString(R.styleable.CustomSeekBarView_titleName));
            leftText.setText(typedArray.getString(R.styleable.CustomSeekBarView_leftName));
            rightText.setText(typedArray.getString(R.styleable.CustomSeekBarView_rightName));
            seekBar.setMax(typedArray.getInt(R.styleable.CustomSeekBarView_prograssMax, 100));
            seekBar.setProgress(typedArray.getInt(R.styleable.CustomSeekBarView_prograss, 0));
            typedArray.recycle();
        }
    }

    private SeekBar.OnSeekBarChangeListener progressListener;


    @SuppressLint("HandlerLeak")
    private Handler stopTrackingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressListener != null) {
                progressListener.onStopTrackingTouch(seekBar);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (progressListener != null) {
            progressListener.onStartTrackingTouch(seekBar);
        }
        v.setVisibility(VISIBLE);
        if (v == lessenButton) {
            // SeekBar keeps progress between 0 and its max, so a click at either end leaves the
            // value unchanged.
            seekBar.incrementProgressBy(-1);
        } else if (v == increaseButton) {
            seekBar.incrementProgressBy(1);
        }
        // Dropping the pending message first makes the stop a debounce that fires 666 ms after the
        // last click. Three clicks 200 ms apart give three start calls and three steps but only
        // one stop call, 666 ms after the third.
        stopTrackingHandler.removeMessages(0);
        stopTrackingHandler.sendEmptyMessageDelayed(0, 666);
    }

    //隐藏或显示控件
    public void setControlsVisible(boolean visible) {
        int visibility = visible ? VISIBLE : INVISIBLE;
        titleView.setVisibility(visibility);
        leftText.setVisibility(visibility);
        rightText.setVisibility(visibility);
        lessenButton.setVisibility(visibility);
        increaseButton.setVisibility(visibility);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /**
     * The listener is kept for the button path and also set on the SeekBar for drags; passing null
     * stops both.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener progressListener) {
        this.progressListener = progressListener;
        seekBar.setOnSeekBarChangeListener(this.progressListener);
    }

    public int getProgress() {
        return seekBar.getProgress();

    }
}
