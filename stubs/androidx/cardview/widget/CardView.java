package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * Stand-in for the card view widget: a FrameLayout with its content padding (c) and shadow
 * bounds (d). a sets the view's padding.
 */
public class CardView extends FrameLayout {

    /** Content padding. */
    public final Rect c = new Rect();

    /** Shadow bounds. */
    public final Rect d = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public static void a(CardView cardView, int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
