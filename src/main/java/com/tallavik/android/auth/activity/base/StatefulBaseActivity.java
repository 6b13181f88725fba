/*
 * Base activity that forwards its lifecycle events and activity results to the presenters returned
 * by getPresenters. Subclasses supply that array, and it is read again at every event, so its
 * contents may change between calls. Null entries are skipped. Results with request code 115 are
 * routed specially, so that when there are several presenters only one of them handles a sign-in
 * result.
 */
package com.tallavik.android.auth.activity.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tallavik.android.auth.presenter.OOBEPresenter;

public abstract class StatefulBaseActivity extends AppCompatActivity {
    public abstract OOBEPresenter[] getPresenters();

    /**
     * Maps a state code to one presenter callback: 0 is create, 1 start, 2 resume, 3 pause, 4 stop
     * and 5 destroy. Any other code does nothing.
     */
    private void sendState(int state) {
        OOBEPresenter[] presenters = getPresenters();
        // A null or empty array means there is nothing to notify.
        if (presenters == null || presenters.length == 0) return;
        for (OOBEPresenter presenter : presenters) {
            if (presenter != null) {
                switch (state) {
                    case 0: presenter.onCreate(); break;
                    case 1: presenter.onStart(); break;
                    case 2: presenter.onResume(); break;
                    case 3: presenter.onPause(); break;
                    case 4: presenter.onStop(); break;
                    case 5: presenter.onDestroy(); break;
                }
            }
        }
    }

    /**
     * Other request codes, and 115 with a single presenter, reach every non-null presenter in
     * array order. For 115 with several presenters, the loop only records a winner and delivers to
     * it after the loop ends. For example, sign-in times 100, 250 and 250 give the result to the
     * third presenter, because >= lets a later tie replace an earlier one.
     */
    private void sendOnActivityResult(int requestCode, int resultCode, Intent data) {
        OOBEPresenter[] presenters = getPresenters();
        if (presenters == null) return;
        OOBEPresenter lastPresenter = null;
        // Starts at 0, so a presenter whose sign-in time is 0 or more can win the comparison.
        long lastCalllTime = 0;
        for (OOBEPresenter presenter : presenters) {
            if (presenter != null) {
                // With several presenters, request code 115 goes only to the one with the latest sign-in
                if (requestCode == 115 && presenters.length != 1) {
                    if (presenter.getLastSigninExecute() >= lastCalllTime) {
                        lastCalllTime = presenter.getLastSigninExecute();
                        lastPresenter = presenter;
                    }
                } else {
                    presenter.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        if (lastPresenter != null)
            lastPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sendOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sendState(3);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendState(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendState(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendState(2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sendState(4);
    }

    @Override
    protected void onDestroy() {
        // Presenters are told before super.onDestroy is called, unlike the other events, which are
        // sent after their super call.
        sendState(5);
        super.onDestroy();
    }
}
