/*
 * Maps this module's 36 bound layouts to binding objects, checks each root view's tag, and maps
 * bindable property ids to their names. A layout resource id is first turned into a case number
 * from 1 to 36 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then uses that number to pick the
 * binding class, and the root view's tag must equal that layout's tag string or the call throws.
 * getLayoutId goes the other way, from tag string to layout id, through InnerLayoutIdLookup. All
 * three lookup tables are static, are filled once in static initializers, and nothing in this
 * class writes them afterwards; a result of 0 or null means this mapper does not know the id or
 * tag.
 */
package com.renvira.learn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.databinding.ActivityLoginTeaBindingImpl;
import com.renvira.learn.databinding.ActivityRegisterThirdPartyBindingImpl;
import com.renvira.learn.databinding.AdapterCaDetailItemBindingImpl;
import com.renvira.learn.databinding.AdapterCaViewAllItemBindingImpl;
import com.renvira.learn.databinding.AdapterCourseItemStudentBindingImpl;
import com.renvira.learn.databinding.AdapterCourseStudentItemBindingImpl;
import com.renvira.learn.databinding.AdapterExaminationSituationBindingImpl;
import com.renvira.learn.databinding.AdapterHeAnalysisItemBindingImpl;
import com.renvira.learn.databinding.AdapterHeHandinItemBindingImpl;
import com.renvira.learn.databinding.AdapterHotnewsItemBindingImpl;
import com.renvira.learn.databinding.AdapterScheduleItemBindingImpl;
import com.renvira.learn.databinding.AdapterTeacherAnswerQuestions2BindingImpl;
import com.renvira.learn.databinding.AdapterTitleItemBindingImpl;
import com.renvira.learn.databinding.FragmentAssignHomeworkQuestionTypeBindingImpl;
import com.renvira.learn.databinding.FragmentAssignTopicOtherInfoBindingImpl;
import com.renvira.learn.databinding.FragmentBaseListCopyBindingImpl;
import com.renvira.learn.databinding.FragmentBaseListFloatbtnBindingImpl;
import com.renvira.learn.databinding.FragmentCaInfoStudentHeaderBindingImpl;
import com.renvira.learn.databinding.FragmentCaQrcodeBindingImpl;
import com.renvira.learn.databinding.FragmentCaQuestionBindingImpl;
import com.renvira.learn.databinding.FragmentCaViewAllHeaderBindingImpl;
import com.renvira.learn.databinding.FragmentCheckAttendanceItemBindingImpl;
import com.renvira.learn.databinding.FragmentCheckAttendanceItemDateBindingImpl;
import com.renvira.learn.databinding.FragmentCheckAttendanceNewBindingImpl;
import com.renvira.learn.databinding.FragmentClassModifyBindingImpl;
import com.renvira.learn.databinding.FragmentEditQuestionTypeBindingImpl;
import com.renvira.learn.databinding.FragmentExamimationSituationAnalysisBindingImpl;
import com.renvira.learn.databinding.FragmentHeAnalysisListHeaderBindingImpl;
import com.renvira.learn.databinding.FragmentScheduleDetailBindingImpl;
import com.renvira.learn.databinding.FragmentScheduleNewBindingImpl;
import com.renvira.learn.databinding.FragmentStudentBindingImpl;
import com.renvira.learn.databinding.FragmentTabUsercenterBindingImpl;
import com.renvira.learn.databinding.FragmentTheClassBindingImpl;
import com.renvira.learn.databinding.FragmentVideoChoiceModeBindingImpl;
import com.renvira.learn.databinding.FragmentWhiteListYesOrNoBindingImpl;
import com.renvira.learn.databinding.SimpleRadioTvItem2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides a DataBinderMapper method. Each one answers only for the layouts,
 * tags and ids in this class's own tables. Otherwise it falls back to 0 or null, except that a
 * known layout whose root view has a missing or wrong tag raises an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The tag-to-layout table lives in its own nested class, so its static initializer runs only
     * the first time InnerLayoutIdLookup is touched. In this class that happens only when
     * getLayoutId looks up a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against a root view's tag,
         * and values are R.layout ids. The initial capacity of 36 equals the number of entries put
         * below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

        static {
            // Each key is "layout/" plus the layout file name plus "_0", the same literal that
            // appears in the matching case of getDataBinder. Changing a key here without changing
            // that literal would make getLayoutId and getDataBinder disagree about the layout.
            sKeys.put("layout/activity_login_tea_0", R.layout.activity_login_tea);
            sKeys.put("layout/activity_register_third_party_0", R.layout.activity_register_third_party);
            sKeys.put("layout/adapter_ca_detail_item_0", R.layout.adapter_ca_detail_item);
            sKeys.put("layout/adapter_ca_view_all_item_0", R.layout.adapter_ca_view_all_item);
            sKeys.put("layout/adapter_course_item_student_0", R.layout.adapter_course_item_student);
            sKeys.put("layout/adapter_course_student_item_0", R.layout.adapter_course_student_item);
            sKeys.put("layout/adapter_examination_situation_0", R.layout.adapter_examination_situation);
            sKeys.put("layout/adapter_he_analysis_item_0", R.layout.adapter_he_analysis_item);
            sKeys.put("layout/adapter_he_handin_item_0", R.layout.adapter_he_handin_item);
            sKeys.put("layout/adapter_hotnews_item_0", R.layout.adapter_hotnews_item);
            sKeys.put("layout/adapter_schedule_item_0", R.layout.adapter_schedule_item);
            sKeys.put("layout/adapter_teacher_answer_questions2_0", R.layout.adapter_teacher_answer_questions2);
            sKeys.put("layout/adapter_title_item_0", R.layout.adapter_title_item);
            sKeys.put("layout/fragment_assign_homework_question_type_0", R.layout.fragment_assign_homework_question_type);
            sKeys.put("layout/fragment_assign_topic_other_info_0", R.layout.fragment_assign_topic_other_info);
            sKeys.put("layout/fragment_base_list_copy_0", R.layout.fragment_base_list_copy);
            sKeys.put("layout/fragment_base_list_floatbtn_0", R.layout.fragment_base_list_floatbtn);
            sKeys.put("layout/fragment_ca_info_student_header_0", R.layout.fragment_ca_info_student_header);
            sKeys.put("layout/fragment_ca_qrcode_0", R.layout.fragment_ca_qrcode);
            sKeys.put("layout/fragment_ca_question_0", R.layout.fragment_ca_question);
            sKeys.put("layout/fragment_ca_view_all_header_0", R.layout.fragment_ca_view_all_header);
            sKeys.put("layout/fragment_check_attendance_item_0", R.layout.fragment_check_attendance_item);
            sKeys.put("layout/fragment_check_attendance_item_date_0", R.layout.fragment_check_attendance_item_date);
            sKeys.put("layout/fragment_check_attendance_new_0", R.layout.fragment_check_attendance_new);
            sKeys.put("layout/fragment_class_modify_0", R.layout.fragment_class_modify);
            sKeys.put("layout/fragment_edit_question_type_0", R.layout.fragment_edit_question_type);
            sKeys.put("layout/fragment_examimation_situation_analysis_0", R.layout.fragment_examimation_situation_analysis);
            sKeys.put("layout/fragment_he_analysis_list_header_0", R.layout.fragment_he_analysis_list_header);
            sKeys.put("layout/fragment_schedule_detail_0", R.layout.fragment_schedule_detail);
            sKeys.put("layout/fragment_schedule_new_0", R.layout.fragment_schedule_new);
            sKeys.put("layout/fragment_student_0", R.layout.fragment_student);
            sKeys.put("layout/fragment_tab_usercenter_0", R.layout.fragment_tab_usercenter);
            sKeys.put("layout/fragment_the_class_0", R.layout.fragment_the_class);
            sKeys.put("layout/fragment_video_choice_mode_0", R.layout.fragment_video_choice_mode);
            sKeys.put("layout/fragment_white_list_yes_or_no_0", R.layout.fragment_white_list_yes_or_no);
            // Last of the 36 entries; each key in this block has a matching case in getDataBinder
            // with an identical string literal.
            sKeys.put("layout/simple_radio_tv_item2_0", R.layout.simple_radio_tv_item2);
        }
    }



    /**
     * These are the dense case numbers for the switch in getDataBinder, one per bound layout,
     * numbered 1 to 36 in the same order as the layout names. The value 0 is never used as a case
     * number, and that matters: getDataBinder reads a 0 from SparseIntArray.get as an unknown
     * layout. Adding a layout therefore takes a new constant, a put in both layout tables and a
     * new switch case.
     */
    private static final int LAYOUT_ACTIVITYLOGINTEA = 1;

    private static final int LAYOUT_ACTIVITYREGISTERTHIRDPARTY = 2;

    private static final int LAYOUT_ADAPTERCADETAILITEM = 3;

    private static final int LAYOUT_ADAPTERCAVIEWALLITEM = 4;

    private static final int LAYOUT_ADAPTERCOURSEITEMSTUDENT = 5;

    private static final int LAYOUT_ADAPTERCOURSESTUDENTITEM = 6;

    private static final int LAYOUT_ADAPTEREXAMINATIONSITUATION = 7;

    private static final int LAYOUT_ADAPTERHEANALYSISITEM = 8;

    private static final int LAYOUT_ADAPTERHEHANDINITEM = 9;

    private static final int LAYOUT_ADAPTERHOTNEWSITEM = 10;

    private static final int LAYOUT_ADAPTERSCHEDULEITEM = 11;

    private static final int LAYOUT_ADAPTERTEACHERANSWERQUESTIONS2 = 12;

    private static final int LAYOUT_ADAPTERTITLEITEM = 13;

    private static final int LAYOUT_FRAGMENTASSIGNHOMEWORKQUESTIONTYPE = 14;

    private static final int LAYOUT_FRAGMENTASSIGNTOPICOTHERINFO = 15;

    private static final int LAYOUT_FRAGMENTBASELISTCOPY = 16;

    private static final int LAYOUT_FRAGMENTBASELISTFLOATBTN = 17;

    private static final int LAYOUT_FRAGMENTCAINFOSTUDENTHEADER = 18;

    private static final int LAYOUT_FRAGMENTCAQRCODE = 19;

    private static final int LAYOUT_FRAGMENTCAQUESTION = 20;

    private static final int LAYOUT_FRAGMENTCAVIEWALLHEADER = 21;

    private static final int LAYOUT_FRAGMENTCHECKATTENDANCEITEM = 22;

    private static final int LAYOUT_FRAGMENTCHECKATTENDANCEITEMDATE = 23;

    private static final int LAYOUT_FRAGMENTCHECKATTENDANCENEW = 24;

    private static final int LAYOUT_FRAGMENTCLASSMODIFY = 25;

    private static final int LAYOUT_FRAGMENTEDITQUESTIONTYPE = 26;

    private static final int LAYOUT_FRAGMENTEXAMIMATIONSITUATIONANALYSIS = 27;

    private static final int LAYOUT_FRAGMENTHEANALYSISLISTHEADER = 28;

    private static final int LAYOUT_FRAGMENTSCHEDULEDETAIL = 29;

    private static final int LAYOUT_FRAGMENTSCHEDULENEW = 30;

    private static final int LAYOUT_FRAGMENTSTUDENT = 31;

    private static final int LAYOUT_FRAGMENTTABUSERCENTER = 32;

    private static final int LAYOUT_FRAGMENTTHECLASS = 33;

    private static final int LAYOUT_FRAGMENTVIDEOCHOICEMODE = 34;

    private static final int LAYOUT_FRAGMENTWHITELISTYESORNO = 35;

    private static final int LAYOUT_SIMPLERADIOTVITEM2 = 36;

    /**
     * Turns R.layout ids, which are arbitrary resource integers, into the case numbers 1 to 36
     * above. Keying a SparseIntArray by int avoids boxing on the lookup that each getDataBinder
     * call performs.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

    static {
        // Each put pairs one R.layout id with its constant. Resource ids of different layouts are
        // distinct, so no put overwrites another and the table ends with exactly 36 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_tea, LAYOUT_ACTIVITYLOGINTEA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_third_party, LAYOUT_ACTIVITYREGISTERTHIRDPARTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ca_detail_item, LAYOUT_ADAPTERCADETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ca_view_all_item, LAYOUT_ADAPTERCAVIEWALLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course_item_student, LAYOUT_ADAPTERCOURSEITEMSTUDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course_student_item, LAYOUT_ADAPTERCOURSESTUDENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_examination_situation, LAYOUT_ADAPTEREXAMINATIONSITUATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_he_analysis_item, LAYOUT_ADAPTERHEANALYSISITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_he_handin_item, LAYOUT_ADAPTERHEHANDINITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hotnews_item, LAYOUT_ADAPTERHOTNEWSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_schedule_item, LAYOUT_ADAPTERSCHEDULEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_teacher_answer_questions2, LAYOUT_ADAPTERTEACHERANSWERQUESTIONS2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_title_item, LAYOUT_ADAPTERTITLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_homework_question_type, LAYOUT_FRAGMENTASSIGNHOMEWORKQUESTIONTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_topic_other_info, LAYOUT_FRAGMENTASSIGNTOPICOTHERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list_copy, LAYOUT_FRAGMENTBASELISTCOPY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list_floatbtn, LAYOUT_FRAGMENTBASELISTFLOATBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ca_info_student_header, LAYOUT_FRAGMENTCAINFOSTUDENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ca_qrcode, LAYOUT_FRAGMENTCAQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ca_question, LAYOUT_FRAGMENTCAQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ca_view_all_header, LAYOUT_FRAGMENTCAVIEWALLHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_attendance_item, LAYOUT_FRAGMENTCHECKATTENDANCEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_attendance_item_date, LAYOUT_FRAGMENTCHECKATTENDANCEITEMDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_attendance_new, LAYOUT_FRAGMENTCHECKATTENDANCENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_modify, LAYOUT_FRAGMENTCLASSMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_question_type, LAYOUT_FRAGMENTEDITQUESTIONTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_examimation_situation_analysis, LAYOUT_FRAGMENTEXAMIMATIONSITUATIONANALYSIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_he_analysis_list_header, LAYOUT_FRAGMENTHEANALYSISLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_detail, LAYOUT_FRAGMENTSCHEDULEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_new, LAYOUT_FRAGMENTSCHEDULENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student, LAYOUT_FRAGMENTSTUDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_usercenter, LAYOUT_FRAGMENTTABUSERCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_the_class, LAYOUT_FRAGMENTTHECLASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_choice_mode, LAYOUT_FRAGMENTVIDEOCHOICEMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_white_list_yes_or_no, LAYOUT_FRAGMENTWHITELISTYESORNO);
        // Final entry maps to 36; after this block both getDataBinder overloads only read
        // INTERNAL_LAYOUT_ID_LOOKUP.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_radio_tv_item2, LAYOUT_SIMPLERADIOTVITEM2);
    }

    /**
     * Builds the binding for a single root view. For example, with layoutId
     * R.layout.fragment_student the lookup yields 31 and case LAYOUT_FRAGMENTSTUDENT is taken. If
     * view.getTag() equals "layout/fragment_student_0", a new FragmentStudentBindingImpl is
     * returned for component and view; any other non-null tag throws IllegalArgumentException
     * naming the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in the table, such as a layout resolved by another mapper, comes back
        // as 0 from SparseIntArray.get.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Positive values are exactly the case numbers 1 to 36, because the table holds no zero or
        // negative values; 0 skips straight to the final return null.
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view passed with an unknown
            // layout id gets null instead of an exception.
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot match any tag string, so the call fails
            // with a RuntimeException rather than returning null, and the caller gets an error
            // instead of an empty result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns a new binding or throws, so no case falls into the next.
            // There is no default branch because localizedLayoutId can only be one of the 36
            // values put into the table.
            switch(localizedLayoutId) {
                // First case, constant 1. Every case below follows the same shape: compare the tag
                // with that layout's key from InnerLayoutIdLookup, build that layout's binding on
                // a match, otherwise throw.
                case  LAYOUT_ACTIVITYLOGINTEA: {
                    // equals is called on the literal with the tag as argument, so a tag that is
                    // not a String, or a String naming a different layout, fails the check.
                    if ("layout/activity_login_tea_0".equals(tag)) {
                        return new ActivityLoginTeaBindingImpl(component, view);
                    }
                    // The message appends the received tag through string concatenation, which
                    // uses the tag's toString, so a mismatched root view can be identified from
                    // the exception.
                    throw new IllegalArgumentException("The tag for activity_login_tea is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTERTHIRDPARTY: {
                    if ("layout/activity_register_third_party_0".equals(tag)) {
                        return new ActivityRegisterThirdPartyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_third_party is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERCADETAILITEM: {
                    if ("layout/adapter_ca_detail_item_0".equals(tag)) {
                        return new AdapterCaDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_ca_detail_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERCAVIEWALLITEM: {
                    if ("layout/adapter_ca_view_all_item_0".equals(tag)) {
                        return new AdapterCaViewAllItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_ca_view_all_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERCOURSEITEMSTUDENT: {
                    if ("layout/adapter_course_item_student_0".equals(tag)) {
                        return new AdapterCourseItemStudentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_course_item_student is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERCOURSESTUDENTITEM: {
                    if ("layout/adapter_course_student_item_0".equals(tag)) {
                        return new AdapterCourseStudentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_course_student_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTEREXAMINATIONSITUATION: {
                    if ("layout/adapter_examination_situation_0".equals(tag)) {
                        return new AdapterExaminationSituationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_examination_situation is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERHEANALYSISITEM: {
                    if ("layout/adapter_he_analysis_item_0".equals(tag)) {
                        return new AdapterHeAnalysisItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_he_analysis_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERHEHANDINITEM: {
                    if ("layout/adapter_he_handin_item_0".equals(tag)) {
                        return new AdapterHeHandinItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_he_handin_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERHOTNEWSITEM: {
                    if ("layout/adapter_hotnews_item_0".equals(tag)) {
                        return new AdapterHotnewsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_hotnews_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSCHEDULEITEM: {
                    if ("layout/adapter_schedule_item_0".equals(tag)) {
                        return new AdapterScheduleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_schedule_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERTEACHERANSWERQUESTIONS2: {
                    if ("layout/adapter_teacher_answer_questions2_0".equals(tag)) {
                        return new AdapterTeacherAnswerQuestions2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_answer_questions2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERTITLEITEM: {
                    if ("layout/adapter_title_item_0".equals(tag)) {
                        return new AdapterTitleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_title_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTASSIGNHOMEWORKQUESTIONTYPE: {
                    if ("layout/fragment_assign_homework_question_type_0".equals(tag)) {
                        return new FragmentAssignHomeworkQuestionTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assign_homework_question_type is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTASSIGNTOPICOTHERINFO: {
                    if ("layout/fragment_assign_topic_other_info_0".equals(tag)) {
                        return new FragmentAssignTopicOtherInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assign_topic_other_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBASELISTCOPY: {
                    if ("layout/fragment_base_list_copy_0".equals(tag)) {
                        return new FragmentBaseListCopyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_list_copy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBASELISTFLOATBTN: {
                    if ("layout/fragment_base_list_floatbtn_0".equals(tag)) {
                        return new FragmentBaseListFloatbtnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_list_floatbtn is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAINFOSTUDENTHEADER: {
                    if ("layout/fragment_ca_info_student_header_0".equals(tag)) {
                        return new FragmentCaInfoStudentHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ca_info_student_header is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAQRCODE: {
                    if ("layout/fragment_ca_qrcode_0".equals(tag)) {
                        return new FragmentCaQrcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ca_qrcode is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAQUESTION: {
                    if ("layout/fragment_ca_question_0".equals(tag)) {
                        return new FragmentCaQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ca_question is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAVIEWALLHEADER: {
                    if ("layout/fragment_ca_view_all_header_0".equals(tag)) {
                        return new FragmentCaViewAllHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ca_view_all_header is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKATTENDANCEITEM: {
                    if ("layout/fragment_check_attendance_item_0".equals(tag)) {
                        return new FragmentCheckAttendanceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_attendance_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKATTENDANCEITEMDATE: {
                    if ("layout/fragment_check_attendance_item_date_0".equals(tag)) {
                        return new FragmentCheckAttendanceItemDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_attendance_item_date is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKATTENDANCENEW: {
                    if ("layout/fragment_check_attendance_new_0".equals(tag)) {
                        return new FragmentCheckAttendanceNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_attendance_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCLASSMODIFY: {
                    if ("layout/fragment_class_modify_0".equals(tag)) {
                        return new FragmentClassModifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_class_modify is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITQUESTIONTYPE: {
                    if ("layout/fragment_edit_question_type_0".equals(tag)) {
                        return new FragmentEditQuestionTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_question_type is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXAMIMATIONSITUATIONANALYSIS: {
                    if ("layout/fragment_examimation_situation_analysis_0".equals(tag)) {
                        return new FragmentExamimationSituationAnalysisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_examimation_situation_analysis is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEANALYSISLISTHEADER: {
                    if ("layout/fragment_he_analysis_list_header_0".equals(tag)) {
                        return new FragmentHeAnalysisListHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_he_analysis_list_header is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCHEDULEDETAIL: {
                    if ("layout/fragment_schedule_detail_0".equals(tag)) {
                        return new FragmentScheduleDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_schedule_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCHEDULENEW: {
                    if ("layout/fragment_schedule_new_0".equals(tag)) {
                        return new FragmentScheduleNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_schedule_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTUDENT: {
                    if ("layout/fragment_student_0".equals(tag)) {
                        return new FragmentStudentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_student is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTABUSERCENTER: {
                    if ("layout/fragment_tab_usercenter_0".equals(tag)) {
                        return new FragmentTabUsercenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_usercenter is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTHECLASS: {
                    if ("layout/fragment_the_class_0".equals(tag)) {
                        return new FragmentTheClassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_the_class is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOCHOICEMODE: {
                    if ("layout/fragment_video_choice_mode_0".equals(tag)) {
                        return new FragmentVideoChoiceModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_choice_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWHITELISTYESORNO: {
                    if ("layout/fragment_white_list_yes_or_no_0".equals(tag)) {
                        return new FragmentWhiteListYesOrNoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_white_list_yes_or_no is invalid. Received: " + tag);
                }
                // Last case, matching constant 36, the highest value in INTERNAL_LAYOUT_ID_LOOKUP.
                // A new layout needs its own case here as well as entries in both layout tables,
                // or it would reach no case and return null.
                case  LAYOUT_SIMPLERADIOTVITEM2: {
                    if ("layout/simple_radio_tv_item2_0".equals(tag)) {
                        return new SimpleRadioTvItem2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_radio_tv_item2 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is unknown, or when its case number has no matching
        // case, since every existing case returns or throws.
        return null;
    }

    /**
     * Overload for a root given as several views. None of the 36 layouts is built here: every path
     * that does not throw ends in return null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, which also keeps views[0] below from
        // failing on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload; an unknown id gives 0 and skips the tag
        // check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected. An untagged first view for a known layout
            // throws RuntimeException, while a tagged one leads to the null return below.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder. For example, "layout/fragment_the_class_0"
     * maps to R.layout.fragment_the_class, while null or any tag not in the table gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null returns the same 0 as an unknown tag, and returning here means a null tag never
        // triggers initialization of InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // tmpVal is null for a missing key, and unboxing null would throw NullPointerException, so
        // the conditional yields 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a numeric bindable property id into its name: 17 gives "name" and 0 gives "_all". Any
     * id outside 0 to 35 yields null, because SparseArray.get returns null for a missing key.
     * Unlike getLayoutId there is no fallback value, so callers receive that null as it is.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list holding two new mapper instances on every call; nothing in this class
     * keeps or reuses the list or its mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two add calls that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Mappers are added in a fixed order, the data binding library's baseAdapters mapper
        // first, and the returned ArrayList keeps that order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from the com.renvira.applibrary module. Layouts defined there are resolved by
        // that mapper, not by the tables in this class.
        result.add(new com.renvira.applibrary.DataBinderMapperImpl());
        // The result is a mutable ArrayList. Changes a caller makes to it do not affect later
        // calls, since each call builds a fresh list.
        return result;
    }

    /**
     * Holds the property-id-to-name table. It is initialized on first access from
     * convertBrIdToString, independently of the two layout tables.
     */
    private static class InnerBrLookup {
        /**
         * Keys are the numeric property ids and values are their names. The 36 ids run
         * contiguously from 0 to 35, so the capacity of 36 fits them exactly.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(36);

        static {
            // Id 0 is "_all"; ids 1 to 35 follow the names in ascending string order, so
            // "schoolBean" comes before "school_name" and "student" before "stuid".
            sKeys.put(0, "_all");
            sKeys.put(1, "answerQuestions");
            sKeys.put(2, "attendance");
            sKeys.put(3, "banner");
            sKeys.put(4, "collectionTopic");
            sKeys.put(5, "createClassInfo");
            sKeys.put(6, "detail");
            sKeys.put(7, "enableEdit");
            sKeys.put(8, "examSituation");
            sKeys.put(9, "homework");
            sKeys.put(10, "homeworkTeacher");
            sKeys.put(11, "hotNews");
            sKeys.put(12, "info");
            sKeys.put(13, "latestCourse");
            sKeys.put(14, "letterBean");
            sKeys.put(15, "link");
            sKeys.put(16, "lvideo");
            sKeys.put(17, "name");
            sKeys.put(18, "operatorStudent");
            sKeys.put(19, "password");
            sKeys.put(20, "qa");
            sKeys.put(21, "que");
            sKeys.put(22, "remarkMsg");
            sKeys.put(23, "schedule");
            sKeys.put(24, "scheduleYear");
            sKeys.put(25, "schoolBean");
            sKeys.put(26, "school_name");
            sKeys.put(27, "situation");
            sKeys.put(28, "student");
            sKeys.put(29, "stuid");
            sKeys.put(30, "traditionAssignment");
            sKeys.put(31, "type");
            sKeys.put(32, "userInfo");
            sKeys.put(33, "videoCollection");
            sKeys.put(34, "videoCommit");
            // Highest id, 35; any larger id, or any negative one, returns null from
            // convertBrIdToString.
            sKeys.put(35, "yearMonthBean");
        }
    }
}
