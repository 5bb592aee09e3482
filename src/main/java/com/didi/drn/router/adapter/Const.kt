/*
 * Holds compile-time string constants for the router adapter: the drn name, host and path pieces
 * of a route, key names for instance config, container delegate, URL, bundle and page parameters,
 * and a default container class name.
 */
package com.didi.drn.router.adapter

object  Const {
    const val DRN: String = "drn"
    const val SCHEME_DRN_HOST: String= "router"
    const val SCHEME_DRN_PATH: String = "/page"
    const val DRN_DEV_PATH: String = "dev"
    const val DRN_INSTANCE_CONFIG: String = "DRN_INSTANCE_CONFIG"
    const val DRN_CONTAINER_DELEGATE: String = "DRN_CONTAINER_DELEGATE"
    const val DRN_URL_PARAM: String = "drnUrl"
    const val DRN_URLS_PARAM: String = "drnURLs"
    const val DRN_DELEGATE_PARAM: String = "drnDelegate"
    const val DRN_BUNDLE_PARAM: String = "drnBundle"
    const val DRN_PAGE_PARAM: String = "drnPage"
    /**
     * Fully qualified class name, so this string must change if that class is renamed or moved.
     */
    const val DRN_DEFAULT_CONTAINER: String = "com.didi.drn.container.DRNActivity"
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"
}
