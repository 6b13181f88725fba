/*
 * Part of the plain stand-in for the engine's reflection package, under the engine's own hidden
 * name. The stand-in gives no such member; its only caller reads it after p.getRealScreenSize,
 * which the stand-in leaves unset.
 */
package mirror.a.b;

import mirror.RefStaticMethod;

public class c_2 {
    public static RefStaticMethod<Object> getDefault = null;
}
