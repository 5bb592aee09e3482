/*
 * Checks CertificateHostnameVerifier against one embedded certificate. A host must match one of
 * its alternative names, a wildcard covers exactly one label, and names are compared without
 * regard to case. A session that has no peer certificates fails. Sessions come from a dynamic
 * proxy that answers only getPeerCertificates, so the verifier is tested on the certificate alone.
 */
package com.huawei.secure.android.common.ssl.verifier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

@RunWith(RobolectricTestRunner.class)
public class CertificateHostnameVerifierTest {
    /** Subject CN=fallback.example; alternative names *.driver.example and api.example. */
    private static final String CERT = "MIIBuDCCAV2gAwIBAgIUI+jXuPNx5qqdDdWHJ4AcFqBZIu4wCgYIKoZIzj0EAwIwGzEZMBcGA1UEAwwQZmFsbGJhY2suZXhhbXBsZTAgFw0yNjEyMTYwNjI2MDZaGA8yMTI2MTEyMjA2MjYwNlowGzEZMBcGA1UEAwwQZmFsbGJhY2suZXhhbXBsZTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABDnks0CL1FcJA4LtRDoO8jrtPpAjzs56CyS2mz3ZvE+R1rJEo17ipbvjm9jYGbNNE8FAo1X/GXtiWc9Z9k8a8cmjfTB7MB0GA1UdDgQWBBQlN0N9d8WfHKLWLVUzHhjGJS9IuzAfBgNVHSMEGDAWgBQlN0N9d8WfHKLWLVUzHhjGJS9IuzAPBgNVHRMBAf8EBTADAQH/MCgGA1UdEQQhMB+CECouZHJpdmVyLmV4YW1wbGWCC2FwaS5leGFtcGxlMAoGCCqGSM49BAMCA0kAMEYCIQCrxoEbA4WDpNw0pnPzcce/SCRrX+AaG4oJas1JEyyhigIhAKK+PwVUMQ84K8aOugVEsh5MduP7240j3vXGrNwAVdDd";

    /**
     * Every SSLSession method except getPeerCertificates returns null, so the verifier is expected
     * to use only the peer certificates. A null certificate makes that call throw
     * SSLPeerUnverifiedException, as a session with an unauthenticated peer does.
     */
    private static SSLSession session(Certificate certificate) {
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("getPeerCertificates")) {
                        return null;
                    }
                    if (certificate == null) {
                        throw new SSLPeerUnverifiedException("no peer");
                    }
                    return new Certificate[] {certificate};
                });
    }

    @Test
    public void hostMustMatchTheCertificatesNames() throws Exception {
        // The certificate is decoded from base64 text and parsed by the platform's X.509
        // CertificateFactory.
        Certificate certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
        CertificateHostnameVerifier verifier = new CertificateHostnameVerifier();
        assertTrue(verifier.verify("orders.driver.example", session(certificate)));
        // Upper-case API still matches api.example, so host comparison ignores case.
        assertTrue(verifier.verify("API.example", session(certificate)));
        // The wildcard stands for exactly one label. orders.driver.example matches, while
        // a.orders.driver.example (two labels) and bare driver.example (none) do not.
        assertFalse(verifier.verify("a.orders.driver.example", session(certificate)));
        assertFalse(verifier.verify("driver.example", session(certificate)));
        // The subject's name counts only for a certificate without alternative names.
        assertFalse(verifier.verify("fallback.example", session(certificate)));
        // Without peer certificates the verifier is expected to return false rather than let the
        // exception escape.
        assertFalse(verifier.verify("orders.driver.example", session(null)));
    }
}
