/*
 * The chain steps fill in this mutable result. state starts at 0, which equals
 * BundleDownloadState.Success, and message starts empty rather than null.
 */
package com.didi.drn.download.pkg.model;

/**
 * Result of a bundle chain: a BundleDownloadState code and a message.
 */
public class BundleDownloadResult {
    private int state;
    private String message = "";

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
