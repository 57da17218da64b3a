/*
 * Holds a company's details and passes them between Android components through a Parcel.
 * writeToParcel and the private constructor must agree on field order. Optional workTime and
 * location each get a 0/1 presence int before their own fields. Phones get a count followed by
 * each Phone, emails go as a string list, and type goes by its enum name.
 */
package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable

data class Company(val id: String, val name: String, val address: String?, val logo: String?, val workTime: WorkTime?,
                    val location: Location?, val instagramLink: String?, val vkLink: String?, val siteLink: String?,
                    val phones: List<Phone>, val emails: List<String>, val type: CompanyType
): Parcelable {
    /**
     * For the nullable string fields, readString returns null where null was written. Only id and
     * name are asserted non-null.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readInt().let {
                if (0 == it) {
                    null
                } else {
                    WorkTime.CREATOR.createFromParcel(source)
                }
            },
            source.readInt().let {
                if (0 == it) {
                    null
                } else {
                    Location.CREATOR.createFromParcel(source)
                }
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { count ->
                ArrayList<Phone>(count).apply { repeat(count) { add(Phone.CREATOR.createFromParcel(source)) } }
            },
            source.createStringArrayList()!!,
            CompanyType.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(address)
            writeString(logo)
            if (null == workTime) {
                writeInt(0)
            } else {
                writeInt(1)
                workTime.writeToParcel(dest, flags)
            }
            if (null == location) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(dest, flags)
            }
            writeString(instagramLink)
            writeString(vkLink)
            writeString(siteLink)
            // The count comes first so the reader can size the list and read exactly that many
            // Phone entries. An empty list writes 0 and no entries.
            writeInt(phones.size)
            phones.forEach { it.writeToParcel(dest, flags) }
            writeStringList(emails)
            // The type is written by name and restored with valueOf, which throws if the name
            // matches no CompanyType constant.
            writeString(type.name)
        }
    }

    class Creator : Parcelable.Creator<Company> {
        override fun createFromParcel(source: Parcel): Company = Company(source)
        override fun newArray(size: Int): Array<Company?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = Creator()
    }
}
