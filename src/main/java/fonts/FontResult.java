/*
 * An immutable font request result. The typeface applies when resultCode is 0; otherwise
 * resultCode holds the failure.
 */
package fonts;

import android.graphics.Typeface;

/**
 * The result of a font request: code 0 with the typeface, or a failure code.
 */
public final class FontResult {

    public final int resultCode;
    public final Typeface typeface;

    public FontResult(int resultCode, Typeface typeface) {
        this.resultCode = resultCode;
        this.typeface = typeface;
    }
}
