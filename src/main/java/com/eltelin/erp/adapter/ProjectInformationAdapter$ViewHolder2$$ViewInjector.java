/*
 * Fills the ten view references of ProjectInformationAdapter.ViewHolder2 from an inflated child
 * row and clears them again. inject looks up each id in the row through the finder and casts the
 * result to the field's declared type. reset sets every field back to null. ButterKnife.inject in
 * the holder's constructor runs this code, so the ids here and the @InjectView annotations on the
 * holder must stay in step.
 */
package com.eltelin.erp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.SwipeMenuLayout;

/**
 * 使用ButterKnife帮助完成View中组件的映射
 */
public class ProjectInformationAdapter$ViewHolder2$$ViewInjector {
    /**
     * Every lookup is required, so a layout change must keep all ten ids. If the row lacks any of
     * them, the call fails with a message naming the missing field.
     */
    public static void inject(ButterKnife.Finder finder, ProjectInformationAdapter.ViewHolder2 target, Object source) {
        // There is no cast here because the review-type field is declared as a plain View, so any
        // widget type in the layout is accepted.
        target.itemProjectInformation2ReviewType = finder.findRequiredView(source, R.id.item_project_information2_review_type,
                "field 'itemProjectInformation2ReviewType'");
        target.itemProjectInformation2PhotoNum = (TextView) finder.findRequiredView(source, R.id.item_project_information2_photo_num,
                "field 'itemProjectInformation2PhotoNum'");
        target.itemProjectInformation2Title = (TextView) finder.findRequiredView(source, R.id.item_project_information2_title,
                "field 'itemProjectInformation2Title'");
        target.itemProjectInformation2Detail = (TextView) finder.findRequiredView(source, R.id.item_project_information2_detail,
                "field 'itemProjectInformation2Detail'");
        target.itemProjectInformation2PhotoJiahao = (ImageView) finder.findRequiredView(source, R.id.item_project_information2_photo_jiahao,
                "field 'itemProjectInformation2PhotoJiahao'");
        target.itemProjectInformation2PhotoLayout = (LinearLayout) finder.findRequiredView(source,
                R.id.item_project_information2_photo_layout, "field 'itemProjectInformation2PhotoLayout'");
        target.itemProjectBasedataInfo2Cancle = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info2_cancle,
                "field 'itemProjectBasedataInfo2Cancle'");
        target.itemProjectBasedataInfo2Sure = (LinearLayout) finder.findRequiredView(source, R.id.item_project_basedata_info2_sure,
                "field 'itemProjectBasedataInfo2Sure'");
        // Cast to SwipeMenuLayout, whose closeMenu the adapter calls after an approve or reject
        // tap.
        target.itemProjectBasedataInfo2Swipemenulayout = (SwipeMenuLayout) finder.findRequiredView(source,
                R.id.item_project_basedata_info2_swipemenulayout, "field 'itemProjectBasedataInfo2Swipemenulayout'");
        target.itemProjectInformation2Layout = (LinearLayout) finder.findRequiredView(source, R.id.item_project_information2_layout,
                "field 'itemProjectInformation2Layout'");
    }

    /**
     * Drops all ten references so the holder no longer keeps the row's views reachable.
     */
    public static void reset(ProjectInformationAdapter.ViewHolder2 target) {
        target.itemProjectInformation2ReviewType = null;
        target.itemProjectInformation2PhotoNum = null;
        target.itemProjectInformation2Title = null;
        target.itemProjectInformation2Detail = null;
        target.itemProjectInformation2PhotoJiahao = null;
        target.itemProjectInformation2PhotoLayout = null;
        target.itemProjectBasedataInfo2Cancle = null;
        target.itemProjectBasedataInfo2Sure = null;
        target.itemProjectBasedataInfo2Swipemenulayout = null;
        target.itemProjectInformation2Layout = null;
    }
}
