/*
 * Stand-in for the sign-in service's user record (the service itself is not rebuilt). It holds
 * the signed-in user's id, primary e-mail and avatar address, read through the service's
 * PascalCase getters. The stand-in's local user has no avatar, so GetAvatarUrl returns null.
 */
package com.tallavik.android.core;

public class UserDataV7 {
    private final String razerId;
    private final Email primaryEmail;
    private final String avatarUrl;

    public UserDataV7(String razerId, String email, String avatarUrl) {
        this.razerId = razerId;
        this.primaryEmail = new Email(email);
        this.avatarUrl = avatarUrl;
    }

    public String GetRazerId() {
        return razerId;
    }

    public Email GetPrimaryEmail() {
        return primaryEmail;
    }

    public String GetAvatarUrl() {
        return avatarUrl;
    }

    /**
     * An e-mail address of the user; Login is the address itself.
     */
    public static class Email {
        public final String Login;

        public Email(String login) {
            Login = login;
        }
    }
}
