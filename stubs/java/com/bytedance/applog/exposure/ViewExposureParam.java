// Stand-in for bytedance applog's ViewExposureParam (the SDK is not served): the parameter handed to
// an exposure callback. No member of it is used by the app.
package com.bytedance.applog.exposure;

public class ViewExposureParam {
}
