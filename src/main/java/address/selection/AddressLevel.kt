/*
 * Orders the address fields from city down to premise and, for each level, resets every field
 * below it when that level changes. Each constant writes fresh entries into the caller's mutable
 * map. It takes the current items from the AddressSelection and replaces their option lists with
 * empty lists and their values with null. The field directly below the changed one is enabled so
 * it can be filled next, and all deeper fields are disabled. The changed level's own entry and the
 * levels above it are left untouched.
 */
package address.selection

import com.beldevia.data.model.domain.authentication.address.AddressItem

enum class AddressLevel {

    CITY {

        // Example: picking a new city enables PROJECT and disables STREET, BUILDING, PREMISE_TYPE
        // and PREMISE, all with null values and empty lists.
        override fun fillDependentFields(
            data: MutableMap<AddressLevel, AddressDataItem<AddressItem>>,
            items: AddressSelection,
        ) {
            // Only the next level is enabled, and its list is emptied so no options from the
            // previous city remain.
            data[PROJECT] = items.projectItem.copy(
                list = emptyList(),
                itemUi = items.projectItem.itemUi.copyWithValue(value = null, enabled = true)
            )
            data[STREET] = items.streetItem.copy(
                list = emptyList(),
                itemUi = items.streetItem.itemUi.copyWithValue(value = null, enabled = false)
            )
            data[BUILDING] = items.buildingItem.copy(
                list = emptyList(),
                itemUi = items.buildingItem.itemUi.copyWithValue(value = null, enabled = false)
            )
            data[PREMISE_TYPE] = items.miriTroItem.copy(
                list = emptyList(),
                itemUi = items.miriTroItem.itemUi.copyWithValue(value = null, enabled = false)
            )
            data[PREMISE] = items.premiseItem.copy(
                list = emptyList(),
                itemUi = items.premiseItem.itemUi.copyWithValue(value = null, enabled = false)
            )
        }
    },

    PROJECT {
        // Same pattern one step down: STREET is enabled, the three deeper fields are cleared and
        // disabled, and CITY's entry is not touched.
        override fun fillDependentFields(
            data: MutableMap<AddressLevel, AddressDataItem<AddressItem>>,
            items: AddressSelection,
        ) {
            data[STREET] = items.streetItem.copy(
                list = emptyList(),
                itemUi = items.streetItem.itemUi.copyWithValue(value = null, enabled = true)
            )
            data[BUILDING] = items.buildingItem.copy(
                list = emptyList(),
                itemUi = items.buildingItem.itemUi.copyWithValue(value = null, enabled = false)
            )
            data[PREMISE_TYPE] = items.miriTroItem.copy(
                list = emptyList(),
                itemUi = items.miriTroItem.itemUi.copyWithValue(value = null, enabled = false)
            )
            data[PREMISE] = items.premiseItem.copy(
                list = emptyList(),
                itemUi = items.premiseItem.itemUi.copyWithValue(value = null, enabled = false)
            )
        }
    },

    STREET {

        override fun fillDependentFields(
            data: MutableMap<AddressLevel, AddressDataItem<AddressItem>>,
            items: AddressSelection,
        ) {
            // BUILDING is enabled, while PREMISE_TYPE and PREMISE are cleared and disabled.
            data[BUILDING] = items.buildingItem.copy(
                list = emptyList(),
                itemUi = items.buildingItem.itemUi.copyWithValue(value = null, enabled = true)
            )
            data[PREMISE_TYPE] = items.miriTroItem.copy(
                list = emptyList(),
                itemUi = items.miriTroItem.itemUi.copyWithValue(value = null, enabled = false)
            )
            data[PREMISE] = items.premiseItem.copy(
                list = emptyList(),
                itemUi = items.premiseItem.itemUi.copyWithValue(value = null, enabled = false)
            )
        }
    },

    BUILDING {

        override fun fillDependentFields(
            data: MutableMap<AddressLevel, AddressDataItem<AddressItem>>,
            items: AddressSelection,
        ) {
            data[PREMISE_TYPE] = items.miriTroItem.copy(
                list = emptyList(),
                itemUi = items.miriTroItem.itemUi.copyWithValue(value = null, enabled = true)
            )
            data[PREMISE] = items.premiseItem.copy(
                list = emptyList(),
                itemUi = items.premiseItem.itemUi.copyWithValue(value = null, enabled = false)
            )
        }
    },

    PREMISE_TYPE {
        // Only PREMISE follows, so it is cleared and enabled, with nothing further to disable.
        override fun fillDependentFields(
            data: MutableMap<AddressLevel, AddressDataItem<AddressItem>>,
            items: AddressSelection,
        ) {
            data[PREMISE] = items.premiseItem.copy(
                list = emptyList(),
                itemUi = items.premiseItem.itemUi.copyWithValue(value = null, enabled = true)
            )
        }
    },

    PREMISE {
        override fun fillDependentFields(
            data: MutableMap<AddressLevel, AddressDataItem<AddressItem>>,
            items: AddressSelection,
        ) {
            // note: Нам не нужно очищать следующие элементы, потому что их нет.
        }
    };

    /**
     * Writes into data instead of returning a map, so the caller's entries for this level and
     * higher levels stay as they were. The items argument supplies the pre-change state that is
     * copied into each reset entry.
     */
    abstract fun fillDependentFields(
        data: MutableMap<AddressLevel, AddressDataItem<AddressItem>>,
        items: AddressSelection,
    )
}
