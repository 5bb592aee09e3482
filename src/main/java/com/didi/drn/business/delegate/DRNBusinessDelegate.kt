package com.didi.drn.business.delegate

/**
 * The business side a DRNContainer hands its page's calls to.
 */
interface DRNBusinessDelegate
