package device

import app.device.isGoogleMarket
import app.util.ChannelStore

/** Whether the app is the Google Play build, read from the channel store. */
fun isGoogleMarket(store: ChannelStore): Boolean = store.isGoogleMarket()

fun isHuawei(store: ChannelStore): Boolean = store.isHuawei()

fun isXiaomi(store: ChannelStore): Boolean = store.isXiaomi()

fun isHonor(store: ChannelStore): Boolean = store.isHonor()
