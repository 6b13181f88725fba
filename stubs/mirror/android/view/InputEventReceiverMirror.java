/*
 * Part of the plain stand-in for the engine's reflection package: hidden members of
 * android.view.InputEventReceiver.
 */
package mirror.android.view;

import mirror.RefMethod;

public class InputEventReceiverMirror {
    private static final String CLASS = "android.view.InputEventReceiver";
    public static RefMethod<Boolean> consumeBatchedInputEvents = new RefMethod<>(CLASS, "consumeBatchedInputEvents", 1);
    public static RefMethod<Void> dispose = new RefMethod<>(CLASS, "dispose", 1);
    public static RefMethod<Void> finishInputEvent = new RefMethod<>(CLASS, "finishInputEvent", 2);
}
