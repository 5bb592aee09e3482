/*
 * Acts as a Java dynamic-proxy invocation handler that forwards each call on the proxy to one
 * wrapped target by reflection. The target's result is dropped and null is returned, so it fits
 * void-returning interface methods.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService.Callback;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CallbackProxyHandler implements InvocationHandler {

    private Object target;

    public CallbackProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // An exception thrown by the target arrives wrapped in InvocationTargetException and is
        // rethrown unchanged.
        method.invoke(target, args);
        return null;
    }

    // 检查调用参数，结果未被使用
    private void logInvocation(Method method, Object[] args) {
        if (method != null) {
            method.getName();
        }
        int len = args == null ? 0 : args.length;
        if (len > 0) {
            new Gson();
            for (int i = 0; i < len; i++) {
                Object arg = args[i];
                if (arg != null) {
                    boolean isRpcObject = arg instanceof Callback;
                }
            }
        }
    }

}
