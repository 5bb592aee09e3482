package com.didi.map.sdk.assistant;

/**
 * 刷新 poi 时附带的选项
 */
public class AssistantOptions {
}
