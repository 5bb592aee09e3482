/*
 * IMHostServiceImpl implements IMHostService, which declares no methods, and adds none itself.
 */
package com.didi.beatles.im.plugin;

import com.didi.beatles.im.protocol.host.IMHostService;

public class IMHostServiceImpl implements IMHostService {
}
