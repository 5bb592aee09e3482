/*
 * An interface with no members, so implementing it adds only the type.
 */
package com.didichuxing.foundation.util;

public interface UtilProvider {
}
