/*
 * Turns a nested listing response into a flat list of profile items, each carrying its contacts.
 * mapProfileList unwraps the response, and mapProfileItems and mapAddresses walk the wrapper
 * lists, dropping null wrappers and wrappers with no payload. mapProfile and mapContact then copy
 * fields into items. A null anywhere on the response path gives an empty list, never null.
 */
package app.mapping;

import app.listing.ListingResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProfileMapper {

    /**
     * Puts the city in front of the last name when both the address and the city exist; for
     * example, city "Springfield" and last name "Doe" give "Springfield, Doe". Otherwise it
     * returns the last name alone, which may be null.
     */
    private static final String buildFullName(ListingResponse.ProfileDto profileDto) {
        ListingResponse.AddressDto addressDto = profileDto.getAddress();
        if (addressDto != null) {
            String cityPart = addressDto.getCity();
            if (cityPart != null) {
                String fullName = cityPart + ", " + profileDto.getLastName();
                if (fullName != null) {
                    return fullName;
                }
            }
        }
        return profileDto.getLastName();
    }

    private static final ProfileItem mapProfile(ListingResponse.ProfileDto profileDto) {
        // Arguments follow the ProfileItem constructor order. mapAddresses needs getContacts() to
        // be non-null.
        return new ProfileItem(profileDto.getId(), profileDto.getTitle(), profileDto.getRole(), buildFullName(profileDto),
                profileDto.getAvatarUrl(), profileDto.getBio(), profileDto.getWebsite(), mapAddresses(profileDto.getContacts()));
    }

    private static final ContactItem mapContact(ListingResponse.ContactDto contactDto) {
        return new ContactItem(contactDto.getType(), contactDto.getId(), contactDto.getLabel(), contactDto.getValue(), contactDto.getIcon());
    }

    public static final List mapProfileList(ListingResponse.ProfileListDto data) {
        ListingResponse.ProfilesDto profilesDto;
        List wrappers;
        List itemsList;
        // Short-circuit chain: each getter runs only when the value before it is non-null.
        if (data != null && (profilesDto = data.getData()) != null && (wrappers = profilesDto.getProfiles()) != null) {
            itemsList = mapProfileItems(wrappers);
        } else {
            itemsList = null;
        }
        // Missing data at any level becomes an empty list, so callers never receive null.
        return itemsList == null ? CollectionsKt.emptyList() : itemsList;
    }

    private static final List mapAddresses(ListingResponse.ContactsDto contactsDto) {
        // The items list itself must be non-null, though null entries inside it are tolerated.
        Iterable addressesIterable = (Iterable) contactsDto.getItems();
        ArrayList accumulator = new ArrayList<>();
        for (ListingResponse.ContactWrapper wrapperDto : (Iterable<ListingResponse.ContactWrapper>) addressesIterable) {
            ListingResponse.ContactDto addressDto;
            ContactItem addressItem;
            // A null wrapper and a wrapper without a contact are both skipped in the same way.
            if (wrapperDto != null && (addressDto = wrapperDto.getContact()) != null) {
                addressItem = mapContact(addressDto);
            } else {
                addressItem = null;
            }
            if (addressItem != null) {
                accumulator.add(addressItem);
            }
        }
        return accumulator;
    }

    private static final List mapProfileItems(List wrappers) {
        Iterable wrappersIterable = (Iterable) wrappers;
        ArrayList accumulator = new ArrayList<>();
        // Input order is kept and gaps are dropped; for example, wrappers [A, null, B with no
        // profile, C] produce items for A and C only.
        for (ListingResponse.ProfileWrapper wrapperDto : (Iterable<ListingResponse.ProfileWrapper>) wrappersIterable) {
            ListingResponse.ProfileDto dto;
            ProfileItem profileItem;
            if (wrapperDto != null && (dto = wrapperDto.getProfile()) != null) {
                profileItem = mapProfile(dto);
            } else {
                profileItem = null;
            }
            if (profileItem != null) {
                accumulator.add(profileItem);
            }
        }
        return accumulator;
    }
}
