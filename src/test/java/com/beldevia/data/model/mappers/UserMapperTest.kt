package com.beldevia.data.model.mappers

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.user.UserResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Date

class UserMapperTest {
    @Test
    fun missingFieldsGetDefaultsAndSecondsBecomeMillis() {
        val response = UserResponse(
            id = "u1", firstName = "Ann", middleName = null, lastName = null, phone = null,
            email = null, createdDate = 1700L,
            photo = ImageNt(1, "full.png", "small.png", null, null, null, null),
            isSolmeTia = null,
        )

        val user = response.toDomain()

        assertEquals("", user.surname)
        assertEquals(Date(1_700_000L), user.createdDate)
        assertFalse(user.isSolmeTia)
        assertEquals("small.png", user.avatarUrl)
    }
}
