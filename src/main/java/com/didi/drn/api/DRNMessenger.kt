package com.didi.drn.api

/**
 * Messaging side of a React Native container (DRNContainer extends it).
 */
interface DRNMessenger
