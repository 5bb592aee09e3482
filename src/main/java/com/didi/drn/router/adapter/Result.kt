package com.didi.drn.router.adapter

/**
 * Outcome of a DRN routing request, handed to DRNRouterCallback.
 */
class Result
