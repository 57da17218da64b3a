/*
 * Maps each Scenario case to its title, subtitle, icon and list-item text, so screens can choose
 * resources from the scenario alone. Each mapper is a when expression with no else branch, so a
 * new Scenario case stops these from compiling until it is handled.
 */
package app.profile.model

import resources.AppStrings
import resources.Icons
import app.uikit.ComposeTextContainer

fun Scenario.getTitleRes(): Int = when (this) {
    Scenario.OWNER -> AppStrings.ownerTitle
    Scenario.NOT_OWNER -> AppStrings.notOwnerTitle
    Scenario.ADD_OBJECT -> AppStrings.addObjectTitle
}

fun Scenario.getSubtitleRes(): Int = when (this) {
    Scenario.OWNER -> AppStrings.ownerSubtitle
    Scenario.NOT_OWNER -> AppStrings.notOwnerSubtitle
    Scenario.ADD_OBJECT -> AppStrings.addObjectSubtitle
}

/**
 * OWNER and NOT_OWNER show the given phone as raw text, while ADD_OBJECT ignores the phone and
 * shows a fixed string resource.
 */
fun Scenario.toScenarioItem(phone: String): ComposeTextContainer = when (this) {
    Scenario.OWNER, Scenario.NOT_OWNER -> ComposeTextContainer.StringContainer(phone)
    Scenario.ADD_OBJECT -> ComposeTextContainer.ResourceContainer(AppStrings.addObjectItem)
}

fun Scenario.getIconRes(): Int = when (this) {
    Scenario.OWNER -> Icons.ownerIcon
    Scenario.NOT_OWNER -> Icons.notOwnerIcon
    Scenario.ADD_OBJECT -> Icons.addObjectIcon
}
