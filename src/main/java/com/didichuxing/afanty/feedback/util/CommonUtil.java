/*
 * Static helpers for an Android feedback screen: SDK level lookup, number and byte-size
 * formatting, short toasts and a host allow-list check for WebView pages. formatSize builds its
 * strings through formatDouble. isWebViewUrlAllowed reads the page's original URL and hands it to
 * isHostAllowed, which rebuilds the domain list through buildWhitelist on each call and logs the
 * outcome.
 */
package com.didichuxing.afanty.feedback.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDouble(double d){
        // Building from d + "" gives BigDecimal the shortest decimal form of the double, so 2.675
        // rounds to "2.68"; new BigDecimal(2.675) would hold 2.67499... and give "2.67".
        BigDecimal bigDecimal = new BigDecimal(d + "");
        // Scale 2 with HALF_UP always prints two decimals, e.g. 1.5 becomes "1.50", and
        // toPlainString keeps exponent notation out.
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Picks the largest 1024-based unit in which the value is at least 1: 512 gives "512B", 1536
     * gives 1536/1024 = 1.5 so "1.50KB", and 1048576 gives "1.00MB". A negative size always takes
     * the first branch and prints in bytes.
     */
    public static String formatSize(long size) {
        double kb = 1024;
        double mb = kb * kb;
        double gb = mb * kb;
        double sizeD = size * 1.0;
        double tmpSize = sizeD / kb;

        if (tmpSize < 1) {
            return size + "B";
        }
        tmpSize  = sizeD / mb;
        if(tmpSize < 1) {
            return formatDouble(sizeD / kb) + "KB";
        }
        tmpSize = sizeD / gb;
        if(tmpSize < 1) {
            return formatDouble(sizeD / mb) + "MB";
        }

        return formatDouble(sizeD / gb) + "GB";
    }

    public static void showToast(String msg){
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null view, or an original URL that isHostAllowed rejects, yields false; the result is
     * logged either way.
     */
    public static boolean isWebViewUrlAllowed(WebView webView) {
        if (webView != null) {
            String validateUrl = webView.getOriginalUrl();
            OmegaLog.info("validateUrl:" + validateUrl);
            if (isHostAllowed(validateUrl)) {
                OmegaLog.info("validateUrl:" + true);
                return true;
            }
        }
        OmegaLog.info("validateUrl:" + false);
        return false;
    }

    /**
     * Replaced with a fresh list by buildWhitelist on every isHostAllowed call.
     */
    private static List<String> domainWhitelist = null;

    private static List<String> buildWhitelist() {
        domainWhitelist = new ArrayList<>();
        domainWhitelist.add("chelun.com");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.ofo.so");
        domainWhitelist.add("dc.tt");
        domainWhitelist.add("vendor-food.example");
        domainWhitelist.add("vendor.example");
        domainWhitelist.add("vendorlift.example");
        domainWhitelist.add("vendortravel.example");
        domainWhitelist.add("vendormobility.example");
        domainWhitelist.add("vendoropenapi.example");
        domainWhitelist.add("vendorpay.example");
        domainWhitelist.add("vendorcars.example");
        domainWhitelist.add("vendorbusiness.example");
        domainWhitelist.add("vendorstatic.example");
        domainWhitelist.add("vendortaxi.example");
        domainWhitelist.add("dpubstatic.ridecar.example");
        domainWhitelist.add("etcsd.com");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("ihap-sc.vendortech.example");
        domainWhitelist.add("quickride.example");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("qa-common.ofo.so");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("rlab.net.cn");
        domainWhitelist.add("s.vendor.example");
        domainWhitelist.add("tiyan.vendortech.example");
        domainWhitelist.add("ridecar.example");
        domainWhitelist.add("walletranship.com");
        domainWhitelist.add("vendorcarservice.example");
        domainWhitelist.add("vendortech.example");
        domainWhitelist.add("xiaomuji.info");
        domainWhitelist.add("zhidabanche.com");
        domainWhitelist.add("zhonganfengshang.com");
        domainWhitelist.add("zmxy.com.cn");
        return domainWhitelist;
    }

    /**
     * Accepts a URL whose host equals a listed domain or ends with "." plus that domain, ignoring
     * case: "m.dc.tt" and "dc.tt" pass, "xdc.tt" does not. A null or unparseable URL, or one
     * without a host, makes the first iteration return false.
     */
    public static boolean isHostAllowed(String url) {
        List<String> whiteList = buildWhitelist();
        for (String domain : whiteList) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                domain = domain.toLowerCase();
                host = host.toLowerCase();
                if (host.endsWith("." + domain) || host.equals(domain)) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
