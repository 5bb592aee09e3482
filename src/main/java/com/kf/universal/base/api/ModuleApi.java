/*
 * Entry point for registering providers of common and extra request parameters.
 * registerCommonParams wraps the caller's provider so that its parameter map always begins with a
 * token entry, then stores the wrapper in CommonParamsHolder. registerExtraParams stores the
 * provider unchanged in ExtraParamsHolder. Each holder keeps one provider, so a later registration
 * replaces an earlier one.
 */
package com.kf.universal.base.api;

import android.content.Context;

import com.kf.universal.base.api.callback.CommonParamsProvider;
import com.kf.universal.base.api.callback.ExtraParamsProvider;
import com.kf.universal.base.instance.InstanceCache;
import com.kf.universal.base.provider.CommonParamsHolder;
import com.kf.universal.base.provider.ExtraParamsHolder;

import java.util.HashMap;

/**
 * <p/>
 * ModuleApi
 *
 * 注册公共参数与额外参数的入口
 */
public class ModuleApi {

    /**
     * Private, so instances are created only by InstanceCache, which calls this constructor
     * reflectively.
     */
    private ModuleApi() {
    }

    /**
     * <p/>
     * 获取单例
     *
     * @return ModuleApi
     */
    public static ModuleApi getInstance() {
        // Returns the object cached by InstanceCache, or null if reflective construction fails.
        return InstanceCache.getInstance(ModuleApi.class);
    }

    /**
     * <p/>
     * 注册公共参数，返回的参数中附带token
     *
     * @param provider CommonParamsProvider
     */
    public void registerCommonParams(final CommonParamsProvider provider) {
        CommonParamsHolder.setCommonParams(new CommonParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> commonParams = new HashMap<>();
                // The token goes in first, so a "token" key in the provider's own map overwrites
                // it in putAll below.
                commonParams.put("token", getToken(context));

                HashMap<String, Object> params = null;
                if (provider != null) {
                    params = provider.getParams(context);
                }
                if (params != null) {
                    commonParams.putAll(params);
                }

                return commonParams;
            }

            @Override
            public String getToken(Context context) {
                // With no provider the token is an empty string rather than null.
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    /**
     * <p/>
     * 注册额外参数
     *
     * @param provider ExtraParamsProvider
     */
    public void registerExtraParams(ExtraParamsProvider provider) {
        ExtraParamsHolder.setExtraParams(provider);
    }
}
