/*
 * Implements CarStatusListener; the class declares no members of its own.
 */
package com.didi.sdk.business.core.home.component.widgets.redenvelope;

import com.didi.sdk.business.core.carstatus.api.CarStatusListener;

public class RedEnvelopeCarStatusListener implements CarStatusListener {
}
