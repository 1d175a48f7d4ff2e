package app.focus;

/**
 * Follow-button colours: day and night, for a followed and a not-followed item.
 */
public final class FocusColors {
    public static final String activeStart = "#FFF0F1F3";
    public static final String activeEnd = "#FF2F2F2F";
    public static final String inactiveStart = "#FFE84A3A";
    public static final String inactiveEnd = "#FFB8392C";
}
