/*
 * Empty abstract base with no members, so subclasses share only its type.
 */
package com.valnovel.app.private_;

public abstract class PrivateAppBase {
}
