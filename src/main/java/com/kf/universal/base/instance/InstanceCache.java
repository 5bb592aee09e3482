/*
 * Caches one object per class, built through the class's no-argument constructor even when it is
 * private. Lookups first read the concurrent map without locking. On a miss they lock on the Class
 * object and read again before constructing, so two threads asking for the same class get the same
 * object.
 */
package com.kf.universal.base.instance;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p/>
 * InstanceCache [按Class缓存单例，通过反射调用无参构造创建]
 */
public class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    /**
     * <p/>
     * 获取指定Class的单例，创建失败时返回null
     *
     * @param <T>   T
     * @param clazz Class<T>
     * @return T
     */
    public static <T> T getInstance(Class<T> clazz) {
        Object instance = instances.get(clazz);
        if (instance != null) {
            return (T) instance;
        }

        // A thread that waited on this lock finds the object the first thread stored, so only one
        // object is built per class.
        synchronized (clazz) {
            instance = instances.get(clazz);
            if (instance != null) {
                return (T) instance;
            }

            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                T t = constructor.newInstance();
                instances.put(clazz, t);
                return t;
            } catch (Exception ignored) {
                // Here instance is still null, so a construction failure returns null and caches
                // nothing; the next call tries again.
                return (T) instance;
            }
        }
    }

    /**
     * <p/>
     * 移除指定Class的单例
     *
     * @param clazz Class<?>
     */
    public static void removeInstance(Class<?> clazz) {
        // A later getInstance for this class builds a new object.
        instances.remove(clazz);
    }

    /**
     * <p/>
     * 清空所有的Class类型单例
     */
    public static void clearInstances() {
        instances.clear();
    }
}
