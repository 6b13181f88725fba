/*
 * Part of the plain stand-in for the engine's reflection package: an instance method of a framework
 * class, found by class name, method name and parameter count on first use and called by
 * reflection. A failure to find or call it is thrown as an unchecked exception.
 */
package mirror;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RefMethod<T> {
    private final String className;
    private final String name;
    private final int parameterCount;
    private Method method;

    public RefMethod(String className, String name, int parameterCount) {
        this.className = className;
        this.name = name;
        this.parameterCount = parameterCount;
    }

    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        try {
            return (T) resolve().invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private Method resolve() throws ReflectiveOperationException {
        if (method == null) {
            for (Class<?> c = Class.forName(className); c != null && method == null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(name) && m.getParameterTypes().length == parameterCount) {
                        m.setAccessible(true);
                        method = m;
                        break;
                    }
                }
            }
            if (method == null) throw new NoSuchMethodException(className + "." + name);
        }
        return method;
    }
}
