/*
 * Shows up to two upcoming highway facilities, each a service area or a charging point, in a top
 * slot and a bottom slot, and sizes the root view so they fit under a height cap.
 * showHighwayFacility builds one view per facility, then adjustItemsVisibility decides which slots
 * fit within maxHeight, sets the root height, records the board type and reports it once per shown
 * list. updateHighwayFacility only refreshes distances on the views already built, and
 * setMaxHeight reruns the fitting when the cap changes. The container is visible only while it is
 * active, not suspended and holding data.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.BoardReporter;
import com.didi.nav.sdk.common.utils.DensityUtil;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.PixelConverter;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.ArrayList;

public class HighSpeedServiceChargeContainer extends RelativeLayout {

    /**
     * Default for maxHeight, so every combination fits until setMaxHeight is called.
     */
    public static final float MAX_FLOAT = Float.MAX_VALUE;
    /**
     * Slot heights in the unit of maxHeight, turned into pixels by PixelConverter.toPx when
     * applied. Each pair height is the total for both slots, named by the top kind and then the
     * bottom kind.
     */
    public static final float HEIGHT_SERVICE_CHARGE = 122.0f;
    public static final float HEIGHT_SERVICE = 89.0f;
    public static final float HEIGHT_CHARGE_SERVICE = 127.0f;
    public static final float HEIGHT_CHARGE = 65.0f;
    public static final float HEIGHT_MEDIUM = 70.0f;
    public static final float HEIGHT_CHARGE_PAIR = 98.0f;
    public static final float HEIGHT_SERVICE_PAIR = 151.0f;

    public static final float HEIGHT_COMPACT = 41.0f;
    private static final String TAG = "HighSpeedServiceChargeContainer";
    private ViewGroup rootView;
    private ViewGroup topLayout;
    private ViewGroup bottomLayout;
    private Context context;
    private String routeKey;
    private int routeType;
    /**
     * Stored without this view's vertical margins, which setMaxHeight converts from pixels with
     * DensityUtil.px2dp, so it compares directly against the HEIGHT constants.
     */
    private float maxHeight = MAX_FLOAT;
    private BaseHighSpeedView topView;
    private BaseHighSpeedView bottomView;
    // 0-未显示; 1-服务; 2-充电; 11-双服务; 22-双充电; 12-服务+充电; 21-充电+服务
    private int boardType = 0;
    /**
     * Set once a non-zero board type is reported and cleared only by showHighwayFacility, so a
     * refit from setMaxHeight reports only if nothing was reported yet for the current list.
     */
    private boolean reported = false;


    /**
     * Facility kinds from getKind: 1 builds a service view, any other positive kind builds a
     * charge view, and zero or below builds no view.
     */
    private final static int SERVICE_KIND = 1;
    private final static int CHARGE_KIND = 2;
    private final static int CHARGE_BOARD = 2;

    public HighSpeedServiceChargeContainer(Context context) {
        this(context, null);
    }

    public HighSpeedServiceChargeContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighSpeedServiceChargeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    /**
     * When context is null nothing is inflated and the context field stays null, which
     * showHighwayFacility checks before it touches the slot layouts.
     */
    private void initViews(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        inflate(context, R.layout.didi_driver_navi_full_high_speed_service_charge_container, this);
        rootView = findViewById(R.id.root_view);
        topLayout = findViewById(R.id.high_speed_top_layout);
        bottomLayout = findViewById(R.id.high_speed_bottom_layout);

    }


    /**
     * Takes the space available including margins and stores it without them, then refits only
     * when the value changed and data is shown. Example: with maxHeight 150 and margins worth 8,
     * the cap becomes 142, so a service pair (151) no longer fits and only the top service (89)
     * remains.
     */
    public void setMaxHeight(String from, float maxHeight) {
        float newMaxHeight = maxHeight;
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            // 减去上下外边距
            newMaxHeight -= DensityUtil.px2dp(getContext(), layoutParams.topMargin + layoutParams.bottomMargin);
        }
        if (Float.compare(this.maxHeight, newMaxHeight) != 0) {
            this.maxHeight = newMaxHeight;
            if (hasData) {
                adjustItemsVisibility(true, from + "-setMaxHeight");
            }
        }
    }

    /**
     * Fits a two-item board. If the pair height fits, both slots show and the caller's pair board
     * type stays. Otherwise the bottom slot is dropped and the top stays alone if its own height
     * fits, else both are hidden. Example: a charge then service pair needs 127; with a cap of 100
     * the bottom is hidden and the top charge (65) remains, giving board type 2.
     */
    private float resolvePairHeight(float doubleHeight, float specifiedHeight) {
        if (topLayout == null || bottomLayout == null) {
            boardType = 0;
            return 0;
        }
        float height;
        if (doubleHeight > maxHeight) {
            bottomLayout.setVisibility(View.GONE);
            if (specifiedHeight > maxHeight) {
                topLayout.setVisibility(View.GONE);
                height = 0;
                boardType = 0;
            } else {
                topLayout.setVisibility(View.VISIBLE);
                height = specifiedHeight;
                if (topView instanceof HighSpeedServiceView) {
                    boardType = 1;
                } else if (topView instanceof HighSpeedChargeView) {
                    boardType =  CHARGE_BOARD;
                }
            }
        } else {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            height = doubleHeight;
        }
        return height;
    }

    private void adjustItemsVisibility(boolean logClazz, String from) {
        // Reset first so every branch that shows nothing leaves type 0 and the report below is
        // skipped.
        boardType = 0;
        float height;
        if (topView != null && bottomView != null) {
            if (topView instanceof HighSpeedServiceView && bottomView instanceof HighSpeedServiceView) {
                boardType = 11;
                height = resolvePairHeight(HEIGHT_SERVICE_PAIR, HEIGHT_SERVICE);
            } else if (topView instanceof HighSpeedChargeView && bottomView instanceof HighSpeedChargeView) {
                boardType = 22;
                height = resolvePairHeight(HEIGHT_CHARGE_PAIR, HEIGHT_CHARGE);
            } else if (topView instanceof HighSpeedServiceView && bottomView instanceof HighSpeedChargeView) {
                boardType = 12;
                height = resolvePairHeight(HEIGHT_SERVICE_CHARGE, HEIGHT_SERVICE);
            } else if (topView instanceof HighSpeedChargeView && bottomView instanceof HighSpeedServiceView) {
                boardType = 21;
                height = resolvePairHeight(HEIGHT_CHARGE_SERVICE, HEIGHT_CHARGE);
            } else {
                height = 0;
            }
        } else if (topView == null && bottomView == null) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            height = 0;
        } else if (bottomView == null) {
            // The second item of a pair was empty, so the top facility stands alone in its slot and
            // is sized by its own kind, like a lone bottom one.
            bottomLayout.setVisibility(View.GONE);
            boolean service = topView instanceof HighSpeedServiceView;
            height = service ? HEIGHT_SERVICE : HEIGHT_CHARGE;
            if (height > maxHeight) {
                topLayout.setVisibility(View.GONE);
                height = 0;
            } else {
                topLayout.setVisibility(View.VISIBLE);
                boardType = service ? 1 : CHARGE_BOARD;
            }
        } else {
            // showHighwayFacility places a lone facility in the bottom slot, so the top slot is
            // hidden here.
            topLayout.setVisibility(View.GONE);
            if (bottomView instanceof HighSpeedServiceView) {
                boardType = 1;
                height = HEIGHT_SERVICE;
            } else if (bottomView instanceof HighSpeedChargeView) {
                boardType = CHARGE_BOARD;
                height = HEIGHT_CHARGE;
            } else {
                height = 0;
            }
            // Too tall for the cap: the slot is hidden and the type cleared, so nothing is
            // reported.
            if (height != 0 && height > maxHeight) {
                bottomLayout.setVisibility(View.GONE);
                height = 0;
                boardType = 0;
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }
        // Applies the chosen height, including zero, to the root view's layout params in pixels.
        if (height >= 0) {
            LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
            layoutParams.height = PixelConverter.toPx(context, height);
            rootView.setLayoutParams(layoutParams);
        }

        // Reports at most once per shown list, and only once something is actually on screen.
        if (!reported && boardType != 0) {
            BoardReporter.report(routeKey, routeType, boardType);
            reported = true;
        }

        if (logClazz) {
            NavLog.log(TAG, "adjustItemsVisibility "
                    + " source:" + from
                    + ", height:" + height
                    + ", maxHeight:" + maxHeight
                    + ", topView:" + (topView != null ? topView.getClass().getSimpleName() : "null")
                    + ", bottomView:" + (bottomView != null ? bottomView.getClass().getSimpleName() : "null")
                    + ", boardType:" + boardType);
        }
    }

    private boolean active;
    private boolean suspended;
    private boolean hasData;

    /**
     * All three flags must hold; any one of them failing hides the whole container.
     */
    private void updateVisibility() {
        if (active && !suspended && hasData) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
        updateVisibility();
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
        updateVisibility();
    }

    /**
     * Maps route type 1 to 1 and 4 to 2 for reporting; any other value keeps the previous
     * routeType.
     */
    public void setRouteInfo(String routeKey, int routeType) {
        this.routeKey = routeKey;
        if (routeType == 1) {
            this.routeType = 1;
        } else if (routeType == 4) {
            this.routeType = 2;
        }
    }

    public void showHighwayFacility(ArrayList<NavHighwayFacility> list) {
        NavLog.log(TAG, "onShowHighwayFacility");

        // On an empty list the old child views stay attached, but the container is hidden because
        // hasData is false. A non-null context also means initViews inflated the slot layouts used
        // below.
        if (CollectionUtil.isEmpty(list) || context == null) {
            hasData = false;
            updateVisibility();
            NavLog.log(TAG, "show data is null");
            return;

        }
        // Each call rebuilds both slots from scratch and rearms the one-time report.
        topLayout.removeAllViews();
        bottomLayout.removeAllViews();
        topView = null;
        bottomView = null;
        reported = false;

        hasData = true;
        updateVisibility();
        // With two or more items the first two fill top and then bottom, and the rest are ignored;
        // a single item goes to the bottom slot. The setData flag is true for the first item of
        // the list and false for the second.
        if (list.size() >= 2) {
            NavHighwayFacility top = list.get(0);
            NavHighwayFacility bottom = list.get(1);
            if (top != null && top.getKind() > 0) {
                topView = top.getKind() == SERVICE_KIND
                        ? new HighSpeedServiceView(context)
                        : new HighSpeedChargeView(context);
                topView.setData(top, true);
                topLayout.addView(topView);
            }

            if (bottom != null && bottom.getKind() > 0) {
                bottomView = bottom.getKind() == SERVICE_KIND
                        ? new HighSpeedServiceView(context)
                        : new HighSpeedChargeView(context);
                bottomView.setData(bottom, false);
                bottomLayout.addView(bottomView);
            }
        } else {
            NavHighwayFacility bottom = list.get(0);
            if (bottom != null && bottom.getKind() > 0) {
                bottomView = bottom.getKind() == SERVICE_KIND
                        ? new HighSpeedServiceView(context)
                        : new HighSpeedChargeView(context);
                bottomView.setData(bottom, true);
                bottomLayout.addView(bottomView);
            }
        }
        adjustItemsVisibility(true, "onShowHighwayFacility");
    }

    public void updateHighwayFacility(ArrayList<NavHighwayFacility> list) {
        NavLog.log(TAG, "onUpdateHighwayFacility");

        // Unlike showHighwayFacility, an empty list leaves visibility and views untouched.
        if (CollectionUtil.isEmpty(list)) {
            NavLog.log(TAG, "update data is null");
            return;
        }
        // Only remaining distances change here. Kinds and slot layout stay as built by the last
        // showHighwayFacility, and a slot without a view is skipped. The cast truncates each
        // distance to int.
        updateVisibility();
        if (list.size() >= 2) {
            NavHighwayFacility top = list.get(0);
            NavHighwayFacility bottom = list.get(1);
            if (top != null && topView != null) {
                topView.setRemainDistance((int) top.getRemanenDistance());
            }
            if (bottom != null && bottomView != null) {
                bottomView.setRemainDistance((int) bottom.getRemanenDistance());
            }
        } else {
            // A single item is matched to bottomView, the same slot showHighwayFacility uses for a
            // lone facility.
            NavHighwayFacility bottom = list.get(0);
            if (bottom != null && bottomView != null) {
                bottomView.setRemainDistance((int) bottom.getRemanenDistance());
            }
        }
    }

    /**
     * Hides directly instead of through updateVisibility. With hasData false, later setActive or
     * setSuspended calls keep it hidden until the next showHighwayFacility.
     */
    public void hideHighwayFacility() {
        NavLog.log(TAG, "onHideHighwayFacility");

        topLayout.removeAllViews();
        bottomLayout.removeAllViews();
        topView = null;
        bottomView = null;
        hasData = false;
        setVisibility(View.GONE);

    }

}
