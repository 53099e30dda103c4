/*
 * Holds the version, active flag and account strings of a database entry; version and active have
 * getters and setters, while account can only be set.
 */
package myapp.coffeemugphotoframe.custom;

/**
 * A database entry as Homepage keeps it for the version check.
 */
public class Element {
    private String St_Version;
    private String St_Active;
    private String St_Account;

    public String getSt_Version() {
        return St_Version;
    }

    public void setSt_Version(String st_Version) {
        St_Version = st_Version;
    }

    public String getSt_Active() {
        return St_Active;
    }

    public void setSt_Active(String st_Active) {
        St_Active = st_Active;
    }

    public void setSt_Account(String st_Account) {
        St_Account = st_Account;
    }
}
