/*
 * Support contact email, phone number and display name, each a plain string.
 */
package com.valnovel.app.private_.network.contracts.keys.family;

public class SupportContactDto  {
    public String email;
    public String phoneNumber;
    public String displayName;
}
