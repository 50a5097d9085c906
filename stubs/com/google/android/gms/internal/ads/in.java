// Stand-in for the Mobile Ads SDK's ad overlay interface (library code, not the app's).
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import wrapper.WrappedObject;

public abstract class in {
    public abstract void A();

    public abstract void O2(Bundle savedState);

    public abstract void f();

    public abstract void j();

    public abstract void m();

    public abstract void n();

    public abstract void q();

    public abstract void s();

    public abstract void t();

    public abstract void w();

    public abstract void x0(Bundle outState);

    public abstract boolean x();

    public abstract void e2(int requestCode, int resultCode, Intent data);

    public abstract void w0(int requestCode, String[] permissions, int[] grantResults);

    public abstract void f0(WrappedObject wrapper);
}
