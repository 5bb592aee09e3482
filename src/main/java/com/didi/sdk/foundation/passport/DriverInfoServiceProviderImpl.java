package com.didi.sdk.foundation.passport;

import com.didi.sdk.business.api.DriverInfoServiceProvider;

public class DriverInfoServiceProviderImpl implements DriverInfoServiceProvider {
}
