/*
 * Checks that SignPageLauncher.openPage turns its PageParams into a pay SDK page request of the
 * matching PageType, with token and extras. It also checks that the SDK's answer is passed to the
 * ResultCallback, and that an unknown type maps to PageType.UNKNOW.
 */
package com.didi.payment.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fin.pay.pay.FinPayPageSDK;
import com.fin.pay.pay.model.pay.FinPaySDKCode;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;
import com.fin.pay.pay.model.pay.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignPageLauncherTest {

    @Test
    public void opensThePageTypeWithExtrasAndForwardsTheAnswer() {
        SignPageLauncher.PageParams params = new SignPageLauncher.PageParams(PageType.SIGN_HALF_LAYER.getType(), "tk");
        params.channelId = "133";
        final Object[] result = new Object[2];
        SignPageLauncher.openPage(RuntimeEnvironment.getApplication(), params, new SignPageLauncher.ResultCallback() {
            @Override
            public void onResult(int resultCode, String message, Map extParams) {
                result[0] = resultCode;
                result[1] = extParams;
            }
        });
        // Draining the main looper lets a posted answer reach the callback before result is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<FinPaySDKPageParams> opened = FinPayPageSDK.openedPages();
        FinPaySDKPageParams page = opened.get(opened.size() - 1);
        assertEquals(PageType.SIGN_HALF_LAYER, page.pageType);
        assertEquals("tk", page.token);
        assertEquals("0", page.extInfo.get("bindCardScene"));
        assertEquals("133", page.extInfo.get("channelId"));
        // bindCardScene defaults to 0 and channelId is copied. utmCampaign is never set, so it is
        // left out of extInfo rather than sent empty.
        assertFalse(page.extInfo.containsKey("utmCampaign"));
        assertEquals(FinPaySDKCode.CANCEL.getCode(), result[0]);
        // With no result queued the SDK answers CANCEL, and the callback's extra map carries
        // utmSource pigApp.
        assertEquals("pigApp", ((Map) result[1]).get("utmSource"));
    }

    @Test
    public void unknownPageTypeFallsBackToUnknow() {
        // Type 99 matches no PageType, and a null callback is also accepted.
        SignPageLauncher.openPage(RuntimeEnvironment.getApplication(), new SignPageLauncher.PageParams(99, "tk"), null);
        List<FinPaySDKPageParams> opened = FinPayPageSDK.openedPages();
        assertEquals(PageType.UNKNOW, opened.get(opened.size() - 1).pageType);
    }
}
