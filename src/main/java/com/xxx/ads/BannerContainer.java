/*
 * Hosts one countdown widget chosen by `AdConfig.type`. Type 1 gives a `CountdownTextView` wrapped
 * to its content and padded, type 2 a `CircleProgressView` sized from the config, and any other
 * type an unpadded `CountdownTextView`. The widget is kept in `content`, and `refresh` forwards to
 * it. With a null config nothing is added and `refresh` does nothing.
 */
package com.xxx.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.xxx.countdown.view.CircleProgressView;
import com.xxx.countdown.view.CountdownTextView;

import app.download.AppUtil;

import model.AdConfig;
import model.Refreshable;

public final class BannerContainer extends FrameLayout {
    public AdConfig config;
    // 展示 展示倒计时
    public Refreshable content;

    public BannerContainer(Context context, AdConfig config) {
        super(context);
        if (config != null) {
            this.config = config;
            int width;
            // Positive sizes are converted from dip with `dipToPx`; zero or negative values pass
            // through raw, so -1 means `MATCH_PARENT` and -2 means `WRAP_CONTENT`. Only type 2
            // uses these sizes.
            if (config.width > 0) {
                width = AppUtil.dipToPx(context, config.width);
            } else {
                width = config.width;
            }
            int height;
            if (config.height > 0) {
                height = AppUtil.dipToPx(context, config.height);
            } else {
                height = config.height;
            }
            if (config.type == 1) {
                content = new CountdownTextView(context, config);
                int padding;
                // A zero or negative configured padding falls back to 5 dip; the horizontal value
                // applies to both left and right.
                if (config.verticalPadding > 0) {
                    padding = AppUtil.dipToPx(context, config.verticalPadding);
                } else {
                    padding = AppUtil.dipToPx(context, 5.0F);
                }
                int leftPadding;
                if (config.horizontalPadding > 0) {
                    leftPadding = AppUtil.dipToPx(context, config.horizontalPadding);
                } else {
                    leftPadding = AppUtil.dipToPx(context, 5.0F);
                }
                // Each widget created here is a `View`, so the cast from `Refreshable` holds.
                addView((View) content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                ((View) content).setPadding(leftPadding, padding, leftPadding, padding);

            } else {
                if (config.type == 2) {
                    content = new CircleProgressView(context, config);
                    addView((View) content, new LayoutParams(width, height));
                } else {
                    content = new CountdownTextView(context, config);
                    addView((View) content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    public final void refresh() {
        Refreshable widget;
        if ((widget = this.content) != null) {
            widget.refresh();
        }

    }
}
