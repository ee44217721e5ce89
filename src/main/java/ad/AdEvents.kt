package ad

/** An ad of a slot has loaded, from the cache or not. */
class LoadEvent(val slotId: String, val adId: String, val fromCache: Boolean)

/** An ad of a slot is shown. */
class ShowEvent(val slotId: String, val adId: String, val firstLoad: Boolean)

/** The ad of a slot was closed. */
class CloseEvent(val slotId: String)
