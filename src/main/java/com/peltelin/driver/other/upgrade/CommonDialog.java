/*
 * Generic dialog built on one layout whose title, icon and icon-title sections start hidden.
 * Callers show parts by calling the text, button and content setters and then showDialog.
 * Subclasses reach the buttons and separator through protected fields and can rework them.
 * setFullWidth has to be called before the dialog is shown, because onStart applies the width.
 */
package com.peltelin.driver.other.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.util.ScreenUtil;

public class CommonDialog extends Dialog
{

    protected Button submitButton;

    protected Button cancelButton;

    protected View buttonSeparator;

    protected View iconView;

    private ImageView titleIconImage;

    private ImageView titleBgImage;

    private View iconTitleBg;

    private FrameLayout iconTitleLayout;

    private TextView titleTv;

    private RelativeLayout contentLayout;

    private LinearLayout msgLayout;

    private View titleLayout;

    /**
     * Read only in onStart, so a change takes effect the next time the dialog starts.
     */
    private boolean fullWidth;

    public CommonDialog(Context context) {
        super(context, R.style.Dialog);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(fullWidth){
            // Widens the window to the full screen width from ScreenUtil and leaves its height as
            // it is.
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = ScreenUtil.getScreenWidth();
            getWindow().setAttributes(p);
        }
    }

    private void initViews() {
        // Every findViewById below depends on this layout, so it must be set first.
        super.setContentView(R.layout.hh_main_driver_sdk_ride_ex_dialog_layout);

        titleLayout = findViewById(R.id.layout_title);
        // Stays hidden until setTitleText or setTitleRes is called.
        titleLayout.setVisibility(View.GONE);
        titleTv = findViewById(R.id.title_tv);

        iconView = findViewById(R.id.ivIcon);
        iconView.setVisibility(View.GONE);
        titleIconImage = findViewById(R.id.ivIconTitle);

        iconTitleLayout = findViewById(R.id.iconTitleLayout);
        iconTitleLayout.setVisibility(View.GONE);
        iconTitleBg = findViewById(R.id.iconTitlebg);

        msgLayout = findViewById(R.id.msg_layout);

        contentLayout = findViewById(R.id.layout_content);
        buttonSeparator = findViewById(R.id.item_btn_sep);
        titleBgImage=findViewById(R.id.imgTitleBg);
        submitButton = findViewById(R.id.submit_btn);
        cancelButton = findViewById(R.id.cancel_btn);
    }

    public void setTitleRes(int resid){
        setTitleText(getContext().getString(resid));
    }

    public void setTitleText(String title){
        titleLayout.setVisibility(View.VISIBLE);
        titleTv.setText(title);
    }

    public void setSubmitButton(String text, View.OnClickListener listener){
        submitButton.setText(text);
        submitButton.setVisibility(View.VISIBLE);
        // A null listener gets a default click that dismisses, so a button that is shown is never
        // inert.
        if(listener != null){
            submitButton.setOnClickListener(listener);
        }
        else{
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setSubmitButtonRes(int textRes, View.OnClickListener listener){
        setSubmitButton(getContext().getString(textRes), listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener){
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        buttonSeparator.setVisibility(View.VISIBLE);
        // Showing a cancel button also switches the submit button to the two-button background,
        // even if submit was set up earlier.
        submitButton.setBackgroundResource(R.drawable.hh_main_driver_sdk_dialog_button_ok_selector);
        if(listener != null){
            cancelButton.setOnClickListener(listener);
        }
        else{
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setCancelButtonRes(int textRes, View.OnClickListener listener){
        setCancelButton(getContext().getString(textRes), listener);
    }

    public void setCustomContent(View view){
    	 // A view that still has a parent makes addView throw, so the old parent is emptied first;
    	 // this removes every child of that parent, not just this view.
    	 if(view != null && view.getParent()!=null){  
    		 ((ViewGroup)view.getParent()).removeAllViews();
    	 }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each call appends another child to the content area; earlier content is not removed.
        contentLayout.addView(view, lp);
    }

    public void setCustomContentRes(int resid){
        // Inflating with a null root drops the layout params of the XML root, and setCustomContent
        // replaces them with match-parent width and wrap-content height.
        setCustomContent(getLayoutInflater().inflate(resid, null));
    }

    public void setFullWidth(boolean fullWidth){
        this.fullWidth = fullWidth;
    }

    public void showDialog(boolean isCancelable) {
        try {
            // Sets cancelability on every show, so the last value passed wins.
            setCancelable(isCancelable);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FrameLayout getIconTitleLayout() {
        return iconTitleLayout;
    }

    public LinearLayout getMsgLayout() {
        return msgLayout;
    }

    public ImageView getTitleBgImage() {
        return titleBgImage;
    }
}
