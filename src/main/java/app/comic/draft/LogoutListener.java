/*
 * Holds one parameterless callback; implementations receive no details of the logout.
 */
package app.comic.draft;

/**
 * Told when the user has been logged out.
 */
public interface LogoutListener {
    void onLogout();
}
