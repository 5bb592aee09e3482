/*
 * Implements HomePageService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.home.page;

import com.didi.sdk.business.core.home.api.HomePageService;

public class HomePageProvider implements HomePageService {
}
