// Stand-in for Play services' lifecycle callback (library code, not the app's).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public abstract class LifecycleCallback {
    /** onCreate. */
    public void c(Bundle savedState) {
    }

    /** onStart. */
    public void f() {
    }

    /** onResume. */
    public void d() {
    }

    /** onStop. */
    public void g() {
    }
}
