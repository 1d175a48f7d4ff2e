package main.bus;

/**
 * View ids of the main page layouts that the bindings look up by id.
 */
public final class ViewIds {
    public static final int fragmentContainer = R.id.fragment_container;

    public static final int spacer_view = fragmentContainer;
}
