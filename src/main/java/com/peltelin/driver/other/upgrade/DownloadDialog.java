/*
 * Upgrade-download dialog built on CommonDialog. The constructor puts the update layout into the
 * content area, blocks cancelling and sets the ring's maximum to 100. Callers switch between an
 * icon state (showDownloadIcon) and a progress state (showProgressViews), pass progress to
 * updateProgress, and close it with dismissSafely. In the progress state the cancel button becomes
 * a label that cannot be clicked, and the submit button and separator are hidden.
 */
package com.peltelin.driver.other.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.tools.widgets.RingProgressBar;
import com.peltelin.driver.R;
import com.peltelin.driver.util.TextFormatUtil;

public class DownloadDialog extends CommonDialog {
    private static final int MAX_PROGRESS = 100;
    private TextView titleText;
    private ImageView downloadIcon;
    private EditText msgEditText;

    private RingProgressBar progressBar;
    private LinearLayout progressLayout;
    private TextView progressValueTv;

    public DownloadDialog(Context context) {
        super(context);
        initDownloadViews();
    }

    private void initDownloadViews() {
        // Must come before the lookups below, because those views come from this inflated content.
        super.setCustomContentRes(R.layout.hh_main_update_dialog_layout);
        downloadIcon = findViewById(R.id.update_dialog_download_icon);
        progressBar = findViewById(R.id.update_dialog_progress_bar);
        progressLayout = findViewById(R.id.update_dialog_progress);
        progressValueTv = findViewById(R.id.update_dialog_progress_value);
        titleText = findViewById(R.id.update_dialog_title);
        msgEditText = findViewById(R.id.update_dialog_msgs_et);
        // Hides the cursor so the message field reads as plain text.
        msgEditText.setCursorVisible(false);
        // Back presses and outside taps do not close it; only code can dismiss it.
        setCancelable(false);
        progressBar.setmMax(MAX_PROGRESS);
    }

    public void setMessageText(String msg){
        msgEditText.setVisibility(View.VISIBLE);
        msgEditText.setText(msg);
    }

    public void setDownloadTitle(String title){
        titleText.setText(title);
    }

    public void updateProgress(int max, int progress){
        // Done in double to avoid integer division, e.g. progress 512 of max 2048 gives 0.25 × 100
        // = 25.
        int percent = (int) ((progress * 1.0 / max) * 100);
        // Only values above 100 are clamped; a negative progress passes through. With max 0,
        // progress 0 gives NaN, which casts to 0, and positive progress gives Infinity, which
        // casts to Integer.MAX_VALUE and is clamped to 100.
        if(percent > MAX_PROGRESS){
            percent = MAX_PROGRESS;
        }
        progressBar.setProgress(percent);
        progressValueTv.setText(String.valueOf(percent));
    }

    public void showProgressViews(){
        downloadIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        // Puts the formatted percent string from resources on the cancel button as its label.
        setProgressButtonText(TextFormatUtil.formatPercent(getContext(), R.string.hh_main_txt_upgrade_percent));
    }

    public void showDownloadIcon(){
        downloadIcon.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    public void setProgressButtonText(String text){
        cancelButton.setText(text);
        cancelButton.setTextColor(getContext().getResources().getColor(R.color.hh_main_color_update_dialog_loading));
        cancelButton.setVisibility(View.VISIBLE);
        // Turned off so the label cannot be tapped while the download runs.
        cancelButton.setClickable(false);
        cancelButton.setBackgroundResource(R.drawable.hh_main_dialog_button_selector);

        submitButton.setVisibility(View.GONE);
        buttonSeparator.setVisibility(View.GONE);
    }

    public void dismissSafely(){
        try{
            // Dismisses first and then drops both click listeners; any exception is only logged.
            dismiss();
            submitButton.setOnClickListener(null);
            cancelButton.setOnClickListener(null);
        }
        catch(Exception e){
            LogService.getInstance().log("removeDialog-exception");
        }
    }

}
