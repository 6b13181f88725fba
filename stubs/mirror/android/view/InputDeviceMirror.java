/*
 * Part of the plain stand-in for the engine's reflection package: hidden members of
 * android.view.InputDevice.
 */
package mirror.android.view;

import mirror.RefMethod;

public class InputDeviceMirror {
    public static RefMethod<Boolean> isExternal = new RefMethod<>("android.view.InputDevice", "isExternal", 0);
}
