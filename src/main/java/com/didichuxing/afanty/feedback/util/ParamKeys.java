/*
 * Collects shared string constants: a charset name, the log tag, a file-provider authority
 * fragment and the key names that feedback data is stored under. All fields are public static
 * final Strings with no logic.
 */
package com.didichuxing.afanty.feedback.util;

public class ParamKeys {

    public static final String charsetName = "UTF-8";

    /**
     * Tag passed to every OmegaLog call.
     */
    public static final String logTag = "omegasdk";

    public static final String fileProviderAuthority = ".mas.feedback.fileProvider";

    public static final String seqKey = "seq";

    public static final String uidKey = "uid";

    public static final String businessIdKey = "businessId";

    public static final String pccKey = "pcc";

    public static final String ccKey = "ccc";

    public static final String cityIdKey = "cityId";

    /**
     * orderIdKey and oidKey hold the same string, so whichever name a caller uses, it reads or
     * writes the same "oid" entry.
     */
    public static final String orderIdKey = "oid";

    public static final String oidKey = "oid";

    public static final String ridKey = "rid";

    public static final String ptKey = "pt";

    public static final String otKey = "ot";

    public static final String ntKey = "nt";

    public static final String bKey = "b";

    public static final String carrierKey = "carrier";

    public static final String imsiKey = "imsi";

    public static final String mKey = "m";

    public static final String miKey = "mi";

    public static final String smiKey = "smi";

    public static final String isDebugKey = "isDebug";

    public static final String avKey = "av";

    public static final String avnKey = "avn";

    public static final String ovKey = "ov";

    public static final String ovnKey = "ovn";

    public static final String anKey = "an";

    public static final String langKey = "lang";

    public static final String msgIdKey = "msgid";

    public static final String siKey = "si";

    public static final String ssKey = "ss";

    public static final String customInfoKey = "custom_info";

    public static final String fSeqKey = "f_seq";

    public static final String huiduidKey = "huiduid";

    public static final String screenshotsKey = "screenshots";

    public static final String logcatKey = "logcat";

    public static final String navKey = "nav";

}
