/*
 * Stand-in for androidx.viewbinding, the view-binding runtime (not served on Maven Central): the
 * type every binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
