/*
 * Broadcast receiver whose onReceive ignores every intent it receives.
 */
package com.elrarix.image.xiaowu.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络广播接收器
 */
public class NetWorkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
