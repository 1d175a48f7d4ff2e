package app.delegate

/** A kind of list delegate; implemented as a marker by the delegate types. */
interface DelegateType
