/*
 * Stand-in for the Swarm toolkit's toggle service: only its name, as a registry key.
 */
package com.didichuxing.swarm.toolkit;

public interface ToggleService {
}
