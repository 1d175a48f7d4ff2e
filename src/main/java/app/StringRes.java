/*
 * String ids copied from R.string for photo capture and album choice, permission prompts and
 * failures, picture reading errors and the no-network messages.
 */
package app;

import com.zenmenix.android.R;

/**
 * String ids of the shared texts, under the names the code uses.
 */
public final class StringRes {
    public static final int take_photo = R.string.take_photo;
    public static final int choose_from_album = R.string.choose_from_album;
    public static final int permission_camera = R.string.permission_camera;
    public static final int permission_read_storage = R.string.permission_read_storage;
    public static final int permission_denied_tip = R.string.permission_denied_tip;
    public static final int permission_denied_no_prompt_tip = R.string.permission_denied_no_prompt_tip;
    public static final int camera_permission_failed = R.string.camera_permission_failed;
    public static final int storage_permission_failed = R.string.storage_permission_failed;
    public static final int read_picture_failed = R.string.read_picture_failed;
    /**
     * lib_status_no_network, NETWORK_UNAVAILABLE, noNetwork and networkError all read one string,
     * so editing that text changes all four. lib_toast_no_network is a separate string.
     */
    public static final int lib_status_no_network = R.string.lib_status_no_network;
    public static final int NETWORK_UNAVAILABLE = R.string.lib_status_no_network;
    public static final int noNetwork = R.string.lib_status_no_network;
    public static final int networkError = R.string.lib_status_no_network;
    public static final int lib_toast_no_network = R.string.lib_toast_no_network;
}
