/*
 * Checked exception carrying only a message, for address parameter checks.
 */
package com.sdk.address.address;

/**
 * 地址参数校验失败
 */
public class AddressException extends Exception {

    public AddressException(String message) {
        super(message);
    }
}
