package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable

/**
 * Written into [Building]'s parcel right after its presence flag: id, then name.
 */
data class BuildingProject(
    val id: String,
    val name: String,
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString().orEmpty(),
        source.readString().orEmpty()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuildingProject> = object : Parcelable.Creator<BuildingProject> {
            override fun createFromParcel(source: Parcel): BuildingProject = BuildingProject(source)
            override fun newArray(size: Int): Array<BuildingProject?> = arrayOfNulls(size)
        }
    }
}
