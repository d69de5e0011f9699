package com.fenlevia.axtq;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stub.almanac.AlmanacServer;
import stub.backend.BackendServer;
import stub.weather.WeatherServer;

/**
 * Robolectric, with the stand-in servers of stubs/ started once per JVM before the app's classes load,
 * and the app pointed at them through the system properties HttpUrl reads. The servers' classes stay
 * (and this runner) outside the sandbox, so tests and the app see one server.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static BackendServer backend;
    public static WeatherServer weather;
    public static AlmanacServer almanac;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServers();
    }

    static synchronized void startServers() {
        if (backend != null) return;
        backend = BackendServer.start(0);
        String base = "http://127.0.0.1:" + backend.port();
        System.setProperty("axtq.host", base + "/api");
        System.setProperty("axtq.web", base);
        weather = WeatherServer.start(0);
        System.setProperty("axtq.weather", "http://127.0.0.1:" + weather.port());
        almanac = AlmanacServer.start(0);
        System.setProperty("axtq.almanac", almanac.baseUrl());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.")
                .doNotAcquirePackage("com.google.gson.") // the server's user(phone) hands tests a JsonObject: one Gson for both
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}
