package app.http;

import okhttp3.Callback;

/**
 * Adds no members of its own, so callers can pass SDK callbacks wherever Callback is expected.
 */
public interface HttpCallback extends Callback {
}
