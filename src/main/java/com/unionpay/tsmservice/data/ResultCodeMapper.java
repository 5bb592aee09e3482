/*
 * Translates result codes between code spaces through two stateless static lookups, and holds a
 * table of named string constants. mapSdkCode turns an SDK code into a TSM code: a few fixed
 * replacements, an empty string for six zeros, and otherwise a leading 2. mapAppCode walks an
 * if-chain that maps internal codes to external ones and prefixes 1 when no rule matches. Both
 * methods compare against string literals rather than the constants declared here, so editing a
 * constant's value changes neither mapping.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResultCodeMapper
{
    /**
     * The five-digit constants start at 10000. successCode and serviceCodeAr share the value
     * 10000, so both names match the same string.
     */
    public static final String successCode = "10000";
    public static final String channelCodeA = "10053";
    public static final String channelCodeB = "10054";
    public static final String channelCodeC = "10055";
    public static final String channelCodeD = "10056";
    public static final String channelCodeE = "10057";
    public static final String channelCodeF = "10058";
    public static final String channelCodeG = "10059";
    public static final String channelCodeH = "10060";
    public static final String channelCodeI = "10061";
    /**
     * Single-digit status strings. Compare them as text: "0" here and "0000" below are different
     * strings.
     */
    public static final String statusCodeJ = "0";
    public static final String statusCodeK = "1";
    public static final String statusCodeL = "2";
    public static final String statusCodeM = "3";
    public static final String statusCodeN = "4";
    /**
     * Zero-padded four-digit status strings. statusCodeO is "0000", the exact input that
     * mapAppCode turns into an empty string.
     */
    public static final String statusCodeO = "0000";
    public static final String statusCodeP = "0001";
    public static final String statusCodeQ = "0002";
    public static final String statusCodeR = "0003";
    public static final String statusCodeS = "0004";
    public static final String statusCodeT = "0005";
    public static final String statusCodeU = "0006";
    public static final String statusCodeV = "0007";
    public static final String statusCodeW = "0008";
    public static final String statusCodeX = "0009";
    public static final String statusCodeY = "0010";
    public static final String statusCodeZ = "0011";
    /**
     * Four digits, unlike the five-digit codes around it. It matches no key in mapAppCode, so it
     * gets the fallback there and becomes "11003".
     */
    public static final String channelCodeAq = "1003";
    public static final String loginCode = "10025";
    /**
     * logoutCode 10017 is one of mapAppCode's keys and maps to 00004.
     */
    public static final String logoutCode = "10017";
    public static final String authCode = "10022";
    public static final String unlockCode = "10019";
    public static final String lockCode = "10021";
    public static final String appSyncCode = "10023";
    public static final String syncCode = "10016";
    public static final String pushCode = "10020";
    public static final String qrCode = "10028";
    /**
     * appDetailCode 10001 maps to 00001 in mapAppCode, as do 10004, 10010 and 10016.
     */
    public static final String appDetailCode = "10001";
    public static final String appUpdateCode = "10026";
    public static final String messageStatusCode = "10018";
    public static final String messageDetailCode = "10004";
    public static final String sessionCode = "10024";
    /**
     * serviceCodeAr to Av reuse values held by other constants: As equals appDetailCode, At equals
     * appStatusCode, Au equals appInfoCode and Av equals messageDetailCode.
     */
    public static final String serviceCodeAr = "10000";
    public static final String serviceCodeAs = "10001";
    public static final String serviceCodeAt = "10002";
    public static final String serviceCodeAu = "10003";
    public static final String serviceCodeAv = "10004";
    public static final String appInfoCode = "10003";
    public static final String pinResetCode = "10015";
    public static final String deviceInfoCode = "10027";
    public static final String cardStatusCode = "10032";
    public static final String bindStatusCode = "10029";
    public static final String issuerCode = "10030";
    public static final String seSyncCode = "10012";
    public static final String seSwitchCode = "10014";
    public static final String updateInfoCode = "10010";
    public static final String otpCode = "10013";
    public static final String virtualCardCode = "10011";
    public static final String operationCodeA = "0012";
    public static final String operationCodeB = "0013";
    public static final String operationCodeC = "0014";
    public static final String operationCodeD = "0015";
    public static final String operationCodeE = "0016";
    public static final String operationCodeF = "0017";
    public static final String operationCodeG = "0018";
    public static final String operationCodeH = "0019";
    public static final String operationCodeI = "0020";
    public static final String operationCodeJ = "0021";
    public static final String operationCodeK = "0022";
    public static final String operationCodeL = "0023";
    public static final String operationCodeM = "0024";
    public static final String operationCodeN = "0025";
    public static final String operationCodeO = "0026";
    public static final String operationCodeP = "0027";
    public static final String operationCodeQ = "0028";
    public static final String operationCodeR = "0029";
    public static final String operationCodeS = "0030";
    public static final String operationCodeT = "0031";
    public static final String operationCodeU = "0032";
    public static final String operationCodeV = "0033";
    public static final String operationCodeW = "0034";
    public static final String operationCodeX = "0035";
    public static final String operationCodeY = "0036";
    /**
     * The sequence skips 0037 to 0039, and operationCodeZ resumes at 0040.
     */
    public static final String operationCodeZ = "0040";
    public static final String operationCodeAa = "0041";
    public static final String operationCodeAb = "0042";
    public static final String operationCodeAc = "0043";
    public static final String operationCodeAd = "0044";
    /**
     * operationCodeAe, "0045", is the only operation code that mapAppCode maps explicitly, to
     * 00046.
     */
    public static final String operationCodeAe = "0045";
    public static final String operationCodeAf = "0046";
    public static final String operationCodeAg = "0047";
    public static final String operationCodeAh = "0048";
    public static final String operationCodeAi = "0049";
    public static final String operationCodeAj = "0050";
    public static final String operationCodeAk = "0051";
    public static final String operationCodeAl = "0052";
    public static final String operationCodeAm = "0053";
    public static final String operationCodeAn = "0054";
    public static final String operationCodeAo = "0055";
    public static final String operationCodeAp = "0056";
    /**
     * cardInfoCode 10034 maps to 00029 in mapAppCode, and each code from 10033 to 10040 has its
     * own external value.
     */
    public static final String cardInfoCode = "10034";
    public static final String cardReissueCode = "10035";
    public static final String walletCode = "10036";
    public static final String cardActivateCode = "10033";
    public static final String pendingOrderCode = "10043";
    public static final String merchantCode = "10050";
    public static final String settleCode = "10052";
    public static final String sePayCode = "10042";
    public static final String seAuthCode = "10041";
    public static final String cardBindCode = "10037";
    public static final String tokenCode = "10038";
    public static final String cardDetailCode = "10039";
    public static final String cardLimitCode = "10040";
    public static final String seRegisterCode = "10031";
    /**
     * Of the codes from here down, only 10047, 10048 and 10049 have explicit mappings in
     * mapAppCode. The rest, such as 10009, get the fallback, so 10009 becomes 110009.
     */
    public static final String ninePatchInfoCode = "10005";
    public static final String refundCode = "10047";
    public static final String payResultCode = "10044";
    public static final String transactionDetailCode = "10009";
    public static final String appStatusCode = "10002";
    public static final String seAppListItemCode = "10008";
    public static final String cardQueryCode = "10049";
    public static final String seAppDetailCode = "10007";
    public static final String rechargeCode = "10048";
    public static final String mapperCode = "10006";
    
    /**
     * 说明：处理SDK返回的错误码，转换成TSM定义的错误码
     * @param code
     * @return String
     */
    public static String mapSdkCode(final String code)
    {
        // TextUtils.isEmpty is true for both null and "". Without this check, a null would fall
        // through to the concatenation below and yield "2null".
        if (TextUtils.isEmpty(code))
        {
            return "20000";
        }
        // These comparisons ignore case. Six zeros give an empty string instead of a prefixed
        // code.
        if ("000000".equalsIgnoreCase(code)) {
            return "";
        }
        // The three named SDK codes map to fixed values. The first becomes 20001, but the second
        // and third become 20044 and 20045, not a simple 2 prefix.
        if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code))
        {
            return "20001";
        }
        if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code))
        {
            return "20044";
        }
        if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code))
        {
            return "20045";
        }
        // Any other code keeps its text behind a leading 2. For example, "E12" becomes "2E12", and
        // "0001" becomes "20001", the same output as the first named SDK code.
        return "2" + code;
    }
    
    /**
     * 说明：将结果码转换成对外的错误码，空码返回"00000"
     * @param code
     * @return String
     */
    public static String mapAppCode(final String code)
    {
        // Null and empty input skip the whole chain and reach the final return of 00000.
        if (!TextUtils.isEmpty(code))
        {
            // Matching uses equals, so unlike mapSdkCode it is exact and case-sensitive. "0000"
            // gives an empty string, while "00000" falls through to the prefix rule and becomes
            // "100000".
            if ("0000".equals(code)) {
                return "";
            }
            // Checks run in order and the first match returns. No key appears twice, so reordering
            // the branches does not change any result.
            if ("10001".equals(code)) {
                return "00001";
            }
            if ("10017".equals(code)) {
                return "00004";
            }
            if ("10019".equals(code)) {
                return "00005";
            }
            if ("10022".equals(code)) {
                return "00006";
            }
            if ("10023".equals(code)) {
                return "00007";
            }
            if ("10018".equals(code)) {
                return "00008";
            }
            if ("10024".equals(code)) {
                return "00009";
            }
            if ("10021".equals(code)) {
                return "00010";
            }
            if ("10020".equals(code)) {
                return "00011";
            }
            if ("10028".equals(code)) {
                return "00012";
            }
            // 10004, 10010 and 10016 share the output 00001 with 10001, so an output of 00001
            // cannot be traced back to a single input.
            if ("10004".equals(code)) {
                return "00001";
            }
            if ("10010".equals(code)) {
                return "00001";
            }
            if ("10016".equals(code)) {
                return "00001";
            }
            // From here on, outputs do not follow input order: 10027 gives 00033, while 10029
            // gives 00023.
            if ("10027".equals(code)) {
                return "00033";
            }
            if ("10029".equals(code)) {
                return "00023";
            }
            if ("10030".equals(code)) {
                return "00024";
            }
            if ("10031".equals(code)) {
                return "00035";
            }
            if ("10032".equals(code)) {
                return "00025";
            }
            if ("10033".equals(code)) {
                return "00034";
            }
            if ("10034".equals(code)) {
                return "00029";
            }
            if ("10035".equals(code)) {
                return "00030";
            }
            if ("10036".equals(code)) {
                return "00032";
            }
            if ("10037".equals(code)) {
                return "00026";
            }
            if ("10038".equals(code)) {
                return "00027";
            }
            if ("10039".equals(code)) {
                return "00028";
            }
            if ("10040".equals(code)) {
                return "00036";
            }
            if ("10042".equals(code)) {
                return "00054";
            }
            // This key has four digits and is matched exactly. "10045" does not match it and gets
            // the fallback, 110045.
            if ("0045".equals(code)) {
                return "00046";
            }
            if ("10052".equals(code)) {
                return "00053";
            }
            if ("10048".equals(code)) {
                return "00048";
            }
            if ("10046".equals(code)) {
                return "00049";
            }
            if ("10047".equals(code)) {
                return "00047";
            }
            if ("10049".equals(code)) {
                return "00051";
            }
            if ("10050".equals(code)) {
                return "00052";
            }
            if ("10051".equals(code)) {
                return "00050";
            }
            // Unmatched codes get a leading 1. For example, "10041" becomes "110041", so a
            // five-digit input yields six characters.
            return "1" + code;
        }
        return "00000";
    }
}
