/*
 * Holds one prebuilt composable lambda per project-info section, each with a LazyItemScope
 * receiver and each calling its section composable with no arguments, so it can be passed as lazy
 * list item content.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.projectinfo.otherprojects.OtherProjectsSectionUi
import objects.section.ObjectsSectionUi
import projectinfo.description.showSection
import section.card.composition.CardSectionUi
import talnetix.section.TalneTixSection

/**
 * Because these are vals of an object, each lambda is created once, and every read returns that
 * same instance.
 */
object ProjectInfoSingletons {
    val cardSection:  @Composable LazyItemScope.() -> Unit = { CardSectionUi( ) }
    val objectsSection:  @Composable LazyItemScope.() -> Unit = { ObjectsSectionUi( ) }

    val descriptionSection:  @Composable LazyItemScope.() -> Unit = { showSection( ) }

    val talneTixSection:  @Composable LazyItemScope.() -> Unit = { TalneTixSection( ) }

    val otherProjectsSection:  @Composable LazyItemScope.() -> Unit = { OtherProjectsSectionUi( ) }


}
