/*
 * A dialog with a title, a message and up to three buttons; each setter makes its part visible.
 * Setting a button's text also attaches this dialog as that button's click handler. onClick
 * forwards each press to one DialogInterface.OnClickListener with BUTTON_NEUTRAL, BUTTON_NEGATIVE
 * or BUTTON_POSITIVE. Back and outside touches are ignored and no click dismisses it, so calling
 * code must call dismiss.
 */
package com.melsavio.gameassistant.czkeymap.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melsavio.gameassistant.czkeymap.util.WindowHelper;
import com.melsavio.gameassistant.standalone.R;

public class PromptDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView messageView;
    private DialogInterface.OnClickListener clickListener;

    public PromptDialog(Context context, boolean isAlertDialog) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.prompt_dialog_layout);
        setCanceledOnTouchOutside(false);
        if (isAlertDialog) {
            // With isAlertDialog the window becomes an overlay, using TYPE_APPLICATION_OVERLAY on
            // Android 8.0 and later where apps can no longer use TYPE_SYSTEM_ALERT, so it can
            // appear over other apps, e.g. from a service, when the overlay permission is held.
            getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.prompt_txt);
        WindowHelper.setupDecorView(getWindow().getDecorView());
    }

    public void setOnButtonClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The listener receives the dialog itself and the button constant, and it alone decides
        // whether to dismiss.
        if (id == R.id.neutral_txt) {
            if (clickListener != null) {
                clickListener.onClick(this,BUTTON_NEUTRAL);
            }
        } else if (id == R.id.negative_txt) {
            if (clickListener != null) {
                clickListener.onClick(this,BUTTON_NEGATIVE);
            }
        } else if (id == R.id.positive_txt) {
            if (clickListener != null) {
                clickListener.onClick(this,BUTTON_POSITIVE);
            }
        }
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }


    public void setMessage(int message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setMessage(CharSequence message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }


    public void setNeutralText(int resId) {
        neutralButton().setText(resId);
    }

    public void setNeutralText(CharSequence text) {
        neutralButton().setText(text);
    }

    /**
     * Makes the button visible and attaches the click handler each time text is set; the three
     * helpers differ only in the view id.
     */
    private TextView neutralButton() {
        findViewById(R.id.neutral_txt).setVisibility(View.VISIBLE);
        TextView neutralTxt = findViewById(R.id.neutral_txt);
        neutralTxt.setOnClickListener(this);
        return neutralTxt;
    }

    public void setNegativeText(int resId) {
        negativeButton().setText(resId);
    }

    public void setNegativeText(CharSequence text) {
        negativeButton().setText(text);
    }

    private TextView negativeButton() {
        findViewById(R.id.negative_txt).setVisibility(View.VISIBLE);
        TextView negativeTxt = findViewById(R.id.negative_txt);
        negativeTxt.setOnClickListener(this);
        return negativeTxt;
    }

    public void setPositiveText(int resId) {
        positiveButton().setText(resId);
    }

    public void setPositiveText(CharSequence text) {
        positiveButton().setText(text);
    }

    private TextView positiveButton() {
        findViewById(R.id.positive_txt).setVisibility(View.VISIBLE);
        TextView positiveTxt = findViewById(R.id.positive_txt);
        positiveTxt.setOnClickListener(this);
        return positiveTxt;
    }


    @Override
    public void show() {
        super.show();
        // setupDecorView runs again here on the shown window as well as in the constructor.
        WindowHelper.setupDecorView(getWindow().getDecorView());
    }

    /**
     * Left empty so Back never closes or cancels the dialog.
     */
    @Override
    public void onBackPressed() {
        //DO NOTHING
    }
}
