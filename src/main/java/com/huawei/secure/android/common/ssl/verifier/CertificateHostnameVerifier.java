/*
 * Accepts a host only if its name matches the server's leaf certificate; any SSLException turns
 * into a logged rejection.
 */
package com.huawei.secure.android.common.ssl.verifier;

import com.huawei.secure.android.common.ssl.util.LogUtil;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * HostnameVerifier implementation
 */
public class CertificateHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // Element 0 of the peer chain is the server's own certificate.
            X509Certificate serverCert = (X509Certificate) session.getPeerCertificates()[0];
            LogUtil.logInfo("", "verify: certificate is : " + serverCert.getSubjectDN().getName());
            HostnameVerifierUtil.verifyHostname(host, serverCert, true);
        } catch (SSLException ce) {
            LogUtil.logError("", "SSLException : " + ce.getMessage());
            // Also reached for an unauthenticated peer, since SSLPeerUnverifiedException is an
            // SSLException.
            return false;
        }
        return true;
    }
}
