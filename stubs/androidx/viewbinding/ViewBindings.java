package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the view-binding runtime (not served): finds a bound view below a root. */
public class ViewBindings {
    /** The view with id among root's children and their trees, or null when root has no children. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
