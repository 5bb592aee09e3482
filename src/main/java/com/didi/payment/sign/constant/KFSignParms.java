/*
 * Serializable so the params can travel as an Intent extra to the sign pages.
 */
package com.didi.payment.sign.constant;

import java.io.Serializable;

/**
 * What a sign page is opened for: the user's token and the pay channel to sign.
 */
public class KFSignParms implements Serializable {
    public String token;
    public String channelId;
}
