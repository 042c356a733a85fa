package com.renvira.applibrary.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renvira.applibrary.widget.OnItemClickListener;

import java.util.Date;
import java.util.List;

/**
 * 选择器对话框: a date/time picker (the pickerview TimePickerDialog) and a two-column linked list
 * picker, both reporting through an OnItemClickListener.
 */
public class PickerDialogCreator {
    private final Context mContext;

    public PickerDialogCreator(Context context) {
        this.mContext = context;
    }

    /**
     * Shows a time picker titled title, starting at current (now when null). type says which of
     * year, month, day, hour, minute and second can be picked, e.g. {true, true, true, false, false,
     * false} picks a day. The confirmed time goes to listener.onTimeSelect. Nothing is shown when
     * the context is not a FragmentActivity.
     */
    public TimePickerDialog createTimePickerDialog(String title, Date current, boolean[] type,
                                                   final OnItemClickListener listener) {
        FragmentActivity activity = findActivity(mContext);
        if (activity == null) {
            return null;
        }
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        if (listener != null) {
                            listener.onTimeSelect(new Date(millseconds));
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId(title)
                .setCyclic(false)
                .setCurrentMillseconds(current != null ? current.getTime() : System.currentTimeMillis())
                .setType(toType(type))
                .build();
        dialog.show(activity.getSupportFragmentManager(), "time_picker");
        return dialog;
    }

    /**
     * Shows two linked columns: options1 on the left and, on the right, the entries of
     * options2.get(left index). Confirming calls listener.OnItemClick(null, leftIndex, rightIndex)
     * with the left index as an Integer. options2 must have one list per entry of options1.
     */
    public AlertDialog createMultiListSelectDialog(final List<String> options1,
                                                   final List<List<String>> options2,
                                                   String title,
                                                   final OnItemClickListener listener) {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);

        final NumberPicker left = new NumberPicker(mContext);
        final NumberPicker right = new NumberPicker(mContext);
        left.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        right.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        left.setWrapSelectorWheel(false);
        setValues(left, options1);
        setValues(right, options2.isEmpty() ? null : options2.get(0));
        left.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setValues(right, newVal < options2.size() ? options2.get(newVal) : null);
            }
        });

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        content.addView(left, params);
        content.addView(right, new LinearLayout.LayoutParams(params));

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.OnItemClick(null, left.getValue(), right.getValue());
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Puts values (none when null or empty) into picker and selects the first.
     */
    private static void setValues(NumberPicker picker, List<String> values) {
        // displayed values go first to null, so a shorter list never indexes past the old array
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (values == null || values.isEmpty()) {
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
        } else {
            picker.setMaxValue(values.size() - 1);
            picker.setDisplayedValues(values.toArray(new String[0]));
        }
        picker.setValue(0);
    }

    /**
     * Maps {year, month, day, hour, minute, second} to the picker type that shows those fields.
     */
    private static Type toType(boolean[] type) {
        if (type == null || type.length < 5) {
            return Type.ALL;
        }
        boolean year = type[0], month = type[1], day = type[2], hour = type[3], minute = type[4];
        if (year && month && day && !hour && !minute) {
            return Type.YEAR_MONTH_DAY;
        } else if (!year && !month && !day && hour && minute) {
            return Type.HOURS_MINS;
        } else if (!year && month && day && hour && minute) {
            return Type.MONTH_DAY_HOUR_MIN;
        } else if (year && month && !day && !hour && !minute) {
            return Type.YEAR_MONTH;
        } else if (year && !month && !day && !hour && !minute) {
            return Type.YEAR;
        }
        return Type.ALL;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
