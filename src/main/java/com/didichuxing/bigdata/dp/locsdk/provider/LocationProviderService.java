/*
 * Interface with no methods; it only defines a type.
 */
package com.didichuxing.bigdata.dp.locsdk.provider;

public interface LocationProviderService {
}
