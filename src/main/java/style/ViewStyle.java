/*
 * Mutable bundle of public display settings for a view, covering progress range, colours, text,
 * stroke, spacing, icon, titles and list entries. Field initializers supply fixed defaults. The
 * constructor then fills the size fields by converting dp or sp values to pixels through
 * DensityUtils with the given context, so a Context is needed before any size is read. Callers
 * change fields directly. copyFrom overwrites every field of this instance from another one and
 * returns this, so calls can be chained.
 */
package style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewStyle {

    /**
     * 1,进度条模式
     */
    public int mode = 0;
    public float maxValue = 100f;
    public float minValue = 0;
    public float progress = 0;
    public boolean animated = false;
    public boolean indeterminate = false;
    public boolean clipped = false;


    /**
     * 2,通用属性
     */
    public Context context;
    public boolean visible = true;
    public int gravity = 0;
    public boolean enabled = true;

    public boolean selected = false;
    /**
     * Color.parseColor reads a six-digit "#RRGGBB" string as fully opaque, so these colour
     * defaults all carry an alpha of FF.
     */
    public int primaryColor = Color.parseColor("#FF4081");
    public int textColor = Color.parseColor("#FFFFFF");
    public int textSize;
    public View leftView = null;
    public View rightView = null;
    public int paddingStart;
    public int paddingEnd;
    public int trackColor = Color.parseColor("#D7D7D7");
    public int accentColor = Color.parseColor("#FF4081");
    public int hintColor = Color.parseColor("#676767");


    /**
     * Text
     */
    public boolean showText = true;

    /**
     * Stroke
     */
    public int strokeWidth = 5;
    public int strokeStyle = 1;

    public int marginStart;

    /**
     * Corner
     */
    public int cornerRadius;

    public boolean bold = false;
    public boolean italic = false;


    public Drawable icon = null;
    public int marginTop;
    public int iconTint = Color.parseColor("#FF4081");



    public String title = null;

    public String subtitle = null;

    /**
     * List
     */
    public CharSequence[] entries = null;
    public Typeface typeface = Typeface.DEFAULT;
    public int selectedColor = Color.parseColor("#FF4081");
    public int marginBottom;

    public Drawable background = null;

    public boolean ellipsize = false;
    /**
     * Initializers run in declaration order, so this reads progress while it is still 0 and yields
     * "0.0". Later changes to progress do not update label.
     */
    public String label = String.valueOf(progress);
    public int nativeFlags;

    public int maxLines = -1;

    /**
     * Runs after every field initializer, and every field set here has no initializer, so it only
     * replaces zero defaults. marginEnd and paddingTop are declared below but are still set here,
     * because field position does not affect the constructor. marginStart is left out and stays 0.
     * cornerRadius and marginTop are converted with spToPx, so they follow sp scaling rather than
     * dp.
     */
    public ViewStyle(Context context) {
        this.context = context;
        this.textSize = DensityUtils.spToPx(this.context, 13);
        this.cornerRadius = DensityUtils.spToPx(this.context, 8);
        this.paddingStart = DensityUtils.dpToPx(this.context, 2);
        this.paddingTop = DensityUtils.dpToPx(this.context, 2);
        this.paddingEnd = DensityUtils.dpToPx(this.context, 2);
        this.marginEnd = DensityUtils.dpToPx(this.context, 10);
        this.marginTop = DensityUtils.spToPx(this.context, 13);
        this.marginBottom = DensityUtils.dpToPx(this.context, 14);
    }

    public int marginEnd;
    public int paddingTop;

    /**
     * Copies every field one by one, and object fields by reference. Views, drawables, the entries
     * array and the context therefore end up shared with other rather than duplicated.
     */
    public ViewStyle copyFrom(ViewStyle other) {
        this.context = other.context;
        this.mode = other.mode;
        this.maxValue = other.maxValue;
        this.minValue = other.minValue;
        this.progress = other.progress;
        this.animated = other.animated;
        this.indeterminate = other.indeterminate;
        this.clipped = other.clipped;
        this.visible = other.visible;
        this.gravity = other.gravity;
        this.enabled = other.enabled;
        this.selected = other.selected;
        this.primaryColor = other.primaryColor;
        this.textColor = other.textColor;
        this.textSize = other.textSize;
        this.leftView = other.leftView;
        this.rightView = other.rightView;
        this.paddingStart = other.paddingStart;
        this.paddingEnd = other.paddingEnd;
        this.paddingTop = other.paddingTop;
        this.trackColor = other.trackColor;
        this.accentColor = other.accentColor;
        this.hintColor = other.hintColor;
        this.showText = other.showText;
        this.strokeWidth = other.strokeWidth;
        this.strokeStyle = other.strokeStyle;
        this.marginStart = other.marginStart;
        this.marginEnd = other.marginEnd;
        this.bold = other.bold;
        this.italic = other.italic;
        this.icon = other.icon;
        this.marginTop = other.marginTop;
        this.iconTint = other.iconTint;
        this.title = other.title;
        this.subtitle = other.subtitle;
        this.entries = other.entries;
        this.typeface = other.typeface;
        this.selectedColor = other.selectedColor;
        this.marginBottom = other.marginBottom;
        this.background = other.background;
        this.ellipsize = other.ellipsize;
        this.label = other.label;
        this.maxLines = other.maxLines;
        this.nativeFlags = other.nativeFlags;
        this.cornerRadius = other.cornerRadius;
        return this;
    }


}
