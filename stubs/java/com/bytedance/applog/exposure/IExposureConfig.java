// Stand-in for bytedance applog's IExposureConfig (the SDK is not served): the marker type of the
// exposure observation configs. It has no members that the app uses.
package com.bytedance.applog.exposure;

public interface IExposureConfig {
}
