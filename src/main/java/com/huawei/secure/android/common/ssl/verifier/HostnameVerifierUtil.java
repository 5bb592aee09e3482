/*
 * verifyHostname returns normally on a match and throws SSLException otherwise. It gathers the
 * candidate names, lower-cases the host and the names with the US locale, and tries each name
 * through matches until one succeeds.
 */
package com.huawei.secure.android.common.ssl.verifier;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;

/**
 * Matches a host name against a certificate: its DNS and IP subject alternative names, or, when it
 * has none, its subject's common name. A wildcard stands for one whole left-most label; with
 * strictWithSubDomains it never matches an IP address or more than one label.
 */
public class HostnameVerifierUtil {
    /**
     * getSubjectAlternativeNames tags each entry with a GeneralName type: 2 for DNS names and 7
     * for IP addresses; entries of other types are skipped.
     */
    private static final int SAN_DNS = 2;
    private static final int SAN_IP = 7;

    public static void verifyHostname(String host, X509Certificate cert, boolean strictWithSubDomains)
            throws SSLException {
        List<String> names = new ArrayList<>();
        try {
            Collection<List<?>> alternativeNames = cert.getSubjectAlternativeNames();
            if (alternativeNames != null) {
                for (List<?> entry : alternativeNames) {
                    int type = (Integer) entry.get(0);
                    if (type == SAN_DNS || type == SAN_IP) {
                        names.add(String.valueOf(entry.get(1)));
                    }
                }
            }
        } catch (CertificateParsingException e) {
            throw new SSLException("cannot read the certificate's names", e);
        }
        // A certificate with any DNS or IP alternative name is never matched on its common name.
        if (names.isEmpty()) {
            // Splits on commas not preceded by a backslash, so "CN=a\,b,O=x" yields the CN value
            // "a\,b" with its escape kept.
            for (String part : cert.getSubjectX500Principal().getName().split("(?<!\\\\),")) {
                if (part.trim().toUpperCase(Locale.US).startsWith("CN=")) {
                    names.add(part.trim().substring(3));
                }
            }
        }
        String hostName = host == null ? "" : host.trim().toLowerCase(Locale.US);
        for (String name : names) {
            if (matches(hostName, name.toLowerCase(Locale.US), strictWithSubDomains)) {
                return;
            }
        }
        throw new SSLException("hostname " + host + " not verified: certificate names " + names);
    }

    private static boolean matches(String host, String pattern, boolean strict) {
        // Only a leading "*." is a wildcard; a pattern like "w*.a.b" must equal the host
        // literally.
        if (!pattern.startsWith("*.")) {
            return host.equals(pattern);
        }
        if (strict && host.matches("[0-9.]+|.*:.*")) {
            return false;
        }
        String suffix = pattern.substring(1);
        // With suffix ".a.b", host "x.a.b" passes while "a.b" and ".a.b" fail, because the
        // wildcard needs at least one character.
        if (!host.endsWith(suffix) || host.length() == suffix.length()) {
            return false;
        }
        String label = host.substring(0, host.length() - suffix.length());
        // The label is the part the wildcard covers: "x.y.a.b" gives "x.y", which is accepted only
        // when not strict.
        return !strict || label.indexOf('.') < 0;
    }
}
