/*
 * Tests the address SDK's helpers. AddressParamUtils validators must throw AddressException naming
 * the first missing field. buildCommonParams must fill the map it is given. Text helpers must trim
 * a city suffix and highlight regex matches, and NetworkErrorUtils must classify wrapped
 * exceptions. A commute explain container must add its single text view to a page.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;

import com.sdk.address.address.AddressException;
import com.sdk.address.commute.ICommuteItemContract;
import com.sdk.address.commute.container.InfoGatheringExplainContainer;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.model.RpcPoi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AddressUtilsTest {

    /**
     * Builds an AddressParam whose user callback returns the given token and the fixed user id
     * "u".
     */
    private static AddressParam<Object, Object> param(String token) {
        AddressParam<Object, Object> param = new AddressParam<>();
        param.getUserInfoCallback = new GetUserInfoCallback() {
            public String getToken() {
                return token;
            }

            public String getUserId() {
                return "u";
            }
        };
        return param;
    }

    /**
     * Runs a check that must throw and returns the exception's message, so each validator's
     * wording can be compared directly.
     */
    private static String message(ThrowingCheck check) {
        return assertThrows(AddressException.class, check::run).getMessage();
    }

    /**
     * Lets the lambdas declare the checked AddressException.
     */
    private interface ThrowingCheck {
        void run() throws AddressException;
    }

    @Test
    public void validatorsReportFirstMissingField() throws AddressException {
        assertEquals("AddressParam is null", message(() -> AddressParamUtils.checkBasicParam(null)));
        assertEquals("AddressParam is null", message(() -> AddressParamUtils.checkParamNotNull(null)));
        // An empty token counts as missing for the token check further down.
        AddressParam<Object, Object> param = param("");
        // The map check looks at sdkMapType before anything else.
        assertEquals("AddressParam.sdkMapType is null", message(() -> AddressParamUtils.checkMapParam(param)));
        param.sdkMapType = "dmap";
        param.mapType = "dmap";
        // With both map types set, the next field the map check needs is targetAddress.
        assertEquals("AddressParam.targetAddress is null", message(() -> AddressParamUtils.checkMapParam(param)));
        assertEquals("AddressParam.token is null", message(() -> AddressParamUtils.checkTokenParam(param)));

        AddressParam<Object, Object> signed = param("tk");
        // With a token present, the token check moves on and reports the missing mapType.
        assertEquals("AddressParam.mapType is null", message(() -> AddressParamUtils.checkTokenParam(signed)));
        signed.mapType = "dmap";
        signed.addressType = AddressParam.ADDRESS_TYPE_FROM;
        // ADDRESS_TYPE_FROM is rejected by the POI check, while ADDRESS_TYPE_HOME passes.
        assertTrue(message(() -> AddressParamUtils.checkPoiParam(signed, new RpcPoi())).startsWith("AddressParam.addressType illegal"));
        signed.addressType = AddressParam.ADDRESS_TYPE_HOME;
        assertEquals("Address is null", message(() -> AddressParamUtils.checkPoiParam(signed, null)));
        // A valid type with a non-null RpcPoi passes without throwing.
        AddressParamUtils.checkPoiParam(signed, new RpcPoi());
        // An empty name counts as missing, and "Home" passes.
        assertEquals("addressName is null", message(() -> AddressParamUtils.checkNameParam(signed, "")));
        AddressParamUtils.checkNameParam(signed, "Home");
    }

    @Test
    public void commonParamsFillGivenMap() {
        HashMap<String, Object> given = new HashMap<>();
        given.put("datatype", 9);
        HashMap<String, Object> params = AddressParamUtils.buildCommonParams(RuntimeEnvironment.getApplication(), given);
        // The given map is filled in place and returned.
        assertEquals(given, params);
        // The helper overwrites the existing datatype 9 with 1.
        assertEquals(1, params.get("datatype"));
        assertTrue(params.containsKey("channel"));
        assertTrue(params.containsKey("model"));
        // With a null context and a null map the result is still a map, but it has no device
        // model.
        assertFalse(AddressParamUtils.buildCommonParams(null, null).containsKey("model"));
    }

    @Test
    public void textHelpersAndNetworkErrors() {
        Context context = RuntimeEnvironment.getApplication();
        // The city suffix is removed from both a String and a Spannable.
        assertEquals("北京", AddressTextUtils.trimCitySuffix(context, "北京市"));
        assertEquals("北京", AddressTextUtils.trimCitySuffix(context, new SpannableStringBuilder("北京市")));
        // As asserted, a two-character name such as "沙市" keeps its suffix.
        assertEquals("沙市", AddressTextUtils.trimCitySuffix(context, "沙市"));
        // "\\d+" matches "1" and "22" in "a1b22", so two colour spans are added.
        assertEquals(2, AddressTextUtils.highlight(0xFFFF0000, "a1b22", "\\d+")
                .getSpans(0, 5, ForegroundColorSpan.class).length);

        // As asserted, only an IOException wrapping a ConnectException counts as a network error,
        // and a bare ConnectException does not.
        assertTrue(NetworkErrorUtils.isNetworkError(new IOException(new ConnectException("refused"))));
        assertFalse(NetworkErrorUtils.isNetworkError(new ConnectException("refused")));
    }

    @Test
    public void explainContainerAppendsItsLayout() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout page = new LinearLayout(context);
        // An empty anonymous activity contract is enough for the container to build its view.
        new InfoGatheringExplainContainer(new ICommuteItemContract.ICommuteActivity() {
        }).onCreateView(LayoutInflater.from(context), page, new AddressParam<Object, Object>());
        // Exactly one TextView is added, holding the explain string.
        assertEquals(1, page.getChildCount());
        assertEquals(context.getString(com.sdk.address.R.string.commute_info_gathering_explain),
                ((TextView) page.getChildAt(0)).getText().toString());
    }
}
