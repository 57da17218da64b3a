/*
 * Converts a list of m1.d_2 entries into platform Locale objects by calling a() on each one.
 * Method a wraps the locales in a LocaleSpan for styled text. Method b sets them as a text paint's
 * locales. Both methods repeat the same mapping, and each keeps the order of the input list.
 */
package o1;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import n1.i_2;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {}

    public final Object a(m1.e_2 localeList) {
        // Presizes the list to localeList's size when it is a collection, otherwise to 10.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            collection.add(((m1.d_2) iterator.next()).a());
        }
        // Each mapped element must be a Locale, because toArray stores it into a Locale array.
        Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        LocaleList list = new LocaleList(localesCopy);
        // The span is returned as Object, so callers must cast it to use it as a LocaleSpan.
        return new LocaleSpan(list);
    }

    public final void b(i_2 textPaint, m1.e_2 localeList) {
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            collection.add(((m1.d_2) iterator.next()).a());
        }
        Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        // Replaces the paint's locales with the whole converted list, not only the first locale.
        textPaint.setTextLocales(new LocaleList(localesCopy));
    }
}
