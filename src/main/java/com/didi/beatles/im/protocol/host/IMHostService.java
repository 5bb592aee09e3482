/*
 * IMHostService declares no methods; IMHostServiceImpl is the implementation shown here.
 */
package com.didi.beatles.im.protocol.host;

public interface IMHostService {
}
