/*
 * Groups the five MiriTro2 constants into two CardList sections. The property section holds
 * APARTMENTS, COMMERCIAL and PROJECTS, and the account section holds ACCOUNT and PREMISE, in that
 * order.
 */
package app.cards;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.navigation.NavigationTitles;

public abstract class FilterSections {

    public static final List<CardList> getSections() {
        return CollectionsKt.listOf(new CardList(NavigationTitles.propertySection, CollectionsKt.listOf(MiriTro2.APARTMENTS, MiriTro2.COMMERCIAL, MiriTro2.PROJECTS)), new CardList(NavigationTitles.accountSection, CollectionsKt.listOf(MiriTro2.ACCOUNT, MiriTro2.PREMISE)));
    }
}
