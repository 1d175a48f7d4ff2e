/*
 * Static Java entry points that forward visibility, image tint, shape background and image loading
 * to the functions in BindingAdaptersKt. bindVisibility and setVisibleOrGone make the same call,
 * as do bindTint and setTintColor, so bindings may use either name.
 */
package adapters;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The binding adapters of {@link BindingAdaptersKt} under the names some bindings call them by.
 */
public final class BindingAdapters {
    /**
     * Private constructor: the class only carries static forwarders and is never instantiated.
     */
    private BindingAdapters() {
    }

    public static void bindVisibility(View view, boolean visible) {
        BindingAdaptersKt.setVisibleOrGone(view, visible);
    }

    public static void bindTint(ImageView view, int tintColor) {
        BindingAdaptersKt.setTint(view, tintColor);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        BindingAdaptersKt.setVisibleOrGone(view, visible);
    }

    public static void setTintColor(ImageView view, int tintColor) {
        BindingAdaptersKt.setTint(view, tintColor);
    }

    /**
     * Arguments go to applyBackground in the same order. The boxed Integer and Float parameters
     * may be null and are passed on as received. The gradient parameters are primitives and always
     * carry a value.
     */
    public static void setShapeBackground(View view, Integer alpha, Integer solidColor, Float radius, Float topLeft,
            Float topRight, Float bottomLeft, Float bottomRight, Float strokeWidth, Integer strokeColor,
            int[] gradientColors, int gradientType, int gradientOrientation, float gradientRadius,
            float gradientCenterX, float gradientCenterY) {
        BindingAdaptersKt.applyBackground(view, alpha, solidColor, radius, topLeft, topRight, bottomLeft, bottomRight,
                strokeWidth, strokeColor, gradientColors, gradientType, gradientOrientation, gradientRadius,
                gradientCenterX, gradientCenterY);
    }

    /**
     * Passes URL, error and placeholder drawables, signature and request options straight to the
     * Kotlin loadImage.
     */
    public static void loadImage(ImageView view, String url, Drawable error, Drawable placeholder, Object signature,
            BaseRequestOptions<?> options) {
        BindingAdaptersKt.loadImage(view, url, error, placeholder, signature, options);
    }
}
