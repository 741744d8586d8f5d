/*
 * Base for team-list listeners that belong to one migrate dialog; subclasses reach the dialog
 * through owner.
 */
package app.paint.tooldialog;

import app.comic.draft.DraftComicManager;

/**
 * The team list listener of a MigrateNameDialog: TeamsListCallback fills the dialog's spinner.
 */
public abstract class TeamsListenerImpl implements DraftComicManager.TeamsListener {
    public final MigrateNameDialog owner;

    public TeamsListenerImpl(MigrateNameDialog owner) {
        this.owner = owner;
    }
}
