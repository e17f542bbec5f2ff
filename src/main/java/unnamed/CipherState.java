/*
 * Holds several hundred int fields and no methods. An instance is plain mutable storage that the
 * BlockTransform steps in package unnamed read and overwrite directly. There is no constructor or
 * initializer, so a new instance starts with every word at 0. The fields are package-private, not
 * final and not volatile, and nothing locks them. An instance used from more than one thread
 * therefore needs outside synchronization, and int arithmetic on these words wraps around at 32
 * bits.
 */
package unnamed;

/**
 * Words of the bitsliced state that the BlockTransform steps read and rewrite in place.
 */
final class CipherState {
    /**
     * Each line declares several ints at once, so moving a name between lines changes nothing, but
     * renaming one breaks every step that reads or writes it.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK;
    int aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an;
    int ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
    int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs;
    int bt, bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn;
    /**
     * The lane-numbered words follow the same rule as the rest: each holds 0 until some step
     * assigns it.
     */
    int co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, lane0, lane1, lane2, lane3, lane4;
    int lane5, lane6, lane8, lane9, lane10, lane11, lane12, lane13, lane14, lane16, lane17, lane18, lane20;
    int lane21, lane22, lane23, lane24, lane25, lane26, lane27, lane28, lane29, lane30, lane31, lane32;
    int lane33, lane34, lane35, lane36, lane37, lane38, lane39, lane40, lane41, lane42, lane43, lane44;
    int lane45, lane46, lane47, lane49, lane50, lane51, lane52, lane53, lane54, lane55, lane56, lane58;
    int lane59, lane60, lane61, lane62, lane63, lane64, lane65, lane66, lane67, lane68, lane69, lane70;
    int lane71, lane72, lane73, lane74, lane75, lane76, lane77, lane78, lane79, lane80, lane81, lane82;
    int lane83, lane84, lane85, lane86, lane87, lane88, lane89, lane90, lane91, lane92, lane93, lane94;
    int lane95, lane96, lane97, lane98, lane99, lane100, lane101, lane102, lane103, lane104, lane105;
    int lane106, lane107, lane108, lane109, lane110, lane111, lane112, lane113, lane114, lane115, lane116;
    int lane117, lane118, lane119, lane120, lane121, lane122, lane123, lane124, lane125, lane126, lane127;
    int lane128, lane129, lane130, lane131, lane132, lane133, lane134, lane135, lane136, lane137, lane138;
    int lane139, lane140, lane141, lane142, lane143, lane144, lane145, lane146, lane147, lane148, lane149;
    int lane150, lane151, lane152, lane153, lane154, lane155, lane156, lane157, lane158, lane159, lane160;
    /**
     * The w-numbered words are ordinary fields like the others, shared by every step that receives
     * this instance.
     */
    int lane161, lane162, lane163, lane164, m, n, o, p, q, r, s, t, u, v, w, w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10;
    int w11, w12, w13, w14, w15, w16, w17, w18, w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32;
    int w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54;
    int w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76;
    int w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98;
    int w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115;
    int w116, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133;
    int w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150;
    int w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w168;
    int w169, w170, w171, w172, w173, w175, w176, w177, w179, w180, w181, w182, w183, w184, w185, w186, w187;
    int w188, w189, w190, w191, w192, w193, w194, x, y, z;
}
