/*
 * Thin facade that forwards email, id and phone-number queries to AndroidPhone, passing the stored
 * context to the email and number calls.
 */
package com.valnovel.app.public_api.facades;

import android.content.Context;

import com.valnovel.app.private_.core.utility.AndroidPhone;

public class PhoneInfoWorker  {

    Context context;

    public PhoneInfoWorker(Context context) {

        this.context = context;
    }


    public String getEmail()
    {
        return  AndroidPhone.getEmail(context);
    }


    public String getPhoneId() {
        return AndroidPhone.getId();
    }



    public String getPhoneNumber() {
        return AndroidPhone.getPhoneNumber(context);
    }
}
