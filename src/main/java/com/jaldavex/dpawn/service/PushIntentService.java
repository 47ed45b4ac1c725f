/*
 * Receives callbacks from the igexin push SDK and turns them into MAIN_HOME_REFRESH broadcasts for
 * MainActivity. A pass-through message is decoded and either marked not to be broadcast onward or
 * parsed into a TransmitMessageModel that rides on the intent. A notification arrival or click
 * sends a bare refresh, and a click first opens MainActivity on its home tab. The other callbacks
 * are empty.
 */
package com.jaldavex.dpawn.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jaldavex.dpawn.activity.MainActivity;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 */


public class PushIntentService extends GTIntentService {

    public PushIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

        // new String(byte[]) decodes with the platform default charset.
        String payload = new String(gtTransmitMessage.getPayload());
        LogUtils.e(payload);
        Intent intent = new Intent();
        try {
            // Any payload that contains "Transmit" anywhere gets shouldBroad false and no model.
            // All others are parsed as TransmitMessageModel JSON.
            if (payload.contains("Transmit")) {
                intent.putExtra("shouldBroad", false);
            } else {
                // shouldBroad is set before parsing, so if parseObject throws, the broadcast still
                // goes out with shouldBroad true and no model extra.
                intent.putExtra("shouldBroad", true);
                TransmitMessageModel transmitMessage = JSON.parseObject(payload, TransmitMessageModel.class);
                intent.putExtra("model", transmitMessage);
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        // The broadcast is sent in every case, even after a caught exception.
        intent.setAction(MainActivity.MAIN_HOME_REFRESH);
        sendBroadcast(intent);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean onLineState) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.e("onNotificationMessageArrived:----------" + gtNotificationMessage.toString());
        // An arrival only asks for a refresh, and this intent carries no extras.
        Intent intent = new Intent(MainActivity.MAIN_HOME_REFRESH);
        context.sendBroadcast(intent);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.e("onNotificationMessageClicked:----------" + gtNotificationMessage.toString());
        // Opens MainActivity on the "首页" tab, then asks it to refresh. The context is not an
        // activity, so the start needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(MainActivity.getMainActivityIntentByIndex(context, MainActivity.TAG_PAGE_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Intent intent = new Intent(MainActivity.MAIN_HOME_REFRESH);
        context.sendBroadcast(intent);
    }
}
