/*
 * Subclasses override only the wording their form has, and FormData_3_Formulations, for instance,
 * overrides all thirteen members. Any member left alone returns null, so callers must check before
 * resolving a string.
 */
package lime.taxi.key.lib.ngui.formdata.formulations

/**
 * The forms' wording: each member gives the id of a string, or null where a form has no wording of
 * its own.
 */
abstract class FormDataFormulations {
    /**
     * Int? reaches Java callers as a nullable java.lang.Integer.
     */
    open fun searchingBottomSheetHead(): Int? = null
    open fun checkTripTitle(): Int? = null
    open fun predvarBookedBottomDescr(): Int? = null
    open fun predvarBookedBottomSheetHead(): Int? = null
    open fun predvarBookedActiveOrdersHint(): Int? = null
    open fun checkTripCostCaption(): Int? = null
    open fun searchingAutoDescr(): Int? = null
    open fun foundAutoDescr(): Int? = null
    open fun searchingAutoDescrSpeedSearch(): Int? = null
    open fun foundAutoWaitingTimeInfo(): Int? = null
    open fun autoArrivedDescr(): Int? = null
    open fun autoArrivingTime(): Int? = null
    open fun autoArrivingTimeNow(): Int? = null
}
