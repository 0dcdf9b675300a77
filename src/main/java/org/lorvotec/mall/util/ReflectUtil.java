package org.lorvotec.mall.util;

import java.lang.reflect.Method;

/**
 * Reflection lookups that return null instead of throwing.
 */
public class ReflectUtil {

    private static final ReflectUtil INSTANCE = new ReflectUtil();

    private ReflectUtil() {
    }

    public static ReflectUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Finds a method declared by the object's class or one of its superclasses, whatever its
     * visibility, and makes it accessible.
     *
     * @return the method, or null when the object is null or no class declares it
     */
    public Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        if (object == null) {
            return null;
        }
        // Class.getDeclaredMethod sees only that class's own methods, so the loop climbs the
        // superclasses; the match nearest the object's class wins.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                // Lets private, protected and package methods be invoked from outside their class.
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // Try the superclass.
            }
        }
        return null;
    }
}
