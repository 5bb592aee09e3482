/*
 * Stands in for androidx.viewbinding:viewbinding (the ViewBinding contract generated bindings
 * implement), which is served only as an AAR.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
