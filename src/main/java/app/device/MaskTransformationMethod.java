/*
 * Replaces displayed text with a view that reports the underlying length but returns '*' for every
 * character.
 */
package app.device;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformationMethod extends android.text.method.PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        return new MaskedCharSequence(charSequence);
    }

    public static class MaskedCharSequence implements CharSequence {

        public CharSequence text;

        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            return text.length();
        }

        /**
         * Wraps the underlying slice, so substrings stay masked and their length follows the
         * requested range.
         */
        @Override
        public CharSequence subSequence(int start, int end) {
            return new MaskedCharSequence(text.subSequence(start, end));
        }
    }
}
