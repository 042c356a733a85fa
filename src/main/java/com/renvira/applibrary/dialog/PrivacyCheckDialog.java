/*
 * Shows a fixed-size dialog that cannot be cancelled, with two clickable, blue, non-underlined
 * regions in its agreement text, and routes button and link taps to listeners the caller supplies.
 * Callers set the accept, reject and content listeners before showing it. onStart looks up the
 * views inflated by onCreateView, wires the buttons and then rebuilds the text spans. Reject
 * informs its listener and dismisses the dialog, while accept only informs its listener and leaves
 * closing to it.
 */
package com.renvira.applibrary.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renvira.applibrary.R;
import com.renvira.applibrary.utils.ScreenUtils;

public class PrivacyCheckDialog extends DialogFragment {

    private AcceptButtonListener acceptListener = null;
    private RejectButtonListener rejectListener = null;
    private ContentClickListener contentClickListener = null;

    private TextView mAccept;
    private TextView mReject;
    private TextView mContentTextView;

    public enum ContentClickType {
        Contract,
        Privacy;

        /**
         * Enum constants are single shared instances, so a value set here is seen by every user of
         * Contract or Privacy, not just by this dialog.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public void setAcceptListener(AcceptButtonListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public void setRejectListener(RejectButtonListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    @Override
    public void onStart() {
        // Sizing is done in onStart, after onCreateView has supplied the content; 320 by 400 are
        // passed through ScreenUtils.dip2px before being applied to the window.
        getDialog().getWindow().setLayout(ScreenUtils.dip2px(getContext(), 320), ScreenUtils.dip2px(getContext(), 400));
        mAccept = getView().findViewById(R.id.m_check_accept);
        mReject = getView().findViewById(R.id.m_check_reject);
        mContentTextView = getView().findViewById(R.id.m_user_agreement_tv);

        // Inside the anonymous listeners "this" would refer to the listener, so the dialog is
        // captured here to hand to the callbacks.
        final PrivacyCheckDialog frag = this;
        mAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept does not dismiss; the listener decides whether to close the dialog.
                acceptListener.OnAcceptButton(frag);
            }
        });
        mReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectListener.OnRejecttButton(frag);
                // The listener runs before dismissal, so it still receives a dialog that is
                // showing.
                dismiss();
            }
        });
        configSpanableString();


        super.onStart();
    }

    /***
     * 获取颜色
     * 设置点击事件
     */
    void configSpanableString() {
        if (mContentTextView == null) {
            return;
        }

        // toString drops any spans from an earlier run, so calling this again on each onStart
        // rebuilds the spans from plain text instead of stacking them.
        String content = mContentTextView.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        String contractString = "《服务协议》";
        String privacyString = "《隐私政策》";

        int contractStartIndex = content.indexOf(contractString);
        int privacyStartIndex = content.indexOf(privacyString);

        // If either marker is missing, no span is applied at all and the text stays plain and not
        // clickable, even if the other marker is present.
        if (contractStartIndex < 0 || privacyStartIndex < 0) {
            return;
        }

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The span itself is passed along with its type, so the listener can tell which
                // marker was tapped.
                contentClickListener.onClickContentType(this, ContentClickType.Contract);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colour and underline are set after the default link styling, so the marker shows
                // as blue text with no underline.
                ds.setColor(Color.parseColor("#349DFF"));
                ds.setUnderlineText(false);
            }

        }, contractStartIndex, contractStartIndex + contractString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                contentClickListener.onClickContentType(this, ContentClickType.Privacy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#349DFF"));
                ds.setUnderlineText(false);
            }

        }, privacyStartIndex, privacyStartIndex + contractString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContentTextView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not dispatch touches to the
        // ClickableSpans.
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside taps cannot close the dialog, so it ends only through the
        // buttons or the caller.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_privacy_check_dialog, container, false);
    }


    public interface AcceptButtonListener {
        void OnAcceptButton(PrivacyCheckDialog dialog);
    }

    public interface RejectButtonListener {
        void OnRejecttButton(PrivacyCheckDialog dialog);
    }

    public void setContentClickListener(ContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public interface ContentClickListener {
        void onClickContentType(ClickableSpan clickableSpan, ContentClickType contentClickType);
    }


    public void show(FragmentManager manager) {
        // The fixed tag lets callers find the dialog in the FragmentManager by name.
        super.show(manager, "PrivacyCheckDialog");
    }
}
