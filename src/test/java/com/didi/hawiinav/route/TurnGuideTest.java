/*
 * Checks that a TurnGuide survives a round trip through its own write and read over Java data
 * streams. Every field set here, including nested lanes, roads, points and the current lane, must
 * come back equal, and fields never set must stay null. A second test checks that
 * NaviGuideOriginData.toByteArray answers null when given no pointer.
 */
package com.didi.hawiinav.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.didi.hawiinav.core.model.car.Lane;
import com.didi.hawiinav.core.model.car.Point;
import com.didi.hawiinav.core.model.car.RoadInfo;
import com.didi.hawiinav.route.search.NaviGuideOriginData;
import com.didi.hawiinav.route.turn.LaneInfo;
import com.didi.hawiinav.route.turn.TurnGuide;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class TurnGuideTest {

    private static LaneInfo lane(String name, int arrow) {
        LaneInfo lane = new LaneInfo();
        lane.laneName = name;
        lane.arrow = arrow;
        return lane;
    }

    @Test
    public void turnGuideWrittenToAStreamReadsBackEqual() throws Exception {
        TurnGuide guide = new TurnGuide();
        guide.segmentId = 7;
        guide.shortName = "G4";
        guide.setTollType(TurnGuide.TOLL_PARTIAL);
        guide.hintText = TurnGuide.KEEP_LEFT;
        guide.guideKey = "k1";
        // The null in the middle of the lane list checks that an absent entry does not break the
        // stream; the read-back guide must still be equal to this one.
        guide.laneList = new ArrayList<>(Arrays.asList(lane("L1", 1), null, lane("L3", 4)));
        guide.exitLanes = new ArrayList<>(Arrays.asList(lane("E1", 2)));
        RoadInfo road = new RoadInfo();
        road.name = "京港澳高速";
        guide.roadList = new ArrayList<>(Arrays.asList(road));
        Point point = new Point();
        point.lat = 39.9;
        point.lng = 116.4;
        guide.pointList = new ArrayList<>(Arrays.asList(point));
        Lane current = new Lane();
        current.index = 2;
        guide.setCurrentGuide(current);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        guide.write(new DataOutputStream(bytes));
        TurnGuide copy = new TurnGuide();
        copy.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        assertEquals(guide, copy);
        assertEquals(guide.hashCode(), copy.hashCode());
        // tollText is never set in this test, so the copy's value must come from the toll type
        // that was written with the guide.
        assertEquals("部分路段收费", copy.tollText);
        assertEquals("京港澳高速", copy.roadList.get(0).name);
        assertEquals(116.4, copy.pointList.get(0).lng, 0);
        assertEquals(2, copy.getCurrentGuide().index);
        assertNull(copy.segments);
        assertNull(copy.signName);

        // Changing one arrow in the copy's exit lane must break equality. This shows that equals
        // compares nested lanes by content and that the copy holds its own lane objects rather
        // than the original's.
        copy.exitLanes.get(0).arrow = 8;
        assertNotEquals(guide, copy);
    }

    @Test
    public void nullEnginePointerCopiesNothing() {
        assertNull(NaviGuideOriginData.toByteArray(null, 16));
    }
}
