/*
 * Query contract for the current trip. It extends the IM and serving callback contracts and adds
 * order queries: ids, flags for each trip phase, cancellation and payment, pickup, dropoff and
 * waypoint POIs, and ride details such as passenger count. getServiceType and getServiceStatus
 * override methods from one of those parent interfaces, so callers of either contract get the same
 * values. The role constants tell whether the user is the driver (0) or the passenger (1).
 */
package com.didi.sdk.business.api.serving.common;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServingCallbacks;

import java.util.List;

/**
 * 行程状态
 */
public interface ServingState extends IMServiceProvider.ImCallback, ServingCallbacks.Callback {
    /**
     * Sentinel outside the 0 and 1 roles, for when neither driver nor passenger applies.
     */
    int ROLE_NONE = -1;
    /**
     * 当前用户是驾驶员
     */
    int ROLE_DRIVER = 0;
    /**
     * 当前用户是乘客
     */
    int ROLE_PASSENGER = 1;

    /**
     * Returns the car level as a plain int, with no range fixed by this interface.
     */
    int getCarLevel();

    /**
     * 司机是否已到达起点
     * @return 司机是否已就位
     */
    boolean isDriverNearby();
    /**
     * 优惠券是否已使用
     */
    boolean isCouponApplied();
    /**
     * 是否是预付费
     */
    boolean isPrepaid();

    /**
     * Boolean query with no documented meaning beyond its name; implementations decide the value.
     */
    boolean isCallPending();
    /**
     * 订单是否已完成
     */
    boolean isCompleted();


    /**
     * 订单是否支持退款
     */
    boolean isRefundable();

    /**
     * 获取当前订单号
     */
    String getOrderId();
    /**
     * 获取当前的serviceType
     */
    @Override
    int getServiceType();
    /**
     * 获取当前serviceStatus
     */
    @Override
    int getServiceStatus();
    /**
     * 是否正在等待司机
     */
    boolean isWaitingForDriver();
    /**
     * 是否行程已开始
     */
    boolean isTripStarted();
    /**
     * 是否乘客已上车
     */
    boolean isPassengerOnBoard();
    /**
     * 是否行程结束后需要支付
     */
    boolean isPaymentRequired();
    /**
     * 行程是否可取消
     */
    boolean isCancelable();

    /**
     * Separate from isTripStarted and isWaitingForDriver, so a scheduled order can also report
     * those phases.
     */
    boolean isScheduled();
    /**
     * 接机单
     */
    boolean isAirportOrder();
    /**
     * 是否VIP订单
     */
    boolean isVipOrder();

    boolean isRouteChanged();
    /**
     * 司机电话
     */
    String getDriverPhone();
    /**
     * 当前的城市号
     */
    String getCityCode();

    boolean isRatingEnabled();

    /**
     * 是否指定了终点
     */
    boolean isDestinationSet();
    /**
     * 获取起始位置
     */
    MapServiceProvider.Poi getPickupPoi();
    /**
     * 获取终点位置
     */
    MapServiceProvider.Poi getDropoffPoi();

    /**
     * 获取途经点列表
     */
    List<MapServiceProvider.Poi> getWaypoints();
    /**
     * 是否有可用票据号
     */
    boolean isInvoiceReady();

    /**
     * 是否在拼车中
     */
    boolean isSharedRide();
    /**
     * 是否产生动态调价
     */
    boolean isSurgeActive();
    /**
     * 获取乘车人数
     */
    int getPassengerCount();

}
