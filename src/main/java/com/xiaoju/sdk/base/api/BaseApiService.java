/*
 * An interface that declares no methods, so any class may implement it.
 */
package com.xiaoju.sdk.base.api;

public interface BaseApiService {
}
