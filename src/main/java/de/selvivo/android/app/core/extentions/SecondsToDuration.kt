package de.selvivo.android.app.core.extentions

import java.util.Locale

/** A count of seconds as hours, minutes and seconds: 3725 gives "01:02:05". */
fun Int.secondsToDuration(): String =
    String.format(Locale.US, "%02d:%02d:%02d", this / 3600, this % 3600 / 60, this % 60)
