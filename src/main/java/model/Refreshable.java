package model;

/**
 * A countdown widget that redraws itself from its config.
 */
public interface Refreshable {
    void refresh();
}
