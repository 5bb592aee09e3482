/*
 * Implements BaseApiService, which declares no methods, so the class body stays empty.
 */
package com.xiaoju.sdk.base.api.impl;

import com.xiaoju.sdk.base.api.BaseApiService;

public class BaseApiServiceImpl implements BaseApiService {
}
