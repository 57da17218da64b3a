package app.chat

import android.content.Context
import androidx.core.view.GravityCompat
import app.ids.dpToPx
import app.ids.getThemeColor

public val ChatItem.iconRes: Int
    /**
     * Resolve drawable resource for item depending on sender.
     *
     * @receiver chat item to resolve drawable for.
     * @return resource id of drawable.
     */
    get() {
        return if (sentByUser) 2131230868 else 2131230867
    }

/**
 * Resolves one of two theme color attributes, chosen by sender, against the given context.
 */
public fun ChatItem.getThemeColor(context: Context): Int {
    return getThemeColor(context, if (sentByUser) 2130968852 else 2130968927)
}

public val ChatItem.backgroundRes: Int
    /**
     * Resolve background attribute for item depending on sender.
     *
     * @receiver chat item to resolve background for.
     * @return attribute id of background.
     */
    get() {
        return if (sentByUser) 2130968856 else 2130968924
    }

public val ChatItem.topInset: Int
    /**
     * 26 dp for items not sent by the user, 0 otherwise.
     */
    get() {
        // Mirrors offset: for any item exactly one of topInset and offset is 26 dp, the other 0.
        return if (sentByUser) 0 else dpToPx(26)
    }

public val ChatItem.gravity: Int
    /**
     * Resolve gravity for item depending on sender.
     *
     * @receiver item to resolve gravity for.
     * @return gravity as int.
     */
    get() {
        // END and START follow layout direction, so the user's messages sit on the trailing side
        // in both LTR and RTL.
        return if (sentByUser) GravityCompat.END else GravityCompat.START
    }

public val ChatItem.offset: Int
    /**
     * 26 dp for items sent by the user, 0 otherwise.
     */
    get() {
        // Mirrors topInset, so the user's messages are shifted while others get top space instead.
        return if (sentByUser) dpToPx(26) else 0
    }

/**
 * Sent text uses color int -1, received text -16777216; both are packed ARGB values, not resource
 * ids.
 */
public val ChatItem.Text.textColor: Int
    get() {
        val color: Int
        if (sentByUser) {
            color = -1
        } else {
            color = -16777216
        }

        return color
    }
