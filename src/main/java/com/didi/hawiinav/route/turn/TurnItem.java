package com.didi.hawiinav.route.turn;

/**
 * One turn of a searched route; the route search models only hold it in lists.
 */
public class TurnItem {
}
