/*
 * Empty class; it only declares that it implements UtilProvider.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.util.UtilProvider;

public class HttpUtilExtension implements UtilProvider {
}
