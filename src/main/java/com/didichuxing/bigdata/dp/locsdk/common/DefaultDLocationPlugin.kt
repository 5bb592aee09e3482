/*
 * Declares a DLocationPlugin that adds no members of its own, annotated with the service alias
 * "alias_default".
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.services.provider.ServiceAlias

@ServiceAlias(value = DLocationPlugin::class, alias = "alias_default")
class DefaultDLocationPlugin : DLocationPlugin
