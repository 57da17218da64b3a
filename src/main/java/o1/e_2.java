/*
 * Turns a text-to-speech annotation into an Android TtsSpan. Only the verbatim kind is handled;
 * any other kind throws NoWhenBranchMatchedException.
 */
package o1;

import android.text.style.TtsSpan;

import f1.c0_2;
import f1.e0_2;

import kotlin.NoWhenBranchMatchedException;

public abstract class e_2 {
    public static final TtsSpan a(c0_2 ttsAnnotation) {
        if (!(ttsAnnotation instanceof e0_2)) {
            throw new NoWhenBranchMatchedException();
        }
        return b((e0_2) ttsAnnotation);
    }

    public static final TtsSpan b(e0_2 verbatim) {
        return new TtsSpan.VerbatimBuilder(verbatim.a()).build();
    }
}
