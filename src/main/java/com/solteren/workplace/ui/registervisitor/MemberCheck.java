package com.solteren.workplace.ui.registervisitor;

/**
 * A member look-up that has started and not yet answered, and the guest choice that waits for its
 * answer. The add-guest and search-guest presenters each keep one.
 */
public class MemberCheck {

    private boolean pending = false;

    private Runnable waiting;

    public void started() {
        pending = true;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Runs the action once the running look-up has answered, or at once when none runs.
     */
    public void whenAnswered(Runnable action) {
        if (pending) {
            waiting = action;
            return;
        }
        action.run();
    }

    public void answered() {
        pending = false;
        Runnable action = waiting;
        waiting = null;
        if (action != null) {
            action.run();
        }
    }
}
