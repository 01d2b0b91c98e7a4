/*
 * Handles one broadcast at a time: filters by command, parses the payload into a Push, makes sure
 * the notification channel exists, then posts a notification whose tap intent starts ActStart.
 */
package com.daltetia.zj;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltetia.zj.act.ActStart;
import com.daltetia.zj.view.Push;
import com.igexin.sdk.PushConsts;

/** The Getui message broadcast: the payload's msg_android is shown as a notification that opens the app. */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other command code end here.
		if (intent.getIntExtra(PushConsts.CMD_ACTION, 0) != PushConsts.GET_MSG_DATA) {
			return;
		}
		// The bytes are decoded with the platform default charset before Push.getData parses them.
		Push push = Push.getData(new String(intent.getByteArrayExtra("payload")));
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists does nothing, so repeating this per message keeps
		// the one "push" channel; NotificationChannel needs API 26.
		manager.createNotificationChannel(new NotificationChannel("push", context.getString(R.string.app_name),
				NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, ActStart.class),
				PendingIntent.FLAG_IMMUTABLE);
		// The id is the current time in milliseconds cast to int, so messages arriving in
		// different milliseconds get separate notifications instead of replacing one another.
		manager.notify((int) System.currentTimeMillis(), new Notification.Builder(context, "push")
				.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(context.getString(R.string.app_name))
				.setContentText(push.getMsg_android()).setContentIntent(open).setAutoCancel(true).build());
	}
}
