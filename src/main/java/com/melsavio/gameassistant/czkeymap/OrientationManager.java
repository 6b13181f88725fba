/*
 * Follows the orientation of a guest process. The touches that conversion holds were placed for
 * the old orientation, so a change releases them in every ConvertCenter of the process.
 */
package com.melsavio.gameassistant.czkeymap;

import android.content.res.Configuration;

import com.melsavio.gameassistant.convert.handler.ConvertCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class OrientationManager {
    private static final OrientationManager INSTANCE = new OrientationManager();

    private final Set<ConvertCenter> centers = Collections.newSetFromMap(new WeakHashMap<ConvertCenter, Boolean>());
    private int orientation = Configuration.ORIENTATION_UNDEFINED;

    public static OrientationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(ConvertCenter center) {
        centers.add(center);
    }

    public void onOrientationChanged(int orientation) {
        ArrayList<ConvertCenter> targets;
        synchronized (this) {
            if (orientation == this.orientation) {
                return;
            }
            this.orientation = orientation;
            targets = new ArrayList<>(centers);
        }
        for (ConvertCenter center : targets) {
            center.releaseAll();
        }
    }
}
