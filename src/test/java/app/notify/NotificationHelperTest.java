/*
 * Robolectric tests that post, cancel and tap notifications through NotificationHelper and read
 * them back from the shadow NotificationManager. Each notification's id is its order reference's
 * hashCode, and its content intent opens frmRedirect with the order and flags as extras. Chat
 * messages go to the chat channel. Priority notifications pick the high or low channel from their
 * boolean and carry no chat flag.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import lime.taxi.key.id191.R;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.frmRedirect;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    /**
     * The initializer runs once per test and relies on the application already being set up, since
     * getInstance() stays null until onCreate.
     */
    private final ShadowNotificationManager manager =
            shadowOf(ClientApplication.getInstance().getSystemService(NotificationManager.class));

    /**
     * Reads back the Intent wrapped in the PendingIntent that a tap would fire, without sending
     * it.
     */
    private static Intent savedIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void showNotificationPostsEachOrderOnTheChatChannel() {
        NotificationHelper.showNotification("order-1", "Driver: I am here");
        NotificationHelper.showNotification("order-2", "Driver: on my way");
        // Two different order ids give two separate notifications rather than one replacing the
        // other.
        assertEquals(2, manager.size());

        // The order reference's hashCode is the notification id, so lookups and cancelNotification
        // address the same entry.
        Notification notification = manager.getNotification("order-1".hashCode());
        assertEquals("limetaxi_notification_channel_chat_messagesid191", notification.getChannelId());
        assertEquals(ClientApplication.getInstance().getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Driver: I am here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Driver: I am here", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        Intent intent = savedIntent(notification);
        assertEquals(frmRedirect.class.getName(), intent.getComponent().getClassName());
        // These three extras travel to frmRedirect when the notification is tapped.
        assertEquals("order-1", intent.getStringExtra("param_orderRefId"));
        assertTrue(intent.getBooleanExtra("param_need_show_current_order", false));
        assertTrue(intent.getBooleanExtra("param_need_open_chat_messages", false));
    }

    @Test
    public void cancelNotificationRemovesThatOrderAlone() {
        NotificationHelper.showNotification("order-1", "first");
        NotificationHelper.showNotification("order-2", "second");
        NotificationHelper.cancelNotification("order-1");
        assertNull(manager.getNotification("order-1".hashCode()));
        assertEquals("second", manager.getNotification("order-2".hashCode()).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void priorityNotificationChoosesChannelWithoutChatExtra() {
        // The boolean picks the channel: true gives the high-importance channel, false the low
        // one.
        Notification high = NotificationHelper.buildPriorityNotification("Car found", "order-3", 3, true);
        Notification low = NotificationHelper.buildPriorityNotification("Order booked", "order-4", 4, false);
        assertEquals("limetaxi_notification_channel_hightid191", high.getChannelId());
        assertEquals("limetaxi_notification_channel_id191", low.getChannelId());
        Intent intent = savedIntent(high);
        assertEquals("order-3", intent.getStringExtra("param_orderRefId"));
        // Priority notifications carry the order reference but no chat flag, unlike
        // showNotification.
        assertFalse(intent.hasExtra("param_need_open_chat_messages"));
    }

    @Test
    public void tapStartsRedirectWithTheOrder() throws Exception {
        NotificationHelper.showNotification("order-5", "Tap me");
        // Sending the content intent acts as a tap, and Robolectric records the resulting activity
        // start on the application's shadow.
        manager.getNotification("order-5".hashCode()).contentIntent.send();
        Intent started = shadowOf(ClientApplication.getInstance()).getNextStartedActivity();
        assertEquals(frmRedirect.class.getName(), started.getComponent().getClassName());
        assertEquals("order-5", started.getStringExtra("param_orderRefId"));
        assertTrue(started.getBooleanExtra("param_need_open_chat_messages", false));
    }
}
