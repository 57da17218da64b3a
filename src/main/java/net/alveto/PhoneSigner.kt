package net.alveto

import java.math.BigInteger
import java.security.MessageDigest
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PhoneSigner private constructor(private val phone: String, private val name: String) {
    fun sign(): String = md5Signature(phone)

    private fun dayTimestamp(): String {
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val timestamp = Timestamp(System.currentTimeMillis())
        val parsedDate = formatter.parse(formatter.format(Date(timestamp.time)))

        return (parsedDate?.let { it.time / 1000 }).toString()
    }

    private fun filterChars(origin: String, filterStr: String): String {
        return buildString {
            origin.forEach { char ->
                if (filterStr.contains(char, ignoreCase = true)) {
                    append(char)
                }
            }
        }
    }

    private fun md5Signature(num: String): String {
        val filterStr = "PHONE_SIGNING_SALT"
        val filteredName = filterChars(filterStr, name)
        val input = "$num${dayTimestamp()}$filteredName"

        return BigInteger(
            1,
            MessageDigest.getInstance("MD5").digest(input.toByteArray())
        ).toString(16).padStart(32, '0')
    }

    companion object Factory {
        fun create(phone: String, name: String): PhoneSigner {
            return PhoneSigner(phone, name)
        }
    }
}
