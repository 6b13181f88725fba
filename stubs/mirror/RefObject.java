/*
 * Part of the plain stand-in for the engine's reflection package: an instance field of a framework
 * class, read and written by reflection.
 */
package mirror;

import java.lang.reflect.Field;

public class RefObject<T> {
    private final String className;
    private final String name;
    private Field field;

    public RefObject(String className, String name) {
        this.className = className;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public T get(Object receiver) {
        try {
            return (T) resolve().get(receiver);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void set(Object receiver, T value) {
        try {
            resolve().set(receiver, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    Field resolve() throws ReflectiveOperationException {
        if (field == null) {
            field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
        }
        return field;
    }
}
