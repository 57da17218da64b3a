/*
 * Second set of loyalty onboarding page lists, with the same shape as the first set: six LocalPage
 * entries each, holding title, image, text and button resource ids in that order. The plain and
 * premium lists share every string resource and differ only in their drawables.
 */
package com.beldevia.data.model.domain.onboardings

import resources.R

/**
 * Pages one to five use the next label and page six uses go-to-orders. The sixth page's title
 * comes from the orders_item_6_title resource shared with the first loyalty set, while its body
 * text is the v2 resource.
 */
val loyaltyScreenAddedPagesV2 = listOf(
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_1_title,
        R.drawable.orders_screen_1_v2,R.string.onboarding_orders_v2_item_1_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_2_title,
        R.drawable.orders_screen_2_v2,R.string.onboarding_orders_v2_item_2_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_3_title,
        R.drawable.orders_screen_3_v2,R.string.onboarding_orders_v2_item_3_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_4_title,
        R.drawable.orders_screen_4_v2,R.string.onboarding_orders_v2_item_4_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_5_title,
        R.drawable.orders_screen_5_v2,R.string.onboarding_orders_v2_item_5_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_6_title,
        R.drawable.orders_screen_6_v2,R.string.onboarding_orders_v2_item_6_text,R.string.onboarding_go_to_orders_button_text),
)

/**
 * Parallel to loyaltyScreenAddedPagesV2 index for index, including the shared sixth title, with
 * premium drawables in place of the plain ones.
 */
val premiumLoyaltyScreenAddedPagesV2 = listOf(
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_1_title,R.drawable.orders_screen_1_v2_premium,R.string.onboarding_orders_v2_item_1_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_2_title,R.drawable.orders_screen_2_v2_premium,R.string.onboarding_orders_v2_item_2_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_3_title,R.drawable.orders_screen_3_v2_premium,R.string.onboarding_orders_v2_item_3_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_4_title,R.drawable.orders_screen_4_v2_premium,R.string.onboarding_orders_v2_item_4_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_v2_item_5_title,R.drawable.orders_screen_5_v2_premium,R.string.onboarding_orders_v2_item_5_text, R.string.onboarding_next_button_text),
    OnboardingPage.LocalPage(R.string.onboarding_orders_item_6_title,R.drawable.orders_screen_6_v2_premium,R.string.onboarding_orders_v2_item_6_text,R.string.onboarding_go_to_orders_button_text),
)
