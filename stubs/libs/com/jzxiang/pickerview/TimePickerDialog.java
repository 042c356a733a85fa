// Stand-in for com.jzxiang.pickerview.TimePickerDialog: not served; a DialogFragment with a DatePicker and/or TimePicker (per Type) whose sure button reports the chosen time.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * The wheel styling of the library (cyclic wheels, item colours and size) is kept in the
 * settings but not drawn; the pickers are the platform's. The chosen time is kept between the
 * minimum and maximum; seconds are zero.
 */
public class TimePickerDialog extends DialogFragment {
    private Builder mConfig = new Builder();
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public TimePickerDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        if (mConfig.mCurrentMillseconds > 0) {
            calendar.setTimeInMillis(mConfig.mCurrentMillseconds);
        }
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        Type type = mConfig.mType;
        mDatePicker = null;
        mTimePicker = null;
        // For YEAR_MONTH and YEAR the full DatePicker still shows and sets the day, and
        // MONTH_DAY_HOUR_MIN still shows the year. The library instead shows wheels only for the
        // fields its Type names.
        if (type != Type.HOURS_MINS) {
            mDatePicker = new DatePicker(requireContext());
            if (mConfig.mMinMillseconds > 0) {
                mDatePicker.setMinDate(mConfig.mMinMillseconds);
            }
            if (mConfig.mMaxMillseconds > 0) {
                mDatePicker.setMaxDate(mConfig.mMaxMillseconds);
            }
            mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            content.addView(mDatePicker);
        }
        if (type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN) {
            mTimePicker = new TimePicker(requireContext());
            mTimePicker.setIs24HourView(true);
            mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
            content.addView(mTimePicker);
        }
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(content);
        return new AlertDialog.Builder(requireContext())
                .setTitle(mConfig.mTitleString)
                .setView(scrollView)
                .setNegativeButton(mConfig.mCancelString, null)
                .setPositiveButton(mConfig.mSureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sureClicked();
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mConfig.mThemeColor != 0 && getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            Button sure = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (sure != null) {
                sure.setTextColor(mConfig.mThemeColor);
            }
            if (cancel != null) {
                cancel.setTextColor(mConfig.mThemeColor);
            }
        }
    }

    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        if (mConfig.mCurrentMillseconds > 0) {
            calendar.setTimeInMillis(mConfig.mCurrentMillseconds);
        }
        if (mDatePicker != null) {
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        if (mTimePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
            calendar.set(Calendar.MINUTE, mTimePicker.getMinute());
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long millseconds = calendar.getTimeInMillis();
        if (mConfig.mMinMillseconds > 0 && millseconds < mConfig.mMinMillseconds) {
            millseconds = mConfig.mMinMillseconds;
        }
        if (mConfig.mMaxMillseconds > 0 && millseconds > mConfig.mMaxMillseconds) {
            millseconds = mConfig.mMaxMillseconds;
        }
        if (mConfig.mCallBack != null) {
            mConfig.mCallBack.onDateSet(this, millseconds);
        }
    }

    public static class Builder {
        private OnDateSetListener mCallBack;
        private String mCancelString = "Cancel";
        private String mSureString = "OK";
        private String mTitleString = "";
        private boolean mCyclic = true;
        private long mMinMillseconds;
        private long mMaxMillseconds;
        private long mCurrentMillseconds;
        private int mThemeColor;
        private Type mType = Type.ALL;
        private int mWheelItemTextNormalColor;
        private int mWheelItemTextSelectorColor;
        private int mWheelItemTextSize;

        public Builder setCallBack(OnDateSetListener listener) {
            mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            mCancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            mSureString = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mTitleString = title;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            mThemeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            mType = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            mWheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mWheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            mWheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mConfig = this;
            return dialog;
        }
    }
}
