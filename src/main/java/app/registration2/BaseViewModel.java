package app.registration2;

import androidx.lifecycle.ViewModel;

/**
 * Abstract and adds nothing; all behaviour comes from ViewModel.
 */
public abstract class BaseViewModel extends ViewModel {
}
