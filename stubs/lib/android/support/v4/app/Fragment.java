/*
 * Stand-in for android.support.v4.app.Fragment (the served support-v4 r7 lacks getContext): the
 * framework's android.app.Fragment under the support name, so the app's fragments run on the
 * framework fragment machinery.
 */
package android.support.v4.app;

/**
 * The support Fragment does not extend android.app.Fragment; this one does.
 */
public class Fragment extends android.app.Fragment {
}
