// Stand-in for the stark account library's user bean (the library is not served): the profile of
// the signed-in user as the account service keeps it.
package com.stark.usersys.lib.user.bean;

public class User {

    public String phone;

    /** The avatar's URL; null until one is uploaded. */
    public String head_url;

    /** A detached copy, so a change can be sent to the server before the current user changes. */
    public User copy() {
        User user = new User();
        user.phone = phone;
        user.head_url = head_url;
        return user;
    }
}
