/*
 * Four view ids as compile-time constants, copied into every class that reads them.
 */
package app.resources3;

// Resource ids.
@SuppressWarnings("unchecked")
public final class ViewRes {
    public static final int idFirst = 2131296477;

    public static final int idSecond = 2131297091;

    public static final int idThird = 2131297095;

    public static final int idFourth = 2131297503;
}
