package app.delegate

/** A kind of row holder; implemented as a marker by the holder types. */
interface HolderType
