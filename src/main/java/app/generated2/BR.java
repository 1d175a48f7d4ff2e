/*
 * Names the binding variable ids of the FM component's layouts. The values run from 0 to 16 with
 * one id per name and none shared, so each name selects exactly one variable.
 */
package app.generated2;

/**
 * Binding variable ids of the FM component's layouts; 0 stands for all properties.
 */
public class BR {
    public static final int _all = 0;
    public static final int audioCommonInfo = 1;
    public static final int column = 2;
    public static final int columnProgram = 3;
    public static final int data = 4;
    public static final int detail = 5;
    public static final int dialog = 6;
    public static final int fragment = 7;
    public static final int hostFragment = 8;
    public static final int model = 9;
    public static final int playerState = 10;
    public static final int program = 11;
    public static final int status = 12;
    public static final int text = 13;
    public static final int theme = 14;
    public static final int title = 15;
    public static final int viewModel = 16;
}
