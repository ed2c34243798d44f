/*
 * Manages the room tag (subject) picker on the live-prepare page. onCreate builds the subject
 * component, reports its clicks, copies each non-null selected subject into
 * LivePrepareBizContext.roomTag, and shows or hides it by the "label" visibility entry. The
 * displayed subject can then be set from three places: the first tag of an AnchorPredictEvent, the
 * first tag of the apply-room info when onLivePrepare runs, and a reset to an empty subject when
 * an AnchorTagInitEvent reports success. Those three paths only call setSubject on the component;
 * roomTag is written only from the selection listener.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.AnchorPredictEvent;
import com.tencent.ilive.pages.liveprepare.events.AnchorTagInitEvent;
import com.tencent.ilive.subjectcomponent_interface.OnClickViewListener;
import com.tencent.ilive.subjectcomponent_interface.OnSubjectChangedListener;
import com.tencent.ilive.subjectcomponent_interface.SubjectComponent;
import com.tencent.ilive.subjectcomponent_interface.model.SubjectBean;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomTag;

import java.util.List;

/**
 * 选择标签
 */

public class SubjectModule extends LivePrepareBaseModule {

    private static final String TAG = "SubjectModule";

    private SubjectComponent mSubjectComponent;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mSubjectComponent = (SubjectComponent) getComponentFactory().getComponent(SubjectComponent.class)
                .setRootView(getRootView().findViewById(R.id.subject_slot))
                .build();

        // Clicks only log and send a report; the choice itself arrives through the subject-changed
        // listener below.
        mSubjectComponent.setOnClickListener(new OnClickViewListener() {
            @Override
            public void onClickView() {
                getLog().i(TAG, "click select subject");
                clickDataReport();
            }
        });
        mSubjectComponent.setOnSubjectChangedListener(new OnSubjectChangedListener() {
            @Override
            public void OnSubjectChanged(SubjectBean subjectbean) {
                // A null bean is ignored, so the roomTag chosen earlier stays in the biz context.
                if (subjectbean == null) {
                    return;
                }
                ((LivePrepareBizContext)getBizLogicContext()).roomTag = subjectbean.subject;
            }
        });

        // Visibility follows the "label" entry of VisibilityConfig, the same key the click report
        // uses as its module name.
        mSubjectComponent.setVisibility(VisibilityConfig.isNeedShow("label"));
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        // Shows the first predicted room tag. A null event, component or notice item, or a null or
        // empty tag list, leaves the display unchanged. For example, roomTags [A, B] shows A.
        getEvent().observe(AnchorPredictEvent.class, new Observer<AnchorPredictEvent>() {
            @Override
            public void onChanged(@Nullable AnchorPredictEvent event) {
                if (event == null || mSubjectComponent == null || event.getNoticeItem() == null) {
                    return;
                }
                // Predicted tags take their text from stringText, while the apply-room tags in
                // onLivePrepare use text.
                List<LiveApplyRoomTag> tags = event.getNoticeItem().roomTags;
                if (tags != null && tags.size() > 0) {
                    SubjectBean bean = new SubjectBean();
                    bean.subject = tags.get(0).stringText;
                    mSubjectComponent.setSubject(bean);  //设置主题
                }
            }
        });
    }

    @Override
    public void onLivePrepare() {
        super.onLivePrepare();
        // Each link of the chain is checked, so a missing service, room info or tag list, or an
        // empty one, just skips the prefill. Otherwise the first tag's text is shown.
        if (startLiveService != null && startLiveService.getLiveApplyRoomInfo() != null
                && startLiveService.getLiveApplyRoomInfo().tags != null
                && startLiveService.getLiveApplyRoomInfo().tags.size() > 0) {
            SubjectBean bean = new SubjectBean();
            bean.subject = startLiveService.getLiveApplyRoomInfo().tags.get(0).text;
            mSubjectComponent.setSubject(bean);  //设置主题
        }
        // The tag-init observer is registered only when onLivePrepare runs, not in
        // onInitComponentEvent.
        listenAnchorTagInitEvent();
    }

    private void listenAnchorTagInitEvent() {
        getEvent().observe(AnchorTagInitEvent.class, new Observer<AnchorTagInitEvent>() {
            @Override
            public void onChanged(@Nullable AnchorTagInitEvent event) {
                // On a successful tag init, the shown subject is cleared to an empty string.
                // roomTag in the biz context is not touched here.
                if (event.isTagInitSuccess) {
                    getLog().i(TAG, "listenAnchorTagInit onChanged " + event.isTagInitSuccess);
                    SubjectBean bean = new SubjectBean();
                    bean.subject = "";
                    mSubjectComponent.setSubject(bean);  //设置主题
                }
            }
        });
    }

    /**
     * Sends one click report through the live engine's data-report service, tagged with page
     * "setting_page", module "label" and action "click".
     */
    private void clickDataReport() {
        DataReportInterface dataReportInterface = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
        sendDataReport(dataReportInterface.newTask()
                .setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("label").setModuleDesc("频道（分类）")
                .setActType("click").setActTypeDesc("点击频道选择"));
    }
}
