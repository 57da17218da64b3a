package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable

data class BuildingProject(
    val id: String,
    val name: String,
) : Parcelable {
    /**
     * Building writes a project inline into its own parcel and reads it back through CREATOR, so
     * the two fields are read in the order writeToParcel writes them.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BuildingProject> {
            override fun createFromParcel(source: Parcel): BuildingProject = BuildingProject(source)
            override fun newArray(size: Int): Array<BuildingProject?> = arrayOfNulls(size)
        }
    }
}
