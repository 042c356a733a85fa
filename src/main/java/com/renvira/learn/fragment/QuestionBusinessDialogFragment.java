/*
 * Full-screen dialog that loads the business groups of a chapter and lets the user pick groups by
 * expanding them. The commit menu item posts the chosen groups on the default EventBus and closes
 * the dialog. setupDialog inflates the view, wires the toolbar and the back key, and calls
 * getBusinessData. The request's observer fills mBusinessGroups, marks every group unchecked in
 * mGroupSelectState, and creates or refreshes GroupListAdapter. A click on a group row flips its
 * state and expands or collapses it. getGroupView then adds the group to mGroupSelect or removes
 * it according to whether it is expanded, so mGroupSelect changes only when group views are drawn.
 */
package com.renvira.learn.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;

import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BusinessChildren;
import com.renvira.applibrary.http.bean.BusinessGroup;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.learn.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuestionBusinessDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {

    public static final String KEY_TITLE = "title";
    /**
     * A null or empty title falls back to the default business-group title string.
     */
    private String mTitle;
    /**
     * Read from the "chapterId" argument; it stays 0 when that key or the arguments are missing.
     */
    private int mChapterId;

    private Toast mToast;

    private ExpandableListView mExpandableListView;
    private GroupListAdapter mGroupListAdapter;
    private TextView mTitleTv;

    /**
     * Groups posted on commit; getGroupView keeps it in step with the expanded rows, and
     * setupDialog empties it.
     */
    private List<BusinessGroup> mGroupSelect = new ArrayList<>();
    /**
     * Maps group id to the checked state shown by each row's checkbox; every loaded group is set
     * to false.
     */
    private Map<Integer, Boolean> mGroupSelectState = new HashMap<>();
    /**
     * Backing list for the adapter; it is refilled in place, so the adapter keeps reading the same
     * instance.
     */
    private List<BusinessGroup> mBusinessGroups = new ArrayList<>();
    /**
     * The only request subscription, kept so that onDestroyView can dispose it if it is still
     * running.
     */
    private Disposable mBusinessDisposable;

    @Override
    public void onDestroyView() {
        if (mBusinessDisposable != null && !mBusinessDisposable.isDisposed()) {
            mBusinessDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the app theme turns the dialog into a full-screen window rather than a
        // floating box.
        setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.AppTheme);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTitle = arguments.getString(KEY_TITLE);
            mChapterId = arguments.getInt("chapterId");
        }
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Selections from an earlier setup are dropped, so each opening starts with nothing
        // chosen.
        mGroupSelect.clear();
        // Inflated without a parent because the view becomes the dialog's content through
        // setContentView below.
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.fragment_dialog_expandable_list_view, null);
        mExpandableListView = view.findViewById(R.id.expandable_listView);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        mTitleTv = view.findViewById(R.id.toolbar_title);
        if (TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(getResources().getString(R.string.title_business_group));
        } else {
            mTitleTv.setText(mTitle);
        }
        toolbar.inflateMenu(R.menu.commit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_commit) {
                    // Commit needs at least one expanded group; subscribers receive the
                    // mGroupSelect list object itself, posted under its runtime class.
                    if (mGroupSelect.size() > 0) {
                        EventBus.getDefault().post(mGroupSelect);
                        dismiss();
                    } else {
                        showToast(getResources().getString(R.string.at_least_to_select_a_business));
                    }
                }
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The slide-in animation is set through the window attributes and skipped when the window
        // or its attributes are null.
        if (dialog.getWindow() != null) {
            if (dialog.getWindow().getAttributes() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
            }
        }
        // The request may start before the content is set; its observer only uses
        // mExpandableListView, which is already assigned above.
        getBusinessData();
        dialog.setContentView(view);
        dialog.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Dismisses on the release of Back; every path returns false, so the event is never
        // reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
        } else {
            return false;
        }
        return false;
    }

    private void showToast(String s) {
        if (!isRemoving() && !isDetached() && getContext() != null && !TextUtils.isEmpty(s)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(getContext(), s, Toast.LENGTH_SHORT);
            }
            mToast.setText(s);
            mToast.show();
        }
    }

    /**
     * Reads mBusinessGroups directly: group rows act as selectable toggles, and child rows show
     * item names as plain text.
     */
    private class GroupListAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return mBusinessGroups.size();
        }

        @Override
        public int getChildrenCount(final int groupPosition) {
            BusinessGroup businessGroup = mBusinessGroups.get(groupPosition);
            // A null group or a null item list counts as zero children.
            return businessGroup != null ? businessGroup.getItemList() == null ? 0 : businessGroup.getItemList().size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return mBusinessGroups.get(groupPosition).getGroupId();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return mBusinessGroups.get(groupPosition).getItemList().get(childPosition).getItemId();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.simple_radio_tv_item, parent, false);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.groupTv = convertView.findViewById(R.id.textView);
                groupViewHolder.checkBox = convertView.findViewById(R.id.checkBox);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }
            final BusinessGroup group = mBusinessGroups.get(groupPosition);
            groupViewHolder.groupTv.setText(group.getGroupName());
            // The checkbox label is the fixed prefix followed by the position counted from 1, e.g.
            // position 0 shows the prefix plus 1.
            groupViewHolder.checkBox.setText("业务" + (groupPosition + 1));
            // The checked state comes from mGroupSelectState, keyed by group id.
            groupViewHolder.checkBox.setChecked(mGroupSelectState.get(group.getGroupId()));
            // an expanded group counts as selected
            if (isExpanded) {
                // contains keeps a group from being added twice when its view is drawn again while
                // it is expanded.
                if (!mGroupSelect.contains(group)) {
                    mGroupSelect.add(group);
                }
            } else {
                if (mGroupSelect.contains(group)) {
                    mGroupSelect.remove(group);
                }
            }
            // The listener is replaced on every bind, so it always captures the position and group
            // shown in this recycled view.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is written before expanding or collapsing, so the redraw that
                    // follows reads the new checked value.
                    if (mExpandableListView.isGroupExpanded(groupPosition)) {
                        mGroupSelectState.put(group.getGroupId(), false);
                        mExpandableListView.collapseGroup(groupPosition);
                    } else {
                        mGroupSelectState.put(group.getGroupId(), true);
                        mExpandableListView.expandGroup(groupPosition, true);
                    }
                }
            });
            // The empty listener means that changes to the checkbox itself do not alter selection;
            // only row clicks do.
            groupViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.simple_tv_item, parent, false);
                childViewHolder = new ChildViewHolder();
                childViewHolder.childTv = convertView.findViewById(R.id.textView);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            // Child rows get a grey background to set them apart from group rows.
            convertView.setBackgroundColor(getResources().getColor(R.color.md_grey_500));
            BusinessChildren business = mBusinessGroups.get(groupPosition).getItemList().get(childPosition);
            childViewHolder.childTv.setText(business.getItemName());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children cannot be selected; only group rows react to clicks.
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            // Always reports non-empty, even before any group is loaded.
            return false;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {

        }

        @Override
        public void onGroupCollapsed(int groupPosition) {

        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long groupId) {
            return 0;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        private class GroupViewHolder {
            TextView groupTv;
            CheckBox checkBox;
        }

        private class ChildViewHolder {
            TextView childTv;
        }

    }

    private Observer<List<BusinessGroup>> mBusinessDataObserver = new Observer<List<BusinessGroup>>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Stored so that onDestroyView can dispose the request.
            mBusinessDisposable = d;
        }

        @Override
        public void onNext(List<BusinessGroup> businessGroups) {
            // A null or empty reply leaves the groups already shown in place.
            if (businessGroups != null && businessGroups.size() > 0) {
                mBusinessGroups.clear();
                mBusinessGroups.addAll(businessGroups);
                for (BusinessGroup business : businessGroups) {
                    // Every group starts unchecked, on the first load and on any reload.
                    mGroupSelectState.put(business.getGroupId(), false);
                }
                // The first reply creates the adapter and attaches it; later replies only notify
                // it.
                if (mGroupListAdapter == null) {
                    mGroupListAdapter = new GroupListAdapter();
                    mExpandableListView.setAdapter(mGroupListAdapter);
                } else {
                    mGroupListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            showToast(getResources().getString(R.string.error_net2));
        }

        @Override
        public void onComplete() {

        }
    };

    private void getBusinessData() {
        // Without a context nothing happens, not even the offline toast.
        if (getContext() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                HttpMethods.getInstance().entriesOfChapter(
                        mBusinessDataObserver,
                        mChapterId,
                        HttpMethods.getNewSignParams(getContext())
                );
            } else {
                showToast(getResources().getString(R.string.error_net2));
            }
        }
    }
}
