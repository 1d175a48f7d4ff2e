/*
 * Shows the countdown config's text as a centred label on a rounded, coloured background. The
 * constructor applies the style once and then calls refresh, which is repeated whenever the text
 * should update. Each refresh with non-empty text resets the text and background and, in size mode
 * 0, recomputes the width from the sample strings and applies any fixed size.
 */
package com.xxx.countdown.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import app.download.AppUtil;
import app.download.QuabevikLogger;

import model.AdConfig;
import model.Refreshable;
import model.TextConfig;

public final class CountdownTextView extends TextView implements Refreshable {

    public TextConfig model;

    /**
     * Requires a TextConfig, or the cast throws; the text size is in sp through
     * TextView.setTextSize and defaults to 14 when the model gives 0.
     */
    public CountdownTextView(Context context, AdConfig config) {
        super(context);
        model = (TextConfig) config;
        setGravity(Gravity.CENTER);
        setTextColor(model.textColor());
        setTextSize(model.textSize != 0 ? model.textSize : 14);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(AppUtil.dipToPx(context, model.cornerRadius));
        gradientDrawable.setColor(model.backgroundColor());
        setBackground(gradientDrawable);
        refresh();
    }

    /**
     * Measures in pixels with the view's own paint, so the result follows its current text size
     * and typeface.
     */
    public static float measureTextWidth(TextView textView, String text) {
        Paint p = textView.getPaint();
        return p.measureText(text);
    }

    @Override
    public final void refresh() {
        if (model == null) return;
        String showText = model.text();
        QuabevikLogger.logError("countdown", "showText : " + showText);
        QuabevikLogger.logError("countdown", "showText : start  width:" + getWidth() + " height:" + getHeight() + "  content:" + showText);
        // Null or empty text leaves the previously shown text, background and size untouched.
        if (showText != null && showText.length() > 0) {
            setText(showText);
            Drawable drawable = getBackground();
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(AppUtil.dipToPx(getContext(), model.cornerRadius));
                gradientDrawable.setColor(model.backgroundColor());
            }
            if (model.sizeMode == 0) {
                float w1 = 0;
                float w2 = 0;
                float w3 = 0;
                float width = 0;
                if (model != null) {
                    if (model.widthSample1 != null) {
                        w1 = measureTextWidth(this, model.widthSample1);
                    }
                    if (model.widthSample2 != null) {
                        w2 = measureTextWidth(this, model.widthSample2);
                    }
                    if (model.widthSample3 != null) {
                        w3 = measureTextWidth(this, model.widthSample3);
                    }
                    // Takes the widest of the non-null samples and subtracts the width of "##";
                    // e.g. samples of 80, 120 and 100px with "##" at 20px give 100px, and a 4dp
                    // horizontal padding at density 2 adds 16px for 116px.
                    width = Math.max(Math.max(w1, w2), w3) - measureTextWidth(this, "##");
                }
                setWidth((int) width + 2 * AppUtil.dipToPx(getContext(), model.horizontalPadding));
                // A positive fixed width replaces the computed width, and a positive fixed height
                // is set only here, so both are ignored unless size mode is 0.
                if (model.fixedWidth > 0)
                    setWidth(AppUtil.dipToPx(getContext(), model.fixedWidth));
                if (model.fixedHeight > 0)
                    setHeight(AppUtil.dipToPx(getContext(), model.fixedHeight));
            }
            setGravity(Gravity.CENTER);
            QuabevikLogger.logError("countdown", "showText : end");
        }
    }

}
