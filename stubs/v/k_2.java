/*
 * Stand-in for outside library code that no registry reached here serves: a small working
 * replacement written from NotificationHelper's calls, handing on to Android's
 * Notification.Builder and Notification.BigTextStyle.
 */
package v;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public final class k_2 {
    /** A notification's builder. */
    public static class e_2 {
        private final Notification.Builder builder;

        public e_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public void catch_(PendingIntent contentIntent) {
            builder.setContentIntent(contentIntent);
        }

        public void switch_(int smallIcon) {
            builder.setSmallIcon(smallIcon);
        }

        public void break_(int color) {
            builder.setColor(color);
        }

        public void private_(long when) {
            builder.setWhen(when);
        }

        public void const_(CharSequence title) {
            builder.setContentTitle(title);
        }

        @SuppressWarnings("deprecation")
        public void throws_(Uri sound) {
            builder.setSound(sound);
        }

        public void class_(CharSequence text) {
            builder.setContentText(text);
        }

        public void default_(c_2 style) {
            builder.setStyle(style.style);
        }

        public Notification new_() {
            return builder.build();
        }
    }

    /** The big-text style. */
    public static class c_2 {
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public c_2 break_(CharSequence bigText) {
            style.bigText(bigText);
            return this;
        }
    }
}
