/*
 * Shows one tab of students for a single attendance record, filtered by state, and lets the user
 * move a student to another state. onCreate reads the attendance, tab-type and course ids from the
 * arguments. onCreateView builds the list and requests the full detail, and caDetailAllObserver
 * copies the list that matches mTypeId into the shared mItems. Tapping a row's image button stores
 * that row in caDetail and opens a popup menu whose clicks come back to onMenuItemClick, which
 * sends the new state code; a success response reloads the list. Tapping the row's info layout
 * opens that student's detail page instead.
 */
package com.renvira.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.ErrCode;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.BaseResponse;
import com.renvira.applibrary.http.bean.CADetail;
import com.renvira.applibrary.http.bean.CADetailAll;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.activity.SwitchFragmentActivity;
import com.renvira.learn.provider.CADetailItemProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CADetailTabItemFragment extends BaseFrag implements XRecyclerView.LoadingListener,
        PopupMenu.OnMenuItemClickListener {

  /**
   * Tab type codes, used by the switch in onNext to pick a list and by the popup to hide one
   * entry. They are not the server's state codes: onMenuItemClick sends 1 for attended and 3 for
   * absent, where these are 0 and 1.
   */
  public static final int TYPE_ATTENDED = 0;
  public static final int TYPE_ABSENT = 1;
  public static final int TYPE_LATE = 2;
  public static final int TYPE_LEAVE = 3;

  /**
   * Argument keys that onCreate reads; callers must put ints under them.
   */
  public static final String ATTENDANCE_ID = "attendance_id";
  public static final String TYPE_ID = "type_id";
  public static final String COURSE_ID = "course_id";

  private int mAttendanceId;
  private int mTypeId;
  private int mCourseId;
  private XRecyclerView mRecyclerView;
  private MultiTypeAdapter mMultiTypeAdapter;
  /**
   * The one backing list handed to the adapter in initMultiTypeAdapter. onNext clears and refills
   * this same instance, so the adapter only needs notifyDataSetChanged and never a new setItems.
   */
  private Items mItems = new Items();
  /**
   * Built with the fragment as the PopupMenu listener, so menu clicks from any row's popup arrive
   * at this fragment's onMenuItemClick.
   */
  private OnItemClickListener mItemClickListener = new mOnItemClickListener(this);
  private Toast mToast;
  /**
   * Holds the list request's subscription, added in caDetailAllObserver.onSubscribe and cleared in
   * onDestroyView so no response reaches a destroyed view.
   */
  private CompositeDisposable mDisposables = new CompositeDisposable();
  /**
   * Row most recently clicked; onMenuItemClick reads it to know which student to change, and each
   * later row click overwrites it.
   */
  private CADetail caDetail;

  @Override
  public void OnNavigationClickListener(View view) {
    if (getActivity() != null) getActivity().finish();
  }

  @Override public boolean OnMenuItemClickListener(MenuItem item) {
    return false;
  }

  @Override public int getMenuId() {
    return 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Missing ids default to -1, and a missing type defaults to 0, which is TYPE_ATTENDED; with
      // no arguments at all, every field keeps its default of 0.
      mAttendanceId = bundle.getInt(ATTENDANCE_ID, -1);
      mTypeId = bundle.getInt(TYPE_ID, 0);
      mCourseId = bundle.getInt(COURSE_ID, -1);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_list, container, false);
    mRecyclerView = view.findViewById(R.id.xRecyclerView);
    // The adapter is set up before the request is sent, so a response can always find mItems
    // registered with it.
    initEmptyView(view);
    initMultiTypeAdapter();
    getCADetailList();
    return view;
  }

  @Override
  public void onDestroyView() {
    mDisposables.clear();
    super.onDestroyView();
  }

  private void getCADetailList() {
    // Without a context or network, a toast is shown and nothing is requested.
    if (getContext() != null && NetworkUtils.isConnected(getContext())) {
      HttpMethods.getInstance().getCADetailAll(caDetailAllObserver, mAttendanceId,
              HttpMethods.getNewSignParams(getContext()));
    } else {
      showToast(getResources().getString(R.string.error_net2));
    }
  }

  private void initMultiTypeAdapter() {
    mRecyclerView.setPullRefreshEnabled(true);
    // Load-more is switched on, but onLoadMore only ends the spinner, because one response carries
    // the whole list.
    mRecyclerView.setLoadingMoreEnabled(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setLoadingListener(this);
    mMultiTypeAdapter = new MultiTypeAdapter();
    mMultiTypeAdapter.register(CADetail.class, new CADetailItemProvider(mItemClickListener));
    mRecyclerView.setAdapter(mMultiTypeAdapter);
    mMultiTypeAdapter.setItems(mItems);
    mMultiTypeAdapter.notifyDataSetChanged();
  }

  @Override public void onRefresh() {
    refreshList();
    // The pull spinner is stopped right after the request is sent, not when the response arrives,
    // so the list may update a moment later.
    mRecyclerView.refreshComplete();
  }

  private void refreshList() {
    if (getContext() != null && NetworkUtils.isConnected(getContext())) {
      getCADetailList();
    } else if (getContext() != null) {
      showToast(getResources().getString(R.string.error_net2));
    }
  }

  @Override public void onLoadMore() {
    mRecyclerView.loadMoreComplete();
  }

  /**
   * Inner class, so it reads and writes the fragment's caDetail, mTypeId and mCourseId directly.
   */
  class mOnItemClickListener implements OnItemClickListener {

    private PopupMenu.OnMenuItemClickListener onMenuItemClickListener;

    public mOnItemClickListener(PopupMenu.OnMenuItemClickListener l) {
      this.onMenuItemClickListener = l;
    }

    @Override public void OnItemClick(View v, int position) {
    }

    @Override
    public void OnItemClick(View v, Object object, int position) {
      // Non-CADetail objects are ignored; caDetail is set before either branch, so opening the
      // detail page also changes the row the menu will act on.
      if (object instanceof CADetail) {
        caDetail = (CADetail)object;
        if (v.getId() == R.id.imageButton) {
          PopupMenu popupMenu = new PopupMenu(getContext(), v);
          popupMenu.getMenuInflater().inflate(R.menu.ca, popupMenu.getMenu());
          // hide the entry matching the tab's current state
          switch (mTypeId) {
            case TYPE_ATTENDED:
              popupMenu.getMenu().findItem(R.id.ca_attend_menu).setVisible(false);
              break;
            case TYPE_ABSENT:
              popupMenu.getMenu().findItem(R.id.ca_absent_menu).setVisible(false);
              break;
            case TYPE_LATE:
              popupMenu.getMenu().findItem(R.id.ca_late_menu).setVisible(false);
              break;
            case TYPE_LEAVE:
              popupMenu.getMenu().findItem(R.id.ca_leave_menu).setVisible(false);
              break;
            default:
              break;
          }
          popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
          popupMenu.show();
        } else if(v.getId() == R.id.layout_ca_info_student_item){
          // The course id comes from the fragment's arguments, and the student fields come from
          // the clicked row.
          SwitchFragmentActivity.createCADetailStudent(getContext(), mCourseId, caDetail.getStudentId(),
                  caDetail.getPhoto(), caDetail.getName(), caDetail.getStudentNo());
        }
      }
    }

    @Override public void onTimeSelect(Date date) {
    }

    @Override public void OnItemClick(View v, Object object) {
    }
  }

  /**
   * Field initializer, so it exists before getCADetailList first passes it to HttpMethods.
   */
  private Observer<CADetailAll> caDetailAllObserver = new Observer<CADetailAll>() {
    @Override public void onSubscribe(Disposable d) {
      mDisposables.add(d);
    }

    @Override public void onNext(CADetailAll caDetailAll) {
      if (caDetailAll != null) {
        List<CADetail> tmp = null;
        switch (mTypeId) {
          case TYPE_ATTENDED:
            tmp = caDetailAll.getAttendedStudents();
            break;
          case TYPE_ABSENT:
            tmp = caDetailAll.getAbsentStudents();
            break;
          case TYPE_LATE:
            tmp = caDetailAll.getLateStudents();
            break;
          case TYPE_LEAVE:
            tmp = caDetailAll.getLeaveStudents();
            break;
          default:
            break;
        }
        // The list is cleared even when the chosen list is null or empty, so the tab then shows no
        // rows; a null response keeps the old rows.
        mItems.clear();
        if (tmp != null && tmp.size() > 0) {
          mItems.addAll(tmp);
        }
      }
      if (null != mMultiTypeAdapter) {
        mMultiTypeAdapter.notifyDataSetChanged();
      }
    }

    // Any failure shows the same network-error toast, and only while a context is present.
    @Override public void onError(Throwable e) {
      if (getContext() != null) {
        showToast(getResources().getString(R.string.error_net2));
      }
    }

    @Override public void onComplete() {

    }
  };

  private void changeCAState(long studentId, int state){
    if (getContext() != null && NetworkUtils.isConnected(getContext())) {
      // Sends the attendance record, the student and the server state code chosen in
      // onMenuItemClick.
      HttpMethods.getInstance().changeCAState(changeCAStateObserver, mAttendanceId,
              studentId, state, HttpMethods.getNewSignParams(getContext()));
    } else {
      showToast(getResources().getString(R.string.error_net2));
    }
  }

  private Observer<BaseResponse<String>> changeCAStateObserver = new Observer<BaseResponse<String>>() {
    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(BaseResponse<String> response) {
      // On success the whole tab is reloaded, so a student moved out of this state drops off the
      // list. Non-success codes and errors change nothing on screen.
      if (response.getErrCode().equals(ErrCode.SUCCESS)) {
        refreshList();
      }
    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }
  };

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (caDetail != null) {
      // state codes expected by the server
      int state = 0;
      // Trace: choosing ca_late_menu sends 2 and ca_absent_menu sends 3. An item outside these
      // four leaves state at 0, and 0 is still sent.
      if (item.getItemId() == R.id.ca_attend_menu) {
        state = 1;
      } else if (item.getItemId() == R.id.ca_absent_menu) {
        state = 3;
      } else if (item.getItemId() == R.id.ca_late_menu) {
        state = 2;
      } else if (item.getItemId() == R.id.ca_leave_menu) {
        state = 4;
      }
      changeCAState(caDetail.getStudentId(), state);
    }
    // Returns true, so the click counts as handled even when no row was stored.
    return true;
  }

  /**
   * Runs only while the fragment is attached, not being removed, and the text is non-empty. One
   * Toast is created on first use and reused with new text, so a new message replaces the one on
   * screen instead of queueing after it.
   */
  private void showToast(String content) {
    if (!isRemoving() && !isDetached() && getContext() != null &&
            !TextUtils.isEmpty(content)) {
      if (mToast == null && getContext() != null) {
        mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
      }
      mToast.setText(content);
      mToast.show();
    }
  }
}
