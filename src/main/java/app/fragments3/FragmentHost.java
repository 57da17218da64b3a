/*
 * Callbacks a host implements to learn of a dismissal or of navigation to an id.
 */
package app.fragments3;

public interface FragmentHost {
    void onDismiss();
    void onNavigate(java.lang.String id);
}
