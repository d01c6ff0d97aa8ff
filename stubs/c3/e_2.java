// Stand-in for the bundled futures library's set-future placeholder: it sits in the owner's slot while
// the owner follows src, and when src completes it copies src's outcome in.
package c3;

final class e_2 implements Runnable {
    final h_2 a;
    final s6.a_2 b;

    e_2(h_2 owner, s6.a_2 src) {
        this.a = owner;
        this.b = src;
    }

    @Override
    public void run() {
        if (a.k == this && h_2.p.g(a, this, h_2.g(b))) {
            h_2.b(a);
        }
    }
}
