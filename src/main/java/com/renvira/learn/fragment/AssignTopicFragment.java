/*
 * Builds the first step of assigning homework: a list of question types, each with a total score,
 * shown in a RecyclerView, with the running total in the title. Items arrive as QuestionInfo
 * objects from EventBus posts, from the add or edit dialogs through the shared item click
 * listener, or from an existing assignment loaded through getEditView. Each of these paths goes
 * through addQuestionInfo, which replaces or appends in the shared mItems list. The next menu item
 * proceeds only when the scores add up to exactly 100. It then encodes the entry-problem business
 * groups into a string and hands everything to SwitchFragmentActivity.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.DismissDialog;
import com.renvira.applibrary.bean.QuestionInfo;
import com.renvira.applibrary.bean.QuestionTypeEnum;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.AssignmentInfo;
import com.renvira.applibrary.http.bean.BusinessChildren;
import com.renvira.applibrary.http.bean.BusinessGroup;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.databinding.FragmentBaseListFloatbtnBinding;
import com.renvira.learn.provider.TitleItemViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加题型
 * 布置作业第一步(选择/编辑题型)
 */

public class AssignTopicFragment extends BaseFrag {

    /**
     * Matched against the tag of a posted DismissDialog; only a matching tag makes
     * dismissDialogFragment finish the host activity.
     */
    public static final String TAG = "AssignTopicFragment";

    private FragmentBaseListFloatbtnBinding mBinding;
    /**
     * Argument keys read in onCreate; createBundle fills all of them except the assignment id.
     */
    public static String KEY_ASSIGN_TYPE = "assignType";
    public static String KEY_COURSE_ID = "courseId";
    public static String KEY_CHAPTER_ID = "chapterId";
    public static String KEY_ASSIGN_ID = "assignId";

    /**
     * Missing keys give -1 (2 for mAssignType); if there are no arguments at all, every field
     * stays 0.
     */
    private int mCourseId;
    private int mChapterId;
    private int mAssignId;
    private int mAssignType;

    /**
     * One Toast reused by showToast, so a new message replaces the visible text instead of
     * queueing another toast.
     */
    private Toast mToast;
    /**
     * Format string with one score placeholder; it is read in onCreateView and then reused by
     * every title refresh.
     */
    private String mTotalScoreFormat;

    /**
     * The assignment last returned by getEditView; when set, menu_next forwards its id, name,
     * dates and counts instead of defaults.
     */
    private AssignmentInfo lastAssignmentInfo;
    /**
     * Set by the observer's onError and cleared by onNext; while true, menu_next retries the load
     * instead of moving on.
     */
    private boolean mLoadFailed;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets addQuestionInfo and dismissDialogFragment receive posts; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if(bundle != null) {
            mCourseId = bundle.getInt(KEY_COURSE_ID, -1);
            mChapterId= bundle.getInt(KEY_CHAPTER_ID, -1);
            mAssignId = bundle.getInt(KEY_ASSIGN_ID, -1);
            mAssignType = bundle.getInt(KEY_ASSIGN_TYPE, 2);
        }

    }


    /**
     * No assignment id is stored, so onCreate reads -1 and no existing assignment is loaded.
     */
    public static Bundle createBundle(int courseId, int chapterId, int assignType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COURSE_ID, courseId);
        bundle.putInt(KEY_CHAPTER_ID, chapterId);
        bundle.putInt(KEY_ASSIGN_TYPE, assignType);
        return bundle;
    }

    /**
     * Without an assignment type, onCreate falls back to 2.
     */
    public static Bundle createBundle(int courseId, int chapterId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COURSE_ID, courseId);
        bundle.putInt(KEY_CHAPTER_ID, chapterId);
        return bundle;
    }

    @Override
    public int getMenuId() {
        return R.menu.next;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_list_floatbtn, container, false);

        initToolbar(mBinding.getRoot(), true);

        mTotalScoreFormat = getResources().getString(R.string.assign_homework_full_marks);

        // The title starts at a total of 0 until items are added.
        setTitle(String.format(mTotalScoreFormat, 0));

        //2、初始化空view
        initEmptyView(mBinding.getRoot());
        if(mEmptyView != null) {
            mBinding.xRecyclerView.setEmptyView(mEmptyView);
            if(mEmptyTv != null) {
                mEmptyTv.setText(R.string.empty_data_question_type);
            }
        }
        //3、初始化adapter，以后Items使用
        initMultiTypeAdapter();

        //4、初始化监听
        initListener();

        // Loads an existing assignment only for a non-negative id; a negative id means a new
        // assignment built from scratch.
        if(mAssignId>=0){
            refreshAssignment();
        }
        return mBinding.getRoot();
    }

    public void refreshAssignment(){
        // Without a context or network this only shows a toast and leaves mLoadFailed unchanged.
        if (getContext() == null || !NetworkUtils.isConnected(getContext())) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }

        HttpMethods.getInstance().getEditView(assignmentInfoObserver,
                mAssignId, HttpMethods.getNewSignParams(getContext()));
    }

    /**
     * Receives the assignment to edit; onNext flattens its questions into mItems, and onError
     * marks the load as failed.
     */
    private Observer<AssignmentInfo> assignmentInfoObserver = new Observer<AssignmentInfo>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(AssignmentInfo assignmentInfo) {
            mLoadFailed = false;
            if(assignmentInfo!=null){
                lastAssignmentInfo = assignmentInfo;
                if(assignmentInfo.getQuestionInfo()!=null){
                    //将F类型题目按题数拆分为多道单题，循环中会向列表追加元素，故用下标遍历
                    for (int j = 0;j<assignmentInfo.getQuestionInfo().size();j++){
                        QuestionInfo questionInfo = assignmentInfo.getQuestionInfo().get(j);
                        if(questionInfo.getQuestionType().equals("F")){
                            // Splits the total evenly and gives the remainder to the original;
                            // e.g. total 10 over 3 questions gives temp 3 and two new items of 3,
                            // while the original drops 10→7→4, so 3+3+4 keeps the total of 10.
                            int temp = questionInfo.getQuestionTScore()/questionInfo.getQuestionNum();
                            // Starts at 1 because the original item stays on the list as one of
                            // the questions.
                            for (int i = 1;i<questionInfo.getQuestionNum();i++){
                                QuestionInfo questionInfo1 = new QuestionInfo();
                                questionInfo1.setUuid("learn" + UUID.randomUUID());
                                questionInfo1.setQuestionNum(1);
                                questionInfo1.setQuestionScore(temp);
                                questionInfo1.setQuestionTScore(temp);
                                questionInfo1.setQuestionType("F");
                                questionInfo1.setUseWhite(questionInfo.getUseWhite());
                                // Appended items are later reached by the outer index loop, where
                                // their count of 1 skips this inner loop and leaves their score
                                // unchanged.
                                assignmentInfo.getQuestionInfo().add(questionInfo1);
                                questionInfo.setQuestionTScore(questionInfo.getQuestionTScore()-temp);
                            }
                            questionInfo.setQuestionScore(questionInfo.getQuestionTScore());
                            questionInfo.setQuestionNum(1);
                        }
                    }
                    // Items without a uuid get one before being merged, because addQuestionInfo
                    // matches on uuid first; its type-based replacement rules apply here as well.
                    for (QuestionInfo questionInfo:assignmentInfo.getQuestionInfo()){
                        if(questionInfo.getUuid()==null)
                            questionInfo.setUuid("learn" + UUID.randomUUID());
                        addQuestionInfo(questionInfo);
                    }


                }
            }
        }

        @Override
        public void onError(Throwable e) {
            mLoadFailed = true;
            if (getContext() != null) {
                showToast(getString(R.string.error_net2));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Posts a DismissDialog with the default tag; subscribers decide by tag whether to act.
        EventBus.getDefault().post(new DismissDialog());

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void OnNavigationClickListener(View v) {
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean OnMenuItemClickListener(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_next) {
            menu_next();
        }
        // Returns false for every item, including after handling the next action.
        return false;
    }

    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Data source of the adapter; every change is followed by notifyDataSetChanged, and other
     * methods cast its elements to QuestionInfo.
     */
    private Items mItems = new Items();

    private void initMultiTypeAdapter() {
        mBinding.xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mBinding.xRecyclerView.setRefreshProgressStyle(22);
        mBinding.xRecyclerView.setLoadingMoreProgressStyle(7);
        // Refresh and load more are turned off because the list is filled locally, not paged.
        mBinding.xRecyclerView.setLoadingMoreEnabled(false);
        mBinding.xRecyclerView.setPullRefreshEnabled(false);
        mMultiTypeAdapter = new MultiTypeAdapter();
        // QuestionInfo is the only registered type, so anything else added to mItems would have no
        // view provider.
        mMultiTypeAdapter.register(QuestionInfo.class, new TitleItemViewProvider(mItemClickListener));
        mBinding.xRecyclerView.setAdapter(mMultiTypeAdapter);
        //三、将数据源与Adapter绑定
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // throttleFirst drops taps within 2 seconds of an accepted one, so double taps don't open
        // two dialogs.
        RxView.clicks(mBinding.fab)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goToSelectQuestionInfo();
                    }
                });
    }

    private void goToSelectQuestionInfo() {
        // Gathers the non-empty types already on the list to pass to the add dialog along with the
        // chapter id.
        ArrayList<String> questionTypeArray = new ArrayList<>();
        for (Object object : mItems) {
            if (object instanceof QuestionInfo) {
                QuestionInfo questionInfo = (QuestionInfo) object;
                if (!TextUtils.isEmpty(questionInfo.getQuestionType())) {
                    questionTypeArray.add(questionInfo.getQuestionType());
                }
            }
        }

        AddTopicDialogFragment mAddTopicDialogFragment = new AddTopicDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("chapterId", mChapterId);
        bundle.putStringArrayList("questionTypeArray", questionTypeArray);
        mAddTopicDialogFragment.setArguments(bundle);
        mAddTopicDialogFragment.show(getFragmentManager(), "AddTopicDialogFragment");

    }

    /**
     * Handles both EventBus posts on the main thread and direct calls. A matching uuid replaces
     * that item and ends the scan. Otherwise, when the incoming type is not an entry problem, each
     * item of the same type is replaced and the scan continues. An entry-problem item with a new
     * uuid is always appended. E.g. a non-entry type X with a new uuid replaces every type-X item;
     * if none exists, it is appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addQuestionInfo(QuestionInfo questionInfo) {
        if (questionInfo != null) {

            boolean isRepeat = false; //是否重复
            for (int index = 0; index < mItems.size(); index++) {
                QuestionInfo questionInfo2 = (QuestionInfo) mItems.get(index);


                if(questionInfo2.getUuid()!=null&&questionInfo2.getUuid().equals(questionInfo.getUuid())){
                    isRepeat = true;
                    mItems.set(index, questionInfo);
                    break;
                }
                else {
                    if (!QuestionTypeEnum.isEntryProblem(questionInfo.getQuestionType()) &&
                            questionInfo2.getQuestionType().equals(questionInfo.getQuestionType())) {
                        isRepeat = true;
                        /*替换数据*/
                        mItems.set(index, questionInfo);
                    }
                }
            }

            if(!isRepeat) {
                mItems.add(questionInfo);
            }

            if(mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }

        // The title is refreshed even when a null item was passed.
        setTitle(String.format(mTotalScoreFormat, calculateTheTotalScore()));

    }

    /**
     * Entry-problem business groups keyed by item uuid; calculateTheTotalScore, updataEntryProblem
     * and menu_next fill it. HashMap iteration order is unspecified, so the encoded segments need
     * not follow list order.
     */
    Map<String, List<BusinessGroup>> mBusinessGroupMap = new HashMap<>();
    public void updataEntryProblem(String uuid, List<BusinessGroup> list) {
        // An empty uuid or empty list is ignored and leaves any earlier entry in place.
        if (!TextUtils.isEmpty(uuid) && list != null && list.size() > 0) {
            mBusinessGroupMap.put(uuid, list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialogFragment(DismissDialog dismissDialog) {
        if(!TextUtils.isEmpty(dismissDialog.getTag()) && dismissDialog.getTag().equals(TAG)) {
            if(getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Gives the edit dialog the same listener, so its result can come back through OnItemClick.
     */
    private void editQuestionInfo(QuestionInfo questionInfo) {
        if (questionInfo != null) {
            EditTopicDialogFragment fragment = new EditTopicDialogFragment();
            fragment.setOnItemClickListener(mItemClickListener);
            Bundle bundle = new Bundle();
            bundle.putInt("chapterId", mChapterId);
            bundle.putParcelable("info", questionInfo);
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "EditTopicDialogFragment");
        }
    }

    /**
     * contains and remove rely on QuestionInfo equality; the title is recomputed either way.
     */
    private void deleteQuestionInfo(QuestionInfo questionInfo) {
        if (mItems.contains(questionInfo)) {
            mItems.remove(questionInfo);
            if(mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }

        setTitle(String.format(mTotalScoreFormat, calculateTheTotalScore()));
    }

    private void menu_next() {
        // The network check is skipped when there is no context, and then the method goes on.
        if (getContext() != null && !NetworkUtils.isConnected(getContext())) {
            showToast(getResources().getString(R.string.error_net2));
            return;
        }

        if (mLoadFailed) {
            refreshAssignment();
            return;
        }

        ArrayList<QuestionInfo> questionTitles = new ArrayList<>();
        // Cleared first so groups of removed items are not encoded; the loop refills it from the
        // current list.
        mBusinessGroupMap.clear();

        boolean isEntryProblem = false;
        int sumScore = 0;
        for (Object object : mItems) {

            if (object instanceof QuestionInfo) {
                QuestionInfo questionInfo = (QuestionInfo) object;
                Log.e("题型" , questionInfo.toString() + "\n");
                questionTitles.add(questionInfo);

                sumScore += questionInfo.getQuestionTScore();
                if (QuestionTypeEnum.isEntryProblem(questionInfo.getQuestionType())) {
                    isEntryProblem = true;
                    mBusinessGroupMap.put(questionInfo.getUuid(), questionInfo.getList());
                }

                // Stops once the sum passes 100, since the exact-100 check below will reject it
                // anyway; e.g. 60 then 50 stops at 110.
                if(sumScore > 100) {
                    break;
                }
            }
        }

        // E.g. 40+30+30 passes, while 40+30 or 60+50 shows the prompt and stays on this screen.
        if(sumScore != 100) {
            showToast(getResources().getString(R.string.prompt_total_score_must_be_exactly_100_points));
            return;
        }


        // Concatenates one encoded segment per entry-problem item with a non-empty group list;
        // stays empty when no entry problem exists.
        String otherInfo = "";
        if(isEntryProblem) {
            StringBuilder sb = new StringBuilder();
            Iterator<Map.Entry<String, List<BusinessGroup>>> iterator = mBusinessGroupMap.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String, List<BusinessGroup>> map = iterator.next();
                List<BusinessGroup> list = map.getValue();
                if (list != null && list.size() > 0) {
                    String str = assemblyEntryProblemStr(list);
                    Log.i("分录题", str);
                    sb.append(str);
                }
            }
            otherInfo = sb.toString();
        }
        if(lastAssignmentInfo!=null){
            if(lastAssignmentInfo.getEntriesInfo()!=null){
                // Existing entries of a loaded assignment come first, followed by the newly
                // encoded segments.
                otherInfo = lastAssignmentInfo.getEntriesInfo()+otherInfo;
            }
            SwitchFragmentActivity.createAssignTopicOtherInfo(getContext(), mAssignId, mCourseId, mChapterId, questionTitles, otherInfo, lastAssignmentInfo.getName(),
                    lastAssignmentInfo.getEndDate(), lastAssignmentInfo.getAssignTimes(), lastAssignmentInfo.getAssignNums(),mAssignType);
        }
        else {
            // A new assignment: id -1, empty name and end date, and 0 and 1 for the last two
            // counts.
            SwitchFragmentActivity.createAssignTopicOtherInfo(getContext(), -1, mCourseId, mChapterId, questionTitles, otherInfo, "", "", 0, 1,mAssignType);
        }
    }

    private String assemblyEntryProblemStr(List<BusinessGroup> list) {
        StringBuilder resultSB = new StringBuilder();

        List<BusinessChildren> businessChildrenList = new ArrayList<>();
        for (BusinessGroup businessGroup : list) {
            List<BusinessChildren> businessChildrens = businessGroup.getItemList();
            if (businessChildrens != null && businessChildrens.size() > 0) {
                businessChildrenList.addAll(businessChildrens);
            }
        }

        StringBuilder subsequentItem = new StringBuilder();
        StringBuilder leadChildrenId = new StringBuilder();
        String itemStr = "@";
        String leadItemStr = "#";
        if (businessChildrenList.size() > 0) {
            for (int index = 0; index < businessChildrenList.size(); index++) {
                BusinessChildren businessChildren = businessChildrenList.get(index);
                subsequentItem.append("I_");
                subsequentItem.append(businessChildren.getItemId());
                subsequentItem.append(",");

                // Indices count positions in the flattened child list across all groups, not
                // within each group.
                leadChildrenId.append(index);
                leadChildrenId.append(",");
            }
            itemStr += subsequentItem.toString();
            leadItemStr += leadChildrenId.toString();
        }
        StringBuilder subsequentGroup = new StringBuilder();
        String majorChildrenId = "#";
        for (BusinessGroup businessGroup : list) {
            if (businessGroup != null) {
                subsequentGroup.append("G_");
                subsequentGroup.append(businessGroup.getGroupId());
                subsequentGroup.append(",");
            }
        }

        majorChildrenId += subsequentGroup.toString();


        resultSB.append(itemStr);
        resultSB.append(majorChildrenId);
        resultSB.append(leadItemStr);
        return resultSB.toString();
    }




    /**
     * Position -99 marks a result from a dialog and is added to the list; any other position is a
     * click inside a row, handled by view id, with a null view ignored.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {

        @Override
        public void OnItemClick(View v, int position) {

        }

        @Override
        public void OnItemClick(View v, Object obj, int position) {
            if (obj instanceof QuestionInfo) {
                QuestionInfo questionInfo = (QuestionInfo) obj;
                if (position == -99) { //添加题型，回调
                    addQuestionInfo(questionInfo);
                } else {
                    if(v == null) {
                        return;
                    }
                    int id = v.getId();
                    if (id == R.id.delete_tv) {
                        deleteQuestionInfo(questionInfo);
                    } else if (id == R.id.edit_tv || id == R.id.layout_content_item) {
                        editQuestionInfo(questionInfo);
                    }
                }
            }
        }
    };

    private void showToast(String text) {
        // Shows nothing while the fragment is being removed or is detached, when it has no
        // context, or when the text is empty.
        if( !isRemoving() && !isDetached() &&
                getContext() != null && !TextUtils.isEmpty(text)) {
            if (mToast == null && getContext() != null) {
                mToast = Toast.makeText(this.getContext(), text, Toast.LENGTH_SHORT);
            }
            mToast.setText(text);
            mToast.show();
        }
    }

    /**
     * Sums questionTScore over all items and, as a side effect, records each entry-problem item's
     * groups in mBusinessGroupMap.
     */
    private int calculateTheTotalScore() {
        int totalScore = 0;
        for (Object object : mItems) {

            if (object instanceof QuestionInfo) {
                QuestionInfo questionInfo = (QuestionInfo) object;

                totalScore += questionInfo.getQuestionTScore();
                if (QuestionTypeEnum.isEntryProblem(questionInfo.getQuestionType())) {
                    mBusinessGroupMap.put(questionInfo.getUuid(), questionInfo.getList());
                }
            }
        }
        return totalScore;
    }

}
