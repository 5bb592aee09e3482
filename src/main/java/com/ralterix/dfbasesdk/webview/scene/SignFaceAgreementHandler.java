/*
 * Handles the face-agreement sign scene: a signFaceAgreement event posts the agree value on
 * EventBus2 three ways, and finishing posts an empty AgreementEvent unless verified.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.utils.EventBus2;
import com.ralterix.dfbasesdk.webview.ParamsBuilder;
import com.ralterix.dfbasesdk.webview.SceneChangedEvent;
import com.ralterix.dfbasesdk.event.AgreementEvent;

import org.json.JSONObject;

public class SignFaceAgreementHandler implements SceneHandler {

    private final boolean verified;

    SignFaceAgreementHandler(boolean verified) {
        this.verified = verified;
    }

    @Override
    public boolean handleEvent(String event, JSONObject params) {
        switch (event) {
            case "signFaceAgreement":
                // optInt yields 0 when agree is missing or not numeric, so an absent field is
                // posted as 0.
                int agree = params.optInt("agree");
                EventBus2.post(new ParamsBuilder(event)
                        .put("agree", agree)
                        .build());
                EventBus2.post(new AgreementEvent(agree));
                EventBus2.post(new SceneChangedEvent());
                return true;
        }

        // Any other event is left unconsumed.
        return false;
    }

    @Override
    public void onFinish() {
        // With verified true, finishing posts nothing.
        if (!verified) {
            EventBus2.post(new AgreementEvent());
        }
    }
}
