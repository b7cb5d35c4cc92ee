/*
 * Supplies Android string resource IDs for trip-state texts (searching, found car, arriving,
 * arrived, pre-booked) and for the trip check screen. It does this by overriding
 * FormDataFormulations so that each hook returns a fixed R.string ID.
 */
package lime.taxi.key.lib.ngui.formdata.formulations

import lime.taxi.key.id191.R

/**
 * As an object it is a single stateless instance, and every override here returns a non-null ID
 * even though each signature allows null.
 */
object FormData_3_Formulations : FormDataFormulations() {


    override fun searchingBottomSheetHead(): Int? = R.string.frm_form_data_3_state_searching_bottom_sheet_head

    override fun checkTripTitle(): Int? = R.string.frm_form_data_3_checktrip_title


    override fun predvarBookedBottomDescr(): Int? = R.string.frm_form_data_3_state_predvarbooked_bottom_descr

    override fun predvarBookedBottomSheetHead(): Int? = R.string.frm_form_data_3_state_predvarbooked_bottom_sheet_head

    override fun predvarBookedActiveOrdersHint(): Int? = R.string.frm_form_data_3_state_predvarbooked_bottom_active_orders_hint

    override fun checkTripCostCaption(): Int? = R.string.frm_form_data_3_checktrip_costcaption

    override fun searchingAutoDescr(): Int? = R.string.frm_form_data_3_state_searching_auto_descr

    override fun foundAutoDescr(): Int? = R.string.frm_form_data_3_state_foundauto_descr

    /**
     * The speed-search wording has its own resource, separate from searchingAutoDescr.
     */
    override fun searchingAutoDescrSpeedSearch(): Int? = R.string.frm_form_data_3_state_searching_auto_descr_speed_search
    override fun foundAutoWaitingTimeInfo(): Int? = R.string.frm_form_data_3_state_foundauto_waiting_timeinfo

    override fun autoArrivedDescr(): Int? = R.string.frm_form_data_3_state_autoarrived_descr

    override fun autoArrivingTime(): Int? = R.string.frm_form_data_3_state_autoarriving_time

    /**
     * This is a separate resource from autoArrivingTime.
     */
    override fun autoArrivingTimeNow(): Int? = R.string.frm_form_data_3_state_autoarriving_timenow

}
