/*
 * Tests SceneDelegate and SceneFactory. The sign-face-agreement scene must deliver a result to its
 * listener and post AgreementEvent and SceneChangedEvent on EventBus2, in that order. The appeal
 * scene must post to a local ApiServer and deliver the reply. Unknown scenes must reject events.
 * The test registers itself on EventBus2 around each test so that its @Subscribe methods record
 * the posted events in order.
 */
package com.ralterix.dfbasesdk.webview.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralterix.dfbasesdk.event.AgreementEvent;
import com.ralterix.dfbasesdk.utils.EventBus2;
import com.ralterix.dfbasesdk.webview.ParamsBuilder;
import com.ralterix.dfbasesdk.webview.SceneChangedEvent;

import com.didi.safety.ServerPoll;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SceneDelegateTest {
    /**
     * Holds bus events as strings, in arrival order, so a whole sequence can be compared with
     * toString().
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Synchronized because the appeal reply may be added while ServerPoll.await reads the list
     * from the test thread.
     */
    private final List<String> delivered = Collections.synchronizedList(new ArrayList<>());

    @Subscribe
    public void onAgreement(AgreementEvent event) {
        events.add("agree=" + event.agree);
    }

    @Subscribe
    public void onSceneChanged(SceneChangedEvent event) {
        events.add("changed");
    }

    @Before
    public void setUp() {
        EventBus2.register(this);
    }

    @After
    public void tearDown() {
        EventBus2.unregister(this);
    }

    /**
     * Builds a delegate whose listener records each delivered ParamsBuilder as its string form;
     * the param string controls the scene's behaviour, for example "va=1" against "va=0".
     */
    private SceneDelegate delegate(String scene, String param) {
        SceneDelegate delegate = new SceneDelegate();
        delegate.setListener(new SceneCallback() {
            @Override
            public void deliver(ParamsBuilder result) {
                delivered.add(result.toString());
            }
        });
        delegate.setScene(scene, "http://127.0.0.1:1/appeal", 1, param);
        return delegate;
    }

    @Test
    public void signAgreementDeliversResultAndEvents() throws Exception {
        SceneDelegate delegate = delegate("scene_sign_face_agreement", "from=h5&va=0");

        // true means the scene consumed the event.
        assertTrue(delegate.handleEvent("signFaceAgreement", new JSONObject("{\"agree\":1}")));
        assertEquals(1, delivered.size());
        JSONObject result = new JSONObject(delivered.get(0));
        assertEquals("signFaceAgreement", result.getString("event"));
        assertEquals(1, result.getInt("agree"));
        // The agreement event is posted before the scene-change event.
        assertEquals("[agree=1, changed]", events.toString());

        // Not verified: finishing posts the empty answer, and later results are no longer delivered.
        delegate.onFinish();
        // onFinish adds an AgreementEvent carrying NO_ANSWER after the earlier events.
        assertEquals("[agree=1, changed, agree=" + AgreementEvent.NO_ANSWER + "]", events.toString());
        EventBus2.post(new ParamsBuilder("late").build());
        // A result posted after finishing reaches the bus but not the listener.
        assertEquals(1, delivered.size());
    }

    @Test
    public void verifiedSceneFinishesSilently() {
        SceneDelegate delegate = delegate("scene_sign_face_agreement", "va=1");
        // An event the scene does not know returns false.
        assertFalse(delegate.handleEvent("other", new JSONObject()));
        delegate.onFinish();
        // With va=1, finishing posts no agreement event at all.
        assertTrue(events.isEmpty());
    }

    @Test
    public void appealIsSentAndItsAnswerDelivered() throws Exception {
        // Port 0 is passed in, and baseUrl() supplies the address the server actually uses.
        ApiServer server = ApiServer.start(0);
        try {
            SceneDelegate delegate = new SceneDelegate();
            delegate.setListener(result -> delivered.add(result.toString()));
            delegate.setScene("scene_appeal", server.baseUrl() + "/safety/appeal", AppealHandler.METHOD_POST, null);
            assertTrue(delegate.handleEvent(AppealHandler.EVENT_SUBMIT_APPEAL, new JSONObject("{\"reason\":\"not me\"}")));
            // The reply arrives asynchronously, so this waits until exactly one delivery has been
            // recorded.
            assertTrue(ServerPoll.await(() -> delivered.size() == 1, () -> { }));
            assertEquals(200, new JSONObject(delivered.get(0)).getInt("code"));
            // The server's appeal list shows that the submitted reason was forwarded in the
            // request body.
            assertTrue(ServerPoll.get(server.baseUrl() + "/safety/appeals").contains("\"reason\":\"not me\""));
            delegate.onFinish();
        } finally {
            // Runs in finally so the server stops even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void unknownSceneIgnoresEvents() {
        // An unrecognised scene name still produces a handler; it rejects every event.
        SceneHandler fallback = SceneFactory.create("unknown", null, 0, null);
        assertFalse(fallback.handleEvent("signFaceAgreement", new JSONObject()));
    }
}
