/*
 * Builds a framed text ad from a TextAd. Background, corner radius, colour, size, bold, italic,
 * underline, wrapping, line spacing and typeface come from the ad. Alignment chooses where the
 * wrap-content text sits inside the frame.
 */
package com.xxx.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import model.TextAd;

import com.quabevik.main.QuabevikBannerAd;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.download.AppUtil;

import ad.player.CallbackHandler;
import ad.player.HostCallback;

import tracking.ClickTracker;

/**
 * text广告
 */
@SuppressLint("ViewConstructor")
public final class TextAdView extends FrameLayout implements View.OnClickListener {
	public TextAdView(Context context, TextAd textAd) {
		super(context);

		new CallbackHandler(this);

		// A positive radius uses a rounded GradientDrawable whose radius is converted from dp;
		// otherwise a plain background colour is set.
		if (textAd.cornerRadius > 0) {
			GradientDrawable gd = new GradientDrawable();
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			gd.setCornerRadius(AppUtil.dipToPx(context, textAd.cornerRadius));
			gd.setColor(textAd.getBackgroundColor());
			setBackground(gd);
		} else {
			setBackgroundColor(textAd.getBackgroundColor());
		}
		TextView textView = new TextView(context);
		textView.setPadding(0, 0, 0, 0);

		textView.setGravity(Gravity.TOP);

		SpannableString ss = new SpannableString(textAd.content);
		textAd.content.length();
		textView.setText(ss);

		textView.setBackgroundColor(Color.TRANSPARENT);
		textView.setTextColor(textAd.getTextColor());
		// Links use the same colour as the text.
		textView.setLinkTextColor(textAd.getTextColor());

		// The size is in sp and applied only when positive; otherwise the TextView default size
		// stays.
		if (textAd.size > 0) {
			@SuppressLint("WrongConstant")
			int unit = TypedValue.COMPLEX_UNIT_SP;
			textView.setTextSize(unit, textAd.size);
		}

		// Bold and italic combine, so bold 1 with italic 1 gives BOLD | ITALIC.
		int style = textAd.bold != 0 ? Typeface.BOLD : Typeface.NORMAL;

		if (textAd.italic != 0) {
			style = style | Typeface.ITALIC;
		}

		textView.setTypeface(Typeface.DEFAULT, style);

		if (textAd.underline != 0) {
			textView.getPaint().setUnderlineText(true);
		}

		// A wrap value of 0 forces one line cut with an ending ellipsis; any other value
		// leaves the text multi-line.
		if (textAd.wrap == 0) {
			textView.setLines(1);
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);
		}

		// The spacing is converted from dp and added to each line, with multiplier 1.
		if (textAd.spacing > 0) {
			textView.setLineSpacing(AppUtil.dipToPx(getContext(), textAd.spacing), 1);
		}

		// The global typeface from QuabevikBannerAd takes precedence over textAd.extra. A
		// typeface set here replaces the one set above, and if loading fails that earlier typeface
		// and style stay.
		try {
			Typeface typeFace = null;
			if (QuabevikBannerAd.getTypeFace() != null)
				typeFace = QuabevikBannerAd.getTypeFace();
			else if (!TextUtils.isEmpty(textAd.extra))
				typeFace = Typeface.createFromAsset(context.getAssets(), textAd.extra);
			if (typeFace != null)
				textView.setTypeface(typeFace);
		} catch (Exception e) {
			// 字体不存在则使用默认的字体
			e.printStackTrace();
		}

		int gv = Gravity.TOP | Gravity.LEFT;

		// Alignment values outside 1 to 6, including 0, keep top-left.
		switch (textAd.alignment) {
		case 1:
			gv = Gravity.CENTER;
			break;
		case 2:
			gv = Gravity.TOP | Gravity.RIGHT;
			break;
		case 3:
			gv = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			break;
		case 4:
			gv = Gravity.BOTTOM | Gravity.LEFT;
			break;
		case 5:
			gv = Gravity.BOTTOM | Gravity.RIGHT;
			break;
		case 6:
			gv = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			break;

		default:
			gv = Gravity.TOP | Gravity.LEFT;
		}

		addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, gv));
	}

	/**
	 * Only reports the click to the tracker and the instrumentation hook; no action is taken here.
	 */
	@Override
	@Instrumented
	public final void onClick(View v) {
		ClickTracker.trackClick(v);
		VdsAgent.onClick(this, v);
	}

	public static HostCallback getOwnerListener(TextAdView view) {
		return null;
	}
}
