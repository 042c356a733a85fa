/*
 * Edits one class's name, start date, end date and grant code. onCreate reads the course id and
 * title, prepares a picker creator and a progress dialog, and registers with EventBus.
 * onCreateView wires four throttled row clicks and loads the class card into the binding. Date
 * edits and code resets call the server, and on success they post the matching UserInfoEnum
 * constant. onModifySuccess receives that constant on the main thread and updates both the cached
 * CreateClassInfo and the row text. A request handler must set the userInfoEnum field before it
 * calls the server, because the shared observers post whatever that field holds when the response
 * arrives.
 */
package com.renvira.learn.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.bean.UserInfoEnum;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.CreateClassInfo;
import com.renvira.applibrary.utils.DateUtil;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.PickerDialogCreator;
import com.renvira.applibrary.utils.ProgressDialogUtils;
import com.renvira.applibrary.utils.ToastUtils;
import com.renvira.applibrary.widget.OnItemClickListenerAdapter;
import com.renvira.learn.R;
import com.renvira.learn.databinding.FragmentClassModifyBinding;
import com.renvira.learn.fragment.utils.FormatUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassModifyFragment extends BaseFrag
{

    FragmentClassModifyBinding binding;
    private String title;
    private Integer mCourseId;
    private PickerDialogCreator creator;
    private ProgressDialog mProgressDialog;
    private CreateClassInfo createClassInfo;
    /**
     * Records which field the current request changes. Enum constants are singletons, so
     * setContent on one stores the value wherever that constant is used.
     */
    private UserInfoEnum userInfoEnum;

    /**
     * Handles date-change responses. On success it cancels the spinner and posts userInfoEnum,
     * whose content already holds the new date string. The edit then reaches the UI only through
     * onModifySuccess.
     */
    public SingleObserver<Boolean> observer = new SingleObserver<Boolean>()
    {
        @Override
        public void onSubscribe(Disposable d)
        {

        }

        @Override
        public void onSuccess(Boolean isSuccess)
        {
            mProgressDialog.cancel();
            // The posted constant comes back to this fragment's own onModifySuccess because the
            // fragment is registered on the bus.
            EventBus.getDefault().post(userInfoEnum);
        }

        @Override
        public void onError(Throwable e)
        {
            mProgressDialog.cancel();
            if (e != null && !TextUtils.isEmpty(e.getMessage()))
            {
                ToastUtils.show(getContext(), e.getMessage());
            }
        }
    };
    /**
     * Handles grant-code resets. The server returns the new code, which is stored on the enum
     * before posting so that onModifySuccess can show it.
     */
    private SingleObserver<String> codeObserver = new SingleObserver<String>()
    {
        @Override
        public void onSubscribe(Disposable d)
        {

        }

        @Override
        public void onSuccess(String codeStr)
        {
            mProgressDialog.cancel();
            // userInfoEnum is COURSE_GRANT_CODE here, because the reset handler sets it before it
            // calls resetGrantCode.
            userInfoEnum.setContent(codeStr);
            EventBus.getDefault().post(userInfoEnum);

        }

        @Override
        public void onError(Throwable e)
        {
            mProgressDialog.cancel();
            if (e != null && !TextUtils.isEmpty(e.getMessage()))
            {
                ToastUtils.show(getContext(), e.getMessage());
            }
        }
    };

    public ClassModifyFragment()
    {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read first so that mCourseId and title are ready when onCreateView wires
        // the rows and starts the load.
        initBaseData();

        creator = new PickerDialogCreator(getContext());

        // 请求网络提示框
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("正在请求……");
        // Paired with the unregister in onDestroy. While registered, this fragment receives every
        // UserInfoEnum posted on the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private void initBaseData()
    {
        Bundle bundle = getArguments();
        title = bundle.getString(ClassInfoFragment.KEY_FRAGMENT_TITLE, "");
        mCourseId = bundle.getInt(ClassInfoFragment.KEY_COURSE_ID, 0);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_modify, container, false);
        initToolbar(binding.getRoot(), true);
        setTitle(title);

        // throttleFirst lets through the first tap and drops the others for one second, so a
        // double tap cannot open two dialogs.
        RxView.clicks(binding.classModifyNameClickRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                showModifyFragment(binding.classModifyNameTv, getResources().getString(R.string.prompt_choice_name), UserInfoEnum.COURSE_NAME);
            }
        });

        RxView.clicks(binding.classModifyOpendayClickRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                // The click is ignored until courseObserver has loaded createClassInfo.
                if (createClassInfo == null)
                {
                    return;
                }
                // The picker opens at the current start date. Only the first three of its six
                // flags are true.
                creator.createTimePickerDialog("开课日期", DateUtil.parseStringToDate(createClassInfo.getStartDate()), new boolean[]{true, true, true, false, false, false},
                        new OnItemClickListenerAdapter()
                        {
                            @Override
                            public void onTimeSelect(Date date)
                            {

                                long endTime = DateUtil.parseStringToDate(createClassInfo.getEndDate()).getTime();
                                // A start date later than the end date is rejected locally and no
                                // request is sent. A start date equal to the end date is accepted.
                                if (date.getTime() > endTime)
                                {
                                    ToastUtils.show(getContext(), "开课日期不能晚于结课日期");
                                    return;
                                }

                                if (NetworkUtils.isConnected(getContext()))
                                {
                                    mProgressDialog.show();
                                    // 封装一份用于通知emu使用
                                    userInfoEnum = UserInfoEnum.COURSE_OPEN_DAY;
                                    // The chosen date is sent and cached as "yyyy-MM-dd HH:mm:ss".
                                    // onModifySuccess later shows only the part before the last
                                    // space.
                                    userInfoEnum.setContent(FormatUtils.format("yyyy-MM-dd HH:mm:ss", date));

                                    Map map = new HashMap();
                                    // The id is sent as a string, built by concatenating it with
                                    // an empty string.
                                    map.put("id", createClassInfo.getId() + "");
                                    map.put("startDate", userInfoEnum.getContent());
                                    HttpMethods.getInstance().courseModify(observer, map);
                                }
                                else
                                {
                                    ToastUtils.show(getContext(), getString(R.string.error_net2));

                                }
                            }
                        });
            }
        });

        RxView.clicks(binding.classModifyEnddayClickRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                if (createClassInfo == null)
                {
                    return;
                }
                creator.createTimePickerDialog("结课日期", DateUtil.parseStringToDate(createClassInfo.getEndDate()), new boolean[]{true, true, true, false, false, false},
                        new OnItemClickListenerAdapter()
                        {
                            @Override
                            public void onTimeSelect(Date date)
                            {
                                long startTime = DateUtil.parseStringToDate(createClassInfo.getStartDate()).getTime();
                                // The mirror check: an end date before the start date is rejected,
                                // and an equal date is accepted.
                                if (date.getTime() < startTime)
                                {
                                    ToastUtils.show(getContext(), "结课日期不能早于开课日期");
                                    return;
                                }

                                if (NetworkUtils.isConnected(getContext()))
                                {
                                    mProgressDialog.show();
                                    // 封装一份用于通知emu使用
                                    userInfoEnum = UserInfoEnum.COURSE_END_DAY;
                                    // The content is set before the request, so the shared
                                    // observer posts the correct value when the server confirms.
                                    userInfoEnum.setContent(FormatUtils.format("yyyy-MM-dd HH:mm:ss", date));

                                    Map map = new HashMap();
                                    map.put("id", createClassInfo.getId() + "");
                                    map.put("endDate", userInfoEnum.getContent());
                                    HttpMethods.getInstance().courseModify(observer, map);
                                }
                                else
                                {
                                    ToastUtils.show(getContext(), getString(R.string.error_net2));
                                }
                            }
                        });
            }
        });

        // Resetting the code needs a confirmation dialog first. Unlike the date rows it does not
        // wait for the class card to load.
        RxView.clicks(binding.classModifyCodeClickRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                ProgressDialogUtils.showConfirmMessageDialog(getContext(), getString(R.string.prompt_reset_code)
                        , getString(R.string.prompt_reset_code_tips), null, new OnItemClickListenerAdapter()
                        {
                            @Override
                            public void OnItemClick(View view, int position)
                            {
                                if (NetworkUtils.isConnected(getContext()))
                                {
                                    mProgressDialog.show();
                                    userInfoEnum = UserInfoEnum.COURSE_GRANT_CODE;
                                    // The reset uses mCourseId from the arguments, not
                                    // createClassInfo, so it can run before the card has loaded.
                                    HttpMethods.getInstance().resetGrantCode(codeObserver, mCourseId + "");
                                }
                                else
                                {
                                    ToastUtils.show(getContext(), getString(R.string.error_net2));
                                }
                            }
                        });
            }
        });
        // Started after the binding exists, because courseObserver pushes its result into that
        // binding.
        initData();
        return binding.getRoot();
    }

    private void initData()
    {
        // If there is no network, only a toast is shown and createClassInfo stays null. The name
        // and date rows then ignore taps.
        if (NetworkUtils.isConnected(getContext()))
            HttpMethods.getInstance().getClassCard(courseObserver, mCourseId);
        else
            ToastUtils.show(getContext(), getString(R.string.error_net2));

    }

    /**
     * Applies a confirmed edit to the cached model and to its row. Date rows drop the time part by
     * cutting at the last space: "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifySuccess(UserInfoEnum userInfoEnum)
    {
        switch (userInfoEnum)
        {
            case COURSE_NAME:
                // 课程信息里的课程名称
                createClassInfo.setTitle(userInfoEnum.getContent());
                binding.classModifyNameTv.setText(createClassInfo.getTitle());
                break;
            case COURSE_OPEN_DAY:
                createClassInfo.setStartDate(userInfoEnum.getContent());
                binding.classModifyOpendayTv.setText(createClassInfo.getStartDate().substring(0,
                        createClassInfo.getStartDate().lastIndexOf(" ")));
                break;
            case COURSE_END_DAY:
                createClassInfo.setEndDate(userInfoEnum.getContent());
                binding.classModifyEnddayTv.setText(createClassInfo.getEndDate().substring(0,
                        createClassInfo.getEndDate().lastIndexOf(" ")));
                break;
            case COURSE_GRANT_CODE:
                // A code reset can finish before the class card loads, so the cached model may
                // still be null in this case. The row text is updated either way.
                if (createClassInfo != null)
                {
                    createClassInfo.setGrantCode(userInfoEnum.getContent());
                }
                binding.classModifyCodeTv.setText(userInfoEnum.getContent());
                break;
        }
    }

    /**
     * Stores the loaded class as the cache that the click handlers read. It also hands the class
     * to the data binding, which fills the row texts.
     */
    private SingleObserver<CreateClassInfo> courseObserver = new SingleObserver<CreateClassInfo>()
    {
        @Override
        public void onSubscribe(Disposable d)
        {

        }

        @Override
        public void onSuccess(CreateClassInfo createCourseInfo)
        {
            createClassInfo = createCourseInfo;
            binding.setCreateClassInfo(createClassInfo);
        }

        @Override
        public void onError(Throwable e)
        {
            if (e != null && !TextUtils.isEmpty(e.getMessage()))
            {
                ToastUtils.show(getContext(), e.getMessage());
            }
        }
    };

    @Override
    public void OnNavigationClickListener(View view)
    {
        // The back arrow closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    private void showModifyFragment(TextView subView, String title, UserInfoEnum userInfoEnum)
    {


        // A name edit needs the loaded class for its id, so taps before the load are ignored.
        if (createClassInfo == null)
        {
            return;
        }
        UserInfoModifyFragment userInfoModifyFragment = new UserInfoModifyFragment();
        Bundle args = new Bundle();
        args.putInt("courseId", createClassInfo.getId());
        args.putString("title", title);
        args.putString("subtitle", subView.getText().toString());
        // The row's current text goes in as the subtitle, and the enum goes in as the edit type.
        // These are the values the dialog receives.
        args.putSerializable("type", userInfoEnum);
        userInfoModifyFragment.setArguments(args);
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        userInfoModifyFragment.show(this.getChildFragmentManager(), "UserInfoModifyFragment");
    }

}
