/*
 * This enum holds one constant, UNKNOWN, so every state it gives is UNKNOWN.
 */
package com.didi.drn.datamodel

/**
 * State of a container's React Native engine.
 */
enum class DRNInstanceState {
    UNKNOWN
}
