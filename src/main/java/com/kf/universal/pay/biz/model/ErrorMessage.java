/*
 * Public mutable fields only; each Button pairs its label with the View.OnClickListener that runs
 * when it is tapped.
 */
package com.kf.universal.pay.biz.model;

import android.view.View;

/**
 * A message for ErrorDialog, with its optional cancel and confirm buttons.
 */
public class ErrorMessage {
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    public static class Button {
        public String text;
        public View.OnClickListener listener;
    }
}
