/*
 * A class that implements RpcInterceptor and declares no members of its own.
 */
package com.didichuxing.security.challenge;

import com.didichuxing.foundation.rpc.RpcInterceptor;

public class DiChallengeInterceptor implements RpcInterceptor {
}
