package lime.taxi.key.lib.ngui;

import android.app.Activity;

/** The launcher activity that a notification's tap opens. */
public class frmRedirect extends Activity {
}
