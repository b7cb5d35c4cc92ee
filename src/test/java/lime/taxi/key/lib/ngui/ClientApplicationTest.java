/*
 * Checks that Robolectric's start of the application runs ClientApplication.onCreate.
 * getInstance() must return that same Application, and four notification channels must exist with
 * their importance levels and the chat channel's own sound. The test also checks that frmRedirect
 * can be created and started.
 */
package lime.taxi.key.lib.ngui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lime.taxi.key.id191.R;

@RunWith(RobolectricTestRunner.class)
public class ClientApplicationTest {
    @Test
    public void startKeepsInstanceCreatesChannelsAndOpensRedirect() {
        ClientApplication app = ClientApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(4, manager.getNotificationChannels().size());
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("limetaxi_notification_channel_id191").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("limetaxi_notification_channel_hightid191").getImportance());
        NotificationChannel chat = manager.getNotificationChannel("limetaxi_notification_channel_chat_messagesid191");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, chat.getImportance());
        // The chat sound is a raw resource addressed by package name and resource id through an
        // android.resource URI.
        assertEquals(Uri.parse("android.resource://lime.taxi.key.id191/" + R.raw.chat_message_sound), chat.getSound());
        // The default channel's id comes from a string resource rather than a literal, so it is
        // looked up the same way here.
        String defaultId = app.getString(R.string.default_notification_channel_id);
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel(defaultId).getImportance());

        // setup() drives create, start and resume, so this fails if frmRedirect throws during
        // launch.
        assertNotNull(Robolectric.buildActivity(frmRedirect.class).setup().get());
    }
}
