package app.http;

import pp.f_2;

/**
 * Adds no members of its own, so callers can pass SDK callbacks wherever f_2 is expected.
 */
public interface HttpCallback extends f_2 {
}
