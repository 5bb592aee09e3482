/*
 * Maps each service interface class to an ordered set of provider classes that implement it, and
 * maps each provider class to a Callable that builds a new instance of it. The static initializer
 * fills both tables through registerFactory when the class loads, and register can add more
 * entries later, creating instances by reflective no-arg construction. A caller first enumerates
 * the implementations of a service with getProviders and then passes a chosen provider class to
 * create, which runs that provider's factory. Every static method is synchronized on the class,
 * and both LinkedHashMaps and every per-service LinkedHashSet keep insertion order, which is the
 * order getProviders reports.
 */
package com.didichuxing.foundation.services;

import com.didi.beatles.im.plugin.IMHostServiceImpl;
import com.didi.beatles.im.protocol.host.IMHostService;
import com.didi.beatles.im.utils.imageloader.BtsImageLoaderGlideModule;
import com.didi.beatles.im.utils.imageloader.IBtsImageLoader;
import com.didi.common.map.adapter.didiadapter.PlatformMapAdapter;
import com.didi.common.map.adapter.emptymapadapter.EmptyMapAdapter;
import com.didi.commoninterfacelib.web.AbsPlatformWebPageProxy;
import com.didi.flp.v3.VDRLocationPlugin;
import com.didi.greatwall.frame.component.act.GreatWallNativeProcedureComponent;
import com.didi.greatwall.frame.component.act.GreatWallWebComponent;
import com.didi.greatwall.frame.component.queue.GreatWallQueueComponentB;
import com.didi.greatwall.frame.component.queue.GreatWallQueueComponentC;
import com.didi.greatwall.frame.component.queue.GreatWallQueueComponentHost;
import com.didi.greatwall.frame.component.queue.GreatWallQueueComponentD;
import com.didi.greatwall.frame.component.host.GreatWallComponentPlugin;
import com.didi.greatwall.frame.component.host.GreatWallComponentExtension;
import com.didi.nav.driving.sdk.DrivingNavigationProvider;
import com.didi.nav.sdk.driver.data.DriverDataService;
import com.didi.nav.sdk.driver.utils.DriverSugUtilsCallback;
import com.didi.payment.sign.web.WalletWebActivityIntent;
import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ShareServiceProvider;
import com.didi.sdk.business.api.SecurityReportServiceProvider;
import com.didi.sdk.business.api.TtsServiceProvider;
import com.didi.sdk.business.api.ToastServiceProvider;
import com.didi.sdk.business.api.DrnServiceProvider;
import com.didi.sdk.business.api.AppEventServiceProvider;
import com.didi.sdk.business.api.FaceServiceProvider;
import com.didi.sdk.business.api.StorageServiceProvider;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didi.sdk.business.api.LocationServiceProvider;
import com.didi.sdk.business.api.AppRouterServiceProvider;
import com.didi.sdk.business.api.AppPageServiceProvider;
import com.didi.sdk.business.api.ApolloServiceProvider;
import com.didi.sdk.business.api.AppTraceServiceProvider;
import com.didi.sdk.business.api.HybridServiceProvider;
import com.didi.sdk.business.api.LoggerServiceProvider;
import com.didi.sdk.business.api.MsgAudioPlayerServiceProvider;
import com.didi.sdk.business.api.AppInfoServiceProvider;
import com.didi.sdk.business.api.PayServiceProvider;
import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.business.api.AppActivityServiceProvider;
import com.didi.sdk.business.api.QrScanServiceProvider;
import com.didi.sdk.business.api.AppSchemeServiceProvider;
import com.didi.sdk.business.api.SafeDrivingServiceProvider;
import com.didi.sdk.business.core.carstatus.OnlineStateBusinessServiceProviderImpl;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessServiceProvider;
import com.didi.sdk.business.core.safety.api.SafetyBusinessServiceProvider;
import com.didi.sdk.business.core.safety.impl.SafetyBusinessServiceProviderImpl;
import com.didi.sdk.foundation.net.NetRequestLogInterceptor;
import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.RequestParamsResolveInterceptor;
import com.didi.sdk.foundation.passport.DriverInfoServiceProviderImpl;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didi.sdk.push.Dns;
import com.didi.sdk.push.HonorPushComponent;
import com.didi.sdk.push.HwPushComponent;
import com.didi.sdk.push.ISetting;
import com.didi.sdk.push.LogEventHandler;
import com.didi.sdk.push.LogUploadHandler;
import com.didi.sdk.push.PushAuxiliaryController;
import com.didi.sdk.push.PushConnectionListener;
import com.didi.sdk.push.PushConnectionMonitor;
import com.didi.sdk.push.PushDriverSetting;
import com.didi.sdk.push.PushInitedListener;
import com.didi.sdk.push.PushReConnectionHandler;
import com.didi.sdk.push.PushReceiveListener;
import com.didi.sdk.push.SocketHttpDns;
import com.didi.sdk.push.log.LogEventListener;
import com.didi.sdk.push.mi.MiPushComponent;
import com.didi.sdk.push.oppo.OppoPushComponent;
import com.didi.sdk.push.proxy.LogupBindListener;
import com.didi.sdk.push.ui.LogEventStateHandler;
import com.didi.sdk.push.vivo.VivoPushComponent;
import com.didi.security.wireless.adapter.AuthInterceptor;
import com.didi.security.wireless.adapter.AuthInterceptorRabbit;
import com.didi.security.wireless.adapter.SignInterceptor;
import com.didi.security.wireless.adapter.SignInterceptorRabbit;
import com.didi.tools.performance.pagespeed.PageSpeedFoundationInterceptor;
import com.didi.tools.performance.pagespeed.PageSpeedOkhttpInterceptor;
import com.didi.unifylogin.base.net.LoginNetInterceptor;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory;
import com.didichuxing.foundation.net.rpc.http.HttpUtilExtension;
import com.didichuxing.security.challenge.DiChallengeInterceptor;
import com.didichuxing.security.challenge.DiChallengeInterceptorRabbit;
import com.didichuxing.swarm.toolkit.ToggleLoggerService;
import com.didichuxing.unifybridge.adapter.rn.IRNUniBridge;
import com.didichuxing.unifybridge.adapter.rn.RNUniBridge;
import com.didichuxing.unifybridge.core.impl.IFakeFusionBridge;
import com.didichuxing.unifybridge.fakefusion.FakeFusionBridge;
import com.didiglobal.domainservice.IDomainService;
import com.peltelin.driver.app.DriverApplicationDelegate;
import com.peltelin.driver.app.providerdelegate.AppTraceProviderDelegate;
import com.kf.universal.base.hybrid.UniversalCouponsIntent;
import com.kf.universal.base.web.WebActivityIntent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;

/**
 * Registry of service interfaces, the provider classes implementing them and the factories creating the providers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ServiceRegistry {

    // The only constructor, and it is private; together with abstract this means no code outside
    // this class body can instantiate or subclass the type, so all use goes through the static
    // members.
    private ServiceRegistry() {
    }

    /**
     * 注册服务提供者的类名称。
     */
    public static synchronized <S, P extends S> void register(Class<S> serviceClass,
            Class<P> providerClass) {
        // Rejecting nulls keeps both tables free of null keys. LinkedHashMap and LinkedHashSet
        // would accept a null without complaint, and a later getProviders(null) or create(null)
        // would then match it instead of finding nothing.
        if (serviceClass == null) {
            throw new IllegalArgumentException("service class is null");
        }
        if (providerClass == null) {
            throw new IllegalArgumentException("provider class is null");
        }
        // The factory captures providerClass and calls newInstance only when create runs, not now.
        // A class without an accessible no-arg constructor therefore registers without error, and
        // the failure surfaces later as an exception thrown out of create.
        registerFactory(serviceClass, providerClass, new Callable<P>() {

            @Override
            public P call() throws Exception {
                // Each call makes a new object, so two create calls for a class registered here
                // return distinct instances; nothing in this registry caches them.
                return providerClass.newInstance();
            }
        });
    }

    // Private and synchronized. register reaches it while already holding the class monitor, which
    // is reentrant, and the static initializer calls it while the class is being initialized. The
    // bound P extends S lets only providers that implement the service enter a service's set,
    // which is what makes the raw casts in getProviders and create hold.
    private static synchronized <S, P extends S> void registerFactory(Class<S> serviceClass,
            Class<P> providerClass,
            Callable<P> factory) {
        // Returns null the first time a service is seen; after that it returns the same mutable
        // set that earlier registrations filled.
        Set<Class<?>> providers = providersByService.get(serviceClass);
        if (providers == null) {
            // A LinkedHashSet keeps first-add order, and adding a provider that is already present
            // neither duplicates it nor moves it. For example, MapAdapter gets PlatformMapAdapter
            // and then EmptyMapAdapter, and its set iterates in that order.
            providers = new LinkedHashSet<>();
        }
        providers.add(providerClass);
        // When the set already existed this puts the same object back under the same key.
        // LinkedHashMap does not move a key that is re-inserted, so the service keeps the position
        // of its first registration.
        providersByService.put(serviceClass, providers);
        // Factories are keyed by provider class alone, not by the service-provider pair.
        // Registering one provider under a second service replaces the factory that both services
        // now share; LogUploadHandler and ConfigResetter below each get their factory replaced
        // this way.
        factoriesByProvider.put(providerClass, factory);
    }

    /**
     * 枚举一个服务的实现类。
     */
    public static synchronized <S> Set<Class<? extends S>> getProviders(Class<S> serviceClass) {
        // The raw Set cast is needed because the map erases element types to Class<?>; it holds
        // because registerFactory admits only providers bounded by the service type.
        Set<Class<? extends S>> providers = (Set) providersByService.get(serviceClass);
        // An unknown service yields an immutable empty set, never null. For a known service the
        // caller gets a read-only view over the live set, so providers that register adds later
        // for the same service show up through a view obtained earlier.
        return providers == null ? Collections.<Class<? extends S>>emptySet()
                : Collections.unmodifiableSet(providers);
    }

    /**
     * Creates a new provider instance through the factory registered for the provider class.
     */
    static synchronized <S> S create(Class<? extends S> providerClass) throws Exception {
        // The provider class must have been registered first, under any service. Otherwise get
        // returns null and the call on the next line throws NullPointerException. Passing the
        // service class instead of a provider class also finds nothing, since services are not
        // keys in this map.
        Callable<? extends S> factory = (Callable) factoriesByProvider.get(providerClass);
        // Whatever the factory throws, for example an exception from a constructor or from
        // reflective newInstance, propagates unchanged to the caller of create.
        return factory.call();
    }

    // Keyed by service class, with each value a set of provider classes in registration order.
    // This field is declared before the static block, so its initializer runs first; if the static
    // block were placed above these two declarations, registerFactory would run against null
    // fields.
    private static final Map<Class<?>, Set<Class<?>>> providersByService = new LinkedHashMap<>();

    // Holds exactly one factory per provider class; a later registration of the same provider
    // replaces the earlier entry.
    private static final Map<Class<?>, Callable<?>> factoriesByProvider = new LinkedHashMap<>();

    static {
        // Opens the built-in table. The entries follow one shape: an anonymous Callable whose
        // instantiate helper calls the provider's constructor directly and whose call forwards to
        // it, so every create call yields a new BankOcrProvider. It is the only provider under
        // AoeCoreService.
        registerFactory(com.didi.aoe.core.AoeCoreService.class, com.didi.aoe.bankocr.BankOcrProvider.class, new Callable<com.didi.aoe.bankocr.BankOcrProvider>() {
            public com.didi.aoe.bankocr.BankOcrProvider instantiate() throws Exception {
                return new com.didi.aoe.bankocr.BankOcrProvider();
            }

            // call is the method create invokes; it only forwards to instantiate, so the
            // construction sits in one named method of the anonymous class.
            @Override
            public com.didi.aoe.bankocr.BankOcrProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // IMHostServiceImpl is the only provider under IMHostService, so
        // getProviders(IMHostService.class) returns a one-element view.
        registerFactory(IMHostService.class, IMHostServiceImpl.class, new Callable<IMHostServiceImpl>() {
            public IMHostServiceImpl instantiate() throws Exception {
                return new IMHostServiceImpl();
            }

            @Override
            public com.didi.beatles.im.plugin.IMHostServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only entry under IBtsImageLoader. Because these factories use new rather than
        // reflection, this source compiles only if each listed provider has an accessible no-arg
        // constructor, unlike classes added through register.
        registerFactory(IBtsImageLoader.class, BtsImageLoaderGlideModule.class, new Callable<BtsImageLoaderGlideModule>() {
            public BtsImageLoaderGlideModule instantiate() throws Exception {
                return new BtsImageLoaderGlideModule();
            }

            @Override
            public com.didi.beatles.im.utils.imageloader.BtsImageLoaderGlideModule call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of two MapAdapter providers. Since the per-service set keeps insertion order,
        // getProviders lists PlatformMapAdapter before EmptyMapAdapter.
        registerFactory(com.didi.common.map.MapAdapter.class, PlatformMapAdapter.class, new Callable<PlatformMapAdapter>() {
            public PlatformMapAdapter instantiate() throws Exception {
                return new PlatformMapAdapter();
            }

            @Override
            public com.didi.common.map.adapter.didiadapter.PlatformMapAdapter call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second MapAdapter provider. This call finds the set made by the previous entry, appends
        // EmptyMapAdapter, and puts the same set back, leaving the map's key order unchanged.
        registerFactory(com.didi.common.map.MapAdapter.class, EmptyMapAdapter.class, new Callable<EmptyMapAdapter>() {
            public EmptyMapAdapter instantiate() throws Exception {
                return new EmptyMapAdapter();
            }

            @Override
            public com.didi.common.map.adapter.emptymapadapter.EmptyMapAdapter call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of three AbsPlatformWebPageProxy providers, in the order UniversalCouponsIntent,
        // WebActivityIntent, WalletWebActivityIntent; a caller walking getProviders sees them in
        // that sequence.
        registerFactory(AbsPlatformWebPageProxy.class, UniversalCouponsIntent.class, new Callable<UniversalCouponsIntent>() {
            public UniversalCouponsIntent instantiate() throws Exception {
                return new UniversalCouponsIntent();
            }

            @Override
            public com.kf.universal.base.hybrid.UniversalCouponsIntent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second AbsPlatformWebPageProxy provider. Its factory is stored under WebActivityIntent
        // alone, so create must be given this exact class; passing the service class finds no
        // factory.
        registerFactory(AbsPlatformWebPageProxy.class, WebActivityIntent.class, new Callable<WebActivityIntent>() {
            public WebActivityIntent instantiate() throws Exception {
                return new WebActivityIntent();
            }

            @Override
            public com.kf.universal.base.web.WebActivityIntent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third and last AbsPlatformWebPageProxy provider. A provider that register adds later for
        // this service would be placed after it.
        registerFactory(AbsPlatformWebPageProxy.class, WalletWebActivityIntent.class, new Callable<WalletWebActivityIntent>() {
            public WalletWebActivityIntent instantiate() throws Exception {
                return new WalletWebActivityIntent();
            }

            @Override
            public com.didi.payment.sign.web.WalletWebActivityIntent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DrnCore. DrnServiceProvider further down is a separate key with
        // its own provider, so the two sets never share members.
        registerFactory(com.didi.drn.api.core.DrnCore.class, com.didi.sdk.foundation.drn.DrnProvider.class, new Callable<com.didi.sdk.foundation.drn.DrnProvider>() {
            public com.didi.sdk.foundation.drn.DrnProvider instantiate() throws Exception {
                return new com.didi.sdk.foundation.drn.DrnProvider();
            }

            @Override
            public com.didi.sdk.foundation.drn.DrnProvider call() throws Exception {
                return instantiate();
            }
        });
        // First of four GreatWallComponentHost providers. getProviders lists them as
        // GreatWallComponentService, GreatWallComponentModule, GreatWallComponentPlugin,
        // GreatWallComponentExtension.
        registerFactory(com.didi.greatwall.frame.component.host.GreatWallComponentHost.class, com.didi.greatwall.frame.component.host.GreatWallComponentService.class, new Callable<com.didi.greatwall.frame.component.host.GreatWallComponentService>() {
            public com.didi.greatwall.frame.component.host.GreatWallComponentService instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.host.GreatWallComponentService();
            }

            @Override
            public com.didi.greatwall.frame.component.host.GreatWallComponentService call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second GreatWallComponentHost provider, appended after GreatWallComponentService in the
        // shared set.
        registerFactory(com.didi.greatwall.frame.component.host.GreatWallComponentHost.class, com.didi.greatwall.frame.component.host.GreatWallComponentModule.class, new Callable<com.didi.greatwall.frame.component.host.GreatWallComponentModule>() {
            public com.didi.greatwall.frame.component.host.GreatWallComponentModule instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.host.GreatWallComponentModule();
            }

            @Override
            public com.didi.greatwall.frame.component.host.GreatWallComponentModule call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third GreatWallComponentHost provider. The class is imported, so the short name here and
        // the fully qualified return type of call name the same type.
        registerFactory(com.didi.greatwall.frame.component.host.GreatWallComponentHost.class, GreatWallComponentPlugin.class, new Callable<GreatWallComponentPlugin>() {
            public GreatWallComponentPlugin instantiate() throws Exception {
                return new GreatWallComponentPlugin();
            }

            @Override
            public com.didi.greatwall.frame.component.host.GreatWallComponentPlugin call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fourth and last GreatWallComponentHost provider; the set for this service ends with
        // GreatWallComponentExtension.
        registerFactory(com.didi.greatwall.frame.component.host.GreatWallComponentHost.class, GreatWallComponentExtension.class, new Callable<GreatWallComponentExtension>() {
            public GreatWallComponentExtension instantiate() throws Exception {
                return new GreatWallComponentExtension();
            }

            @Override
            public com.didi.greatwall.frame.component.host.GreatWallComponentExtension call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of two ComponentService providers; ComponentLoader precedes ComponentLauncher in
        // the set that getProviders returns.
        registerFactory(com.didi.greatwall.frame.component.service.ComponentService.class, com.didi.greatwall.frame.component.loader.ComponentLoader.class, new Callable<com.didi.greatwall.frame.component.loader.ComponentLoader>() {
            public com.didi.greatwall.frame.component.loader.ComponentLoader instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.loader.ComponentLoader();
            }

            @Override
            public com.didi.greatwall.frame.component.loader.ComponentLoader call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second ComponentService provider. Each of the two factories builds a new object per
        // call, so repeated create calls never hand back a shared instance.
        registerFactory(com.didi.greatwall.frame.component.service.ComponentService.class, com.didi.greatwall.frame.component.launcher.ComponentLauncher.class, new Callable<com.didi.greatwall.frame.component.launcher.ComponentLauncher>() {
            public com.didi.greatwall.frame.component.launcher.ComponentLauncher instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.launcher.ComponentLauncher();
            }

            @Override
            public com.didi.greatwall.frame.component.launcher.ComponentLauncher call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of seven GreatWallQueueComponentHost providers. The set follows call order, not
        // the letter in the names: A, E, F, G, C, B, D.
        registerFactory(GreatWallQueueComponentHost.class, com.didi.greatwall.frame.component.queue.GreatWallQueueComponentA.class, new Callable<com.didi.greatwall.frame.component.queue.GreatWallQueueComponentA>() {
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentA instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.queue.GreatWallQueueComponentA();
            }

            @Override
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentA call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second queue provider, E, placed right after A. Reordering these calls changes the order
        // getProviders reports for GreatWallQueueComponentHost.
        registerFactory(GreatWallQueueComponentHost.class, com.didi.greatwall.frame.component.queue.GreatWallQueueComponentE.class, new Callable<com.didi.greatwall.frame.component.queue.GreatWallQueueComponentE>() {
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentE instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.queue.GreatWallQueueComponentE();
            }

            @Override
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentE call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third queue provider, F, still ahead of C, B and D, which are registered later.
        registerFactory(GreatWallQueueComponentHost.class, com.didi.greatwall.frame.component.queue.GreatWallQueueComponentF.class, new Callable<com.didi.greatwall.frame.component.queue.GreatWallQueueComponentF>() {
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentF instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.queue.GreatWallQueueComponentF();
            }

            @Override
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentF call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fourth queue provider, G; from here the remaining letters come in the order C, B, D.
        registerFactory(GreatWallQueueComponentHost.class, com.didi.greatwall.frame.component.queue.GreatWallQueueComponentG.class, new Callable<com.didi.greatwall.frame.component.queue.GreatWallQueueComponentG>() {
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentG instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.queue.GreatWallQueueComponentG();
            }

            @Override
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentG call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fifth queue provider, C, registered after G although its letter sorts earlier; iteration
        // does not sort.
        registerFactory(GreatWallQueueComponentHost.class, GreatWallQueueComponentC.class, new Callable<GreatWallQueueComponentC>() {
            public GreatWallQueueComponentC instantiate() throws Exception {
                return new GreatWallQueueComponentC();
            }

            @Override
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentC call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Sixth queue provider, B, so a caller that takes the first element gets A, never B.
        registerFactory(GreatWallQueueComponentHost.class, GreatWallQueueComponentB.class, new Callable<GreatWallQueueComponentB>() {
            public GreatWallQueueComponentB instantiate() throws Exception {
                return new GreatWallQueueComponentB();
            }

            @Override
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentB call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Seventh and last queue provider, D, which brings the GreatWallQueueComponentHost set to
        // seven entries.
        registerFactory(GreatWallQueueComponentHost.class, GreatWallQueueComponentD.class, new Callable<GreatWallQueueComponentD>() {
            public GreatWallQueueComponentD instantiate() throws Exception {
                return new GreatWallQueueComponentD();
            }

            @Override
            public com.didi.greatwall.frame.component.queue.GreatWallQueueComponentD call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of ten GreatWallSlotHost providers, the largest group in this table;
        // GodSafetyProvider heads the set and is what a caller taking only the first element
        // receives.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, com.didi.safety.god.component.GodSafetyProvider.class, new Callable<com.didi.safety.god.component.GodSafetyProvider>() {
            public com.didi.safety.god.component.GodSafetyProvider instantiate() throws Exception {
                return new com.didi.safety.god.component.GodSafetyProvider();
            }

            @Override
            public com.didi.safety.god.component.GodSafetyProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second GreatWallSlotHost provider. SafetyProvider and GodSafetyProvider are distinct
        // classes in different packages, so each gets its own place in the set and its own
        // factory.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, com.didi.safety.module.component.SafetyProvider.class, new Callable<com.didi.safety.module.component.SafetyProvider>() {
            public com.didi.safety.module.component.SafetyProvider instantiate() throws Exception {
                return new com.didi.safety.module.component.SafetyProvider();
            }

            @Override
            public com.didi.safety.module.component.SafetyProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third GreatWallSlotHost provider, the first of seven from the greatwall component
        // packages in this group.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, com.didi.greatwall.frame.component.act.ActComponentProvider.class, new Callable<com.didi.greatwall.frame.component.act.ActComponentProvider>() {
            public com.didi.greatwall.frame.component.act.ActComponentProvider instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.act.ActComponentProvider();
            }

            @Override
            public com.didi.greatwall.frame.component.act.ActComponentProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fourth GreatWallSlotHost provider; the class is imported, so the shorter name is used
        // for the Callable's type argument.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, GreatWallNativeProcedureComponent.class, new Callable<GreatWallNativeProcedureComponent>() {
            public GreatWallNativeProcedureComponent instantiate() throws Exception {
                return new GreatWallNativeProcedureComponent();
            }

            @Override
            public com.didi.greatwall.frame.component.act.GreatWallNativeProcedureComponent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fifth GreatWallSlotHost provider, the second of two imported classes from the same act
        // package in this group.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, GreatWallWebComponent.class, new Callable<GreatWallWebComponent>() {
            public GreatWallWebComponent instantiate() throws Exception {
                return new GreatWallWebComponent();
            }

            @Override
            public com.didi.greatwall.frame.component.act.GreatWallWebComponent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Sixth GreatWallSlotHost provider; the FlowComponentProvider factory is independent of
        // the others, so creating it builds nothing else.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, com.didi.greatwall.frame.component.flow.FlowComponentProvider.class, new Callable<com.didi.greatwall.frame.component.flow.FlowComponentProvider>() {
            public com.didi.greatwall.frame.component.flow.FlowComponentProvider instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.flow.FlowComponentProvider();
            }

            @Override
            public com.didi.greatwall.frame.component.flow.FlowComponentProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Seventh GreatWallSlotHost provider.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, com.didi.greatwall.frame.component.pre.PreComponentProvider.class, new Callable<com.didi.greatwall.frame.component.pre.PreComponentProvider>() {
            public com.didi.greatwall.frame.component.pre.PreComponentProvider instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.pre.PreComponentProvider();
            }

            @Override
            public com.didi.greatwall.frame.component.pre.PreComponentProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Eighth GreatWallSlotHost provider; only PreComponentProvider and the six entries before
        // it precede it in iteration.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, com.didi.greatwall.frame.component.progress.ProgressComponentProvider.class, new Callable<com.didi.greatwall.frame.component.progress.ProgressComponentProvider>() {
            public com.didi.greatwall.frame.component.progress.ProgressComponentProvider instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.progress.ProgressComponentProvider();
            }

            @Override
            public com.didi.greatwall.frame.component.progress.ProgressComponentProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Ninth GreatWallSlotHost provider.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, com.didi.greatwall.frame.component.result.ResultComponentProvider.class, new Callable<com.didi.greatwall.frame.component.result.ResultComponentProvider>() {
            public com.didi.greatwall.frame.component.result.ResultComponentProvider instantiate() throws Exception {
                return new com.didi.greatwall.frame.component.result.ResultComponentProvider();
            }

            @Override
            public com.didi.greatwall.frame.component.result.ResultComponentProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Tenth and last GreatWallSlotHost provider. DifaceProvider lives outside the greatwall
        // packages but joins this set, because only the service key passed here decides the
        // grouping.
        registerFactory(com.didi.greatwall.slot.GreatWallSlotHost.class, com.didichuxing.diface.component.DifaceProvider.class, new Callable<com.didichuxing.diface.component.DifaceProvider>() {
            public com.didichuxing.diface.component.DifaceProvider instantiate() throws Exception {
                return new com.didichuxing.diface.component.DifaceProvider();
            }

            @Override
            public com.didichuxing.diface.component.DifaceProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AssistantService; this key is separate from OrangeProxyService
        // on the next entry, so neither set contains the other's provider.
        registerFactory(com.didi.map.sdk.assistant.service.AssistantService.class, com.didi.nav.sdk.common.assistant.NavAssistantProvider.class, new Callable<com.didi.nav.sdk.common.assistant.NavAssistantProvider>() {
            public com.didi.nav.sdk.common.assistant.NavAssistantProvider instantiate() throws Exception {
                return new com.didi.nav.sdk.common.assistant.NavAssistantProvider();
            }

            @Override
            public com.didi.nav.sdk.common.assistant.NavAssistantProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under OrangeProxyService, so create(OrangeAssistant.class) is the one
        // path to an instance through this table.
        registerFactory(com.didi.map.sdk.assistant.orangeproxy.OrangeProxyService.class, com.didi.map.sdk.assistant.orange.OrangeAssistant.class, new Callable<com.didi.map.sdk.assistant.orange.OrangeAssistant>() {
            public com.didi.map.sdk.assistant.orange.OrangeAssistant instantiate() throws Exception {
                return new com.didi.map.sdk.assistant.orange.OrangeAssistant();
            }

            @Override
            public com.didi.map.sdk.assistant.orange.OrangeAssistant call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // XorderProvider is the only MapSettingOrderBridge provider. The setting bridge key
        // registered near the end, SettingApiService, is a different key with its own provider.
        registerFactory(com.didi.map.setting.sdk.bridge.MapSettingOrderBridge.class, com.didi.nav.sdk.driver.xorder.XorderProvider.class, new Callable<com.didi.nav.sdk.driver.xorder.XorderProvider>() {
            public com.didi.nav.sdk.driver.xorder.XorderProvider instantiate() throws Exception {
                return new com.didi.nav.sdk.driver.xorder.XorderProvider();
            }

            @Override
            public com.didi.nav.sdk.driver.xorder.XorderProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SugUtilsProvider. The callback on the next entry comes from the
        // same package but is keyed under SugUtilsCallback, so each service lists one class.
        registerFactory(com.didi.map.sug.utils.SugUtilsProvider.class, com.didi.nav.sdk.driver.utils.DriverSugUtilsProvider.class, new Callable<com.didi.nav.sdk.driver.utils.DriverSugUtilsProvider>() {
            public com.didi.nav.sdk.driver.utils.DriverSugUtilsProvider instantiate() throws Exception {
                return new com.didi.nav.sdk.driver.utils.DriverSugUtilsProvider();
            }

            @Override
            public com.didi.nav.sdk.driver.utils.DriverSugUtilsProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SugUtilsCallback; creating it does not create
        // DriverSugUtilsProvider, since the two have separate factories.
        registerFactory(com.didi.map.sug.utils.SugUtilsCallback.class, DriverSugUtilsCallback.class, new Callable<DriverSugUtilsCallback>() {
            public DriverSugUtilsCallback instantiate() throws Exception {
                return new DriverSugUtilsCallback();
            }

            @Override
            public com.didi.nav.sdk.driver.utils.DriverSugUtilsCallback call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under GlideWrapperService.
        registerFactory(com.didi.nav.driving.glidewrapper.api.GlideWrapperService.class, com.didi.nav.driving.glide4x.adapter.Glide4xAdapter.class, new Callable<com.didi.nav.driving.glide4x.adapter.Glide4xAdapter>() {
            public com.didi.nav.driving.glide4x.adapter.Glide4xAdapter instantiate() throws Exception {
                return new com.didi.nav.driving.glide4x.adapter.Glide4xAdapter();
            }

            @Override
            public com.didi.nav.driving.glide4x.adapter.Glide4xAdapter call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DrivingNaviService. NaviProvider, NaviMapProvider and
        // NaviBridgeProvider share a package but sit under three different keys, one provider
        // each.
        registerFactory(com.didi.nav.driving.sdk.api.DrivingNaviService.class, com.didi.sdk.foundation.map.navi.NaviProvider.class, new Callable<com.didi.sdk.foundation.map.navi.NaviProvider>() {
            public com.didi.sdk.foundation.map.navi.NaviProvider instantiate() throws Exception {
                return new com.didi.sdk.foundation.map.navi.NaviProvider();
            }

            @Override
            public com.didi.sdk.foundation.map.navi.NaviProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DrivingSdkService.
        registerFactory(com.didi.nav.driving.sdk.api.DrivingSdkService.class, com.didi.nav.driving.sdk.impl.DrivingSdkServiceImpl.class, new Callable<com.didi.nav.driving.sdk.impl.DrivingSdkServiceImpl>() {
            public com.didi.nav.driving.sdk.impl.DrivingSdkServiceImpl instantiate() throws Exception {
                return new com.didi.nav.driving.sdk.impl.DrivingSdkServiceImpl();
            }

            @Override
            public com.didi.nav.driving.sdk.impl.DrivingSdkServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DrivingMapService.
        registerFactory(com.didi.nav.driving.sdk.api.DrivingMapService.class, com.didi.sdk.foundation.map.navi.NaviMapProvider.class, new Callable<com.didi.sdk.foundation.map.navi.NaviMapProvider>() {
            public com.didi.sdk.foundation.map.navi.NaviMapProvider instantiate() throws Exception {
                return new com.didi.sdk.foundation.map.navi.NaviMapProvider();
            }

            @Override
            public com.didi.sdk.foundation.map.navi.NaviMapProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under NavCommonBridge, the last of the three single-provider navi
        // keys.
        registerFactory(com.didi.nav.sdk.common.bridge.NavCommonBridge.class, com.didi.sdk.foundation.map.navi.NaviBridgeProvider.class, new Callable<com.didi.sdk.foundation.map.navi.NaviBridgeProvider>() {
            public com.didi.sdk.foundation.map.navi.NaviBridgeProvider instantiate() throws Exception {
                return new com.didi.sdk.foundation.map.navi.NaviBridgeProvider();
            }

            @Override
            public com.didi.sdk.foundation.map.navi.NaviBridgeProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DriverDataService, which is imported from a nav package while
        // its provider comes from a driving package; grouping depends only on the key passed here.
        registerFactory(DriverDataService.class, com.didi.nav.driving.sdk.impl.DriverDataServiceImpl.class, new Callable<com.didi.nav.driving.sdk.impl.DriverDataServiceImpl>() {
            public com.didi.nav.driving.sdk.impl.DriverDataServiceImpl instantiate() throws Exception {
                return new com.didi.nav.driving.sdk.impl.DriverDataServiceImpl();
            }

            @Override
            public com.didi.nav.driving.sdk.impl.DriverDataServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DriverNavigationService. The provider class is imported, so its
        // short name and the qualified return type of call are one type.
        registerFactory(com.didi.nav.sdk.driver.navigation.DriverNavigationService.class, DrivingNavigationProvider.class, new Callable<DrivingNavigationProvider>() {
            public DrivingNavigationProvider instantiate() throws Exception {
                return new DrivingNavigationProvider();
            }

            @Override
            public com.didi.nav.driving.sdk.DrivingNavigationProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ShareChannelService. ShareComponentService and
        // ShareServiceProvider below are separate keys, so looking up one never returns providers
        // of the others.
        registerFactory(com.didi.onekeyshare.channel.ShareChannelService.class, com.didi.onekeyshare.channel.ShareChannelServiceImpl.class, new Callable<com.didi.onekeyshare.channel.ShareChannelServiceImpl>() {
            public com.didi.onekeyshare.channel.ShareChannelServiceImpl instantiate() throws Exception {
                return new com.didi.onekeyshare.channel.ShareChannelServiceImpl();
            }

            @Override
            public com.didi.onekeyshare.channel.ShareChannelServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AudioRecorderService. AudioRecordService further down is a
        // different key with a different provider despite the similar name; each lookup returns
        // only its own class.
        registerFactory(com.didi.sdk.audiorecorder.AudioRecorderService.class, com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderProvider.class, new Callable<com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderProvider>() {
            public com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderProvider instantiate() throws Exception {
                return new com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderProvider();
            }

            @Override
            public com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppHostServiceProvider. Twelve keys in this table take a
        // provider from the providerdelegate package, each with exactly one provider.
        registerFactory(com.didi.sdk.business.api.AppHostServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppHostProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppHostProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppHostProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppHostProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppHostProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppContextServiceProvider.
        registerFactory(com.didi.sdk.business.api.AppContextServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppContextProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppContextProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppContextProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppContextProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppContextProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppEnvServiceProvider.
        registerFactory(com.didi.sdk.business.api.AppEnvServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppEnvProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppEnvProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppEnvProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppEnvProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppEnvProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under UpgradeServiceProvider.
        registerFactory(com.didi.sdk.business.api.UpgradeServiceProvider.class, com.didi.sdk.business.upgrade.BusinessUpgradeProvider.class, new Callable<com.didi.sdk.business.upgrade.BusinessUpgradeProvider>() {
            public com.didi.sdk.business.upgrade.BusinessUpgradeProvider instantiate() throws Exception {
                return new com.didi.sdk.business.upgrade.BusinessUpgradeProvider();
            }

            @Override
            public com.didi.sdk.business.upgrade.BusinessUpgradeProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ApplicationServiceProvider; DriverApplicationDelegate is
        // imported directly rather than from the providerdelegate package.
        registerFactory(com.didi.sdk.business.api.ApplicationServiceProvider.class, DriverApplicationDelegate.class, new Callable<DriverApplicationDelegate>() {
            public DriverApplicationDelegate instantiate() throws Exception {
                return new DriverApplicationDelegate();
            }

            @Override
            public com.peltelin.driver.app.DriverApplicationDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppRouterServiceProvider, which is one of the keys imported at
        // the top rather than written fully qualified.
        registerFactory(AppRouterServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppRouterProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppRouterProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppRouterProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppRouterProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppRouterProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ConfigServiceProvider. The nested ShareConfig type on the next
        // entry is a separate Class object and therefore a separate key.
        registerFactory(ConfigServiceProvider.class, com.didi.sdk.business.config.ConfigServiceProviderImpl.class, new Callable<com.didi.sdk.business.config.ConfigServiceProviderImpl>() {
            public com.didi.sdk.business.config.ConfigServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.business.config.ConfigServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.business.config.ConfigServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Keyed by the nested type ConfigServiceProvider.Extensions.ShareConfig, not by
        // ConfigServiceProvider, so getProviders(ConfigServiceProvider.class) does not include
        // ShareProvider.
        registerFactory(ConfigServiceProvider.Extensions.ShareConfig.class, com.didi.sdk.foundation.share.ShareProvider.class, new Callable<com.didi.sdk.foundation.share.ShareProvider>() {
            public com.didi.sdk.foundation.share.ShareProvider instantiate() throws Exception {
                return new com.didi.sdk.foundation.share.ShareProvider();
            }

            @Override
            public com.didi.sdk.foundation.share.ShareProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppPageServiceProvider.
        registerFactory(AppPageServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppPageProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppPageProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppPageProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppPageProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppPageProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DrnServiceProvider; it shares a package with DrnProvider, which
        // is registered under DrnCore.
        registerFactory(DrnServiceProvider.class, com.didi.sdk.foundation.drn.DrnServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.drn.DrnServiceProviderImpl>() {
            public com.didi.sdk.foundation.drn.DrnServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.drn.DrnServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.drn.DrnServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppStateServiceProvider.
        registerFactory(AppStateServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppStateProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppStateProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppStateProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppStateProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppStateProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DialogServiceProvider.
        registerFactory(DialogServiceProvider.class, com.didi.sdk.business.view.dialog.DialogProvider.class, new Callable<com.didi.sdk.business.view.dialog.DialogProvider>() {
            public com.didi.sdk.business.view.dialog.DialogProvider instantiate() throws Exception {
                return new com.didi.sdk.business.view.dialog.DialogProvider();
            }

            @Override
            public com.didi.sdk.business.view.dialog.DialogProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under DriverInfoServiceProvider; the imported short name and the
        // qualified return type of call refer to the same class.
        registerFactory(DriverInfoServiceProvider.class, DriverInfoServiceProviderImpl.class, new Callable<DriverInfoServiceProviderImpl>() {
            public DriverInfoServiceProviderImpl instantiate() throws Exception {
                return new DriverInfoServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.passport.DriverInfoServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under FaceServiceProvider.
        registerFactory(FaceServiceProvider.class, com.didi.sdk.foundation.face.FaceServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.face.FaceServiceProviderImpl>() {
            public com.didi.sdk.foundation.face.FaceServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.face.FaceServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.face.FaceServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppEventServiceProvider.
        registerFactory(AppEventServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppEventProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppEventProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppEventProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppEventProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppEventProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under IMServiceProvider, a key separate from IMHostService near the
        // top.
        registerFactory(IMServiceProvider.class, com.didi.sdk.foundation.im.IMServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.im.IMServiceProviderImpl>() {
            public com.didi.sdk.foundation.im.IMServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.im.IMServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.im.IMServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under StorageServiceProvider.
        registerFactory(StorageServiceProvider.class, com.didi.sdk.foundation.storage.StorageServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.storage.StorageServiceProviderImpl>() {
            public com.didi.sdk.foundation.storage.StorageServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.storage.StorageServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.storage.StorageServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LocationServiceProvider. Its nested LocationExtensionImpl is
        // registered further down as a separate class with its own factory, and creating one never
        // creates the other.
        registerFactory(LocationServiceProvider.class, com.didi.sdk.foundation.location.LocationServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.location.LocationServiceProviderImpl>() {
            public com.didi.sdk.foundation.location.LocationServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.location.LocationServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.location.LocationServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LoggerServiceProvider.
        registerFactory(LoggerServiceProvider.class, com.didi.sdk.foundation.logger.LoggerServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.logger.LoggerServiceProviderImpl>() {
            public com.didi.sdk.foundation.logger.LoggerServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.logger.LoggerServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.logger.LoggerServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under MapServiceProvider, a key unrelated to the MapAdapter group near
        // the top.
        registerFactory(MapServiceProvider.class, com.didi.sdk.foundation.map.MapServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.map.MapServiceProviderImpl>() {
            public com.didi.sdk.foundation.map.MapServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.map.MapServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.map.MapServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under MsgAudioPlayerServiceProvider.
        registerFactory(MsgAudioPlayerServiceProvider.class, com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayerServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayerServiceProviderImpl>() {
            public com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayerServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayerServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayerServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppInfoServiceProvider.
        registerFactory(AppInfoServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppInfoProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppInfoProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppInfoProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppInfoProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppInfoProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under PayServiceProvider. PayPushListener from the same package is
        // registered separately under DiPushListener.
        registerFactory(PayServiceProvider.class, com.didi.sdk.foundation.pay.PayServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.pay.PayServiceProviderImpl>() {
            public com.didi.sdk.foundation.pay.PayServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.pay.PayServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.pay.PayServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under PermissionServiceProvider.
        registerFactory(PermissionServiceProvider.class, com.didi.sdk.foundation.permission.PermissionServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.permission.PermissionServiceProviderImpl>() {
            public com.didi.sdk.foundation.permission.PermissionServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.permission.PermissionServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.permission.PermissionServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppActivityServiceProvider.
        registerFactory(AppActivityServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppActivityProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppActivityProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppActivityProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppActivityProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppActivityProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under QrScanServiceProvider.
        registerFactory(QrScanServiceProvider.class, com.didi.sdk.foundation.qrscan.QrScanServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.qrscan.QrScanServiceProviderImpl>() {
            public com.didi.sdk.foundation.qrscan.QrScanServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.qrscan.QrScanServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.qrscan.QrScanServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppSchemeServiceProvider.
        registerFactory(AppSchemeServiceProvider.class, com.peltelin.driver.app.providerdelegate.AppSchemeProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.AppSchemeProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.AppSchemeProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.AppSchemeProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppSchemeProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SafeDrivingServiceProvider.
        registerFactory(SafeDrivingServiceProvider.class, com.didi.sdk.business.safedriving.SafeDrivingServiceProviderImpl.class, new Callable<com.didi.sdk.business.safedriving.SafeDrivingServiceProviderImpl>() {
            public com.didi.sdk.business.safedriving.SafeDrivingServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.business.safedriving.SafeDrivingServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.business.safedriving.SafeDrivingServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SecurityReportServiceProvider.
        registerFactory(SecurityReportServiceProvider.class, com.didi.sdk.business.securityreport.SecurityReportServiceProviderImpl.class, new Callable<com.didi.sdk.business.securityreport.SecurityReportServiceProviderImpl>() {
            public com.didi.sdk.business.securityreport.SecurityReportServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.business.securityreport.SecurityReportServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.business.securityreport.SecurityReportServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ShareServiceProvider; ShareProvider from the same package sits
        // under the nested ShareConfig key instead.
        registerFactory(ShareServiceProvider.class, com.didi.sdk.foundation.share.ShareServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.share.ShareServiceProviderImpl>() {
            public com.didi.sdk.foundation.share.ShareServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.share.ShareServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.share.ShareServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under TtsServiceProvider.
        registerFactory(TtsServiceProvider.class, com.didi.sdk.foundation.tts.TtsServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.tts.TtsServiceProviderImpl>() {
            public com.didi.sdk.foundation.tts.TtsServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.tts.TtsServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.tts.TtsServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ToastServiceProvider.
        registerFactory(ToastServiceProvider.class, com.didi.sdk.business.view.toast.ToastServiceProviderImpl.class, new Callable<com.didi.sdk.business.view.toast.ToastServiceProviderImpl>() {
            public com.didi.sdk.business.view.toast.ToastServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.business.view.toast.ToastServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.business.view.toast.ToastServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ApolloServiceProvider. The apollo providers registered under
        // DataProvider and ToggleService are other classes under other keys.
        registerFactory(ApolloServiceProvider.class, com.didi.sdk.foundation.apollo.ApolloServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.apollo.ApolloServiceProviderImpl>() {
            public com.didi.sdk.foundation.apollo.ApolloServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.apollo.ApolloServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.apollo.ApolloServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AppTraceServiceProvider; both the key and the provider are
        // referred to by their imported short names.
        registerFactory(AppTraceServiceProvider.class, AppTraceProviderDelegate.class, new Callable<AppTraceProviderDelegate>() {
            public AppTraceProviderDelegate instantiate() throws Exception {
                return new AppTraceProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.AppTraceProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under HybridServiceProvider. HybridPackageDownloader from the same
        // package is registered under PackageDownloadService.
        registerFactory(HybridServiceProvider.class, com.didi.sdk.foundation.hybrid.HybridServiceProviderImpl.class, new Callable<com.didi.sdk.foundation.hybrid.HybridServiceProviderImpl>() {
            public com.didi.sdk.foundation.hybrid.HybridServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.hybrid.HybridServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.foundation.hybrid.HybridServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of two registrations for ConfigResetter, this one under ConfigExtension. Its
        // factory stays in effect only until the next entry stores a new one for the same provider
        // class.
        registerFactory(com.didi.sdk.business.api.extension.ConfigExtension.class, com.didi.sdk.business.config.impl.ConfigResetter.class, new Callable<com.didi.sdk.business.config.impl.ConfigResetter>() {
            public com.didi.sdk.business.config.impl.ConfigResetter instantiate() throws Exception {
                return new com.didi.sdk.business.config.impl.ConfigResetter();
            }

            @Override
            public com.didi.sdk.business.config.impl.ConfigResetter call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // ConfigResetter's own registration names ResetProvider.Resetter: a reset pass finds it there.
        registerFactory(com.didi.sdk.business.api.ResetProvider.Resetter.class, com.didi.sdk.business.config.impl.ConfigResetter.class, new Callable<com.didi.sdk.business.config.impl.ConfigResetter>() {
            // This Callable builds ConfigResetter directly, without an instantiate helper. Because
            // factoriesByProvider holds one factory per provider, it replaces the ConfigExtension
            // entry's factory, and create(ConfigResetter.class) runs this code whichever service
            // the caller looked up. Both versions call the same constructor, and each call gives a
            // new object, so lookups through the two services get separate instances.
            @Override
            public com.didi.sdk.business.config.impl.ConfigResetter call() throws java.lang.Exception {
                return new com.didi.sdk.business.config.impl.ConfigResetter();
            }
        });
        // The only provider under DmcDiPushListener, registered with a bare call and no
        // instantiate helper. DiPushListener further down is a different key, so MapPushListener
        // and PayPushListener do not appear in this set.
        registerFactory(com.didi.sdk.business.api.push.DmcDiPushListener.class, com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver.class, new Callable<com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver>() {
            @Override
            public com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver call() throws java.lang.Exception {
                return new com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver();
            }
        });
        // Written as Outer.Inner with new and no outer instance, so LocationExtensionImpl must be
        // a static nested class. It is the only provider under LocationExtension.
        registerFactory(com.didi.sdk.business.api.extension.LocationExtension.class, com.didi.sdk.foundation.location.LocationServiceProviderImpl.LocationExtensionImpl.class, new Callable<com.didi.sdk.foundation.location.LocationServiceProviderImpl.LocationExtensionImpl>() {
            public com.didi.sdk.foundation.location.LocationServiceProviderImpl.LocationExtensionImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.location.LocationServiceProviderImpl.LocationExtensionImpl();
            }

            @Override
            public com.didi.sdk.foundation.location.LocationServiceProviderImpl.LocationExtensionImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under PushExtension.
        registerFactory(com.didi.sdk.business.api.extension.PushExtension.class, com.didi.sdk.foundation.push.PushExtensionImpl.class, new Callable<com.didi.sdk.foundation.push.PushExtensionImpl>() {
            public com.didi.sdk.foundation.push.PushExtensionImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.push.PushExtensionImpl();
            }

            @Override
            public com.didi.sdk.foundation.push.PushExtensionImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ServingServiceProvider, the last key here whose provider comes
        // from the providerdelegate package.
        registerFactory(com.didi.sdk.business.api.serving.ServingServiceProvider.class, com.peltelin.driver.app.providerdelegate.ServingProviderDelegate.class, new Callable<com.peltelin.driver.app.providerdelegate.ServingProviderDelegate>() {
            public com.peltelin.driver.app.providerdelegate.ServingProviderDelegate instantiate() throws Exception {
                return new com.peltelin.driver.app.providerdelegate.ServingProviderDelegate();
            }

            @Override
            public com.peltelin.driver.app.providerdelegate.ServingProviderDelegate call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AssistantWindow.
        registerFactory(com.didi.sdk.business.core.assistantwindow.api.AssistantWindow.class, com.didi.sdk.business.core.assistantwindow.AssistantWindowProvider.class, new Callable<com.didi.sdk.business.core.assistantwindow.AssistantWindowProvider>() {
            public com.didi.sdk.business.core.assistantwindow.AssistantWindowProvider instantiate() throws Exception {
                return new com.didi.sdk.business.core.assistantwindow.AssistantWindowProvider();
            }

            @Override
            public com.didi.sdk.business.core.assistantwindow.AssistantWindowProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under BroadOrderService. The BroadOrderFilter key that follows is
        // separate and holds three providers.
        registerFactory(com.didi.sdk.business.core.broadorder.api.BroadOrderService.class, com.didi.sdk.business.core.broadorder.BroadOrderProvider.class, new Callable<com.didi.sdk.business.core.broadorder.BroadOrderProvider>() {
            public com.didi.sdk.business.core.broadorder.BroadOrderProvider instantiate() throws Exception {
                return new com.didi.sdk.business.core.broadorder.BroadOrderProvider();
            }

            @Override
            public com.didi.sdk.business.core.broadorder.BroadOrderProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of three BroadOrderFilter providers; getProviders lists BasicOrderFilter,
        // ConfigOrderFilter, then LocationReportProvider.
        registerFactory(com.didi.sdk.business.core.broadorder.api.BroadOrderFilter.class, com.didi.sdk.business.core.broadorder.filter.BasicOrderFilter.class, new Callable<com.didi.sdk.business.core.broadorder.filter.BasicOrderFilter>() {
            public com.didi.sdk.business.core.broadorder.filter.BasicOrderFilter instantiate() throws Exception {
                return new com.didi.sdk.business.core.broadorder.filter.BasicOrderFilter();
            }

            @Override
            public com.didi.sdk.business.core.broadorder.filter.BasicOrderFilter call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second BroadOrderFilter provider, appended after BasicOrderFilter.
        registerFactory(com.didi.sdk.business.core.broadorder.api.BroadOrderFilter.class, com.didi.sdk.business.core.broadorder.filter.ConfigOrderFilter.class, new Callable<com.didi.sdk.business.core.broadorder.filter.ConfigOrderFilter>() {
            public com.didi.sdk.business.core.broadorder.filter.ConfigOrderFilter instantiate() throws Exception {
                return new com.didi.sdk.business.core.broadorder.filter.ConfigOrderFilter();
            }

            @Override
            public com.didi.sdk.business.core.broadorder.filter.ConfigOrderFilter call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third and last BroadOrderFilter provider. It comes from a locationreport package, but
        // this key alone decides that it joins the filter set; it has no place under
        // LocationReportService.
        registerFactory(com.didi.sdk.business.core.broadorder.api.BroadOrderFilter.class, com.didi.sdk.business.core.locationreport.filter.LocationReportProvider.class, new Callable<com.didi.sdk.business.core.locationreport.filter.LocationReportProvider>() {
            public com.didi.sdk.business.core.locationreport.filter.LocationReportProvider instantiate() throws Exception {
                return new com.didi.sdk.business.core.locationreport.filter.LocationReportProvider();
            }

            @Override
            public com.didi.sdk.business.core.locationreport.filter.LocationReportProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under OnlineStateBusinessServiceProvider, both classes imported from
        // the carstatus packages.
        registerFactory(OnlineStateBusinessServiceProvider.class, OnlineStateBusinessServiceProviderImpl.class, new Callable<OnlineStateBusinessServiceProviderImpl>() {
            public OnlineStateBusinessServiceProviderImpl instantiate() throws Exception {
                return new OnlineStateBusinessServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.business.core.carstatus.OnlineStateBusinessServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under CarStatusListener.
        registerFactory(com.didi.sdk.business.core.carstatus.api.CarStatusListener.class, com.didi.sdk.business.core.home.component.widgets.redenvelope.RedEnvelopeCarStatusListener.class, new Callable<com.didi.sdk.business.core.home.component.widgets.redenvelope.RedEnvelopeCarStatusListener>() {
            public com.didi.sdk.business.core.home.component.widgets.redenvelope.RedEnvelopeCarStatusListener instantiate() throws Exception {
                return new com.didi.sdk.business.core.home.component.widgets.redenvelope.RedEnvelopeCarStatusListener();
            }

            @Override
            public com.didi.sdk.business.core.home.component.widgets.redenvelope.RedEnvelopeCarStatusListener call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under HomeComponentService. HomePageService on the next entry is a
        // separate key.
        registerFactory(com.didi.sdk.business.core.home.api.HomeComponentService.class, com.didi.sdk.business.core.dispatch.home.DispatchHomeComponent.class, new Callable<com.didi.sdk.business.core.dispatch.home.DispatchHomeComponent>() {
            public com.didi.sdk.business.core.dispatch.home.DispatchHomeComponent instantiate() throws Exception {
                return new com.didi.sdk.business.core.dispatch.home.DispatchHomeComponent();
            }

            @Override
            public com.didi.sdk.business.core.dispatch.home.DispatchHomeComponent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under HomePageService.
        registerFactory(com.didi.sdk.business.core.home.api.HomePageService.class, com.didi.sdk.business.core.home.page.HomePageProvider.class, new Callable<com.didi.sdk.business.core.home.page.HomePageProvider>() {
            public com.didi.sdk.business.core.home.page.HomePageProvider instantiate() throws Exception {
                return new com.didi.sdk.business.core.home.page.HomePageProvider();
            }

            @Override
            public com.didi.sdk.business.core.home.page.HomePageProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under HotMapService.
        registerFactory(com.didi.sdk.business.core.hotmap.api.HotMapService.class, com.didi.sdk.business.core.hotmap.HotMapServiceImpl.class, new Callable<com.didi.sdk.business.core.hotmap.HotMapServiceImpl>() {
            public com.didi.sdk.business.core.hotmap.HotMapServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.hotmap.HotMapServiceImpl();
            }

            @Override
            public com.didi.sdk.business.core.hotmap.HotMapServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LocationReportService. The uploader and filter classes from the
        // locationreport packages are stored under other keys.
        registerFactory(com.didi.sdk.business.core.locationreport.api.LocationReportService.class, com.didi.sdk.business.core.locationreport.LocationReportServiceImpl.class, new Callable<com.didi.sdk.business.core.locationreport.LocationReportServiceImpl>() {
            public com.didi.sdk.business.core.locationreport.LocationReportServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.locationreport.LocationReportServiceImpl();
            }

            @Override
            public com.didi.sdk.business.core.locationreport.LocationReportServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LocationUploader.
        registerFactory(com.didi.sdk.business.core.locationreport.upload.LocationUploader.class, com.didi.sdk.business.core.locationreport.upload.UploadProvider.class, new Callable<com.didi.sdk.business.core.locationreport.upload.UploadProvider>() {
            public com.didi.sdk.business.core.locationreport.upload.UploadProvider instantiate() throws Exception {
                return new com.didi.sdk.business.core.locationreport.upload.UploadProvider();
            }

            @Override
            public com.didi.sdk.business.core.locationreport.upload.UploadProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ModeSettingsService.
        registerFactory(com.didi.sdk.business.core.modesettings.api.ModeSettingsService.class, com.didi.sdk.business.core.modesettings.ModeSettingsServiceImpl.class, new Callable<com.didi.sdk.business.core.modesettings.ModeSettingsServiceImpl>() {
            public com.didi.sdk.business.core.modesettings.ModeSettingsServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.modesettings.ModeSettingsServiceImpl();
            }

            @Override
            public com.didi.sdk.business.core.modesettings.ModeSettingsServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under MsgService. The handler on the next entry is keyed under
        // MsgHandler, so MsgService lists only MsgServiceImpl.
        registerFactory(com.didi.sdk.business.core.msg.api.MsgService.class, com.didi.sdk.business.core.msg.MsgServiceImpl.class, new Callable<com.didi.sdk.business.core.msg.MsgServiceImpl>() {
            public com.didi.sdk.business.core.msg.MsgServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.msg.MsgServiceImpl();
            }

            @Override
            public com.didi.sdk.business.core.msg.MsgServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under MsgHandler.
        registerFactory(com.didi.sdk.business.core.msg.api.MsgHandler.class, com.peltelin.driver.message.DriverMessageHandler.class, new Callable<com.peltelin.driver.message.DriverMessageHandler>() {
            public com.peltelin.driver.message.DriverMessageHandler instantiate() throws Exception {
                return new com.peltelin.driver.message.DriverMessageHandler();
            }

            @Override
            public com.peltelin.driver.message.DriverMessageHandler call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under OrderSelectorBusinessServiceProvider.
        registerFactory(OrderSelectorBusinessServiceProvider.class, com.didi.sdk.business.core.orderselector.OrderSelectorBusinessServiceProviderImpl.class, new Callable<com.didi.sdk.business.core.orderselector.OrderSelectorBusinessServiceProviderImpl>() {
            public com.didi.sdk.business.core.orderselector.OrderSelectorBusinessServiceProviderImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.orderselector.OrderSelectorBusinessServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.business.core.orderselector.OrderSelectorBusinessServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SafetyBusinessServiceProvider. Despite the similar names, the
        // GreatWallSlotHost safety providers are separate classes under another key.
        registerFactory(SafetyBusinessServiceProvider.class, SafetyBusinessServiceProviderImpl.class, new Callable<SafetyBusinessServiceProviderImpl>() {
            public SafetyBusinessServiceProviderImpl instantiate() throws Exception {
                return new SafetyBusinessServiceProviderImpl();
            }

            @Override
            public com.didi.sdk.business.core.safety.impl.SafetyBusinessServiceProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SettingService.
        registerFactory(com.didi.sdk.business.core.setting.api.SettingService.class, com.didi.sdk.business.core.setting.SettingServiceImpl.class, new Callable<com.didi.sdk.business.core.setting.SettingServiceImpl>() {
            public com.didi.sdk.business.core.setting.SettingServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.setting.SettingServiceImpl();
            }

            @Override
            public com.didi.sdk.business.core.setting.SettingServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SfcService.
        registerFactory(com.didi.sdk.business.core.sfc.api.SfcService.class, com.didi.sdk.business.core.sfc.impl.SfcServiceImpl.class, new Callable<com.didi.sdk.business.core.sfc.impl.SfcServiceImpl>() {
            public com.didi.sdk.business.core.sfc.impl.SfcServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.sfc.impl.SfcServiceImpl();
            }

            @Override
            public com.didi.sdk.business.core.sfc.impl.SfcServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SmartCallService.
        registerFactory(com.didi.sdk.business.core.smartcall.api.SmartCallService.class, com.didi.sdk.business.core.smartcall.SmartCallServiceImpl.class, new Callable<com.didi.sdk.business.core.smartcall.SmartCallServiceImpl>() {
            public com.didi.sdk.business.core.smartcall.SmartCallServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.smartcall.SmartCallServiceImpl();
            }

            @Override
            public com.didi.sdk.business.core.smartcall.SmartCallServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under StateDetectionService.
        registerFactory(com.didi.sdk.business.core.statedetection.api.StateDetectionService.class, com.didi.sdk.business.core.statedetection.StateDetectionServiceImpl.class, new Callable<com.didi.sdk.business.core.statedetection.StateDetectionServiceImpl>() {
            public com.didi.sdk.business.core.statedetection.StateDetectionServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.business.core.statedetection.StateDetectionServiceImpl();
            }

            @Override
            public com.didi.sdk.business.core.statedetection.StateDetectionServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of five ComponentPushService providers, in the order HwPushComponent,
        // MiPushComponent, OppoPushComponent, VivoPushComponent, HonorPushComponent.
        registerFactory(com.didi.sdk.component.push.ComponentPushService.class, HwPushComponent.class, new Callable<HwPushComponent>() {
            public HwPushComponent instantiate() throws Exception {
                return new HwPushComponent();
            }

            @Override
            public com.didi.sdk.push.HwPushComponent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second ComponentPushService provider.
        registerFactory(com.didi.sdk.component.push.ComponentPushService.class, MiPushComponent.class, new Callable<MiPushComponent>() {
            public MiPushComponent instantiate() throws Exception {
                return new MiPushComponent();
            }

            @Override
            public com.didi.sdk.push.mi.MiPushComponent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third ComponentPushService provider.
        registerFactory(com.didi.sdk.component.push.ComponentPushService.class, OppoPushComponent.class, new Callable<OppoPushComponent>() {
            public OppoPushComponent instantiate() throws Exception {
                return new OppoPushComponent();
            }

            @Override
            public com.didi.sdk.push.oppo.OppoPushComponent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fourth ComponentPushService provider.
        registerFactory(com.didi.sdk.component.push.ComponentPushService.class, VivoPushComponent.class, new Callable<VivoPushComponent>() {
            public VivoPushComponent instantiate() throws Exception {
                return new VivoPushComponent();
            }

            @Override
            public com.didi.sdk.push.vivo.VivoPushComponent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fifth and last ComponentPushService provider. It was registered after VivoPushComponent,
        // so it iterates last even though its class sits in the same package as HwPushComponent.
        registerFactory(com.didi.sdk.component.push.ComponentPushService.class, HonorPushComponent.class, new Callable<HonorPushComponent>() {
            public HonorPushComponent instantiate() throws Exception {
                return new HonorPushComponent();
            }

            @Override
            public com.didi.sdk.push.HonorPushComponent call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under PushMessageService.
        registerFactory(com.didi.sdk.component.push.PushMessageService.class, com.didi.sdk.messagecenter.dispatcher.MessageCenterDispatcher.class, new Callable<com.didi.sdk.messagecenter.dispatcher.MessageCenterDispatcher>() {
            public com.didi.sdk.messagecenter.dispatcher.MessageCenterDispatcher instantiate() throws Exception {
                return new com.didi.sdk.messagecenter.dispatcher.MessageCenterDispatcher();
            }

            @Override
            public com.didi.sdk.messagecenter.dispatcher.MessageCenterDispatcher call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of two ShareComponentService providers; OneKeySharePlatform comes before
        // OneKeyShareExecutor in iteration.
        registerFactory(com.didi.sdk.component.share.ShareComponentService.class, com.didi.onekeyshare.channel.OneKeySharePlatform.class, new Callable<com.didi.onekeyshare.channel.OneKeySharePlatform>() {
            public com.didi.onekeyshare.channel.OneKeySharePlatform instantiate() throws Exception {
                return new com.didi.onekeyshare.channel.OneKeySharePlatform();
            }

            @Override
            public com.didi.onekeyshare.channel.OneKeySharePlatform call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second ShareComponentService provider. Both come from the same package as
        // ShareChannelServiceImpl, which is under its own key.
        registerFactory(com.didi.sdk.component.share.ShareComponentService.class, com.didi.onekeyshare.channel.OneKeyShareExecutor.class, new Callable<com.didi.onekeyshare.channel.OneKeyShareExecutor>() {
            public com.didi.onekeyshare.channel.OneKeyShareExecutor instantiate() throws Exception {
                return new com.didi.onekeyshare.channel.OneKeyShareExecutor();
            }

            @Override
            public com.didi.onekeyshare.channel.OneKeyShareExecutor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of three DataProvider providers, in the order MessageCenterDataProvider,
        // SdkDataProvider, ApolloDataProvider.
        registerFactory(com.didi.sdk.data.DataProvider.class, com.didi.sdk.messagecenter.data.MessageCenterDataProvider.class, new Callable<com.didi.sdk.messagecenter.data.MessageCenterDataProvider>() {
            public com.didi.sdk.messagecenter.data.MessageCenterDataProvider instantiate() throws Exception {
                return new com.didi.sdk.messagecenter.data.MessageCenterDataProvider();
            }

            @Override
            public com.didi.sdk.messagecenter.data.MessageCenterDataProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second DataProvider provider.
        registerFactory(com.didi.sdk.data.DataProvider.class, com.didi.sdk.provider.SdkDataProvider.class, new Callable<com.didi.sdk.provider.SdkDataProvider>() {
            public com.didi.sdk.provider.SdkDataProvider instantiate() throws Exception {
                return new com.didi.sdk.provider.SdkDataProvider();
            }

            @Override
            public com.didi.sdk.provider.SdkDataProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third and last DataProvider provider.
        registerFactory(com.didi.sdk.data.DataProvider.class, com.didi.sdk.apollo.ApolloDataProvider.class, new Callable<com.didi.sdk.apollo.ApolloDataProvider>() {
            public com.didi.sdk.apollo.ApolloDataProvider instantiate() throws Exception {
                return new com.didi.sdk.apollo.ApolloDataProvider();
            }

            @Override
            public com.didi.sdk.apollo.ApolloDataProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under AudioRecordService; AudioRecorderService, registered earlier, is
        // a different key.
        registerFactory(com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService.class, com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceImpl.class, new Callable<com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceImpl>() {
            public com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceImpl();
            }

            @Override
            public com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of two DiPushListener providers; MapPushListener precedes PayPushListener.
        registerFactory(DiPushListener.class, com.didi.sdk.foundation.map.push.MapPushListener.class, new Callable<com.didi.sdk.foundation.map.push.MapPushListener>() {
            public com.didi.sdk.foundation.map.push.MapPushListener instantiate() throws Exception {
                return new com.didi.sdk.foundation.map.push.MapPushListener();
            }

            @Override
            public com.didi.sdk.foundation.map.push.MapPushListener call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second DiPushListener provider. The receiver under DmcDiPushListener is not part of this
        // set.
        registerFactory(DiPushListener.class, com.didi.sdk.foundation.pay.PayPushListener.class, new Callable<com.didi.sdk.foundation.pay.PayPushListener>() {
            public com.didi.sdk.foundation.pay.PayPushListener instantiate() throws Exception {
                return new com.didi.sdk.foundation.pay.PayPushListener();
            }

            @Override
            public com.didi.sdk.foundation.pay.PayPushListener call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under KeyReportService.
        registerFactory(com.didi.sdk.keyreport.api.KeyReportService.class, com.didi.nav.sdk.driver.keyreport.DriverKeyReportService.class, new Callable<com.didi.nav.sdk.driver.keyreport.DriverKeyReportService>() {
            public com.didi.nav.sdk.driver.keyreport.DriverKeyReportService instantiate() throws Exception {
                return new com.didi.nav.sdk.driver.keyreport.DriverKeyReportService();
            }

            @Override
            public com.didi.nav.sdk.driver.keyreport.DriverKeyReportService call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under Dns. This is the push package's own Dns type, imported from it,
        // not a type of the HTTP library.
        registerFactory(Dns.class, SocketHttpDns.class, new Callable<SocketHttpDns>() {
            public SocketHttpDns instantiate() throws Exception {
                return new SocketHttpDns();
            }

            @Override
            public com.didi.sdk.push.SocketHttpDns call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ISetting.
        registerFactory(ISetting.class, PushDriverSetting.class, new Callable<PushDriverSetting>() {
            public PushDriverSetting instantiate() throws Exception {
                return new PushDriverSetting();
            }

            @Override
            public com.didi.sdk.push.PushDriverSetting call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of four PushConnectionListener providers, listed as PushAuxiliaryController,
        // PushConnectionMonitor, PushReConnectionHandler, PushInitedListener.
        registerFactory(PushConnectionListener.class, PushAuxiliaryController.class, new Callable<PushAuxiliaryController>() {
            public PushAuxiliaryController instantiate() throws Exception {
                return new PushAuxiliaryController();
            }

            @Override
            public com.didi.sdk.push.PushAuxiliaryController call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second PushConnectionListener provider.
        registerFactory(PushConnectionListener.class, PushConnectionMonitor.class, new Callable<PushConnectionMonitor>() {
            public PushConnectionMonitor instantiate() throws Exception {
                return new PushConnectionMonitor();
            }

            @Override
            public com.didi.sdk.push.PushConnectionMonitor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third PushConnectionListener provider.
        registerFactory(PushConnectionListener.class, PushReConnectionHandler.class, new Callable<PushReConnectionHandler>() {
            public PushReConnectionHandler instantiate() throws Exception {
                return new PushReConnectionHandler();
            }

            @Override
            public com.didi.sdk.push.PushReConnectionHandler call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fourth and last PushConnectionListener provider; PushInitedListener is registered only
        // under this key.
        registerFactory(PushConnectionListener.class, PushInitedListener.class, new Callable<PushInitedListener>() {
            public PushInitedListener instantiate() throws Exception {
                return new PushInitedListener();
            }

            @Override
            public com.didi.sdk.push.PushInitedListener call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under PushReceiveListener.
        registerFactory(PushReceiveListener.class, com.didi.sdk.foundation.push.didi.api.PushReceiveListenerImpl.class, new Callable<com.didi.sdk.foundation.push.didi.api.PushReceiveListenerImpl>() {
            public com.didi.sdk.foundation.push.didi.api.PushReceiveListenerImpl instantiate() throws Exception {
                return new com.didi.sdk.foundation.push.didi.api.PushReceiveListenerImpl();
            }

            @Override
            public com.didi.sdk.foundation.push.didi.api.PushReceiveListenerImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of three LogEventListener providers; iteration gives LogEventHandler,
        // LogUploadHandler, LogEventStateHandler.
        registerFactory(LogEventListener.class, LogEventHandler.class, new Callable<LogEventHandler>() {
            public LogEventHandler instantiate() throws Exception {
                return new LogEventHandler();
            }

            @Override
            public com.didi.sdk.push.LogEventHandler call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second LogEventListener provider. LogUploadHandler is also registered under
        // LogupBindListener below, and that later entry replaces the factory stored here.
        registerFactory(LogEventListener.class, LogUploadHandler.class, new Callable<LogUploadHandler>() {
            public LogUploadHandler instantiate() throws Exception {
                return new LogUploadHandler();
            }

            @Override
            public com.didi.sdk.push.LogUploadHandler call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third and last LogEventListener provider, imported from the push ui package.
        registerFactory(LogEventListener.class, LogEventStateHandler.class, new Callable<LogEventStateHandler>() {
            public LogEventStateHandler instantiate() throws Exception {
                return new LogEventStateHandler();
            }

            @Override
            public com.didi.sdk.push.ui.LogEventStateHandler call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // LogUploadHandler's second registration. LogupBindListener gets a one-element set, and
        // this Callable replaces the earlier factory, so create(LogUploadHandler.class) runs this
        // one for both services. Each call builds a separate object, so the two services never
        // share an instance through create.
        registerFactory(LogupBindListener.class, LogUploadHandler.class, new Callable<LogUploadHandler>() {
            public LogUploadHandler instantiate() throws Exception {
                return new LogUploadHandler();
            }

            @Override
            public com.didi.sdk.push.LogUploadHandler call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under UnifyLoginApiProvider. The four login API keys that follow also
        // have one provider each, from the same package.
        registerFactory(com.didi.unifylogin.api.UnifyLoginApiProvider.class, com.didi.unifylogin.api.UnifyLoginApiProviderImpl.class, new Callable<com.didi.unifylogin.api.UnifyLoginApiProviderImpl>() {
            public com.didi.unifylogin.api.UnifyLoginApiProviderImpl instantiate() throws Exception {
                return new com.didi.unifylogin.api.UnifyLoginApiProviderImpl();
            }

            @Override
            public com.didi.unifylogin.api.UnifyLoginApiProviderImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LoginListenerApi.
        registerFactory(com.didi.unifylogin.api.LoginListenerApi.class, com.didi.unifylogin.api.LoginListenerApiImpl.class, new Callable<com.didi.unifylogin.api.LoginListenerApiImpl>() {
            public com.didi.unifylogin.api.LoginListenerApiImpl instantiate() throws Exception {
                return new com.didi.unifylogin.api.LoginListenerApiImpl();
            }

            @Override
            public com.didi.unifylogin.api.LoginListenerApiImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LoginFunctionApi.
        registerFactory(com.didi.unifylogin.api.LoginFunctionApi.class, com.didi.unifylogin.api.LoginFunctionApiImpl.class, new Callable<com.didi.unifylogin.api.LoginFunctionApiImpl>() {
            public com.didi.unifylogin.api.LoginFunctionApiImpl instantiate() throws Exception {
                return new com.didi.unifylogin.api.LoginFunctionApiImpl();
            }

            @Override
            public com.didi.unifylogin.api.LoginFunctionApiImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LoginStoreApi.
        registerFactory(com.didi.unifylogin.api.LoginStoreApi.class, com.didi.unifylogin.api.LoginStoreApiImpl.class, new Callable<com.didi.unifylogin.api.LoginStoreApiImpl>() {
            public com.didi.unifylogin.api.LoginStoreApiImpl instantiate() throws Exception {
                return new com.didi.unifylogin.api.LoginStoreApiImpl();
            }

            @Override
            public com.didi.unifylogin.api.LoginStoreApiImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LoginActionApi, the last of the five login API keys.
        registerFactory(com.didi.unifylogin.api.LoginActionApi.class, com.didi.unifylogin.api.LoginActionApiImpl.class, new Callable<com.didi.unifylogin.api.LoginActionApiImpl>() {
            public com.didi.unifylogin.api.LoginActionApiImpl instantiate() throws Exception {
                return new com.didi.unifylogin.api.LoginActionApiImpl();
            }

            @Override
            public com.didi.unifylogin.api.LoginActionApiImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of two DLocationPlugin providers; VDRLocationPlugin is listed before
        // DefaultDLocationPlugin, so a caller that takes the first element gets it.
        registerFactory(DLocationPlugin.class, VDRLocationPlugin.class, new Callable<VDRLocationPlugin>() {
            public VDRLocationPlugin instantiate() throws Exception {
                return new VDRLocationPlugin();
            }

            @Override
            public com.didi.flp.v3.VDRLocationPlugin call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second DLocationPlugin provider. Swapping this entry with the previous one would put
        // DefaultDLocationPlugin first in iteration.
        registerFactory(DLocationPlugin.class, DefaultDLocationPlugin.class, new Callable<DefaultDLocationPlugin>() {
            public DefaultDLocationPlugin instantiate() throws Exception {
                return new DefaultDLocationPlugin();
            }

            @Override
            public com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under LocationProviderService.
        registerFactory(com.didichuxing.bigdata.dp.locsdk.provider.LocationProviderService.class, com.didi.nav.driving.sdk.impl.DrivingLocationProvider.class, new Callable<com.didi.nav.driving.sdk.impl.DrivingLocationProvider>() {
            public com.didi.nav.driving.sdk.impl.DrivingLocationProvider instantiate() throws Exception {
                return new com.didi.nav.driving.sdk.impl.DrivingLocationProvider();
            }

            @Override
            public com.didi.nav.driving.sdk.impl.DrivingLocationProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under RpcClientFactory. The RpcInterceptor key that follows is
        // separate and holds eight providers.
        registerFactory(com.didichuxing.foundation.rpc.RpcClientFactory.class, HttpRpcClientFactory.class, new Callable<HttpRpcClientFactory>() {
            public HttpRpcClientFactory instantiate() throws Exception {
                return new HttpRpcClientFactory();
            }

            @Override
            public com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of eight RpcInterceptor providers, in the order RequestParamsResolveInterceptor,
        // AuthInterceptor, NetRequestLogInterceptor, BackgroundNetInterceptor,
        // LoginNetInterceptor, PageSpeedFoundationInterceptor, DiChallengeInterceptor,
        // SignInterceptor.
        registerFactory(com.didichuxing.foundation.rpc.RpcInterceptor.class, RequestParamsResolveInterceptor.class, new Callable<RequestParamsResolveInterceptor>() {
            public RequestParamsResolveInterceptor instantiate() throws Exception {
                return new RequestParamsResolveInterceptor();
            }

            @Override
            public com.didi.sdk.foundation.net.biz.RequestParamsResolveInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second RpcInterceptor provider. The Rabbit variant of this class is a different class
        // under the okhttp3 Interceptor key, so it does not appear in this set.
        registerFactory(com.didichuxing.foundation.rpc.RpcInterceptor.class, AuthInterceptor.class, new Callable<AuthInterceptor>() {
            public AuthInterceptor instantiate() throws Exception {
                return new AuthInterceptor();
            }

            @Override
            public com.didi.security.wireless.adapter.AuthInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third RpcInterceptor provider.
        registerFactory(com.didichuxing.foundation.rpc.RpcInterceptor.class, NetRequestLogInterceptor.class, new Callable<NetRequestLogInterceptor>() {
            public NetRequestLogInterceptor instantiate() throws Exception {
                return new NetRequestLogInterceptor();
            }

            @Override
            public com.didi.sdk.foundation.net.NetRequestLogInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fourth RpcInterceptor provider.
        registerFactory(com.didichuxing.foundation.rpc.RpcInterceptor.class, BackgroundNetInterceptor.class, new Callable<BackgroundNetInterceptor>() {
            public BackgroundNetInterceptor instantiate() throws Exception {
                return new BackgroundNetInterceptor();
            }

            @Override
            public com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fifth RpcInterceptor provider, imported from the login package.
        registerFactory(com.didichuxing.foundation.rpc.RpcInterceptor.class, LoginNetInterceptor.class, new Callable<LoginNetInterceptor>() {
            public LoginNetInterceptor instantiate() throws Exception {
                return new LoginNetInterceptor();
            }

            @Override
            public com.didi.unifylogin.base.net.LoginNetInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Sixth RpcInterceptor provider. PageSpeedOkhttpInterceptor is a separate class,
        // registered under okhttp3 Interceptor.
        registerFactory(com.didichuxing.foundation.rpc.RpcInterceptor.class, PageSpeedFoundationInterceptor.class, new Callable<PageSpeedFoundationInterceptor>() {
            public PageSpeedFoundationInterceptor instantiate() throws Exception {
                return new PageSpeedFoundationInterceptor();
            }

            @Override
            public com.didi.tools.performance.pagespeed.PageSpeedFoundationInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Seventh RpcInterceptor provider.
        registerFactory(com.didichuxing.foundation.rpc.RpcInterceptor.class, DiChallengeInterceptor.class, new Callable<DiChallengeInterceptor>() {
            public DiChallengeInterceptor instantiate() throws Exception {
                return new DiChallengeInterceptor();
            }

            @Override
            public com.didichuxing.security.challenge.DiChallengeInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Eighth and last RpcInterceptor provider; SignInterceptor is the final element of the set
        // that getProviders returns for this key.
        registerFactory(com.didichuxing.foundation.rpc.RpcInterceptor.class, SignInterceptor.class, new Callable<SignInterceptor>() {
            public SignInterceptor instantiate() throws Exception {
                return new SignInterceptor();
            }

            @Override
            public com.didi.security.wireless.adapter.SignInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of two UtilProvider providers; HttpUtilProvider precedes HttpUtilExtension.
        registerFactory(com.didichuxing.foundation.util.UtilProvider.class, com.didichuxing.foundation.net.rpc.http.HttpUtilProvider.class, new Callable<com.didichuxing.foundation.net.rpc.http.HttpUtilProvider>() {
            public com.didichuxing.foundation.net.rpc.http.HttpUtilProvider instantiate() throws Exception {
                return new com.didichuxing.foundation.net.rpc.http.HttpUtilProvider();
            }

            @Override
            public com.didichuxing.foundation.net.rpc.http.HttpUtilProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second UtilProvider provider, from the same package as HttpRpcClientFactory.
        registerFactory(com.didichuxing.foundation.util.UtilProvider.class, HttpUtilExtension.class, new Callable<HttpUtilExtension>() {
            public HttpUtilExtension instantiate() throws Exception {
                return new HttpUtilExtension();
            }

            @Override
            public com.didichuxing.foundation.net.rpc.http.HttpUtilExtension call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under MapRouterService.
        registerFactory(com.didichuxing.map.maprouter.sdk.base.api.MapRouterService.class, com.didi.nav.sdk.driver.maprouter.DriverMapRouterService.class, new Callable<com.didi.nav.sdk.driver.maprouter.DriverMapRouterService>() {
            public com.didi.nav.sdk.driver.maprouter.DriverMapRouterService instantiate() throws Exception {
                return new com.didi.nav.sdk.driver.maprouter.DriverMapRouterService();
            }

            @Override
            public com.didi.nav.sdk.driver.maprouter.DriverMapRouterService call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under PackageDownloadService.
        registerFactory(com.didichuxing.pkg.download.api.PackageDownloadService.class, com.didi.sdk.foundation.hybrid.HybridPackageDownloader.class, new Callable<com.didi.sdk.foundation.hybrid.HybridPackageDownloader>() {
            public com.didi.sdk.foundation.hybrid.HybridPackageDownloader instantiate() throws Exception {
                return new com.didi.sdk.foundation.hybrid.HybridPackageDownloader();
            }

            @Override
            public com.didi.sdk.foundation.hybrid.HybridPackageDownloader call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ToggleService. The listener and logger on the next two entries
        // come from the same package but use their own keys.
        registerFactory(com.didichuxing.swarm.toolkit.ToggleService.class, com.didi.sdk.apollo.swarm.ApolloProvider.class, new Callable<com.didi.sdk.apollo.swarm.ApolloProvider>() {
            public com.didi.sdk.apollo.swarm.ApolloProvider instantiate() throws Exception {
                return new com.didi.sdk.apollo.swarm.ApolloProvider();
            }

            @Override
            public com.didi.sdk.apollo.swarm.ApolloProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ToggleListenerService.
        registerFactory(com.didichuxing.swarm.toolkit.ToggleListenerService.class, com.didi.sdk.apollo.swarm.ApolloToggleListener.class, new Callable<com.didi.sdk.apollo.swarm.ApolloToggleListener>() {
            public com.didi.sdk.apollo.swarm.ApolloToggleListener instantiate() throws Exception {
                return new com.didi.sdk.apollo.swarm.ApolloToggleListener();
            }

            @Override
            public com.didi.sdk.apollo.swarm.ApolloToggleListener call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under ToggleLoggerService, a key that is imported rather than written
        // fully qualified.
        registerFactory(ToggleLoggerService.class, com.didi.sdk.apollo.swarm.ApolloToggleLogger.class, new Callable<com.didi.sdk.apollo.swarm.ApolloToggleLogger>() {
            public com.didi.sdk.apollo.swarm.ApolloToggleLogger instantiate() throws Exception {
                return new com.didi.sdk.apollo.swarm.ApolloToggleLogger();
            }

            @Override
            public com.didi.sdk.apollo.swarm.ApolloToggleLogger call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under IRNUniBridge.
        registerFactory(IRNUniBridge.class, RNUniBridge.class, new Callable<RNUniBridge>() {
            public RNUniBridge instantiate() throws Exception {
                return new RNUniBridge();
            }

            @Override
            public com.didichuxing.unifybridge.adapter.rn.RNUniBridge call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under IFakeFusionBridge.
        registerFactory(IFakeFusionBridge.class, FakeFusionBridge.class, new Callable<FakeFusionBridge>() {
            public FakeFusionBridge instantiate() throws Exception {
                return new FakeFusionBridge();
            }

            @Override
            public com.didichuxing.unifybridge.fakefusion.FakeFusionBridge call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under IDomainService.
        registerFactory(IDomainService.class, com.didiglobal.domainservice.DomainServiceProvider.class, new Callable<com.didiglobal.domainservice.DomainServiceProvider>() {
            public com.didiglobal.domainservice.DomainServiceProvider instantiate() throws Exception {
                return new com.didiglobal.domainservice.DomainServiceProvider();
            }

            @Override
            public com.didiglobal.domainservice.DomainServiceProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under BaseApiService.
        registerFactory(com.xiaoju.sdk.base.api.BaseApiService.class, com.xiaoju.sdk.base.api.impl.BaseApiServiceImpl.class, new Callable<com.xiaoju.sdk.base.api.impl.BaseApiServiceImpl>() {
            public com.xiaoju.sdk.base.api.impl.BaseApiServiceImpl instantiate() throws Exception {
                return new com.xiaoju.sdk.base.api.impl.BaseApiServiceImpl();
            }

            @Override
            public com.xiaoju.sdk.base.api.impl.BaseApiServiceImpl call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // The only provider under SettingApiService; MapSettingOrderBridge, registered earlier, is
        // a different key.
        registerFactory(com.xiaoju.sdk.base.api.SettingApiService.class, com.didi.map.setting.sdk.bridge.MapSettingBridgeProvider.class, new Callable<com.didi.map.setting.sdk.bridge.MapSettingBridgeProvider>() {
            public com.didi.map.setting.sdk.bridge.MapSettingBridgeProvider instantiate() throws Exception {
                return new com.didi.map.setting.sdk.bridge.MapSettingBridgeProvider();
            }

            @Override
            public com.didi.map.setting.sdk.bridge.MapSettingBridgeProvider call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // First of four providers under okhttp3's Interceptor, kept apart from the RpcInterceptor
        // set. Iteration gives AuthInterceptorRabbit, SignInterceptorRabbit,
        // DiChallengeInterceptorRabbit, PageSpeedOkhttpInterceptor.
        registerFactory(Interceptor.class, AuthInterceptorRabbit.class, new Callable<AuthInterceptorRabbit>() {
            public AuthInterceptorRabbit instantiate() throws Exception {
                return new AuthInterceptorRabbit();
            }

            @Override
            public com.didi.security.wireless.adapter.AuthInterceptorRabbit call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Second okhttp3 Interceptor provider. SignInterceptor and SignInterceptorRabbit are
        // distinct classes with separate factories.
        registerFactory(Interceptor.class, SignInterceptorRabbit.class, new Callable<SignInterceptorRabbit>() {
            public SignInterceptorRabbit instantiate() throws Exception {
                return new SignInterceptorRabbit();
            }

            @Override
            public com.didi.security.wireless.adapter.SignInterceptorRabbit call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Third okhttp3 Interceptor provider.
        registerFactory(Interceptor.class, DiChallengeInterceptorRabbit.class, new Callable<DiChallengeInterceptorRabbit>() {
            public DiChallengeInterceptorRabbit instantiate() throws Exception {
                return new DiChallengeInterceptorRabbit();
            }

            @Override
            public com.didichuxing.security.challenge.DiChallengeInterceptorRabbit call() throws java.lang.Exception {
                return instantiate();
            }
        });
        // Fourth and last okhttp3 Interceptor provider, and the last built-in registration.
        // Entries that register adds after class initialization are appended after the ones made
        // here.
        registerFactory(Interceptor.class, PageSpeedOkhttpInterceptor.class, new Callable<PageSpeedOkhttpInterceptor>() {
            public PageSpeedOkhttpInterceptor instantiate() throws Exception {
                return new PageSpeedOkhttpInterceptor();
            }

            @Override
            public com.didi.tools.performance.pagespeed.PageSpeedOkhttpInterceptor call() throws java.lang.Exception {
                return instantiate();
            }
        });
    }
}
