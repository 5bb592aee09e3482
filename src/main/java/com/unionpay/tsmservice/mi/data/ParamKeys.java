/*
 * Holds the shared vocabulary of this package as static constants: String entry names, int result
 * and message codes, fixed texts, version strings and one Charset. Most values are plain literals.
 * The exceptions are success and failed, taken from num1000 and num1001; the three minusOne
 * variants, each defined as -num1; and utf8Charset, built when the class is initialised. Most
 * string values repeat their field name, but several fields share one value. The private
 * constructor leaves the class as a namespace that other classes cannot instantiate.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class ParamKeys {

    /**
     * Every String here is a compile-time constant, so javac copies its value into each class that
     * reads it. A changed value takes effect in those classes only after they are recompiled.
     */
    public static final String isDefaultPosition = "isDefaultPosition";
    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
    public static final String keyboardBgBitmap = "keyboardBgBitmap";
    public static final String keyboardBgColor = "keyboardBgColor";
    public static final String enableLightStatusBar = "enableLightStatusBar";
    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
    public static final String secureWidth = "secureWidth";
    public static final String secureHeight = "secureHeight";

    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
    public static final String confirmBtnHeight = "confirmBtnHeight";
    public static final String confirmBtnWidth = "confirmBtnWidth";

    public static final String outPaddingLeft = "outPaddingLeft";
    public static final String outPaddingTop = "outPaddingTop";
    public static final String outPaddingRight = "outPaddingRight";
    public static final String outPaddingBottom = "outPaddingBottom";
    public static final String innerPaddingLeft = "innerPaddingLeft";
    public static final String innerPaddingTop = "innerPaadingTop";
    public static final String innerPaddingRight = "innerPaddingRight";
    public static final String innerPaddingBottom = "innerPaddingBottom";

    public static final String row = "row";
    public static final String col = "col";

    public static final String numBgNinePatch = "numBgNinePatch";
    public static final String numSize = "numSize";
    public static final String numBgBitmap = "numBgBitmap";
    public static final String numForeBitmaps = "numForeBitmaps";
    public static final String numBgColor = "numBgColor";
    public static final String numberKeyColor = "numberKeyColor";
    public static final String startX = "startX";
    public static final String startY = "startY";

    public static final String delBgNinePatch = "delBgNinePatch";
    public static final String delBgBitmap = "delBgBitmap";
    public static final String delForeBitmap = "delForeBitmap";
    public static final String delBgColor = "delBgColor";

    public static final String doneBgNinePatch = "doneBgNinePatch";
    public static final String doneBgBitmap = "doneBgBitmap";
    public static final String doneForeBitmap = "doneForeBitmap";
    public static final String doneBgColor = "doneBgColor";
    public static final String doneRight = "doneRight";

    public static final String width = "width";
    public static final String height = "height";
    public static final String titleHeight = "titleHeight";
    public static final String titleBgNinePatch = "titleBgNinePatch";
    public static final String titleBgBitmap = "titleBgBitmap";
    public static final String titleBgColor = "titleBgColor";
    public static final String titleIconBitmap = "titleIconBitmap";
    public static final String titleSize =  "titleSize";
    public static final String titleColor = "titleColor";
    public static final String titleFont = "titleFont";
    public static final String titleDrawablePadding = "titleDrawablePadding";
    public static final String titleDropBitmap = "titleDropBitmap";

    public static final String isAudio = "isAudio";
    public static final String isVibrate = "isVibrate";

    public static final String enableOKBtn = "enableOKBtn";

    /**
     * Each of these holds only the name under which a value is stored. For example, sessionKey is
     * the literal text sessionKey and never holds a session key itself.
     */
    public static final String hostHash = "hostHash";
    public static final String hostPackageName = "hostPackageName";
    public static final String sessionKey = "sessionKey";
    public static final String mpan = "mpan";
    public static final String cardType = "cardType";
    public static final String opStatus = "opStatus";
    /**
     * code0 to code4 open a run of int codes that continues through getTokenListTimeout. The run
     * takes every value from 0 to 19 exactly once, so no two codes in it share a value, and the
     * next number it leaves unused is 20.
     */
    public static final int code0 = 0;
    public static final int code1 = 1;
    public static final int code2 = 2;
    public static final int code3 = 3;
    public static final int code4 = 4;
    /**
     * errorCode (5) and result (6) are ints, while errorCode2 and result2 further down are the
     * texts errorCode and result. A numeric code and an entry name need different constants
     * despite the similar names.
     */
    public static final int errorCode = 5;
    public static final int result = 6;
    public static final int quota = 7;
    /**
     * quota2 is the String entry name quota, distinct from the int code quota (7) just above.
     */
    public static final String quota2 = "quota";
    public static final String callCenterNumber = "callCenterNumber";
    public static final String email = "email";// 邮箱
    public static final String website = "website";// 官网
    public static final String apkIcon = "apkIcon";
    public static final String apkName = "apkName";
    public static final String apkPackageName = "apkPackageName";
    public static final String apkDownloadUrl = "apkDownloadUrl";
    public static final String apkSign = "apkSign";
    public static final String cardCapability = "cardCapability";
    public static final String tokenId = "tokenId";
    public static final String tag = "tag";
    /**
     * msg through searchMsgList continue the code run at 8, 9, 10 and 11.
     */
    public static final int msg = 8;
    public static final int msgList = 9;
    public static final int msgDetail = 10;
    public static final int searchMsgList = 11;
    public static final String vendorPayName = "vendorPayName";
    public static final String vendorPayAliasType = "vendorPayAliasType";
    public static final String vendorPayStatus = "vendorPayStatus";
    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
    public static final String cardNumber = "cardNumber";
    public static final String cardNumberFromVendor = "cardNumberFromVendor";
    public static final String accountStatus = "accountStatus";
    public static final String unsupportedDesc = "unsupportedDesc";
    public static final String guideType = "guideType";
    public static final String nfcStatus = "nfcStatus";
    public static final String getCardInfoChannels = "getCardInfoChannels";

    public static final String interfaceId = "interfaceId";// 接口号
    public static final String srcPackageName = "srcPackageName";
    public static final String params = "params";// 参数
    public static final String callback = "callback";// 回调接口
    public static final String callbackFlag = "callbackFlag";//回调flag
    public static final String innerInterfaceFlag = "innerInterfaceFlag";

    /**
     * bitmap and bitmapBuffer take 12 and 13 in the same run of codes.
     */
    public static final int bitmap = 12;
    public static final int bitmapBuffer = 13;
    /**
     * Consists only of the character 0, so zeroPadding.substring(0, n) yields n zeros for any n up
     * to its length. A larger n throws StringIndexOutOfBoundsException.
     */
    public static final String zeroPadding = "0000000000000000000000";


    public static final String verifyMsg = "verifyMsg";
    public static final int confirmDelete = 14;
    public static final String verifyStatus = "verifyStatus";

    public static final String issuerName = "issuerName";// 发卡机构名称

    /**
     * The value starts with an underscore, as do cardListStatus and cardListStatusNew, so these
     * values differ from their field names. They match only when written with the underscore.
     */
    public static final String keyboard = "_keyboard";
    /**
     * These are two-character texts, not numbers: "1".equals(value01) is false, so an equals
     * comparison needs the leading zero.
     */
    public static final String value01 = "01";
    public static final String value00 = "00";

    /**
     * A full application package name, compared as exact, case-sensitive text.
     */
    public static final String miuiTsmClientPackage = "com.miui.tsmclient";

    /**
     * guideCallbackConnected, loadPlugin and invokeMethod take 2000, 2001 and 2002. That puts them
     * above the status codes 1000 to 1004 and the run from 0 to 19, so they overlap neither.
     */
    public static final int guideCallbackConnected = 2000;

    public static final int bankCheckMsg = 15;
    public static final int vendorCheckMsg = 16;

    /**
     * The three timeout codes take 17, 18 and 19, which ends the run that starts at code0.
     */
    public static final int sendVerifyCodeTimeout = 17;
    public static final int addCardTimeout = 18;
    public static final int getTokenListTimeout = 19;
    /**
     * code0b equals code0, so one switch cannot list both as case labels, because duplicate case
     * values do not compile.
     */
    public static final int code0b = 0;
    public static final int code111 = 111;

    /**
     * Three distinct values, where deleteTypeAll is just the next number. It is not the bitwise
     * union of the other two, since 0 | 1 is 1, not 2.
     */
    public static final int deleteTypeApp = 0;
    public static final int deleteTypeTa = 1;
    public static final int deleteTypeAll = 2;
    /**
     * Includes the leading dot, so a name such as plugin.jar passes endsWith(jarSuffix), and a
     * base name plus this suffix needs no added separator.
     */
    public static final String jarSuffix = ".jar";
    /**
     * Capitalised as written; String.equals is case-sensitive, so an all-lowercase string does not
     * match.
     */
    public static final String xiaomi = "Xiaomi";

    public static final String walletPhoneNo = "walletPhoneNo";
    public static final String simNum = "simNum";
    public static final String simNo = "simNo";
    public static final String simNo2 = "simNo2";

    public static final String rootFlag = "rootFlag";

    public static final String sessionId = "sessionId";
    public static final String scene = "scene";
    public static final String userRealName = "userRealName";
    public static final String userIDCard = "userIDCard";

    public static final String actionType = "actionType";
    /**
     * num0b, num1b and num2b hold 0, 1 and 2, the same values as num0, num1 and num2 below, but
     * they are separate fields.
     */
    public static final int num0b = 0;
    public static final int num1b = 1;
    public static final int num2b = 2;
    public static final String phoneNumber = "phoneNumber";
    /**
     * phoneNumber2 holds the same text as phoneNumber, so both address one entry.
     */
    public static final String phoneNumber2 = "phoneNumber";

    public static final String encryptData = "encryptData";
    public static final String cardListStatus = "_cardListStatus";
    public static final String cardListStatusNew = "_cardListStatusNew";

    /**
     * Each of these is a String, not a char or int. oneText2 and zeroText2 repeat oneText and
     * zeroText.
     */
    public static final String okText = "OK";
    public static final String delText = "Del";
    public static final String oneText = "1";
    public static final String zeroText = "0";
    public static final String oneText2 = "1";
    public static final String zeroText2 = "0";

    /**
     * Ends with an underscore, so appended text follows it directly; for example, appending 1
     * gives passwordKeyBoard_1.
     */
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";
    /**
     * num1000 and num1001 are the sources of success and failed below, so changing either changes
     * those codes too. success2 is a separate literal 1000 and would not follow such a change.
     */
    public static final int num1000 = 1000;
    public static final int num1001 = 1001;
    public static final int num245 = 245;
    public static final int num3b = 3;
    public static final int num12 = 12;
    public static final int num6 = 6;
    public static final int num3c = 3;
    public static final int num10 = 10;

    /**
     * num1 feeds minusOne, minusOne2 and minusOne3, each defined as -num1 and so equal to -1.
     * Because num1 is itself a constant, -num1 is still a compile-time constant.
     */
    public static final int num0 = 0;
    public static final int num1 = 1;
    public static final int num2 = 2;
    public static final int num3 = 3;

    public static final String seId = "seId";
    public static final String rsaEncryptSeId = "rsaEncryptSeId";
    public static final String sm2EncryptSeId = "sm2EncryptSeId";

    /**
     * success through num1004 run from 1000 to 1004 in steps of one. success2 equals success only
     * while num1000 stays 1000.
     */
    public static final int success = num1000;
    public static final int success2 = 1000;
    public static final int failed = num1001;
    public static final int userCanceled = 1002;
    public static final int verifyCodeTimeOut = 1003;
    public static final int num1004 = 1004;

    /**
     * minusOne3 through minusEight give -1 to -8. Only minusOne3 is derived (-num1 = -1); the rest
     * are literals.
     */
    public static final int minusOne3 = -num1;
    public static final int minusTwo = -2;
    public static final int minusThree = -3;
    public static final int minusFour = -4;
    public static final int minusFive = -5;
    public static final int minusSix = -6;
    public static final int minusSeven = -7;
    public static final int minusEight = -8;
    public static final int loadPlugin = 2001;
    public static final int invokeMethod = 2002;

    public static final int minusOne = -num1;

    public static final String errorDesc = "errorDesc";

    public static final String cardInfo = "cardInfo";

    public static final String verifyMethod = "verifyMethod";
    public static final String supportCardAttr = "supportCardAttr";

    public static final String iccData = "iccData";

    /**
     * Holds only the entry name secretKey, not any key material.
     */
    public static final String secretKey = "secretKey";

    public static final String extraInfo = "extraInfo";

    public static final String currencyCode = "currencyCode";
    public static final String macKeyIndex = "macKeyIndex";
    public static final String mac = "mac";


    public static final String signKeyIndex = "signKeyIndex";
    public static final String signedData = "signedData";

    public static final String payAmount = "payAmount";
    public static final String userName = "userName";
    public static final String discountAmount = "discountAmount";
    public static final String merchantId = "merchantId";
    /**
     * merchantId2 duplicates merchantId; both are the text merchantId.
     */
    public static final String merchantId2 = "merchantId";
    public static final String orderAmount = "orderAmount";
    public static final String orderNumber = "orderNumber";
    public static final String merchantName = "merchantName";
    public static final String loginStatus = "loginStatus";
    public static final String passwordForPayStatus = "passwordForPayStatus";
    public static final String payWithNFCStatus = "payWithNFCStatus";
    public static final int num20 = 20;

    public static final String otpExpirationDate = "otpExpirationDate";
    public static final String promotionId = "promotionId";
    public static final String discount_value = "discount_value";
    public static final String rel_value = "rel_value";
    public static final String value = "value";
    public static final String available = "available";
    public static final String label = "label";
    public static final String queryId = "queryId";
    public static final String token = "token";
    public static final String content = "content";
    public static final String windowSize = "windowSize";
    public static final String messagePriority = "messagePriority";
    public static final String expirationDate = "expirationDate";
    public static final String messageDate = "messageDate";
    public static final String messageId = "messageId";
    public static final String orderNo = "orderNo";
    public static final String amount = "amount";
    public static final String transDate = "transDate";
    public static final String transType = "transType";
    public static final String transId = "transId";
    /**
     * interfaceId3 carries the same text as interfaceId, so both address one entry.
     */
    public static final String interfaceId3 = "interfaceId";

    /**
     * value01b repeats value01, the two-character text 01.
     */
    public static final String value01b = "01";
    public static final String issuerId = "issuerId";
    public static final String cardStatus = "cardStatus";

    public static final String mpanId = "mpanId";
    public static final String mpanStatus = "mpanStatus";
    public static final String lastDigits = "lastDigits";
    public static final String appIcon = "appIcon";
    public static final String appName = "appName";
    public static final String appVersion = "appVersion";
    public static final String isQRCard = "isQRCard";

    public static final String appAid = "appAid";
    public static final String dpan = "dpan";
    public static final String fpan = "fpan";
    public static final String deviceType = "deviceType";

    public static final String isStartInForeground = "isStartInForeground";


    public static final String signature = "signature";
    public static final String packageName = "packageName";
    public static final String jarVersionCode = "jarVersionCode";
    /**
     * result2 and result3 hold the same text, so both name one entry.
     */
    public static final String result2 = "result";
    public static final String result3 = "result";
    public static final String errorCode2 = "errorCode";

    public static final String info = "info";


    public static final String progressCallbackFlag = "progressCallbackFlag";

    public static final String title = "title";

    /**
     * Another -num1, equal to minusOne and minusOne3.
     */
    public static final int minusOne2 = -num1;

    public static final String startActivity = "startActivity";
    public static final int num1c = 1;
    public static final String activityPath = "activityPath";
    public static final String activityPackageName = "activityPackageName";
    public static final String startActivityFlag = "startActivityFlag";

    /**
     * Each version is three two-digit fields, so String.compareTo orders them as numbers would.
     * For example, "01.00.19".compareTo("01.00.31") is negative because 1 sorts before 3 at the
     * first differing character. A field with three digits would no longer sort this way.
     */
    public static final String version010002 = "01.00.02";
    public static final String version010019 = "01.00.19";
    public static final String version010031 = "01.00.31";
    public static final String version010038 = "01.00.38";
    public static final String version010040 = "01.00.40";
    public static final int num47 = 47;

    /**
     * Each of these status texts equals its field name, so a value read back compares by equals
     * against the matching constant.
     */
    public static final String accountNormal = "accountNormal";
    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
    public static final String guideTypeNone = "guideTypeNone";
    public static final String guideTypeUnionPay = "guideTypeUnionPay";
    public static final String guideTypeVendorPay = "guideTypeVendorPay";
    public static final String nfcWithSE = "nfcWithSE";
    public static final String nfcWithoutSE = "nfcWithoutSE";
    public static final String noNfc = "noNfc";
    public static final String loggedIn = "loggedIn";
    public static final String notLoggedIn = "notLoggedIn";
    public static final String setupComplete = "setupComplete";
    public static final String setupInComplete = "setupInComplete";
    public static final String enabled = "enabled";
    public static final String disabled = "disabled";

    /**
     * These repeat small values defined above; num1d, num1e, num1c and num1 are all 1.
     */
    public static final int num1d = 1;
    public static final int num2c = 2;
    public static final int num0c = 0;
    public static final int num1e = 1;
    public static final int num2d = 2;
    public static final int num3d = 3;
    public static final int num4 = 4;

    /**
     * Upper-case texts under lower-case field names, so "credit".equals(credit) is false.
     */
    public static final String credit = "CREDIT";
    public static final String debit = "DEBIT";

    /**
     * Not a compile-time constant, so it is created once when ParamKeys is initialised rather than
     * copied into callers. UTF-8 is a charset every Java platform must support, so forName
     * succeeds here.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");

    /**
     * Private and empty, so other classes cannot create a ParamKeys and use only its static
     * members.
     */
    private ParamKeys() {}
}
