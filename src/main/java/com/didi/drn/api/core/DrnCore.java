/*
 * DrnCore is an interface that declares no methods.
 */
package com.didi.drn.api.core;

public interface DrnCore {
}
