package app.checklist.db;

import V2.b_2;

import W2.c_2;

/**
 * Both overrides only call the P2.a_2 defaults with the same argument.
 */
public final class EventAdapter implements P2.a_2 {
    @Override
    public void a(b_2 connection) {
        P2.a_2.super.a(connection);
    }

    @Override
    public void b(c_2 database) {
        P2.a_2.super.b(database);
    }
}
