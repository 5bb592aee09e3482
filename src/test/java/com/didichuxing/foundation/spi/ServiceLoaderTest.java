/*
 * Checks the SPI ServiceLoader and ServiceRegistry. Built-in providers for DLocationPlugin iterate
 * in a fixed order. A provider registered at run time is found, and every get makes a new
 * instance. register refuses null arguments with IllegalArgumentException, and a type with no
 * providers yields an empty list and a null get. Greeting and Hello are the interface and
 * implementation registered at run time; Unregistered is never registered.
 */
package com.didichuxing.foundation.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.didi.flp.v3.VDRLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin;
import com.didichuxing.foundation.services.ServiceRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ServiceLoaderTest {

    public interface Greeting {
    }

    public static class Hello implements Greeting {
    }

    private interface Unregistered {
    }

    @Test
    public void registeredProvidersComeInOrder() {
        List<Class<?>> classes = new ArrayList<>();
        for (DLocationPlugin plugin : ServiceLoader.load(DLocationPlugin.class)) {
            classes.add(plugin.getClass());
        }
        // The VDR plugin comes before the default plugin.
        assertEquals(Arrays.asList(VDRLocationPlugin.class, DefaultDLocationPlugin.class), classes);
    }

    @Test
    public void providerRegisteredAtRunTimeIsCreatedAnewOnEachGet() {
        ServiceRegistry.register(Greeting.class, Hello.class);

        ServiceLoader<Greeting> loader = ServiceLoader.load(Greeting.class);
        Greeting first = loader.get();
        assertTrue(first instanceof Hello);
        // get returns a different object on the second call, so instances are not cached.
        assertNotSame(first, loader.get());
    }

    @Test
    public void registerRejectsNullClasses() {
        assertThrows(IllegalArgumentException.class, () -> ServiceRegistry.register(null, Hello.class));
        assertThrows(IllegalArgumentException.class, () -> ServiceRegistry.register(Greeting.class, null));
    }

    @Test
    public void unknownServiceHasNoProviders() {
        assertTrue(ServiceRegistry.getProviders(Unregistered.class).isEmpty());
        // With no provider, get returns null rather than throwing.
        assertNull(ServiceLoader.load(Unregistered.class).get());
    }
}
