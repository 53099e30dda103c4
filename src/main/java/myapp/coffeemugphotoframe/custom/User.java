package myapp.coffeemugphotoframe.custom;

/**
 * One entry under "usercoffemug" in the database: a released version, whether it is still
 * accepted ("yes"), and the developer's page.
 */
public class User {
    private String version;
    private String active;
    private String account;

    public String getVersion() {
        return version;
    }

    public String getActive() {
        return active;
    }

    public String getAccount() {
        return account;
    }
}
