/*
 * Runs the process-wide start-up sequence in onCreate and exposes the application context and a
 * switch config through static getters. Start-up first initialises core SDK singletons. It then
 * hands the Application to every ApplicationServiceProvider the ServiceLoader finds, starts the
 * location plugins and registers the web service config and push listeners. Last it wires the
 * navigation back bar, the assistant window and the network, download and feedback helpers.
 * getAppContext returns null until onCreate has run.
 */
package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;

import com.didi.map.sdk.assistant.AppContext;
import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.ApplicationServiceProvider;
import com.didi.sdk.business.api.WebServiceInitConfig;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowManager;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.push.PushReceiveListener;
import com.didi.sdk.util.SystemUtil;
import com.didi.tools.performance.safemode.SafetyModeInitializer;
import com.didi.tools.ultron.loader.download.FileDownloader;
import com.didichuxing.afanty.feedback.util.FeedbackDir;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.foundation.services.ServiceRegistry;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didiglobal.teemo.Teemo;
import com.peltelin.driver.app.third.hybrid.HybridWebServiceConfig;
import com.peltelin.driver.util.NavBackBarCallback;
import com.peltelin.driver.util.NavBackBarManager;

/**
 * The driver app's Application: holds the app context and the start-up switches for the whole
 * process.
 */
public class DriverApp extends Application {
    /**
     * Set once in onCreate; static so that code without a Context can reach it.
     */
    private static Context sAppContext;
    /**
     * Created when the class loads, so getSwitchConfig never returns null.
     */
    private static final SwitchConfig sSwitchConfig = new SwitchConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so anything below that reaches getAppContext already sees it.
        sAppContext = getApplicationContext();
        AppProvider.getInstance().init(this);
        SafetyModeInitializer.getInstance().init(this);
        SystemUtil.init(this);
        // Each provider the ServiceLoader finds gets onCreate with this Application, in loader
        // order.
        for (ApplicationServiceProvider delegate : ServiceLoader.load(ApplicationServiceProvider.class)) {
            delegate.onCreate(this);
        }
        for (DLocationPlugin plugin : ServiceLoader.load(DLocationPlugin.class)) {
            // init is called before start for each plugin.
            plugin.init(this);
            plugin.start();
        }
        AppContext.init(this);
        // Registers HybridWebServiceConfig as the class behind WebServiceInitConfig for later
        // lookups through ServiceRegistry.
        ServiceRegistry.register(WebServiceInitConfig.class, HybridWebServiceConfig.class);
        for (PushReceiveListener listener : ServiceLoader.load(PushReceiveListener.class)) {
            // Every loaded listener is added to the push client's singleton.
            PushClient.getInstance().addReceiveListener(listener);
        }
        // A rebound deep link's back-to-caller bar shows on each resumed screen.
        NavBackBarManager.getInstance().init(this, new NavBackBarCallback());
        // The assistant window follows the online state and the pages from the start.
        AssistantWindowManager.getInstance();
        // Network info, the downloader's network workaround and the feedback folder.
        Teemo.INSTANCE.init(this);
        FileDownloader.init(this);
        FeedbackDir.init(this);
    }

    public static Context getAppContext() {
        // Null before onCreate has run.
        return sAppContext;
    }

    public static SwitchConfig getSwitchConfig() {
        return sSwitchConfig;
    }

    /** Whether the privacy-agreement gate is on; it is on in this build. */
    public static class SwitchConfig {
        public boolean isEnabled() {
            // Hard-wired to true, so callers never see a disabled gate.
            return true;
        }
    }
}
