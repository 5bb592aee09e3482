package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * 常用地址（家、公司）的展示控制
 */
public class CommonAddressControlType implements Serializable {
}
