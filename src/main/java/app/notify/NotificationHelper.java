/*
 * Builds and posts Android notifications for taxi orders, and registers the channels they go into.
 * On Android 8.0 and later, createNotificationChannels has to run before anything is posted,
 * because buildNotification targets the chat-messages channel and buildPriorityNotification
 * targets the general or high-priority channel by literal id, and the system does not display a
 * notification whose channel was never created. showNotification and cancelNotification both take
 * their id from the order reference's hashCode, so a cancel removes exactly what a show posted for
 * that order. Context comes from either the ClientApplication instance or a caller-supplied one.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.frmRedirect;
import lime.taxi.key.id191.R;

public abstract class NotificationHelper {
    private static Uri getSoundUri() {
        // Built from the package name and the raw resource id; both the chat channel and the chat
        // notification builder use it so they play the same sound.
        return Uri.parse("android.resource://lime.taxi.key.id191/" + R.raw.chat_message_sound);
    }

    private static void createDefaultChannel(Context context) {
        // Channels exist only from API 26, so on older versions this does nothing and sound and
        // priority come from the notification builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Unlike the other channels, the id here comes from a string resource rather than a
            // literal.
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.default_notification_channel_id), context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(context.getString(R.string.default_notification_channel_description));
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private static NotificationManager getNotificationManager() {
        Context context = ClientApplication.getInstance();
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static final Integer notificationId = 1001;
    public static void cancelNotification(String orderRefId) {
        // Must yield the same id as showNotification; a null orderRefId throws
        // NullPointerException, and two references with equal hashCode share one id.
        int requestCode = orderRefId.hashCode();
        NotificationManager notificationManager = getNotificationManager();
        notificationManager.cancel(requestCode);
    }

    // The notification id is derived from the order reference so each order has one notification
    public static void showNotification(String orderRefId, String message) {
        int uniqueId = orderRefId.hashCode();
        // The hash doubles as the PendingIntent request code, so each order gets its own
        // PendingIntent instead of FLAG_UPDATE_CURRENT overwriting another order's extras.
        Notification notification = buildNotification(message, orderRefId, uniqueId);
        NotificationManager notificationManager = getNotificationManager();
        notificationManager.notify(uniqueId, notification);
    }

    private static void createChatMessagesChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH makes messages appear as heads-up; once a channel exists the app
            // cannot change its importance or sound, only the user can.
            NotificationChannel notificationChannel = new NotificationChannel("limetaxi_notification_channel_chat_messagesid191", context.getString(R.string.chat_messages_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getString(R.string.chat_messages_notification_channel_description));

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // On Android 8.0 and later the channel's sound is the one played; the builder's
            // setSound is ignored there.
            notificationChannel.setSound(getSoundUri(), audioAttributes);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static Notification buildNotification(String message, String orderRefId, int requestCode) {
        Context context = ClientApplication.getInstance();
        Intent intent = new Intent(context, frmRedirect.class);
        intent.putExtra("param_orderRefId", orderRefId);
        intent.putExtra("param_need_show_current_order", true);
        intent.putExtra("param_need_open_chat_messages", true);
        // MAIN with LAUNCHER and SINGLE_TOP means that if frmRedirect is already on top it
        // receives the intent through onNewIntent rather than a new instance being started.
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_UPDATE_CURRENT swaps in the new extras when a PendingIntent with this request code
        // already exists; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, flags);

        // This literal must equal the id registered in createChatMessagesChannel, or nothing shows
        // on Android 8.0 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "limetaxi_notification_channel_chat_messagesid191");
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(context.getResources().getColor(R.color.notification_color));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(context.getString(R.string.app_name));
        // Only takes effect below Android 8.0, where there are no channels.
        builder.setSound(getSoundUri());
        builder.setContentText(message);

        // BigTextStyle lets a long message expand past the single collapsed line that
        // setContentText shows.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .bigText(message);
        builder.setStyle(bigTextStyle);
        return builder.build();
    }

    private static void createGeneralChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("limetaxi_notification_channel_id191", context.getString(R.string.low_priority_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(context.getString(R.string.low_priority_notification_channel_description));
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    /**
     * Same intent as buildNotification but without the open-chat extra and without a sound, with
     * the channel chosen by highPriority.
     */
    public static Notification buildPriorityNotification(String message, String orderRefId, int requestCode, boolean highPriority) {
        Context context = ClientApplication.getInstance();
        Intent intent = new Intent(context, frmRedirect.class);
        intent.putExtra("param_orderRefId", orderRefId);
        intent.putExtra("param_need_show_current_order", true);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, flags);

        // These ids must match those registered in createHighPriorityChannel and
        // createGeneralChannel respectively.
        String channelId = highPriority ? "limetaxi_notification_channel_hightid191" : "limetaxi_notification_channel_id191";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(context.getResources().getColor(R.color.notification_color));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .bigText(message);
        builder.setStyle(bigTextStyle);
        return builder.build();
    }

    private static void createHighPriorityChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("limetaxi_notification_channel_hightid191", context.getString(R.string.high_priority_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getString(R.string.high_priority_notification_channel_description));
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Re-creating a channel with an existing id only updates its name and description, so this can
     * run on every start without resetting user settings.
     */
    public static void createNotificationChannels(Context context) {
        createGeneralChannel(context);
        createHighPriorityChannel(context);
        createChatMessagesChannel(context);
        createDefaultChannel(context);
    }
}
