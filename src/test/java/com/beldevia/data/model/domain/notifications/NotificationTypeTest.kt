package com.beldevia.data.model.domain.notifications

import com.beldevia.data.model.mappers.notifications.toDomain
import com.beldevia.data.model.network.notifications.CatalogPayload
import com.beldevia.data.model.network.notifications.NotificationNt
import com.beldevia.data.model.network.notifications.NotificationWrapperNt
import com.beldevia.data.model.network.notifications.NotificationsListNt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Push and feed type keys become notification kinds; a bad key or id falls back to Unknown. */
class NotificationTypeTest {

    @Test
    fun keysTheAppSendsMapToTheirKinds() {
        assertSame(NotificationType.IncomingCall, NotificationType.create("voip", "", ""))
        assertSame(NotificationType.BLE, NotificationType.create("push_ble", "", ""))
        val payload = CatalogPayload("msk", "parking", "7", "pk1", "A-1", "p2", "b3")
        assertEquals(
            NotificationType.Buyer.Catalog("msk", "parking", "p2", "b3"),
            NotificationType.create("catalog", "", "", payload)
        )
        assertEquals(
            NotificationType.Buyer.CatalogPremise(null, null, null, null, null),
            NotificationType.create("catalog_premise", "", "")
        )
    }

    @Test
    fun unknownKeyOrUnparsableIdGivesUnknown() {
        assertSame(NotificationType.Unknown, NotificationType.create("no_such_kind", "42", "1"))
        assertSame(NotificationType.Unknown, NotificationType.create("news", "42", "not-a-number"))
        assertEquals(NotificationType.PremiseRelated.News("42", 5), NotificationType.create("news", "42", "5"))
    }

    @Test
    fun feedPageMapsToDomainWithCursorFromLastInnerId() {
        val nt = NotificationNt(31, 1_700_000_000L, "body", "voip", "title", null, null, null, null)
        val page = NotificationsListNt(listOf(NotificationWrapperNt(9, null, isUnread = true, notification = nt)))
            .toDomain(requestedLatestId = 3)

        val item = page.notifications.single()
        assertEquals(9, item.wrapperId)
        assertEquals(false, item.seen)
        assertEquals(1_700_000_000_000L, item.date.time)
        assertSame(NotificationType.IncomingCall, item.type)
        assertEquals(3, page.currentPage)
        assertEquals(31, page.nextPage)
        assertNull(NotificationsListNt(emptyList()).toDomain(null).nextPage)
    }
}
