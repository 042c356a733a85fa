/*
 * Loads the list of supported schools and shows it grouped under headers, one for each first
 * letter of the school's pinyin. Each response rebuilds the grouping map, the header list and the
 * adapter items from scratch. The side bar scrolls to the first header that matches the touched
 * letter. Tapping a school posts that SchoolBean on the default EventBus and finishes the
 * activity. The list is requested when the view is built, on every onResume and on
 * pull-to-refresh.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.bean.LetterBean;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.SchoolBean;
import com.renvira.applibrary.provider.LetterItemProvider;
import com.renvira.applibrary.provider.SchoolListItemProvider;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.view.SideBar;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 学校列表
 */
public class SchoolFragment extends BaseFrag implements XRecyclerView.LoadingListener {
    private SideBar mSideBar;
    private XRecyclerView mRecyclerView;
    private MultiTypeAdapter mMultiTypeAdapter;
    private Items mItems = new Items();
    private Toast mToast;

    /**
     * 存放存在的汉语拼音首字母和与之对应的列表
     */
    private List<LetterBean> letterIndexList = new ArrayList<>();
    /**
     * Maps each letter header to its schools in response order. Two schools share a group only
     * when their LetterBean keys are equal under LetterBean's equals and hashCode.
     */
    private HashMap<LetterBean, List<SchoolBean>> schoolMap = new HashMap<>();

    //请求过来的数据需要进行包装
    private SingleObserver<List<SchoolBean>> mSchoolListOberserver = new SingleObserver<List<SchoolBean>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(List<SchoolBean> schoolList) {
            // All three collections are cleared first, so repeated loads from onResume or refresh
            // replace the list instead of appending to it. An empty response leaves the list
            // empty.
            mItems.clear();
            schoolMap.clear();
            letterIndexList.clear();

            //把学校列表分类存放在 HashMap 中
            for (SchoolBean school : schoolList) {
                // Example: pinyin "beijing" goes under key "B". Pinyin starting with a digit or
                // symbol goes under "#".
                String mSortKey = getSortKey(school.getPinyin());
                LetterBean letterBean = new LetterBean(mSortKey);
                //如果已经存在这个汉语拼音首字母，则把新来的这个学校对象插入到该key对应列表中
                if (schoolMap.containsKey(letterBean)) {
                    schoolMap.get(letterBean).add(school);
                } else {
                    //否则新建一个列表放入 hashmap 中
                    List<SchoolBean> tempList = new ArrayList<>();
                    tempList.add(school);
                    schoolMap.put(letterBean, tempList);
                }
            }
            // The headers follow the map's key-set iteration order. Each header is followed by its
            // schools in the items list.
            letterIndexList = new ArrayList<>(schoolMap.keySet());
            //填充数据到items 列表中
            for (LetterBean key : letterIndexList) {
                mItems.add(key);
                List<SchoolBean> sList = schoolMap.get(key);
                for (SchoolBean school : sList) {
                    mItems.add(school);
                }
            }
            // The adapter already holds mItems through setItems, so a change notification is
            // enough to show the rebuilt list.
            mMultiTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    private OnItemClickListener mItemClickListener = new OnItemClickListenerAdapter() {
        @Override
        public void OnItemClick(View view, int position) {
        }

        @Override
        public void OnItemClick(View view, Object item, int position) {
            // Only school rows return a result. The selected bean is posted on the default
            // EventBus for whoever is subscribed, and the hosting activity is then closed.
            if (item instanceof SchoolBean) {
                SchoolBean schoolBean = (SchoolBean) item;
                //回传选择的学校信息
                EventBus.getDefault().post(schoolBean);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    };

    public SchoolFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the bundle as the fragment's arguments, so it survives fragment re-creation.
     */
    public static SchoolFragment newInstance(Bundle bundle) {
        SchoolFragment fragment = new SchoolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void OnNavigationClickListener(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_school_list, container, false);
        initToolbar(contentView, true);
        setTitle("学校列表");
        mRecyclerView = contentView.findViewById(R.id.xRecyclerView);
        mSideBar = contentView.findViewById(R.id.sidebar);
        initMultiTypeAdapter();
        initSideBarHandler();
        // The first request is made here, and onResume then requests again. Each response rebuilds
        // the list completely, so loading twice does not duplicate rows.
        getSchoolList();
        return contentView;
    }

    private void initMultiTypeAdapter() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);

        mMultiTypeAdapter = new MultiTypeAdapter();
        mMultiTypeAdapter.register(SchoolBean.class, new SchoolListItemProvider(mItemClickListener));
        mMultiTypeAdapter.register(LetterBean.class, new LetterItemProvider());
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.setItems(mItems);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化 SideBar 的回调，通过 sideBar 可以快速检索列表
     */
    private void initSideBarHandler() {
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = getPositionForSection(s);
                // -1 means no header matches the touched letter, so the list does not move.
                if (position != -1) {
                    mRecyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Scans the items in order and returns the index of the first header whose upper-cased first
     * character equals sectionName. The index counts header and school rows alike. Example: items
     * [A, s, s, B] and "B" give 3.
     */
    public int getPositionForSection(String sectionName) {
        for (int i = 0; i < mItems.size(); i++) {
            Object object = mItems.get(i);
            if (object instanceof LetterBean) {
                if (((LetterBean) object).getLetter().toUpperCase().substring(0, 1).equals(sectionName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private String getSortKey(String sortKeyString) {
        // Needs at least one character, because substring(0, 1) throws on an empty string. Only an
        // ASCII letter A to Z becomes its own key.
        String key = sortKeyString.substring(0, 1).toUpperCase();
        if (key.matches("[A-Z]")) {
            return key;
        } else {
            return "#";
        }
    }

    private void getSchoolList() {
        if (getContext() != null && NetworkUtils.isConnected(getContext())) {
            // The whole list arrives in one response. When offline, a network-error toast is shown
            // and the current list stays.
            HttpMethods.getInstance().supportedSchoolList(mSchoolListOberserver);
        } else {
            showToast(getResources().getString(R.string.error_net2));
        }
    }

    @Override
    public void onRefresh() {
        // Ends the refresh spinner right away. The rebuilt list arrives later in onSuccess.
        getSchoolList();
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the screen becomes visible, replacing the previous contents.
        getSchoolList();
    }

    private void showToast(String content) {
        if (!isRemoving() && !isDetached() && getContext() != null) {
            if (!TextUtils.isEmpty(content)) {
                if (mToast == null && getContext() != null) {
                    mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
                }
                mToast.setText(content);
                mToast.show();
            }
        }
    }
}
