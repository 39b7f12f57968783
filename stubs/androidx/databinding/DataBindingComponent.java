package androidx.databinding;

/** Stand-in for the data-binding runtime (not served): the component handed to bindings; the app defines none. */
public interface DataBindingComponent {
}
