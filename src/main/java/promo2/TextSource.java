package promo2;

import Dz.f_2;

import kotlin.coroutines.Continuation;

public interface TextSource {
    /**
     * Returns immediately, unlike loadText, which takes a continuation and may suspend.
     */
    String currentText();

    Object loadText(int id, Continuation continuation);

    f_2 observeText();
}
