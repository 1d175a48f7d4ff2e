package topic;

/**
 * Binding variable ids of the topic page's layouts.
 */
public final class TopicIds {
    public static final int all = 0;
    public static final int fragment = 1;
    public static final int viewModel = 2;
}
