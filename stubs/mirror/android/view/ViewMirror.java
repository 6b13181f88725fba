/*
 * Part of the plain stand-in for the engine's reflection package: hidden members of android.view.View.
 */
package mirror.android.view;

import mirror.RefMethod;

public class ViewMirror {
    public static RefMethod<Object> getViewRootImpl = new RefMethod<>("android.view.View", "getViewRootImpl", 0);
}
