package com.peltelin.driver.app;

import com.didi.sdk.business.api.ApplicationServiceProvider;

public class DriverApplicationDelegate implements ApplicationServiceProvider {
}
