/*
 * Part of the plain stand-in for the engine's reflection package: a static int constant of a
 * framework class, read by reflection.
 */
package mirror;

public class RefStaticInt {
    private final RefObject<Integer> field;

    public RefStaticInt(String className, String name) {
        field = new RefObject<>(className, name);
    }

    public int get() {
        return field.get(null);
    }
}
