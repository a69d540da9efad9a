/*
 * Click listener holding a ServerRedPacketAdapter and one RedPacket. Each click calls the
 * adapter's method ending in lambda$1 with that packet and the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacket;

final class ServerRedPacketAdapterPacketClickListener implements View.OnClickListener {

    private final Object adapter;
    /**
     * Cast to RedPacket on every click rather than at construction, so a wrong object is only
     * caught when the view is tapped.
     */
    private final Object redPacket;

    private final void invoke(View view) {
        ((ServerRedPacketAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_ServerRedPacketAdapter_lambda$1((RedPacket) this.redPacket, view);
    }

    public ServerRedPacketAdapterPacketClickListener(Object adapter, Object redPacket) {
        this.adapter = adapter;
        this.redPacket = redPacket;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
