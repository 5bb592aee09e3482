package com.didi.drn.datamodel

/**
 * Describes the React Native instance whose arguments a container fetches.
 */
class DRNInstanceInfo
