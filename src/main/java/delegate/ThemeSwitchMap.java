package delegate;

/** Marker for read-only collection types. */
public interface ThemeSwitchMap {
}
