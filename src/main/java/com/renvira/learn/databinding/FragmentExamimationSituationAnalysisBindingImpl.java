/*
 * Binds a StudentExaminationSituation to the header views of the exam analysis layout: title,
 * course name, start and end dates, an assignment status label and a completion label.
 * setExamSituation stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, reads every getter once
 * when either bit is set, and works out colors, drawables and visibility. It then writes all of
 * them to the views in one block. The toolbar, the two charts and the answer-detail views are only
 * located and are never written here.
 */
package com.renvira.learn.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renvira.applibrary.http.bean.StudentExaminationSituation;
import com.renvira.learn.BR;
import com.renvira.learn.R;

public class FragmentExamimationSituationAnalysisBindingImpl extends FragmentExamimationSituationAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are found by id. Slots 0 to 6 (root, title, state,
        // finish, course name, start date, end date) are found through tags that the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.assign_num_tv, 9);
        sViewsWithIds.put(R.id.assign_time_tv, 10);
        sViewsWithIds.put(R.id.average_score_tv, 11);
        sViewsWithIds.put(R.id.layout_answer_detail, 12);
        sViewsWithIds.put(R.id.answer_detail_tv, 13);
        sViewsWithIds.put(R.id.pie_chart, 14);
        sViewsWithIds.put(R.id.bar_chart, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentExamimationSituationAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root, six bound text views, and nine id-mapped views numbered 7 to
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentExamimationSituationAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (BarChart) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (LinearLayoutCompat) bindings[12]
            , (PieChart) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Toolbar) bindings[7]
            , (TextView) bindings[8]
            );
        // Clears the tags mapBindings used to find the bound views, freeing each view's tag slot.
        this.detailTrueTv.setTag(null);
        this.endDateTv.setTag(null);
        this.finishStateTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startDateTv.setTag(null);
        this.stateTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass. While mExamSituation is still null, that pass fills the
        // views from the null branch until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the examSituation bit. Both fall inside
                // the 0x3 mask that executeBindings tests, so either one reruns every expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.examSituation is accepted. Any other id returns false, which tells the caller
        // the variable was not set.
        if (BR.examSituation == variableId) {
            setExamSituation((StudentExaminationSituation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExamSituation(@Nullable StudentExaminationSituation ExamSituation) {
        // The field is written before the flag is set under the lock, so a bind pass that sees bit
        // 0x1 also reads the new model.
        this.mExamSituation = ExamSituation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so property listeners see the change.
        notifyPropertyChanged(BR.examSituation);
        // requestRebind defers the work and executeBindings runs later, so several setter calls in
        // a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets its bit again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String examSituationGetStartDateString = null;
        java.lang.String examSituationGetEndDateString = null;
        int examSituationFinishStatusColor = 0;
        int stateTvTextColor = 0;
        int examSituationStatusReleasedViewVISIBLEViewGONE = 0;
        Drawable stateTvBackground = null;
        Drawable finishStateTvBackground = null;
        java.lang.String examSituationGetAssignmentStatusValue = null;
        java.lang.String examSituationGetName = null;

        // The model is read once into a local, so every getter in this pass reads from the same
        // object even if setExamSituation runs meanwhile.
        StudentExaminationSituation examSituation = mExamSituation;
        boolean examSituationIsActive = false;
        int examSituationStatus = 0;
        boolean examSituationStatusReleased = false;
        boolean examSituationIsFinish = false;
        boolean examSituationStatus13 = false;
        java.lang.String examSituationGetCompletionRateDes = null;
        java.lang.String examSituationGetCourseNameString = null;

        // Bit 0x1 (new model) or 0x2 (invalidateAll) starts a full recompute. Any other state
        // leaves everything untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default: null strings, false flags,
                // status 0 and a color int of 0, which is fully transparent. As a result, the
                // false-branch drawables and GONE are chosen below.
                if (examSituation != null) {
                    // read examSituation.finishStatusColor
                    examSituationFinishStatusColor = examSituation.getFinishStatusColor();
                    // read examSituation.startDateString
                    examSituationGetStartDateString = examSituation.getStartDateString();
                    // read examSituation.isActive()
                    examSituationIsActive = examSituation.isActive();
                    // read examSituation.statusReleased()
                    examSituationStatusReleased = examSituation.statusReleased();
                    // read examSituation.assignmentStatus
                    examSituationStatus = examSituation.getAssignmentStatus();
                    // read examSituation.isFinish()
                    examSituationIsFinish = examSituation.isFinish();
                    // read examSituation.endDateString
                    examSituationGetEndDateString = examSituation.getEndDateString();
                    // read examSituation.assignmentStatusValue
                    examSituationGetAssignmentStatusValue = examSituation.getAssignmentStatusValue();
                    // read examSituation.name
                    examSituationGetName = examSituation.getName();
                    // read examSituation.completionRateDes
                    examSituationGetCompletionRateDes = examSituation.getCompletionRateDes();
                    // read examSituation.courseNameString
                    examSituationGetCourseNameString = examSituation.getCourseNameString();
                }
            // Bits 0x4 and 0x8 record the isActive branch, 0x40 and 0x80 the statusReleased
            // branch, and 0x10 and 0x20 the isFinish branch. They are set only in the local copy
            // and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(examSituationIsActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(examSituationStatusReleased) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(examSituationIsFinish) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read examSituation.isActive() ? @drawable/round_border_active : @drawable/round_border_normal
                stateTvBackground = examSituationIsActive ? getDrawableFromResource(stateTv, R.drawable.round_border_active) : getDrawableFromResource(stateTv, R.drawable.round_border_normal);
                // read examSituation.statusReleased() ? View.VISIBLE : View.GONE
                examSituationStatusReleasedViewVISIBLEViewGONE = examSituationStatusReleased ? View.VISIBLE : View.GONE;
                // read examSituation.assignmentStatus == 13
                examSituationStatus13 = examSituationStatus == 13;
                // read examSituation.isFinish() ?
                // @drawable/round_border_active : @drawable/round_border_unfinished
                finishStateTvBackground = examSituationIsFinish ? getDrawableFromResource(finishStateTv, R.drawable.round_border_active) : getDrawableFromResource(finishStateTv, R.drawable.round_border_unfinished);
            // Example: assignmentStatus 13 sets 0x200 and picks colorPrimary for the state text,
            // while 12 sets 0x100 and picks secondary_text.
            if((dirtyFlags & 0x3L) != 0) {
                if(examSituationStatus13) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read examSituation.assignmentStatus == 13 ?
                // @color/colorPrimary : @color/secondary_text
                stateTvTextColor = examSituationStatus13 ? getColorFromResource(stateTv, R.color.colorPrimary) : getColorFromResource(stateTv, R.color.secondary_text);
        }
        // All view writes share this one guard, so a pass without bit 0x1 or 0x2 applies nothing
        // and the views keep their previous values.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.detailTrueTv, examSituationGetCourseNameString);
            TextViewBindingAdapter.setText(this.endDateTv, examSituationGetEndDateString);
            ViewBindingAdapter.setBackground(this.finishStateTv, finishStateTvBackground);
            TextViewBindingAdapter.setText(this.finishStateTv, examSituationGetCompletionRateDes);
            // The getter's value goes straight to setTextColor as a color int, not as a resource
            // id.
            this.finishStateTv.setTextColor(examSituationFinishStatusColor);
            // Only the completion label depends on statusReleased(). GONE also removes its space
            // from the layout.
            this.finishStateTv.setVisibility(examSituationStatusReleasedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.startDateTv, examSituationGetStartDateString);
            TextViewBindingAdapter.setText(this.stateTv, examSituationGetAssignmentStatusValue);
            // The state label's text color follows status 13, while its background follows
            // isActive(). The two are chosen by separate conditions.
            this.stateTv.setTextColor(stateTvTextColor);
            ViewBindingAdapter.setBackground(this.stateTv, stateTvBackground);
            TextViewBindingAdapter.setText(this.titleTv, examSituationGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
