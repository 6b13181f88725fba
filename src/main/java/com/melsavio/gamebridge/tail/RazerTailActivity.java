/*
 * Empty activity: onCreate only runs the base implementation and sets no layout.
 */
package com.melsavio.gamebridge.tail;

import android.app.Activity;
import android.os.Bundle;

public class RazerTailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
