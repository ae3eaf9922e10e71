// Stand-in for the ads service's AdView, which no registry serves here. The app only declares a
// field of this type and calls nothing on it, so the class is empty.
package com.google.android.gms.ads;

public class AdView {
}
