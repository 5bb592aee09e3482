/*
 * Stand-in for the Swarm toolkit's toggle logger service: only its name, as a registry key.
 */
package com.didichuxing.swarm.toolkit;

public interface ToggleLoggerService {
}
