package app.registration2;

import androidx.lifecycle.k0_2;

/**
 * Abstract and adds nothing; all behaviour comes from k0_2.
 */
public abstract class BaseViewModel extends k0_2 {
}
