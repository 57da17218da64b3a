/*
 * Public-field user data holder whose four strings start empty rather than null.
 */
package com.valnovel.app.private_.network.contracts.users;

public class UserDto {
	public String phoneNumber = "";
	public String displayName = "";
	public String id = "";
	public String email = "";
}
