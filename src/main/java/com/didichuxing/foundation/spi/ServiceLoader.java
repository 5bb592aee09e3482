/*
 * Exposes the providers that ServiceRegistry holds for one service as a lazy Iterable. Each
 * iterator asks the registry for the provider classes again and instantiates a provider only in
 * next(), through ServiceRegistry.create reached by reflection. Creation failures surface as
 * ServiceConfigurationError.
 */
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.services.ServiceRegistry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Loads the providers of a service from {@link ServiceRegistry}, in the order they were
 * registered. Every provider is a new instance made by the registry's factory for it.
 */
public final class ServiceLoader<S> implements Iterable<S> {

    private final Class<S> service;

    private ServiceLoader(Class<S> service) {
        this.service = service;
    }

    /**
     * A null service fails here, at load time, rather than at the first iteration; no registry
     * lookup happens until iterator() runs.
     */
    public static <S> ServiceLoader<S> load(Class<S> service) {
        if (service == null) {
            throw new IllegalArgumentException("service class is null");
        }
        return new ServiceLoader<>(service);
    }

    /**
     * Returns a new instance of the first provider registered for the service, or null when the
     * service has none.
     */
    public S get() {
        Iterator<S> providers = iterator();
        // Only the first provider class is instantiated; later ones are never created by this
        // call.
        return providers.hasNext() ? providers.next() : null;
    }

    /**
     * Iterates over new instances of the service's providers, in registration order.
     */
    @Override
    public Iterator<S> iterator() {
        final Iterator<Class<? extends S>> classes = ServiceRegistry.getProviders(service).iterator();
        return new Iterator<S>() {
            @Override
            public boolean hasNext() {
                return classes.hasNext();
            }

            @Override
            public S next() {
                return create(classes.next());
            }
        };
    }

    private S create(Class<? extends S> providerClass) {
        try {
            // Invoked with a null receiver, as a static method; cast throws ClassCastException if
            // the returned object is not an instance of the service.
            return service.cast(Registry.CREATE.invoke(null, providerClass));
        } catch (InvocationTargetException e) {
            // Unwrapping makes the provider's own exception the error's cause, rather than the
            // reflective wrapper.
            throw error(providerClass, e.getCause());
        } catch (IllegalAccessException e) {
            throw error(providerClass, e);
        }
    }

    private ServiceConfigurationError error(Class<?> providerClass, Throwable cause) {
        return new ServiceConfigurationError(service.getName() + ": provider "
                + providerClass.getName() + " could not be created", cause);
    }

    /**
     * ServiceRegistry.create is visible to its own package only; it is reached once, here.
     */
    private static final class Registry {
        /**
         * Set once in the holder's static initializer, which the JVM runs on first use in create.
         */
        static final Method CREATE;

        static {
            try {
                CREATE = ServiceRegistry.class.getDeclaredMethod("create", Class.class);
                CREATE.setAccessible(true);
            } catch (NoSuchMethodException e) {
                // A missing method fails class initialization, and every later use of Registry
                // then throws NoClassDefFoundError.
                throw new ExceptionInInitializerError(e);
            }
        }
    }
}
