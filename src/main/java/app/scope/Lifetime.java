/*
 * Enumerates three lifetime kinds, with ordinals Singleton 0, Factory 1 and Scoped 2.
 */
package app.scope;

public enum Lifetime {
    Singleton, Factory, Scoped
}
