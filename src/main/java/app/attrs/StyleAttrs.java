package app.attrs;

// Attribute resource ids and their indices in that array.
public final class StyleAttrs {
    /**
     * Each index constant below must stay equal to its attribute's position in this array.
     */
    public static final int[] attrs = new int[]{2130968929, 2130968930, 2130968931};

    public static final int indexFirst = 0;
    public static final int indexSecond = 1;
    public static final int indexThird = 2;
}
