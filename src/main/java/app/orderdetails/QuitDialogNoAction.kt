package app.orderdetails

/**
 * The "no" answer of the leave-without-saving dialog: the user stays on the order, so nothing is
 * done beyond the dialog closing.
 */
internal object QuitDialogNoAction : () -> Unit {
    override fun invoke() {}
}
