package androidx.viewbinding;

import android.view.View;

/** Stand-in for the view-binding runtime (not served): a binding of a layout's views. */
public interface ViewBinding {
    View getRoot();
}
