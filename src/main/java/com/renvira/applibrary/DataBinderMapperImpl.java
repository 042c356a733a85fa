/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for this
 * module's layouts, and answers the reverse lookups the data binding runtime asks for. Each
 * R.layout id is first mapped to a small local number (1 to 39). The switch in getDataBinder then
 * picks the case, checks the root view's tag string and constructs the matching BindingImpl.
 * getLayoutId goes from a tag string back to an R.layout id, convertBrIdToString turns a numeric
 * id into a property name, and collectDependencies hands back one further mapper. All tables are
 * static and filled once, so the constants, both lookups and the switch must agree entry for
 * entry.
 */
package com.renvira.applibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.databinding.ActivityFillInfoBindingImpl;
import com.renvira.applibrary.databinding.ActivityLoginBindingImpl;
import com.renvira.applibrary.databinding.ActivityRegisterBindingImpl;
import com.renvira.applibrary.databinding.ActivitySearchBindingImpl;
import com.renvira.applibrary.databinding.ActivitySearchHomeworkBindingImpl;
import com.renvira.applibrary.databinding.ActivityTheClassBindingImpl;
import com.renvira.applibrary.databinding.AdapterBannerItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterCollectionTopicBindingImpl;
import com.renvira.applibrary.databinding.AdapterCourseItemTeacherBindingImpl;
import com.renvira.applibrary.databinding.AdapterHeAnalysisItemTypeBindingImpl;
import com.renvira.applibrary.databinding.AdapterHomeworkItem2BindingImpl;
import com.renvira.applibrary.databinding.AdapterHomeworkItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterLetterHeaderItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterLinkItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterQaItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterRecentEventItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterScheduleItemYearBindingImpl;
import com.renvira.applibrary.databinding.AdapterSchoolListItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterStudentBindingImpl;
import com.renvira.applibrary.databinding.AdapterTarditionAssignmentItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterTeacherExamItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterTeacherHomeworkItemBindingImpl;
import com.renvira.applibrary.databinding.AdapterTeacherHomeworkItemYearMonthBindingImpl;
import com.renvira.applibrary.databinding.AdapterVideoCollectionBindingImpl;
import com.renvira.applibrary.databinding.AdapterVideoCommentsBindingImpl;
import com.renvira.applibrary.databinding.AdapterVideoInfoBindingImpl;
import com.renvira.applibrary.databinding.FragmentAnswerQuestionBindingImpl;
import com.renvira.applibrary.databinding.FragmentCaInfoStudentItemBindingImpl;
import com.renvira.applibrary.databinding.FragmentCaQdmBindingImpl;
import com.renvira.applibrary.databinding.FragmentChangePasswordBindingImpl;
import com.renvira.applibrary.databinding.FragmentChangeTelephoneBindingImpl;
import com.renvira.applibrary.databinding.FragmentHeAnalysisListBindingImpl;
import com.renvira.applibrary.databinding.FragmentLvedioBindingImpl;
import com.renvira.applibrary.databinding.FragmentSendCommentsBindingImpl;
import com.renvira.applibrary.databinding.FragmentSettingBindingImpl;
import com.renvira.applibrary.databinding.FragmentTablayoutBindingImpl;
import com.renvira.applibrary.databinding.FragmentTablayoutToolbBindingImpl;
import com.renvira.applibrary.databinding.FragmentUserInfoBindingImpl;
import com.renvira.applibrary.databinding.FragmentUserInfoModifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables below. Adding a layout means
 * touching four places in step: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in the single-view getDataBinder, and a tag entry in InnerLayoutIdLookup. Missing any one of
 * these makes that layout either return null or throw at bind time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder therefore reads 0 as "not one of this module's layouts". Numbering a
   * layout 0 would make it indistinguishable from an unknown id, and it would silently never bind.
   * The numbers only need to be unique and positive; their order has no meaning beyond matching
   * the switch.
   */
  private static final int LAYOUT_ACTIVITYFILLINFO = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYREGISTER = 3;

  private static final int LAYOUT_ACTIVITYSEARCH = 4;

  private static final int LAYOUT_ACTIVITYSEARCHHOMEWORK = 5;

  private static final int LAYOUT_ACTIVITYTHECLASS = 6;

  private static final int LAYOUT_ADAPTERBANNERITEM = 7;

  private static final int LAYOUT_ADAPTERCOLLECTIONTOPIC = 8;

  private static final int LAYOUT_ADAPTERCOURSEITEMTEACHER = 9;

  private static final int LAYOUT_ADAPTERHEANALYSISITEMTYPE = 10;

  private static final int LAYOUT_ADAPTERHOMEWORKITEM = 11;

  private static final int LAYOUT_ADAPTERHOMEWORKITEM2 = 12;

  private static final int LAYOUT_ADAPTERLETTERHEADERITEM = 13;

  private static final int LAYOUT_ADAPTERLINKITEM = 14;

  private static final int LAYOUT_ADAPTERQAITEM = 15;

  private static final int LAYOUT_ADAPTERRECENTEVENTITEM = 16;

  private static final int LAYOUT_ADAPTERSCHEDULEITEMYEAR = 17;

  private static final int LAYOUT_ADAPTERSCHOOLLISTITEM = 18;

  private static final int LAYOUT_ADAPTERSTUDENT = 19;

  private static final int LAYOUT_ADAPTERTARDITIONASSIGNMENTITEM = 20;

  private static final int LAYOUT_ADAPTERTEACHEREXAMITEM = 21;

  private static final int LAYOUT_ADAPTERTEACHERHOMEWORKITEM = 22;

  private static final int LAYOUT_ADAPTERTEACHERHOMEWORKITEMYEARMONTH = 23;

  private static final int LAYOUT_ADAPTERVIDEOCOLLECTION = 24;

  private static final int LAYOUT_ADAPTERVIDEOCOMMENTS = 25;

  private static final int LAYOUT_ADAPTERVIDEOINFO = 26;

  private static final int LAYOUT_FRAGMENTANSWERQUESTION = 27;

  private static final int LAYOUT_FRAGMENTCAINFOSTUDENTITEM = 28;

  private static final int LAYOUT_FRAGMENTCAQDM = 29;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 30;

  private static final int LAYOUT_FRAGMENTCHANGETELEPHONE = 31;

  private static final int LAYOUT_FRAGMENTHEANALYSISLIST = 32;

  private static final int LAYOUT_FRAGMENTLVEDIO = 33;

  private static final int LAYOUT_FRAGMENTSENDCOMMENTS = 34;

  private static final int LAYOUT_FRAGMENTSETTING = 35;

  private static final int LAYOUT_FRAGMENTTABLAYOUT = 36;

  private static final int LAYOUT_FRAGMENTTABLAYOUTTOOLB = 37;

  private static final int LAYOUT_FRAGMENTUSERINFO = 38;

  private static final int LAYOUT_FRAGMENTUSERINFOMODIFY = 39;

  /**
   * Keyed by the R.layout resource id, with the LAYOUT_ constant as the value. The initial
   * capacity of 39 equals the number of put calls in the static block below, so the array does not
   * need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each line pairs one layout resource with its local number. If two puts used the same local
    // number, the switch would construct the same binding for both layouts. The tag check in each
    // case would then reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_info, LAYOUT_ACTIVITYFILLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_homework, LAYOUT_ACTIVITYSEARCHHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_the_class, LAYOUT_ACTIVITYTHECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_banner_item, LAYOUT_ADAPTERBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_collection_topic, LAYOUT_ADAPTERCOLLECTIONTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course_item_teacher, LAYOUT_ADAPTERCOURSEITEMTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_he_analysis_item_type, LAYOUT_ADAPTERHEANALYSISITEMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_homework_item, LAYOUT_ADAPTERHOMEWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_homework_item2, LAYOUT_ADAPTERHOMEWORKITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_letter_header_item, LAYOUT_ADAPTERLETTERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_link_item, LAYOUT_ADAPTERLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_qa_item, LAYOUT_ADAPTERQAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recent_event_item, LAYOUT_ADAPTERRECENTEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_schedule_item_year, LAYOUT_ADAPTERSCHEDULEITEMYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_school_list_item, LAYOUT_ADAPTERSCHOOLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_student, LAYOUT_ADAPTERSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tardition_assignment_item, LAYOUT_ADAPTERTARDITIONASSIGNMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_teacher_exam_item, LAYOUT_ADAPTERTEACHEREXAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_teacher_homework_item, LAYOUT_ADAPTERTEACHERHOMEWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_teacher_homework_item_year_month, LAYOUT_ADAPTERTEACHERHOMEWORKITEMYEARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_collection, LAYOUT_ADAPTERVIDEOCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_comments, LAYOUT_ADAPTERVIDEOCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_info, LAYOUT_ADAPTERVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_question, LAYOUT_FRAGMENTANSWERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ca_info_student_item, LAYOUT_FRAGMENTCAINFOSTUDENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ca_qdm, LAYOUT_FRAGMENTCAQDM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_telephone, LAYOUT_FRAGMENTCHANGETELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_he_analysis_list, LAYOUT_FRAGMENTHEANALYSISLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lvedio, LAYOUT_FRAGMENTLVEDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_comments, LAYOUT_FRAGMENTSENDCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tablayout, LAYOUT_FRAGMENTTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tablayout_toolb, LAYOUT_FRAGMENTTABLAYOUTTOOLB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info_modify, LAYOUT_FRAGMENTUSERINFOMODIFY);
  }

  /**
   * Worked path: for R.layout.activity_login, the lookup gives 2, which selects case
   * LAYOUT_ACTIVITYLOGIN. That case builds an ActivityLoginBindingImpl only if the view's tag
   * equals "layout/activity_login_0". An id missing from the table falls through to return null,
   * and a known id with a null tag throws RuntimeException. A known id with any other tag throws
   * IllegalArgumentException naming the layout and the tag received. Only the tag of the single
   * view passed in is checked, and component is forwarded unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layoutId not put in the static block, which skips the whole tag check and
    // switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag fails fast here with a RuntimeException rather than reaching the equals checks,
      // which would all be false. That gives a clearer error than the per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one string literal, then either
      // construct one binding or throw. No case falls through to another, since each one ends in a
      // return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILLINFO: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, compares false. It then takes the throw path below rather than causing a
          // ClassCastException.
          if ("layout/activity_fill_info_0".equals(tag)) {
            return new ActivityFillInfoBindingImpl(component, view);
          }
          // The message embeds the received tag via string concatenation, so a non-String tag is
          // shown through its toString.
          throw new IllegalArgumentException("The tag for activity_fill_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHOMEWORK: {
          if ("layout/activity_search_homework_0".equals(tag)) {
            return new ActivitySearchHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHECLASS: {
          if ("layout/activity_the_class_0".equals(tag)) {
            return new ActivityTheClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_the_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBANNERITEM: {
          if ("layout/adapter_banner_item_0".equals(tag)) {
            return new AdapterBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOLLECTIONTOPIC: {
          if ("layout/adapter_collection_topic_0".equals(tag)) {
            return new AdapterCollectionTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_collection_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOURSEITEMTEACHER: {
          if ("layout/adapter_course_item_teacher_0".equals(tag)) {
            return new AdapterCourseItemTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_course_item_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHEANALYSISITEMTYPE: {
          if ("layout/adapter_he_analysis_item_type_0".equals(tag)) {
            return new AdapterHeAnalysisItemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_he_analysis_item_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMEWORKITEM: {
          if ("layout/adapter_homework_item_0".equals(tag)) {
            return new AdapterHomeworkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_homework_item is invalid. Received: " + tag);
        }
        // "layout/adapter_homework_item2_0" differs from the LAYOUT_ADAPTERHOMEWORKITEM tag only
        // by the "2". A view inflated from one of these layouts but passed with the other's id is
        // rejected by the exact equals check.
        case  LAYOUT_ADAPTERHOMEWORKITEM2: {
          if ("layout/adapter_homework_item2_0".equals(tag)) {
            return new AdapterHomeworkItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_homework_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLETTERHEADERITEM: {
          if ("layout/adapter_letter_header_item_0".equals(tag)) {
            return new AdapterLetterHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_letter_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLINKITEM: {
          if ("layout/adapter_link_item_0".equals(tag)) {
            return new AdapterLinkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERQAITEM: {
          if ("layout/adapter_qa_item_0".equals(tag)) {
            return new AdapterQaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_qa_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECENTEVENTITEM: {
          if ("layout/adapter_recent_event_item_0".equals(tag)) {
            return new AdapterRecentEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recent_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCHEDULEITEMYEAR: {
          if ("layout/adapter_schedule_item_year_0".equals(tag)) {
            return new AdapterScheduleItemYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_schedule_item_year is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCHOOLLISTITEM: {
          if ("layout/adapter_school_list_item_0".equals(tag)) {
            return new AdapterSchoolListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_school_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSTUDENT: {
          if ("layout/adapter_student_0".equals(tag)) {
            return new AdapterStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_student is invalid. Received: " + tag);
        }
        // The tag literal and the binding class keep the "tardition" spelling of the layout
        // resource. The tag must match the InnerLayoutIdLookup key character for character, or
        // getLayoutId and this case stop agreeing.
        case  LAYOUT_ADAPTERTARDITIONASSIGNMENTITEM: {
          if ("layout/adapter_tardition_assignment_item_0".equals(tag)) {
            return new AdapterTarditionAssignmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tardition_assignment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTEACHEREXAMITEM: {
          if ("layout/adapter_teacher_exam_item_0".equals(tag)) {
            return new AdapterTeacherExamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_teacher_exam_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTEACHERHOMEWORKITEM: {
          if ("layout/adapter_teacher_homework_item_0".equals(tag)) {
            return new AdapterTeacherHomeworkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_teacher_homework_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTEACHERHOMEWORKITEMYEARMONTH: {
          if ("layout/adapter_teacher_homework_item_year_month_0".equals(tag)) {
            return new AdapterTeacherHomeworkItemYearMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_teacher_homework_item_year_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOCOLLECTION: {
          if ("layout/adapter_video_collection_0".equals(tag)) {
            return new AdapterVideoCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOCOMMENTS: {
          if ("layout/adapter_video_comments_0".equals(tag)) {
            return new AdapterVideoCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOINFO: {
          if ("layout/adapter_video_info_0".equals(tag)) {
            return new AdapterVideoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERQUESTION: {
          if ("layout/fragment_answer_question_0".equals(tag)) {
            return new FragmentAnswerQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAINFOSTUDENTITEM: {
          if ("layout/fragment_ca_info_student_item_0".equals(tag)) {
            return new FragmentCaInfoStudentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ca_info_student_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAQDM: {
          if ("layout/fragment_ca_qdm_0".equals(tag)) {
            return new FragmentCaQdmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ca_qdm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGETELEPHONE: {
          if ("layout/fragment_change_telephone_0".equals(tag)) {
            return new FragmentChangeTelephoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_telephone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEANALYSISLIST: {
          if ("layout/fragment_he_analysis_list_0".equals(tag)) {
            return new FragmentHeAnalysisListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_he_analysis_list is invalid. Received: " + tag);
        }
        // The "lvedio" spelling here has to stay consistent with R.layout.fragment_lvedio and with
        // the matching InnerLayoutIdLookup key.
        case  LAYOUT_FRAGMENTLVEDIO: {
          if ("layout/fragment_lvedio_0".equals(tag)) {
            return new FragmentLvedioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lvedio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDCOMMENTS: {
          if ("layout/fragment_send_comments_0".equals(tag)) {
            return new FragmentSendCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLAYOUT: {
          if ("layout/fragment_tablayout_0".equals(tag)) {
            return new FragmentTablayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tablayout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLAYOUTTOOLB: {
          if ("layout/fragment_tablayout_toolb_0".equals(tag)) {
            return new FragmentTablayoutToolbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tablayout_toolb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFOMODIFY: {
          if ("layout/fragment_user_info_modify_0".equals(tag)) {
            return new FragmentUserInfoModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info_modify is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every switch case for a positive local number
    // returns or throws. Callers therefore get null exactly when this mapper holds no entry for
    // layoutId.
    return null;
  }

  /**
   * Multi-view variant: it returns null for a null or empty array and for ids this mapper does not
   * hold. For a held id it checks only that views[0] has a non-null tag, throwing RuntimeException
   * if not, and then still returns null. No switch exists here, so no binding object is ever
   * constructed from this overload as written.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding length 0 before indexing keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/fragment_setting_0" returns
   * R.layout.fragment_setting. Null or an unknown tag returns 0, the same "none" value the
   * SparseIntArray lookup uses. A tag must match a key exactly, including the "layout/" prefix and
   * the "_0" suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null as a key, so without this check a null tag would simply miss. Returning
    // 0 early makes the null case explicit.
    if (tag == null) {
      return 0;
    }
    // Reading through InnerLayoutIdLookup triggers that nested class's static initialiser on first
    // use, so the 39-entry map is only built when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked for null before auto-unboxing to int; unboxing a missing entry directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps the numeric ids 0 through 24 to property names through InnerBrLookup. For example, 0
   * gives "_all", 12 gives "name" and 24 gives "yearMonthBean". Any other id, such as 25 or a
   * negative number, returns null, because SparseArray.get returns null for a missing key. No
   * default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A new list is built on every call, so callers do
    // not share one list instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency reported is the mapper from the
    // androidx.databinding.library.baseAdapters package. A fresh instance is created on each call,
    // so it is not cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the name table is built on first access from
   * convertBrIdToString, not when DataBinderMapperImpl itself is initialised. The keys run
   * contiguously from 0 to 24, which is why the capacity is 25.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray with int keys avoids boxing each id. The get method returns null for ids outside
     * 0 to 24.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Key 0 holds "_all", while every other key holds one property name. The order of these
      // lines does not matter to SparseArray, but each key must appear once; a repeated key would
      // overwrite the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "answerQuestions");
      sKeys.put(2, "banner");
      sKeys.put(3, "collectionTopic");
      sKeys.put(4, "enableEdit");
      sKeys.put(5, "homework");
      sKeys.put(6, "homeworkTeacher");
      sKeys.put(7, "info");
      sKeys.put(8, "latestCourse");
      sKeys.put(9, "letterBean");
      sKeys.put(10, "link");
      sKeys.put(11, "lvideo");
      sKeys.put(12, "name");
      sKeys.put(13, "password");
      sKeys.put(14, "qa");
      sKeys.put(15, "remarkMsg");
      sKeys.put(16, "scheduleYear");
      sKeys.put(17, "schoolBean");
      sKeys.put(18, "student");
      sKeys.put(19, "traditionAssignment");
      sKeys.put(20, "type");
      sKeys.put(21, "userInfo");
      sKeys.put(22, "videoCollection");
      sKeys.put(23, "videoCommit");
      sKeys.put(24, "yearMonthBean");
    }
  }

  /**
   * Also a nested holder, so its map is built the first time getLayoutId runs. Its keys are
   * exactly the 39 tag literals tested in getDataBinder, and each value is the same R.layout id
   * that INTERNAL_LAYOUT_ID_LOOKUP is keyed by. Together the two tables let a tag go to an
   * R.layout id, then to a local number, and then to the binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 39 matches the number of entries. HashMap may still resize at its default
     * load factor, which affects only performance, not the results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Example round trip: "layout/activity_fill_info_0" maps to R.layout.activity_fill_info.
      // That id maps to LAYOUT_ACTIVITYFILLINFO (1) in INTERNAL_LAYOUT_ID_LOOKUP, and case 1
      // accepts the same tag string. Changing a key here without changing the case literal breaks
      // that round trip for the layout.
      sKeys.put("layout/activity_fill_info_0", R.layout.activity_fill_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_homework_0", R.layout.activity_search_homework);
      sKeys.put("layout/activity_the_class_0", R.layout.activity_the_class);
      sKeys.put("layout/adapter_banner_item_0", R.layout.adapter_banner_item);
      sKeys.put("layout/adapter_collection_topic_0", R.layout.adapter_collection_topic);
      sKeys.put("layout/adapter_course_item_teacher_0", R.layout.adapter_course_item_teacher);
      sKeys.put("layout/adapter_he_analysis_item_type_0", R.layout.adapter_he_analysis_item_type);
      sKeys.put("layout/adapter_homework_item_0", R.layout.adapter_homework_item);
      sKeys.put("layout/adapter_homework_item2_0", R.layout.adapter_homework_item2);
      sKeys.put("layout/adapter_letter_header_item_0", R.layout.adapter_letter_header_item);
      sKeys.put("layout/adapter_link_item_0", R.layout.adapter_link_item);
      sKeys.put("layout/adapter_qa_item_0", R.layout.adapter_qa_item);
      sKeys.put("layout/adapter_recent_event_item_0", R.layout.adapter_recent_event_item);
      sKeys.put("layout/adapter_schedule_item_year_0", R.layout.adapter_schedule_item_year);
      sKeys.put("layout/adapter_school_list_item_0", R.layout.adapter_school_list_item);
      sKeys.put("layout/adapter_student_0", R.layout.adapter_student);
      sKeys.put("layout/adapter_tardition_assignment_item_0", R.layout.adapter_tardition_assignment_item);
      sKeys.put("layout/adapter_teacher_exam_item_0", R.layout.adapter_teacher_exam_item);
      sKeys.put("layout/adapter_teacher_homework_item_0", R.layout.adapter_teacher_homework_item);
      // The longest tag. Its key must match the case literal in full, including the "_year_month"
      // segment, since HashMap lookup uses String.equals with no partial or prefix matching.
      sKeys.put("layout/adapter_teacher_homework_item_year_month_0", R.layout.adapter_teacher_homework_item_year_month);
      sKeys.put("layout/adapter_video_collection_0", R.layout.adapter_video_collection);
      sKeys.put("layout/adapter_video_comments_0", R.layout.adapter_video_comments);
      sKeys.put("layout/adapter_video_info_0", R.layout.adapter_video_info);
      sKeys.put("layout/fragment_answer_question_0", R.layout.fragment_answer_question);
      sKeys.put("layout/fragment_ca_info_student_item_0", R.layout.fragment_ca_info_student_item);
      sKeys.put("layout/fragment_ca_qdm_0", R.layout.fragment_ca_qdm);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_telephone_0", R.layout.fragment_change_telephone);
      sKeys.put("layout/fragment_he_analysis_list_0", R.layout.fragment_he_analysis_list);
      sKeys.put("layout/fragment_lvedio_0", R.layout.fragment_lvedio);
      sKeys.put("layout/fragment_send_comments_0", R.layout.fragment_send_comments);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_tablayout_0", R.layout.fragment_tablayout);
      sKeys.put("layout/fragment_tablayout_toolb_0", R.layout.fragment_tablayout_toolb);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      // The last of the 39 entries, paired with local number 39 in the other table. A layout put
      // there but not here makes getLayoutId return 0 for its tag, even though getDataBinder can
      // still bind it.
      sKeys.put("layout/fragment_user_info_modify_0", R.layout.fragment_user_info_modify);
    }
  }
}
