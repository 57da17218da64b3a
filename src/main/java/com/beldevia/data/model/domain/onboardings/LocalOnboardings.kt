/*
 * Fixed, ordered page lists for each onboarding flow, built from Android resource ids bundled with
 * the app. Each entry is an OnboardingPage.LocalPage whose four ints are, in order, the title
 * string, the image drawable, the body text string and the button label string. In each multi-page
 * list, the last page uses a different button label from the pages before it, so the final page
 * carries the closing action text. Each premium list uses the same strings as its plain
 * counterpart and changes only the drawables.
 */
package com.beldevia.data.model.domain.onboardings

import resources.R

/**
 * Five launch pages, shown in list order; pages one to four use the next label, and only page five
 * uses the launch button label.
 */
val launchScreenAddedPages = listOf(
    OnboardingPage.LocalPage(R.string.onboarding_launch_item_1_title,R.drawable.launched_screen_1,R.string.onboarding_launch_item_1_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_launch_item_2_title,R.drawable.launched_screen_2,R.string.onboarding_launch_item_2_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_launch_item_3_title,R.drawable.launched_screen_3,R.string.onboarding_launch_item_3_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_launch_item_4_title,R.drawable.launched_screen_4,R.string.onboarding_launch_item_4_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_launch_item_5_title,R.drawable.launched_screen_5,R.string.onboarding_launch_item_5_text,R.string.onboarding_launch_button_text),
)

/**
 * Six pages; pages one to five use the next label and page six uses the go-to-orders label, so a
 * page added at the end needs that label moved onto it.
 */
val loyaltyScreenAddedPages = listOf(
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_1_title,R.drawable.orders_screen_1,R.string.onboarding_orders_item_1_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_2_title,R.drawable.orders_screen_2,R.string.onboarding_orders_item_2_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_3_title,R.drawable.orders_screen_3,R.string.onboarding_orders_item_3_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_4_title,R.drawable.orders_screen_4,R.string.onboarding_orders_item_4_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_5_title,R.drawable.orders_screen_5,R.string.onboarding_orders_item_5_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_6_title,R.drawable.orders_screen_6,R.string.onboarding_orders_item_6_text,R.string.onboarding_go_to_orders_button_text),
)

/**
 * Index for index, this list uses the same titles, texts and labels as loyaltyScreenAddedPages;
 * only the images are the premium drawables, so the two lists must be edited together to stay
 * parallel.
 */
val premiumLoyaltyScreenAddedPages = listOf(
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_1_title,R.drawable.orders_screen_1_premium,R.string.onboarding_orders_item_1_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_2_title,R.drawable.orders_screen_2_premium,R.string.onboarding_orders_item_2_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_3_title,R.drawable.orders_screen_3_premium,R.string.onboarding_orders_item_3_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_4_title,R.drawable.orders_screen_4_premium,R.string.onboarding_orders_item_4_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_5_title,R.drawable.orders_screen_5_premium,R.string.onboarding_orders_item_5_text,R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_6_title,R.drawable.orders_screen_6_premium,R.string.onboarding_orders_item_6_text,R.string.onboarding_go_to_orders_button_text),
)

/**
 * A single page, so the first page is also the last one and shows the complete label instead of
 * next.
 */
val GlobalNavigationAddedPages = listOf(
    OnboardingPage.LocalPage(R.string.onboarding_global_navigation_item_1_title,R.drawable.global_navigation_screen_1,R.string.onboarding_global_navigation_item_1_text, R.string.onboarding_complete_button_text),
)

/**
 * Premium counterpart of GlobalNavigationAddedPages, with identical strings and a premium image.
 */
val premiumGlobalNavigationAddedPages = listOf(
    OnboardingPage.LocalPage(R.string.onboarding_global_navigation_item_1_title,R.drawable.global_navigation_screen_1_premium,R.string.onboarding_global_navigation_item_1_text, R.string.onboarding_complete_button_text),
)
