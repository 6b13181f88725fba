/*
 * Stand-in for the sign-in service's first-run presenter (the service itself is not rebuilt).
 * StatefulBaseActivity forwards its lifecycle events and activity results to it; the stand-in
 * has no sign-in flow of its own, so the events do nothing and no sign-in has been started
 * (getLastSigninExecute is 0).
 */
package com.tallavik.android.auth.presenter;

import android.content.Intent;

public class OOBEPresenter {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Time of the last sign-in this presenter started; it starts none.
     */
    public long getLastSigninExecute() {
        return 0;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
