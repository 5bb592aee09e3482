/*
 * A dialog pinned to the bottom of the screen at full width, showing an optional title, a detail
 * text, one action button and a close control. Callers set the text and the button through the
 * setters before it is shown. onCreateView styles the window and inflates the layout,
 * onViewCreated binds the views and copies the stored values into them, and onStart sizes the
 * window. The close control and the button both dismiss through the handler-posted dismissal it
 * inherits.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class CommonDialog extends HandlerDialogFragment {
    private View closeView;
    private TextView btnView;
    private TextView detailView;
    private TextView titleView;

    public interface Callback {
        void onResult(DialogFragment dialogFragment, int requestCode);
    }

    private String titleText;
    private String detailText;
    private String btnText;
    private View.OnClickListener btnListener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle bundle) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Taps outside do not close it. The title bar is removed here, before the fragment
            // sets its view as the window content, because window features must be requested
            // before content is added. The background is made transparent (color 0) so only the
            // layout's own background shows.
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().getAttributes().windowAnimations = R.style
                    .universal_pay_common_dialog_anim_style;
        }
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {

        super.onViewCreated(view, bundle);
        bindViews(view);
        // This runs after binding, so the view fields are non-null here. updateViews is only
        // called at this point, so setter calls made after the view exists are not shown.
        updateViews();
    }

    private void bindViews(final View view) {
        closeView = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        btnView = view.findViewById(R.id.universal_common_dialog_btn);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
    }

    /**
     * The button always dismisses after running the optional listener, so a null listener still
     * gives a working close button. A null or empty title sets the title view to GONE, so it takes
     * no space.
     */
    private void updateViews() {
        btnView.setText(btnText);
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (btnListener != null) {
                    btnListener.onClick(v);
                }
                dismiss();
            }
        });
        detailView.setText(detailText);
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }

    }

    public void setDetail(final String detailText) {
        this.detailText = detailText;
    }

    public void setTitle(final String title) {
        this.titleText = title;
    }

    /**
     * This only stores the values. They reach the view in updateViews, so call it before the
     * dialog's view is created.
     */
    public void setButton(final String btnText, final View.OnClickListener btnListener) {
        this.btnText = btnText;
        this.btnListener = btnListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // getActivity is used here because onStart runs while the fragment is attached.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().getAttributes().gravity = android.view.Gravity.BOTTOM;
            // The width is the display's pixel width, for example 1080 on a screen 1080 pixels
            // wide, and the height wraps the content. Combined with BOTTOM gravity, the dialog
            // spans the screen's lower edge.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
}
