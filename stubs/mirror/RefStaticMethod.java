/*
 * Part of the plain stand-in for the engine's reflection package: a static method of a framework
 * class, called by reflection.
 */
package mirror;

public class RefStaticMethod<T> {
    private final RefMethod<T> method;

    public RefStaticMethod(String className, String name, int parameterCount) {
        method = new RefMethod<>(className, name, parameterCount);
    }

    public T call(Object... args) {
        return method.call(null, args);
    }
}
