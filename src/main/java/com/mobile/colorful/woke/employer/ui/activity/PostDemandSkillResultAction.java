/*
 * Routes each ApiResult to a method on a PostDemandActivity$1 object, adding an int index, a
 * ListView and a SkillInfo fixed when the action was created.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.widget.ListView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.mobile.colorful.woke.employer.entity.SkillInfo;

import rx.functions.Action1;

final class PostDemandSkillResultAction implements Action1 {
    /**
     * Passed through unchanged, so 2 reaches the handler as 2; no range check is made here.
     */
    private final int index;
    private final Object owner;
    private final Object listView;
    private final Object skillInfo;

    private void invoke(Object object) {
        // Anything other than an ApiResult throws ClassCastException here, before dispatch.
        object = (ApiResult)object;
        ((PostDemandActivity$1)this.owner)._lambda$_com_mobile_colorful_woke_employer_ui_activity_PostDemandActivity$1_lambda$6(this.index, (ListView)this.listView, (SkillInfo)this.skillInfo, (ApiResult)object);
    }

    public PostDemandSkillResultAction(int index, Object owner, Object listView, Object skillInfo) {
        this.index = index;
        this.owner = owner;
        this.listView = listView;
        this.skillInfo = skillInfo;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
