/*
 * Part of the plain stand-in for the engine's reflection package, under the engine's own hidden
 * name. The stand-in gives no screen-size member, so callers use the display metrics instead.
 */
package mirror.a.b;

import mirror.RefMethod;

public class p {
    public static RefMethod<Object> getRealScreenSize = null;
}
