/*
 * Holds one set of filter choices for a city and category, and passes it between Android
 * components as a Parcelable. Ranges are nullable strings and multi-select choices are nullable
 * string lists, with null meaning not set. countSetFilters counts the groups in use, and merge
 * lays a newer partial state over an older one. writeToParcel and CREATOR must handle the fields
 * in the same order, including a nested FilterPresetResult written inline.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Сущность результатов фильтрации
 */
data class FilterData(
    val cityId: String = "",
    val type: CategoryFilter,
    val preset: FilterPresetResult? = null,
    val priceMin: String? = null,
    val priceMax: String? = null,
    val areaMin: String? = null,
    val areaMax: String? = null,
    val floorMin: String? = null,
    val floorMax: String? = null,
    val completionDate: List<String>? = null,
    val building: List<String>? = null,
    val project: List<String>? = null,
    val rooms: List<String>? = null,
    val features: List<String>? = null,
    val specialOffers: List<String>? = null,
    val andSpecialOffers: List<String>? = null,
    val sections: List<String>? = null
) : Parcelable {
    
    /**
     * Подсчитывает количество установленных фильтров
     * Пресет считается как один фильтр
     */
    fun countSetFilters(): Int {
        // Counts groups, not fields. A range counts once if either bound is non-null, even an
        // empty string. A list counts only when it is non-empty, and the two special-offer lists
        // share one slot. Example: a preset, priceMin "1000", rooms ["1","2"], an empty
        // specialOffers and andSpecialOffers ["x"] give 1 + 1 + 1 + 1 = 4. The preset adds one
        // whatever it contains.
        var count = 0
        
        // Пресет считается как один фильтр
        if (preset != null) count++

        // Диапазоны считаются как один фильтр
        if (priceMin != null || priceMax != null) count++
        if (areaMin != null || areaMax != null) count++
        if (floorMin != null || floorMax != null) count++
        
        // Списки значений считаются как один фильтр
        if (!completionDate.isNullOrEmpty()) count++
        if (!building.isNullOrEmpty()) count++
        if (!project.isNullOrEmpty()) count++
        if (!rooms.isNullOrEmpty()) count++
        if (!features.isNullOrEmpty()) count++
        if (!specialOffers.isNullOrEmpty() || !andSpecialOffers.isNullOrEmpty()) count++
        if (!sections.isNullOrEmpty()) count++

        return count
    }
    
    /**
     * Объединяет текущий FilterData с другим, заменяя только non-null значения
     */
    fun merge(other: FilterData): FilterData {
        // Each field of other wins when it is non-null, so a null in other keeps this value. An
        // empty list is non-null and replaces an existing list, but a range bound can't be reset
        // to null this way. cityId comes from other only when it is non-empty, and type always
        // comes from other. Example: this.priceMin "100" with other.priceMin null gives "100".
        return FilterData(
            cityId = if (other.cityId.isNotEmpty()) other.cityId else this.cityId,
            type = other.type,
            preset = other.preset ?: this.preset,
            priceMin = other.priceMin ?: this.priceMin,
            priceMax = other.priceMax ?: this.priceMax,
            areaMin = other.areaMin ?: this.areaMin,
            areaMax = other.areaMax ?: this.areaMax,
            floorMin = other.floorMin ?: this.floorMin,
            floorMax = other.floorMax ?: this.floorMax,
            completionDate = other.completionDate ?: this.completionDate,
            building = other.building ?: this.building,
            project = other.project ?: this.project,
            rooms = other.rooms ?: this.rooms,
            features = other.features ?: this.features,
            specialOffers = other.specialOffers ?: this.specialOffers,
            andSpecialOffers = other.andSpecialOffers ?: this.andSpecialOffers,
            sections = other.sections ?: this.sections
        )
    }
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityId)
        // The category goes by its constant name and is read back with valueOf, which throws if
        // the reading side lacks that name.
        dest.writeString(type.name)
        
        // Записываем пресет
        if (preset != null) {
            // A 1 or 0 flag precedes the preset's own fields, so the reader knows whether to parse
            // them.
            dest.writeInt(1)
            preset.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        
        dest.writeString(priceMin)
        dest.writeString(priceMax)
        dest.writeString(areaMin)
        dest.writeString(areaMax)
        dest.writeString(floorMin)
        dest.writeString(floorMax)
        // Android writes a null list as a marker that createStringArrayList turns back into null,
        // so null and empty stay distinct.
        dest.writeStringList(completionDate)
        dest.writeStringList(building)
        dest.writeStringList(project)
        dest.writeStringList(rooms)
        dest.writeStringList(features)
        dest.writeStringList(specialOffers)
        dest.writeStringList(andSpecialOffers)
        dest.writeStringList(sections)
    }

    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            val cityId = parcel.readString()!!
            val type = CategoryFilter.valueOf(parcel.readString()!!)
            
            // Читаем пресет
            val preset = if (parcel.readInt() != 0) {
                FilterPresetResult.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            
            val priceMin = parcel.readString()
            val priceMax = parcel.readString()
            val areaMin = parcel.readString()
            val areaMax = parcel.readString()
            val floorMin = parcel.readString()
            val floorMax = parcel.readString()
            val completionDate = parcel.createStringArrayList()
            val building = parcel.createStringArrayList()
            val project = parcel.createStringArrayList()
            val rooms = parcel.createStringArrayList()
            val features = parcel.createStringArrayList()
            val specialOffers = parcel.createStringArrayList()
            val andSpecialOffers = parcel.createStringArrayList()
            val sections = parcel.createStringArrayList()

            return FilterData(
                cityId, type, preset, priceMin, priceMax, areaMin, areaMax, 
                floorMin, floorMax, completionDate, building, project, 
                rooms, features, specialOffers, andSpecialOffers, sections
            )
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }

}
