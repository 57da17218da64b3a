package resources;

import com.beldevia.strana_android.R;

/**
 * Drawable resources of the registration screens.
 */
public final class Icons {
    public static final int attachment = R.drawable.registration_attachment;
    public static final int back = R.drawable.registration_back;
    public static final int firstIcon = R.drawable.registration_first_icon;
    public static final int phone = R.drawable.registration_phone;
    public static final int secondIcon = R.drawable.registration_second_icon;
    public static final int enterButton = R.drawable.registration_enter_button;
    public static final int statusTagIcon = R.drawable.registration_status_tag;
    public static final int ownerIcon = R.drawable.registration_owner_icon;
    public static final int notOwnerIcon = R.drawable.registration_not_owner_icon;
    public static final int addObjectIcon = R.drawable.registration_add_object_icon;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_date = R.drawable.ic_date;
    public static final int ic_discount = R.drawable.ic_discount;
    public static final int lock = R.drawable.ic_ds_24_24_lock;

    private Icons() {
    }
}
