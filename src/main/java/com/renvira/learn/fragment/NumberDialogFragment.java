/*
 * Shows a full-screen dialog with a two-column grid of question numbers from 1 to the count passed
 * in the arguments. onCreate reads the title and count, and setupDialog inflates the view, fills
 * the grid and sets a slide animation and back-key handling. A tap on a number is forwarded to the
 * listener set through setOnItemClickListener, with the title attached as the view's tag, and then
 * closes the dialog.
 */
package com.renvira.learn.fragment;

import android.annotation.SuppressLint;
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
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.provider.QuestionNumberViewProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 题目序号fragment
 */

public class NumberDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Argument keys read in onCreate: the toolbar title and how many question numbers to list.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_NUMBER = "number";
    private Items mNumberItems = new Items();
    private MultiTypeAdapter mNumberMultiTypeAdapter;
    private XRecyclerView mNumberRecyclerView;
    private OnItemClickListener mItemClickListener;
    private String mTitle;
    private TextView mTitleTv;
    private int mNumber;

    //设置Item监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Internal listener handed to the grid provider; it relays taps to the outer listener.
     */
    private OnItemClickListener listener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View v, int position) {
            if (mItemClickListener != null) {
                mItemClickListener.OnItemClick(v, position);
            }
        }

        @Override
        public void OnItemClick(View v, Object o, int position) {
            if (mItemClickListener != null) {
                // The caller receives the dialog title through the clicked view's tag, so it can
                // tell which dialog the tap came from.
                v.setTag(mTitle);
                mItemClickListener.OnItemClick(v, o, position);
            }
            // Runs even when no outer listener is set, so any object click closes the dialog.
            dismiss();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the full app theme rather than a dialog theme, so the dialog is shown full screen.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
        Bundle bdl = getArguments();
        if (bdl != null) {
            mTitle = bdl.getString(KEY_TITLE);
            mNumber = bdl.getInt(KEY_NUMBER);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null parent because the view becomes the dialog's whole content through
        // setContentView below.
        @SuppressLint("RestrictedApi") View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.fragment_dialog_chapter, null);
        mNumberRecyclerView = view.findViewById(R.id.chapter_recyclerView);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        mTitleTv = view.findViewById(R.id.toolbar_title);
        mTitleTv.setText(mTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Must run after mNumberRecyclerView is assigned above.
        initChapter();

        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        }
        dialog.setContentView(view);
        dialog.setOnKeyListener(this);
    }

    private void initChapter() {
        mNumberRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mNumberMultiTypeAdapter = new MultiTypeAdapter();
        // Each Integer item is drawn by QuestionNumberViewProvider, which reports clicks to the
        // internal relay listener.
        mNumberMultiTypeAdapter.register(Integer.class, new QuestionNumberViewProvider(listener));
        mNumberRecyclerView.setAdapter(mNumberMultiTypeAdapter);
        addNumber();
        mNumberMultiTypeAdapter.setItems(mNumberItems);
        mNumberMultiTypeAdapter.notifyDataSetChanged();

        mNumberRecyclerView.setPullRefreshEnabled(false);//关闭刷新
        mNumberRecyclerView.setLoadingMoreEnabled(false);//关闭加载

    }

    /**
     * Builds the items 1 to mNumber inclusive; for example, a count of 3 gives 1, 2 and 3. A count
     * of zero or below, or a missing argument, leaves the list untouched, so the grid stays empty.
     */
    private void addNumber() {
        if (mNumber > 0) {
            mNumberItems.clear();
            for (int i=1;i<=mNumber;i++){
                mNumberItems.add(i);
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
        }
        return false;
    }
}
