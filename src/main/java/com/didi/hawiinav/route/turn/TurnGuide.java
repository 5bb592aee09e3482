/*
 * Carries one turn-by-turn guidance step: toll kind and text, hint text, direction, next road and
 * sign names, road, lane, segment and point lists, and a current Lane. It reads and writes all of
 * these through data streams. read lets the superclass consume its fields first, then
 * parseFromStream reads this class's fields in exactly the order write emits them, so the two
 * methods must change together. equals compares the scalar fields, including the inherited
 * segmentId and shortName, and then the lane and exit-lane lists element by element. hashCode uses
 * only those scalars. setTollType keeps tollText matched to tollType.
 */
package com.didi.hawiinav.route.turn;

import com.didi.hawiinav.core.model.car.Lane;
import com.didi.hawiinav.core.model.car.Point;
import com.didi.hawiinav.core.model.car.RoadInfo;
import com.didi.hawiinav.core.model.car.RouteSegment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class TurnGuide extends TurnGuideBase {

    /////////////////////////////////////////////////////////////////////
    //
    // Member data
    //
    /////////////////////////////////////////////////////////////////////

    // 收费类型：非收费，全路段收费，部分路段收费
    public int tollType = TOLL_NONE;

    // 收费文本
    public String tollText = "";

    // 导航转向引导提示文本
    public String hintText = "";

    // 导航转向引导方向
    public int direction;

    // 是否是高亮转向引导，true为高亮，false不高亮
    public boolean highlighted = false;

    // 下一段道路名称
    public String nextRoadName = "";

    // 下一段路牌名称
    public String nextSignName = "";

    // 转向引导道路信息列表
    public ArrayList<RoadInfo> roadList;

    // 转向引导车道引导列表
    public ArrayList<LaneInfo> laneList;

    // 转向提示车道引导列表
    public ArrayList<LaneInfo> entryLanes;

    // 转向提示车道引导列表
    public ArrayList<LaneInfo> exitLanes;

    // 转向引导路段列表
    public ArrayList<RouteSegment> segments;

    // 转向引导路牌
    public String signName;

    public String guideName;

    public int guideType;

    public int guideIndex;

    // 转向引导节点列表
    public ArrayList<Point> pointList;

    // 转向引导路牌
    public ArrayList<Point> laneSigns;

    public String guideKey = "";



    // 收费类型：非收费
    public static final int TOLL_NONE = 0;
    // 收费类型：全路段收费
    public static final int TOLL_FULL = 1;
    // 收费类型：部分路段收费
    public static final int TOLL_PARTIAL = 2;

    // 方向：前方-直行
    public static final String STRAIGHT = "直行";
    // 方向：前方-向左前方行驶
    public static final String DRIVE_LEFT_FORWARD = "向左前方行驶";
    // 方向：前方-向右前方行驶
    public static final String DRIVE_RIGHT_FORWARD = "向右前方行驶";
    // 方向：前方-左转
    public static final String TURN_LEFT = "左转";
    // 方向：前方-右转
    public static final String TURN_RIGHT = "右转";
    // 方向：前方-进入左岔路
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    // 方向：前方-进入右岔路
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    // 方向：前方-进入中间岔路
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    // 方向：前方-向左后方行驶
    public static final String DRIVE_LEFT_BACKWARD = "向左后方行驶";
    // 方向：前方-向右后方行驶
    public static final String DRIVE_RIGHT_BACKWARD = "向右后方行驶";
    // 方向：前方-左转调头
    public static final String U_TURN_LEFT = "左转调头";
    // 方向：前方-靠左
    public static final String KEEP_LEFT = "靠左";
    // 方向：前方-靠右
    public static final String KEEP_RIGHT = "靠右";
    // 方向：前方-进入环岛
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    // 方向：前方-离开环岛
    public static final String EXIT_ROUNDABOUT = "出环岛";
    // 方向：前方-驶入主路
    public static final String ENTER_MAIN_ROAD = "进入主路";
    // 方向：前方-驶入辅路
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    // 方向：前方-离开主路
    public static final String EXIT_MAIN_ROAD = "出主路";
    // 方向：前方-偏左
    public static final String SLIGHT_LEFT = "偏左转";
    // 方向：前方-偏右
    public static final String SLIGHT_RIGHT = "偏右转";
    // 方向：前方-左后转
    public static final String TURN_LEFT_BACK = "左后转";
    // 方向：前方-右后转
    public static final String TURN_RIGHT_BACK = "右后转";
    // 方向：前方-途经点
    public static final String VIA_POINT = "途经点";
    // 方向：前方-终点
    public static final String DESTINATION = "终点";
    // 方向：前方-起点
    public static final String ORIGIN = "起点";

    /////////////////////////////////////////////////////////////////////
    //
    // Member data
    //
    /////////////////////////////////////////////////////////////////////

    private Lane currentGuide;

    /////////////////////////////////////////////////////////////////////
    //
    // Public Interface
    //
    /////////////////////////////////////////////////////////////////////
    @Override
    public boolean equals(Object o) {
        // Only another TurnGuide takes this path. Any other object is handed to the superclass's
        // equals at the end.
        if (o instanceof TurnGuide) {
            TurnGuide tmp = (TurnGuide) o;
            if (tmp.tollType != tollType) {
                return false;
            }
            if (tmp.direction != direction) {
                return false;
            }
            if (tmp.segmentId != segmentId) {
                return false;
            }
            // These string comparisons call equals on the other guide's fields, which start as ""
            // and only change through parseFromStream or direct assignment.
            if (!tmp.guideKey.equals(guideKey)) {
                return false;
            }
            if (!tmp.hintText.equals(hintText)) {
                return false;
            }
            if (!tmp.nextSignName.equals(nextSignName)) {
                return false;
            }
            if (!tmp.nextRoadName.equals(nextRoadName)) {
                return false;
            }
            if (!tmp.shortName.equals(shortName)) {
                return false;
            }
            // The lane lists are compared only when both are non-null. If either side is null,
            // this whole check is skipped and does not make the guides unequal. Example: a guide
            // with a null laneList still equals one with three lanes if everything else matches.
            ArrayList<LaneInfo> laneLists = tmp.laneList;
            if (laneLists != null && laneList != null) {
                if (laneLists.size() != laneList.size()) {
                    return false;
                }
                for (int i = 0; i < laneLists.size(); i++) {
                    LaneInfo lane1 = laneLists.get(i);
                    LaneInfo lane2 = laneList.get(i);
                    // Two null entries at the same position count as equal. One null against a
                    // non-null entry, a different laneName, or LaneInfo.equals returning false
                    // ends the comparison with false.
                    if (lane1 != null || lane2 != null) {
                        if (lane1 == null
                                || lane2 == null
                                || !lane1.laneName.equals(lane2.laneName)
                                || !lane1.equals(lane2)) {
                            return false;
                        }
                    }
                }
            }
            // Exit lanes follow the same rules as laneList. roadList, entryLanes, segments,
            // pointList, laneSigns, tollText, highlighted, the guide fields and currentGuide are
            // never compared.
            ArrayList<LaneInfo> exitLaneLists = tmp.exitLanes;
            if (exitLaneLists != null && exitLanes != null) {
                if (exitLaneLists.size() != exitLanes.size()) {
                    return false;
                }
                for (int i = 0; i < exitLaneLists.size(); i++) {
                    LaneInfo lane1 = exitLaneLists.get(i);
                    LaneInfo lane2 = exitLanes.get(i);
                    if (lane1 != null || lane2 != null) {
                        if (lane1 == null
                                || lane2 == null
                                || !lane1.laneName.equals(lane2.laneName)
                                || !lane1.equals(lane2)) {
                            return false;
                        }
                    }
                }
            }
            // Every compared field and list matched, or was skipped because a list was null.
            return true;
        }
        return super.equals(o);
    }

    // Built from the scalar fields equals compares, so equal guides hash alike.
    @Override
    public int hashCode() {
        return Objects.hash(tollType, direction, segmentId, guideKey, hintText, nextSignName, nextRoadName, shortName);
    }

    // 解析输入流到数据成员
    public void parseFromStream(DataInputStream is) throws Exception {
        // The read order is the wire format. It must stay identical to the order of the writes in
        // write, or every later field is read from the wrong bytes.
        tollType = is.readInt();
        tollText = readString(is);
        hintText = readString(is);
        direction = is.readInt();
        highlighted = is.readBoolean();
        nextRoadName = readString(is);
        nextSignName = readString(is);
        // readList and readItem take a per-element reader, which is matched by the same element
        // type in the write lambdas.
        roadList = readList(is, RoadInfo::read);
        laneList = readList(is, LaneInfo::read);
        entryLanes = readList(is, LaneInfo::read);
        exitLanes = readList(is, LaneInfo::read);
        segments = readList(is, RouteSegment::read);
        signName = readString(is);
        guideName = readString(is);
        guideType = is.readInt();
        guideIndex = is.readInt();
        pointList = readList(is, Point::read);
        laneSigns = readList(is, Point::read);
        guideKey = readString(is);
        // currentGuide is the last item in the stream, just as writeItem is the last call in
        // write.
        currentGuide = readItem(is, Lane::read);
    }

    /**
     * Stores the code as given and derives tollText from it. Example: setTollType(2) gives
     * "部分路段收费", setTollType(1) gives "全路段收费", and any other value, such as 0 or 5, leaves tollText
     * empty while tollType still holds that value.
     */
    public void setTollType(int tollType) {
        this.tollType = tollType;

        if (tollType == TOLL_FULL) {
            this.tollText = "全路段收费";
            return;
        }
        if (tollType == TOLL_PARTIAL) {
            this.tollText = "部分路段收费";
            return;
        }
        this.tollText = "";
    }

    public void setCurrentGuide(Lane currentGuide) {
        this.currentGuide = currentGuide;
    }

    public Lane getCurrentGuide() {
        return currentGuide;
    }

    @Override
    public void read(DataInputStream is) throws Exception {
        // The superclass's fields come first in the stream, so they must be consumed before this
        // class's fields are parsed.
        super.read(is);
        parseFromStream(is);
    }

    @Override
    public void write(DataOutputStream os) throws Exception {
        // Writing the superclass's fields first mirrors read. Each write below has a matching read
        // in parseFromStream at the same position.
        super.write(os);
        os.writeInt(tollType);
        writeString(os, tollText);
        writeString(os, hintText);
        os.writeInt(direction);
        os.writeBoolean(highlighted);
        writeString(os, nextRoadName);
        writeString(os, nextSignName);
        // Each lambda writes one element with that element's own write method. How writeList
        // encodes the list length is defined elsewhere.
        writeList(os, roadList, (o, road) -> road.write(o));
        writeList(os, laneList, (o, lane) -> lane.write(o));
        writeList(os, entryLanes, (o, lane) -> lane.write(o));
        writeList(os, exitLanes, (o, lane) -> lane.write(o));
        writeList(os, segments, (o, segment) -> segment.write(o));
        writeString(os, signName);
        writeString(os, guideName);
        os.writeInt(guideType);
        os.writeInt(guideIndex);
        writeList(os, pointList, (o, point) -> point.write(o));
        writeList(os, laneSigns, (o, point) -> point.write(o));
        writeString(os, guideKey);
        // currentGuide goes through writeItem as a single optional item, matched by readItem in
        // parseFromStream.
        writeItem(os, currentGuide, (o, lane) -> lane.write(o));
    }
}
