/*
 * Part of the plain stand-in for the engine's reflection package: hidden members of
 * android.view.Choreographer.
 */
package mirror.android.view;

import mirror.RefMethod;
import mirror.RefStaticInt;

public class ChoreographerMirror {
    private static final String CLASS = "android.view.Choreographer";
    public static RefMethod<Void> postCallback = new RefMethod<>(CLASS, "postCallback", 3);
    public static RefMethod<Void> removeCallbacks = new RefMethod<>(CLASS, "removeCallbacks", 3);
    public static RefStaticInt CALLBACK_INPUT = new RefStaticInt(CLASS, "CALLBACK_INPUT");
    public static RefMethod<Long> getFrameTimeNanos = new RefMethod<>(CLASS, "getFrameTimeNanos", 0);
}
