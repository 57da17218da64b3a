/*
 * Nine methods, of which c and d take a D_2, while g and h take a B_2.
 */
package pB;

import jB.B_2;
import jB.D_2;

import yB.I_2;
import yB.K_2;

public interface d_2 {
    void a();

    oB.f_2 b();

    K_2 c(D_2 response);

    void cancel();

    long d(D_2 response);

    D_2.a_2 e(boolean value);

    void f();

    I_2 g(B_2 request, long length);

    void h(B_2 request);
}
