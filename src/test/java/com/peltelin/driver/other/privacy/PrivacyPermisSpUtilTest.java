/*
 * Checks that privacy agreement can come from either of two stores: a flag written straight into
 * the "privacy_permis_v2" preferences file, or the handled flag set through setHandled.
 */
package com.peltelin.driver.other.privacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.peltelin.driver.app.DriverApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPermisSpUtilTest {

    @Test
    public void eitherFileRecordsAgreement() {
        PrivacyPermisSpUtil util = PrivacyPermisSpUtil.getInstance();
        assertFalse(util.checkPrivacyAgreed());

        DriverApp.getAppContext().getSharedPreferences("privacy_permis_v2", Context.MODE_PRIVATE)
                .edit().putBoolean("local_protocol_sign_local_flag", true).commit();
        assertTrue(util.isPrivacyAgreed());

        // Clearing the v2 file removes the first source, so the next assertions depend only on
        // setHandled.
        util.permisV2Sp.edit().clear().commit();
        util.setHandled(true);
        assertTrue(util.checkPrivacyAgreed());
        util.setHandled(false);
        assertFalse(util.isPrivacyAgreed());
    }
}
