/*
 * Adapts a QA.n_2 registration to the d1_2 interface by forwarding b with the same target and
 * index.
 */
package app.channels;

import QA.d1_2;

import VA.A_2;

final class SelectRegistration implements d1_2 {
    public final QA.n_2 registration;

    public SelectRegistration(QA.n_2 registration) {
        this.registration = registration;
    }

    @Override
    public void b(A_2 target, int index) {
        this.registration.b(target, index);
    }
}
