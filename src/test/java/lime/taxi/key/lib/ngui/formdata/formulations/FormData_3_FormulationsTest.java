/*
 * Checks every member of the FormData_3_Formulations object against the resource it should name.
 * Each id's entry name must be frm_form_data_3_ followed by the expected suffix, and its string
 * must be non-empty. The cases table pairs each call's result with its suffix, so one loop checks
 * all thirteen.
 */
package lime.taxi.key.lib.ngui.formdata.formulations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormData_3_FormulationsTest {
    @Test
    public void eachCallGivesItsOwnString() {
        FormData_3_Formulations form = FormData_3_Formulations.INSTANCE;
        Object[][] cases = {
                {form.searchingBottomSheetHead(), "state_searching_bottom_sheet_head"},
                {form.checkTripTitle(), "checktrip_title"},
                {form.predvarBookedBottomDescr(), "state_predvarbooked_bottom_descr"},
                {form.predvarBookedBottomSheetHead(), "state_predvarbooked_bottom_sheet_head"},
                {form.predvarBookedActiveOrdersHint(), "state_predvarbooked_bottom_active_orders_hint"},
                {form.checkTripCostCaption(), "checktrip_costcaption"},
                {form.searchingAutoDescr(), "state_searching_auto_descr"},
                {form.foundAutoDescr(), "state_foundauto_descr"},
                {form.searchingAutoDescrSpeedSearch(), "state_searching_auto_descr_speed_search"},
                {form.foundAutoWaitingTimeInfo(), "state_foundauto_waiting_timeinfo"},
                {form.autoArrivedDescr(), "state_autoarrived_descr"},
                {form.autoArrivingTime(), "state_autoarriving_time"},
                {form.autoArrivingTimeNow(), "state_autoarriving_timenow"},
        };
        // These are the resources of the application Robolectric built, which hold this form's
        // strings.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Object[] c : cases) {
            // Unboxing throws NullPointerException if a member returns null, so a member left at
            // the FormDataFormulations default fails here.
            int id = (Integer) c[0];
            // For example, checkTripTitle() must resolve to an entry named
            // frm_form_data_3_checktrip_title.
            assertEquals("frm_form_data_3_" + c[1], resources.getResourceEntryName(id));
            assertFalse(resources.getString(id).isEmpty());
        }
    }
}
