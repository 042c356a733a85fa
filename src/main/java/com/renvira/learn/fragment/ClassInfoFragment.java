/*
 * Shows a read-only card for one class and lets the user share a screenshot of it. onCreate reads
 * the class id and title from the arguments and registers with EventBus. onCreateView binds the
 * views and starts the class-card request. The result reaches fullView, either through the request
 * observer or as a posted CreateClassInfo event, and fullView fills the text fields, the teacher
 * photo and a QR code of the grant code. The toolbar's right button draws the loaded card into a
 * PNG on external storage and hands that file to the share helper, so it does nothing until a
 * result has arrived.
 */
package com.renvira.learn.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.zxing.WriterException;
import com.renvira.applibrary.fragment.BaseFrag;
import com.renvira.applibrary.http.HttpMethods;
import com.renvira.applibrary.http.bean.CreateClassInfo;
import com.renvira.applibrary.utils.DataBindingUtils;
import com.renvira.applibrary.utils.NetworkUtils;
import com.renvira.applibrary.utils.QRCodeUtils;
import com.renvira.applibrary.utils.ScreenUtils;
import com.renvira.learn.R;
import com.renvira.learn.utils.ShareSDKUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link com.renvira.applibrary.fragment.BaseFrag} subclass.
 */
public class ClassInfoFragment extends BaseFrag
{

    /**
     * Argument keys. ClassModifyFragment reads its arguments with these same keys.
     */
    public static final String KEY_COURSE_ID = "key_class_id";
    public static final String KEY_FRAGMENT_TITLE = "key_fragment_title";
    TextView classInfoNameTv;
    TextView classInfoCurriculaNameTv;
    TextView classInfoSignTv;
    ImageView classInfoQrCodeIv;
    TextView classInfoTeacherNameTv;
    TextView classInfoSchoolNameTv;
    TextView classInfoAcademyNameTv;
    ImageView classInfoTeacherPhotoIv;
    TextView classInfoTimeTv;
    CardView classInfoLayout;
    /**
     * Class id from the arguments; it falls back to 0 when the key is absent.
     */
    private Integer class_id;
    private String title;
    /**
     * Holds the last loaded class data. The share button checks it for null to know whether the
     * card has been filled.
     */
    public CreateClassInfo createCourseInfo;
    /**
     * One Toast is reused for every message, so a new message replaces the text on screen instead
     * of queueing behind the old one.
     */
    private Toast mToast;
    /**
     * Receives the class-card response. On error it only shows the server's message, so the card
     * stays empty.
     */
    private SingleObserver<CreateClassInfo> observer = new SingleObserver<CreateClassInfo>()
    {
        @Override
        public void onSubscribe(Disposable d)
        {

        }

        @Override
        public void onSuccess(CreateClassInfo createCourseInfo)
        {
            // A response can arrive after the fragment has detached. With no context, getString
            // and the view updates in fullView could not run, so the result is dropped.
            if (getContext() == null)
                return;

            ClassInfoFragment.this.createCourseInfo = createCourseInfo;
            try
            {
                // The two checked exceptions come from QR generation and are only logged. Fields
                // set before the QR step keep their new text.
                fullView(ClassInfoFragment.this.createCourseInfo);
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            catch (WriterException e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e)
        {
            // Errors with a null or empty message show nothing.
            if (e != null && !TextUtils.isEmpty(e.getMessage()))
                showToast(e.getMessage());
        }


    };

    public ClassInfoFragment()
    {
        // Required empty public constructor

    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        class_id = bundle.getInt(KEY_COURSE_ID, 0);
        title = bundle.getString(KEY_FRAGMENT_TITLE, "");

        // Registration lets any CreateClassInfo posted on the bus refresh this card through
        // fullView. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_class_info, container, false);
        classInfoNameTv = layout.findViewById(R.id.class_info_name_tv);
        classInfoCurriculaNameTv = layout.findViewById(R.id.class_info_curricula_name_tv);
        classInfoSignTv = layout.findViewById(R.id.class_info_sign_tv);
        classInfoQrCodeIv = layout.findViewById(R.id.class_info_qrcode_iv);
        classInfoTeacherNameTv = layout.findViewById(R.id.class_info_teacher_name_tv);
        classInfoSchoolNameTv = layout.findViewById(R.id.class_info_school_name_tv);
        classInfoAcademyNameTv = layout.findViewById(R.id.class_info_academy_name_tv);
        classInfoTeacherPhotoIv = layout.findViewById(R.id.class_info_teacher_photo_iv);
        classInfoTimeTv = layout.findViewById(R.id.class_info_time_tv);
        classInfoLayout = layout.findViewById(R.id.class_info_layout);
        initToolbar(layout, true);
        ImageView toolbar = layout.findViewById(R.id.toolbar_right);
        toolbar.setImageResource(R.mipmap.ic_menu_more_white);
        toolbar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OnToolbarRightClickListener(view);
            }
        });
        setTitle(title);
        // The request starts only after every view is bound, because its result writes to those
        // views.
        initBaseData();

        return layout;
    }

    /**
     * Also an EventBus subscriber on the main thread, so a posted CreateClassInfo refreshes the
     * card in the same way as a fresh response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fullView(CreateClassInfo createCourseInfo) throws UnsupportedEncodingException, WriterException
    {
        // Only the date part is kept: for a value shaped like "yyyy-MM-dd HH:mm:ss", the text
        // before the first space is the yyyy-MM-dd part.
        String openday = createCourseInfo.getStartDate().split(" ")[0];
        String endday = createCourseInfo.getEndDate().split(" ")[0];
        classInfoNameTv.setText(getString(R.string.prompt_class_name_string, createCourseInfo.getTitle()));
        classInfoCurriculaNameTv.setText(getString(R.string.prompt_curricula_name_string, createCourseInfo.getCurriculumName()));
        classInfoSchoolNameTv.setText(getString(R.string.prompt_class_school_name_string, createCourseInfo.getSchoolName()));
        // A null or empty department becomes a single space. Java formatting would otherwise print
        // the word "null" for a null argument.
        classInfoAcademyNameTv.setText(getString(R.string.prompt_class_academy_name_string, TextUtils.isEmpty(createCourseInfo.getDepartmentName()) ? " " : createCourseInfo.getDepartmentName()));
        classInfoTeacherNameTv.setText(getString(R.string.prompt_class_teacher_name_string, createCourseInfo.getTeacherName()));
        classInfoTimeTv.setText(getString(R.string.prompt_class_openday_and_endday_string, openday, endday));
        classInfoSignTv.setText(getString(R.string.prompt_class_sign_string, createCourseInfo.getGrantCode()));
        // The photo is loaded at 80dp converted to pixels, and the QR bitmap below is 100dp
        // square, so both scale with screen density.
        int teacherPhotoSize = ScreenUtils.dip2px(getContext(), 80);
        DataBindingUtils.loadUserHead(classInfoTeacherPhotoIv, createCourseInfo.getPicPath(), teacherPhotoSize, teacherPhotoSize);
        int qrCodeSize = ScreenUtils.dip2px(getContext(), 100);
        // The QR code encodes the same grant code that is shown as text above it.
        classInfoQrCodeIv.setImageBitmap(QRCodeUtils.makeQRImage(createCourseInfo.getGrantCode(), qrCodeSize, qrCodeSize));
    }

    @Override
    public void OnNavigationClickListener(View view)
    {
        getActivity().finish();
    }

    private void initBaseData()
    {
        if (NetworkUtils.isConnected(getContext()))
            HttpMethods.getInstance().getClassCard(observer, class_id);
        else
            showToast(getString(R.string.error_net2));
    }

    @Override
    protected void OnToolbarRightClickListener(View view)
    {
        // Without loaded data there is no card to capture and no teacher or class name for the
        // share message.
        if (createCourseInfo == null)
            return;
        // 创建文件夹对象
        File folderFile = new File(Environment.getExternalStorageDirectory()
                + File.separator + "Xuezhiwang");
        // 如果文件夹目录不存在，就创建一个
        if (!folderFile.exists())
            folderFile.mkdir();
        // The same file name is used every time, so each share overwrites the previous screenshot.
        final File mFile = new File(folderFile.getAbsolutePath(),
                "screenshot.png");

        // 截取到的界面大小
        int mWidth = this.classInfoLayout.getWidth();
        // The bitmap takes the card's current laid-out size, so the capture matches what is on
        // screen.
        int mHeight = this.classInfoLayout.getHeight();
        Bitmap screenBitmap = Bitmap
                .createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        // 将我们的布局，绘制到我们的Bitmap对象上
        Canvas canvas = new Canvas(screenBitmap);

        // draw renders the card view tree into the bitmap's canvas rather than to the screen.
        this.classInfoLayout.draw(canvas);
        try
        {
            FileOutputStream fos = new FileOutputStream(mFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            boolean compress = screenBitmap.compress(Bitmap.CompressFormat.PNG,
                    100, fos);
            fos.flush();
            fos.close();
            Log.d("TAG", "存储完成:" + mFile.getAbsolutePath());

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        // Sharing runs only after the file was written without an exception.
        shareImageToStudent(mFile.getAbsolutePath());
    }

    private void shareImageToStudent(String url)
    {
        // The share text is built from the teacher's name and the class title, with the
        // screenshot's path passed as the image.
        String fromName = createCourseInfo.getTeacherName();
        String courseName = createCourseInfo.getTitle();
        ShareSDKUtils sdkUtils = new ShareSDKUtils(getContext());
        sdkUtils.share(fromName + "老师邀请您加入" + courseName + "班级", url);
    }

    private void showToast(String str)
    {
        // Skips toasts once the fragment is leaving or has no context.
        if (isRemoving() || isDetached() || getContext() == null)
            return;

        if (!TextUtils.isEmpty(str))
        {
            if (mToast == null)
            {
                mToast = Toast.makeText(getContext(), str, Toast.LENGTH_SHORT);
            }
            mToast.setText(str);
            mToast.show();
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregisters before super.onDestroy, so no bus event reaches fullView after the views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
