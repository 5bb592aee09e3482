/*
 * Text helpers for address display. One drops a trailing city-suffix character. The other two
 * paint every regex match in a SpannableString with one foreground color.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressTextUtils {

    /**
     * 判断地址最后一位是否为城市后缀并去掉一位。
     */
    public static String trimCitySuffix(Context context, CharSequence input) {
        // Only the last character is compared with the poi_one_address_city string, so the match
        // needs a one-character resource. It is trimmed only when the input is longer than 2, so a
        // 3-character input ending in the suffix becomes 2 characters while a 2-character one is
        // kept. Null or empty input returns "".
        int cityTxtPostStr = 1;
        if (!TextUtils.isEmpty(input)) {
            int index = input.length() - cityTxtPostStr;
            CharSequence lastTxt = input.subSequence(index, index + cityTxtPostStr);
            if (context.getResources().getString(R.string.poi_one_address_city).contentEquals(lastTxt) && input.length() > 2) {
                //第一个数字代表起始index，第二个参数代表结束index（开区间），从0开始算起。
                input = input.subSequence(0, index);
            }
            return input.toString();
        }
        return "";
    }

    /**
     * 地址高亮显示
     **/
    public static SpannableString highlight(int colorId, String text, String regEx) {
        // ForegroundColorSpan takes a resolved ARGB color value, so colorId must be a color, not a
        // resource id. The pattern is compiled on each call, and an invalid regEx throws
        // PatternSyntaxException.
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(colorId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * 地址高亮显示
     **/
    public static SpannableString highlightAll(int colorId, String text, String ... regEx) {
        // Patterns are applied in order, and overlapping matches stack spans of the same color.
        // With no patterns, the text is returned unstyled.
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < regEx.length; i++) {
            Pattern pattern = Pattern.compile(regEx[i]);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(colorId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }
}
