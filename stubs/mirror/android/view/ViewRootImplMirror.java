/*
 * Part of the plain stand-in for the engine's reflection package: hidden members of
 * android.view.ViewRootImpl and of its window input receiver.
 */
package mirror.android.view;

import mirror.RefMethod;
import mirror.RefObject;

public class ViewRootImplMirror {
    private static final String CLASS = "android.view.ViewRootImpl";
    public static RefObject<Object> mInputChannel = new RefObject<>(CLASS, "mInputChannel");
    public static RefObject<Object> mInputEventReceiver = new RefObject<>(CLASS, "mInputEventReceiver");
    public static RefMethod<Object> enqueueInputEvent = new RefMethod<>(CLASS, "enqueueInputEvent", 4);

    public static class InputReceiver {
        public static RefMethod<Void> dispose = new RefMethod<>(CLASS + "$WindowInputEventReceiver", "dispose", 0);
    }
}
