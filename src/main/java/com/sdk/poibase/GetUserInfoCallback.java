/*
 * Exposes a token and a user id as two plain string getters.
 */
package com.sdk.poibase;

/**
 * 宿主提供的用户信息
 */
public interface GetUserInfoCallback {

    String getToken();

    String getUserId();
}
