/*
 * Two fixed text style identifiers, for titles and body text.
 */
package app.ids.theme;

public final class TextStyleIds {
    public static final int TITLE_STYLE = 2131297498;
    public static final int BODY_STYLE = 2131297612;
}
