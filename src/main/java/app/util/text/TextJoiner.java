/*
 * Turns lists into text. filterNotNull copies the non-null elements into a new list. joinToString
 * fills a StringBuilder through joinTo, which writes the prefix, the separated elements, an
 * optional truncation marker and the postfix. appendElement decides how each element becomes text.
 * joinToString$default fills in omitted arguments from a bitmask before delegating. Checked
 * IOExceptions from Appendable are rethrown unchecked through sneakyThrow.
 */
package app.util.text;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.PublishedApi;
import kotlin.jvm.functions.Function1;

public abstract class TextJoiner {


    /**
     * Keeps the original order and walks the list by index. For example, [a, null, b] yields a new
     * list [a, b], and an empty input yields an empty list.
     */
    public static final List filterNotNull( List $this$filterNotNull) {

        // Capacity is sized for the case where no element is null, so the list never grows while
        // filling.
        final ArrayList destination = new ArrayList($this$filterNotNull.size());
        int idx = 0;

        for (int size = $this$filterNotNull.size(); idx < size; ++idx) {
            Object element = $this$filterNotNull.get(idx);
            if (element != null) {
                destination.add(element);
            }
        }

        return destination;
    }

    /**
     * The order of checks matters. A transform wins over the element's type. Null and any
     * CharSequence go straight to append, and Appendable.append writes the four characters "null"
     * for a null CharSequence. A Character is appended as one char, and anything else goes through
     * String.valueOf, so 42 becomes "42".
     */
    private static final void appendElement(final Appendable appendable,
                                            final Object element,
                                            final Function1 transform) throws IOException {
        if (transform != null) {
            // The transform's result is cast to CharSequence, so a transform returning any other
            // type throws ClassCastException here.
            appendable.append((CharSequence)transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence)element);
        } else if (element instanceof Character) {
            appendable.append(((Character)element).charValue());
        } else {
            appendable.append((CharSequence)String.valueOf(element));
        }

    }
    /**
     * Returns the same buffer it was given. Trace with [a, b, c], separator ", ", limit 2 and
     * truncated "...": a is written, then ", b", then the third element writes ", " before the
     * limit check breaks, giving prefix + "a, b, ..." + postfix. Any negative limit means no
     * limit.
     */
    private static final Appendable joinTo(final List list,
                                           final Appendable buffer,
                                           final CharSequence separator,
                                           final CharSequence prefix,
                                           final CharSequence postfix,
                                           final int limit, final CharSequence truncated,
                                           final Function1 transform) {
        try {
            buffer.append(prefix);
            int count = 0;
            int idx = 0;

            for(int size = list.size(); idx < size; ++idx) {
                  Object element = list.get(idx);
                ++count;
                if (count > 1) {
                    buffer.append(separator);
                }

                // Checked after the separator is written, so the truncation marker always follows
                // a separator, as in "a, b, ...".
                if (limit >= 0 && count > limit) {
                    break;
                }

                appendElement(buffer, element, transform);
            }

            // count exceeds limit here only when the loop broke early. For example, a list of
            // exactly 2 elements with limit 2 ends with count 2 and gets no marker.
            if (limit >= 0 && count > limit) {
                buffer.append(truncated);
            }

            buffer.append(postfix);
            return buffer;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final String joinToString( List list,
                                             CharSequence separator,
                                             CharSequence prefix,
                                             CharSequence postfix,
                                            int limit,
                                             CharSequence truncated, Function1 transform) {
        // The cast holds because joinTo returns the very buffer it was handed, here a new
        // StringBuilder.
        return ((StringBuilder)joinTo(list, (Appendable)(new StringBuilder()), separator, prefix, postfix, limit, truncated, transform)).toString();
    }

    /**
     * Each set bit replaces one argument with a default: 1 sets the separator to ", ", 2 and 4 set
     * the prefix and postfix to "", 8 sets limit to -1 (no limit), 16 sets truncated to "...", and
     * 32 removes the transform. For example, mask 63 with [1, null] gives "1, null".
     */
    public static String joinToString$default( List list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int defaultArgsBitmask, Object extra) {

        if ((defaultArgsBitmask & 1) != 0) {
            separator = ", ";
        }


        if ((defaultArgsBitmask & 2) != 0) {
            prefix = "";
        }


        if ((defaultArgsBitmask & 4) != 0) {
            postfix = "";
        }


        if ((defaultArgsBitmask & 8) != 0) {
            limit = -1;
        }


        if ((defaultArgsBitmask & 16) != 0) {
            truncated = "...";
        }


        if ((defaultArgsBitmask & 32) != 0) {
            transform = null;
        }

        return joinToString(list, separator, prefix, postfix, limit, truncated, transform);
    }

    /**
     * Always throws with the given message and never returns normally.
     */
    @PublishedApi
    public static final void  throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets callers treat a checked exception as unchecked. At run time
        // the original Throwable is thrown as is, whatever T is inferred to be.
        throw (T) thrown;
    }
}
