/*
 * Full-screen dialog that lists choices in a two-column grid, built from resource arrays chosen by
 * the title passed in the arguments. onCreate reads the title, then setupDialog inflates the
 * layout, makes both the toolbar navigation and the back key dismiss, and fills the list. A tapped
 * item is forwarded to the listener set through setOnItemClickListener, with the view tagged with
 * the title so that a shared listener can tell which dialog it came from.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.AnswerTimes;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.provider.AnswerTimesViewProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AnswerTimesDialogFragment extends AppCompatDialogFragment
        implements DialogInterface.OnKeyListener {
    public static final String KEY_NUMBER = "number";
    public static final String KEY_TITLE = "title";
    private XRecyclerView mNumberRecyclerView;
    private MultiTypeAdapter mNumberMultiTypeAdapter;
    private Items mTimeItems = new Items();
    private String mTitle;
    private OnItemClickListener mItemClickListener;
    private TextView mTitleTv;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app theme replaces the default floating dialog theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(KEY_TITLE);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The view is inflated with a null parent because it is handed to dialog.setContentView
        // below.
        View view = LayoutInflater.from(dialog.getContext())
                .inflate(R.layout.fragment_dialog_chapter,null);
        mNumberRecyclerView = view.findViewById(R.id.chapter_recyclerView);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        mTitleTv = view.findViewById(R.id.toolbar_title);
        mTitleTv.setText(mTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initChapter();
        if (dialog.getWindow() != null &&
                dialog.getWindow().getAttributes() != null) {
            // Sets the enter and exit animation on the window's attributes.
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        }
        dialog.setContentView(view);
        dialog.setOnKeyListener(this);
    }

    private void initChapter() {

        mNumberRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mNumberMultiTypeAdapter = new MultiTypeAdapter();
        mNumberMultiTypeAdapter.register(AnswerTimes.class,
                new AnswerTimesViewProvider(listener));
        mNumberRecyclerView.setAdapter(mNumberMultiTypeAdapter);
        addNumber();
        // The items are filled before setItems, and the list is fixed, so pull refresh and load
        // more are turned off.
        mNumberMultiTypeAdapter.setItems(mTimeItems);
        mNumberMultiTypeAdapter.notifyDataSetChanged();
        mNumberRecyclerView.setPullRefreshEnabled(false);
        mNumberRecyclerView.setLoadingMoreEnabled(false);
    }

    private void addNumber() {
        // Empty defaults leave the list empty for any title other than the one checked below.
        String[] keys = new String[0];
        int[] values = new int[0];
        // Only this exact title loads the arrays; keys[i] and values[i] are paired by index, so
        // index 0 yields the first label with the first number as its minutes.
        if (mTitle.equals("有效时间")) {
            keys = getResources().getStringArray(R.array.ca_times_key);
            values = getResources().getIntArray(R.array.ca_time_value);
        }
        for (int i = 0; i < keys.length; i++) {
            AnswerTimes times = new AnswerTimes();
            times.setDescribe(keys[i]);
            times.setMinute(values[i]);
            mTimeItems.add(times);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Dismisses on release of the back key; returning false still lets the default handling
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
        }
        return false;
    }

    private OnItemClickListener listener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View v, int position) {
            // This overload only forwards the tap and does not dismiss.
            if (mItemClickListener != null) {
                mItemClickListener.OnItemClick(v, position);
            }
        }

        @Override
        public void OnItemClick(View v, Object data, int position) {
            if (mItemClickListener != null) {
                // The tag carries the title so the receiver can tell which dialog the item came
                // from.
                v.setTag(mTitle);
                mItemClickListener.OnItemClick(v, data, position);
            }
            // Dismisses after any item tap, even when no listener is registered.
            dismiss();
        }
    };
}
