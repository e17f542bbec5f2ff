/*
 * Runs a fixed, branch-free sequence of AND, OR, XOR and NOT assignments over the fields of a
 * shared CipherState, updating them in place. Since these operators act bit by bit, bit i of every
 * result depends only on bit i of its inputs, so one call evaluates the same boolean circuit
 * independently in each bit lane. The constructor only stores the state reference, and process
 * reads and writes that one object. Many fields serve both as scratch temporaries that are
 * overwritten and reused and as accumulators that are XORed into, so the result depends on the
 * field values present when process is called.
 */
package unnamed;

/**
 * One step of a bitsliced boolean network that mixes the fields of the shared
 * {@link CipherState} in place. The byte array arguments are not used here.
 */
final class BitsliceRound2 implements BlockTransform {
    /**
     * Set once by the constructor; process copies it into a local at the start of each call and
     * does all reads and writes through that reference.
     */
    final CipherState state;

    /**
     * The reference is stored as given. process mutates that same CipherState, so every other
     * holder of it sees the changes.
     */
    BitsliceRound2(CipherState s) {
        // A null argument is stored without complaint; process then throws NullPointerException on
        // its first field access.
        this.state = s;
    }

    /**
     * Neither array is read, so both may be null or of any length. The body has no branches or
     * loops, so the same operations run whatever the field values are.
     */
    @Override
    public void process(byte[] b1, byte[] b2) {
        // The local only shortens the expressions; each write still lands in the shared object.
        var s = state;
        // ~T & D sets a bit only where T is 0 and D is 1; with T = 1100 and D = 1010 in binary the
        // result is 0010. bo is scratch here: it is XORed into bT and then overwritten two
        // statements later.
        s.bo = ~s.T & s.D;
        s.bT ^= s.bo;

        s.bo = s.ab | s.T;
        s.bo ^= s.aZ;
        // aK = T ^ D is read by bL and az below and stays unchanged until it is rebuilt from L
        // much further down.
        s.aK = s.T ^ s.D;

        s.bL = s.aK ^ s.ab;
        s.az = s.aK & ~s.ab;
        s.bJ = s.T & s.D;

        // bJ ^ (bJ & ~ab) keeps only the bits of bJ where ab is 1, so it equals bJ & ab; with bJ =
        // 1010 and ab = 0110 the masked part is 1000, and the XOR leaves 0010.
        s.bK = s.bJ ^ (s.bJ & ~s.ab);
        s.cd = s.ab | s.bJ;

        // This reads aZ with the value it had on entry; aZ is not written until after L is
        // updated, so each read of aZ before that point sees the incoming value.
        s.cd ^= s.aZ;
        s.bi = s.ab | s.bJ;
        s.ba = s.D & ~s.bJ;


        s.ap = s.ab | s.ba;
        s.ap ^= s.aZ;
        // ci and bz both start from bJ & ~ab and then diverge by XOR with T and with D
        // respectively, so both must read bJ before it is rebuilt from L.
        s.ci = s.bJ & ~s.ab;

        s.ci ^= s.T;
        s.bz = s.bJ & ~s.ab;
        s.bz ^= s.D;

        // Compound assignments such as this fold a new term into the value the field held when
        // process was called. The outcome therefore depends on the state left by the previous
        // call, not only on this step's own writes.
        s.aE &= ~s.I;
        s.aE ^= s.aV;
        s.au |= s.I;

        s.au ^= s.aW;
        s.au = s.Y & ~s.au;
        s.au ^= s.aE;

        // h is folded into here and again near the end of process; the reads of h in between use
        // it as a mask and see this updated value.
        s.h ^= s.au;
        s.au = s.A & s.I;
        s.au ^= s.c;

        s.bD ^= s.au;
        // This chain carries au into z: after it, z equals its incoming value XORed with the
        // incoming aH, av and bD and the new au.
        s.av ^= s.bD;
        s.aH ^= s.av;

        s.z ^= s.aH;
        // Once z holds its new value, aH, av and bD are reused as temporaries built from z and r,
        // so their incoming contents are no longer needed.
        s.aH = s.r & ~s.z;
        s.av = s.z | s.r;

        s.bD = s.z | s.r;
        // (z | r) ^ r equals z & ~r; with z = 1100 and r = 1010, z | r is 1110 and the XOR with r
        // gives 0100, which is 1100 & 0101.
        s.bD ^= s.r;
        s.bD = s.H & ~s.bD;

        s.bD &= ~s.j;
        s.bc |= s.z;
        s.bn &= ~s.I;

        s.bn ^= s.bZ;
        s.bC ^= s.bn;
        s.af ^= s.bC;

        // bC is taken from the af just updated, so the fold into af must come first.
        s.bC = s.af & s.P;
        s.bR ^= s.bC;
        s.bR |= s.d;

        s.bR ^= s.af;
        s.bn = s.H & s.bC;
        // (H & bC) ^ bC equals bC & ~H, the bits of bC where H is 0.
        s.bn ^= s.bC;

        s.aY ^= s.bn;
        s.aY |= s.z;
        s.bn = s.P & ~s.bC;

        // bZ and au start from the same value, H & ~bn; au is narrowed by d next, while bZ is
        // later extended by XOR with ao.
        s.bZ = s.H & ~s.bn;
        s.au = s.H & ~s.bn;
        s.au = s.d & ~s.au;

        s.aE = s.bn ^ s.H;
        s.aW = s.P & ~s.af;
        s.aW = s.H & s.aW;

        s.aV = s.d & ~s.aW;
        s.bp ^= s.af;
        s.aw = s.bp | s.d;

        s.aw |= s.z;
        s.aw ^= s.bp;
        s.aw |= s.X;

        s.bp = s.H & s.af;
        s.ae = s.bp & ~s.d;
        s.bu = s.af & ~s.P;


        s.bY ^= s.bu;
        s.bu = s.d & s.bY;
        s.bu |= s.z;

        s.bI = s.af | s.P;
        s.ao ^= s.bI;
        s.au ^= s.ao;

        s.aY ^= s.au;
        s.aV ^= s.bI;
        s.aV &= ~s.z;

        s.au = s.d & ~s.af;
        // ao = af ^ P is a shared subterm read by several following expressions (aD, bN, bZ, bu,
        // bO) before it is overwritten.
        s.ao = s.af ^ s.P;
        s.aD = s.H & s.ao;

        s.aD ^= s.bn;
        s.aD = s.d & ~s.aD;
        s.aD ^= s.bp;

        s.aD &= ~s.z;
        s.aD ^= s.ae;
        s.aD |= s.X;

        s.aD ^= s.aY;
        s.bb ^= s.aD;
        s.bN ^= s.ao;

        s.bN ^= s.d;
        s.bZ ^= s.ao;
        s.bZ &= ~s.d;

        s.bZ ^= s.aE;
        s.bc ^= s.bZ;
        s.bZ = s.d & s.ao;

        s.bZ ^= s.aE;
        s.aV ^= s.bZ;
        s.bZ = s.H & s.ao;

        s.bZ ^= s.bC;
        s.bZ |= s.d;
        s.bZ ^= s.bY;

        s.bu ^= s.bZ;
        s.bu &= ~s.X;
        s.bu ^= s.bc;

        s.a ^= s.bu;
        s.bu = s.H & ~s.ao;
        s.bu ^= s.bI;

        s.bu |= s.d;
        s.bu ^= s.aW;
        s.bu &= ~s.z;

        s.bu ^= s.bN;
        s.aw ^= s.bu;
        s.o ^= s.aw;

        s.bO ^= s.ao;
        s.au ^= s.bO;
        s.au |= s.z;

        s.au ^= s.bR;
        s.au |= s.X;
        s.au ^= s.aV;

        s.K ^= s.au;
        // au has just been folded into K, so it is free to be reused here as g | K.
        s.au = s.g | s.K;
        s.ah |= s.bA;

        s.ah ^= s.s;
        // The new W is then used as a mask for as, bU, bB, aP, bd, bh and bl before it is
        // redefined from aA and ar further down.
        s.W ^= s.ah;
        s.as &= s.W;

        s.as ^= s.bt;
        // W & ~bU reads the incoming bU, so this must stay before any other write to bU.
        s.bU = s.W & ~s.bU;
        s.bU ^= s.bs;

        s.bU &= ~s.aI;
        s.bB = s.W & ~s.bB;
        s.bB ^= s.bX;

        s.aP = s.W & ~s.aP;
        s.aP ^= s.bk;
        s.aP |= s.aI;

        s.aP ^= s.as;
        // L receives the result of the W-driven block and then becomes the main mask for the block
        // that follows; moving this update would change every expression that reads L below it.
        s.L ^= s.aP;
        s.aP = s.L | s.aZ;

        s.aP ^= s.cb;
        s.aP = s.h & ~s.aP;
        s.bL ^= s.L;

        s.cb = s.L & ~s.bQ;
        s.cb ^= s.bK;
        s.as = s.cb & s.h;

        s.as ^= s.cb;
        s.as = s.aj & ~s.as;
        s.bi = s.L | s.bi;

        s.bi ^= s.az;
        s.bi = s.h & s.bi;
        s.cd &= ~s.L;

        s.cd ^= s.aL;
        s.cd = s.h & ~s.cd;
        s.bo = s.L & ~s.bo;

        s.bo ^= s.bQ;
        s.cd ^= s.bo;
        s.cc &= ~s.L;

        s.cc ^= s.ab;
        s.aP ^= s.cc;
        s.aP = s.aj & s.aP;

        s.bK &= ~s.L;
        s.bK ^= s.bJ;
        s.bK = s.h & ~s.bK;

        s.bK ^= s.bL;
        s.aP ^= s.bK;
        s.c ^= s.aP;

        // aP, bK and cc all become bF | c here, and bo becomes (c | bF) ^ bF, which equals c &
        // ~bF; with c = 1100 and bF = 1010 the OR is 1110 and the XOR gives 0100.
        s.aP = s.bF | s.c;
        s.bK = s.bF | s.c;
        s.bL = s.bF & ~s.c;

        s.cc = s.bF | s.c;
        s.bo = s.c | s.bF;
        s.bo ^= s.bF;

        // First write to aZ in this call; from here aZ holds a value derived from L.
        s.aZ = s.L | s.aZ;
        s.aZ ^= s.bT;
        s.ap = s.L | s.ap;

        s.ap ^= s.bQ;
        s.bi ^= s.ap;
        s.ap = s.v & ~s.L;

        // First write to bQ in this call; its earlier reads in the L block saw the incoming value.
        s.bQ = s.bQ & ~s.L;
        s.bQ ^= s.ci;
        s.ci = s.L | s.f;

        s.bT = s.v & s.ci;
        // bT and aL are both v & ci; bT is then combined with ci & ~f and narrowed by D, while aL
        // gets bk folded in.
        s.aL = s.v & s.ci;
        s.ci = s.ci & ~s.f;

        s.bT ^= s.ci;
        s.bT = s.D & ~s.bT;
        s.ci = s.v & ~s.L;

        s.cb = s.v & s.L;
        s.bk = s.f & ~s.L;
        s.aL ^= s.bk;

        s.aX ^= s.aL;
        s.aX = s.aG & s.aX;
        s.bk = s.v & s.bk;

        s.bk = s.f ^ s.bk;
        s.aL = s.L & s.f;
        s.cb ^= s.aL;

        s.cb = s.D & ~s.cb;
        s.cb ^= s.bk;
        s.bX = s.v & s.aL;

        s.bX = s.D & ~s.bX;
        s.bX ^= s.bq;
        s.aX ^= s.bX;

        // bX must read aX before the next statement narrows aX to br & aX; swapping the two would
        // change bX.
        s.bX = s.aX | s.br;
        s.aX = s.br & s.aX;
        s.bq = s.v & ~s.aL;

        s.bq = s.D & ~s.bq;
        s.bs = s.v & ~s.aL;
        s.bs ^= s.L;

        s.aS ^= s.bs;
        s.aS = s.aG & ~s.aS;
        s.ci = s.aL ^ s.ci;

        s.bs = s.D & s.ci;
        s.bs ^= s.bk;
        s.bs = s.aG & ~s.bs;

        s.ci = s.D & s.ci;
        s.aL = s.f & ~s.aL;
        s.ap ^= s.aL;

        s.ci ^= s.ap;
        s.ci = s.aG & ~s.ci;
        s.ci ^= s.cb;

        s.aL = s.v & ~s.aL;
        s.aL ^= s.L;
        s.bT ^= s.aL;

        s.aS ^= s.bT;
        // The old bT has just been folded into aS, so bT can be rebuilt from aS, br, ci and W.
        s.bT = s.aS | s.br;
        s.bT ^= s.ci;
        s.bT ^= s.W;
        s.cc = s.bT & ~s.cc;
        s.aS = s.br & s.aS;
        s.aS ^= s.ci;

        s.I ^= s.aS;
        s.aS = s.bo & ~s.I;
        s.bq ^= s.aL;
        s.bs ^= s.bq;

        s.aX ^= s.bs;
        s.aa ^= s.aX;
        s.bX ^= s.bs;

        s.ak ^= s.bX;
        // (ak & ~a) ^ a equals ak | a; with ak = 1100 and a = 1010, ak & ~a is 0100 and XOR with a
        // gives 1110.
        s.bX = s.ak & ~s.a;
        s.bX ^= s.a;
        s.bs = s.ak & s.a;

        s.aK = s.L | s.aK;
        s.aK ^= s.bz;
        s.aK = s.h & ~s.aK;

        s.aK ^= s.bQ;
        s.as ^= s.aK;
        s.w ^= s.as;

        s.aU = s.L | s.aU;
        s.aU ^= s.az;
        s.aU = s.h & ~s.aU;

        s.aU ^= s.ba;
        s.aU = s.aj & ~s.aU;
        s.aU ^= s.bi;

        s.e ^= s.aU;
        // From the new e and u this block derives overlapping pairs: bi and as both equal u & ~e,
        // while ba and aX both equal e & ~u (aX as (u | e) & ~u).
        s.aU = s.e & s.u;
        s.bi = s.u & ~s.aU;

        s.ba = s.e & ~s.u;
        s.az = s.ba & ~s.K;
        s.as = s.u & ~s.e;

        s.aK = s.K & s.as;
        s.bQ = s.e ^ s.u;
        s.bz = s.u | s.e;

        s.aX = s.bz & ~s.u;
        s.bJ = s.L | s.bJ;
        s.bJ ^= s.bj;

        s.bJ = s.bJ & s.h;
        s.bJ ^= s.aZ;
        s.bJ = s.bJ & s.aj;

        s.bJ ^= s.cd;
        s.q ^= s.bJ;
        s.bd = s.W & ~s.bd;

        s.bd ^= s.n;
        s.bd = s.aI | s.bd;
        s.bh = s.W & s.bh;

        s.bh = s.bg ^ s.bh;
        s.bU ^= s.bh;
        s.p ^= s.bU;

        // The new p drives the next block, which combines it with N, F, aj and x before p is
        // updated again once O is known.
        s.bU = s.p ^ s.N;
        s.bh = s.bU & s.F;
        s.bh ^= s.bV;

        s.at = s.bh ^ s.at;
        s.bh = s.p & ~s.aj;
        s.bV = s.aj | s.bh;

        s.bV = s.bV & ~s.N;
        s.bg = s.bh & ~s.N;
        s.bg ^= s.bh;

        s.bg = s.bg & s.F;
        s.n = s.bh ^ s.N;
        s.n = s.F & s.n;

        s.bh = s.N | s.bh;
        s.bJ = s.p ^ s.aj;
        s.bG ^= s.bJ;

        s.cd = s.p & ~s.N;
        s.aq ^= s.cd;
        s.aq = s.aq & ~s.x;

        s.cd = s.p & ~s.N;
        s.cd ^= s.bJ;
        s.cd = s.cd & s.F;

        s.cd ^= s.bV;
        s.cd = s.x | s.cd;
        s.bV = s.p | s.aj;

        s.aZ = s.F & ~s.bV;
        s.aZ ^= s.bU;
        s.aB ^= s.aZ;

        s.bV = s.N | s.bV;
        s.bV ^= s.p;
        s.aZ = s.aj & ~s.p;

        s.bU = s.aj & ~s.aZ;
        s.bU |= s.N;
        s.bU ^= s.aZ;

        s.bU = s.F & s.bU;
        s.bU ^= s.bJ;
        s.ce ^= s.bU;

        s.ay ^= s.aZ;
        s.ay = s.ay & ~s.x;
        s.ay ^= s.bg;

        s.ay = s.h & ~s.ay;
        s.ay ^= s.aB;
        s.G ^= s.ay;

        // After G changes, ay, aB, bU, bj, bq, aL and ci hold its combinations with q; ay and aB
        // are read later in the y block, so this ordering is required.
        s.ay = s.G & ~s.q;
        s.aB = s.G & ~s.ay;
        s.bg = s.a | s.G;

        s.bU = s.G & s.q;
        s.bJ = s.bU & s.a;
        s.bj = s.q | s.G;

        s.bq = s.q & ~s.G;
        s.aL = s.bq | s.G;
        s.ci = s.q ^ s.G;

        s.cb = s.a | s.ci;
        s.aZ = s.N | s.aZ;
        s.n ^= s.aZ;

        s.bM ^= s.n;
        s.bM = s.h & s.bM;
        s.bM ^= s.ce;

        s.Y ^= s.bM;
        s.bM = s.p & s.aj;
        s.bh = s.bM ^ s.bh;

        s.bh = s.F | s.bh;
        s.bh ^= s.by;
        s.aQ ^= s.bh;

        s.aQ = s.aQ & s.h;
        s.aQ ^= s.at;
        s.C ^= s.aQ;

        s.aQ = s.C | s.g;
        s.aQ = s.K & ~s.aQ;
        s.at = s.C | s.K;

        s.bh = s.C | s.g;
        s.by = s.g & ~s.C;
        s.ce = s.by & ~s.K;

        s.by = s.by & ~s.K;
        s.n = s.g & ~s.C;
        s.bM = s.bM & ~s.N;

        s.aZ = s.bM & s.F;
        s.aZ ^= s.bG;
        s.aq ^= s.aZ;

        s.aq = s.h & ~s.aq;
        s.bM = s.F & ~s.bM;
        s.bM ^= s.bV;

        s.cd ^= s.bM;
        s.aq ^= s.cd;
        s.ac ^= s.aq;

        s.aq = s.ac & ~s.a;
        s.bl = s.W & ~s.bl;
        s.bl ^= s.aR;

        s.bd ^= s.bl;
        // t changes here and then leads a block over t, d, l, J, aN, bm and bE whose results feed
        // Q, M and y.
        s.t ^= s.bd;
        s.bd = s.d & ~s.t;

        s.bd ^= s.bE;
        // bd is narrowed by ~l after the XOR with bE and later widened by af, so both the AND and
        // the OR follow this step.
        s.bd = s.bd & ~s.l;
        s.cg = s.t | s.cg;

        s.cg ^= s.aN;
        s.cg ^= s.l;
        s.bl = s.aO & ~s.t;

        s.bl ^= s.bm;
        s.aR = s.t | s.aN;
        s.aR = s.d ^ s.aR;

        s.be ^= s.aR;
        s.aR = s.J & ~s.t;
        s.aR ^= s.aO;

        s.aR = s.aR & s.l;
        s.cd = s.t | s.J;
        s.cd ^= s.aN;

        s.cd = s.l | s.cd;
        s.bM = s.t | s.J;
        s.bV = s.bm ^ s.t;

        s.bV = s.l & ~s.bV;
        s.bV ^= s.bM;
        s.bV = s.af | s.bV;

        s.bM = s.d & ~s.t;
        s.bM = s.l | s.bM;
        s.aZ = s.bE & ~s.t;

        s.aZ = s.bE ^ s.aZ;
        s.bw ^= s.aZ;
        s.bw = s.af | s.bw;

        s.bd ^= s.aZ;
        s.bd = s.af | s.bd;
        s.aR ^= s.aZ;

        s.aR = s.aR & ~s.af;
        s.aR ^= s.t;
        s.aR = s.B & ~s.aR;

        s.cf ^= s.aZ;
        s.aZ = s.l | s.t;
        s.bV ^= s.aZ;

        s.bV = s.B & ~s.bV;
        s.aZ = s.bm & ~s.t;
        s.aZ = s.J ^ s.aZ;

        s.aZ = s.aZ & s.l;
        s.aZ ^= s.J;
        s.aZ = s.af | s.aZ;

        s.bG = s.t | s.aN;
        s.bE = s.bE & ~s.t;
        s.bE ^= s.aO;

        s.ax ^= s.bE;
        s.ax = s.ax & ~s.af;
        s.ax ^= s.cg;

        s.cg = s.bv & ~s.t;
        s.cg = s.d ^ s.cg;
        s.cg = s.cg & s.l;

        s.cg ^= s.bG;
        s.bw ^= s.cg;
        s.bm = s.bm & ~s.t;

        s.bm = s.aN ^ s.bm;
        s.aN = s.l & ~s.bm;
        s.aN = s.bl ^ s.aN;

        s.aZ ^= s.aN;
        s.bV ^= s.aZ;
        s.Q ^= s.bV;

        s.bM ^= s.bm;
        s.bd ^= s.bM;
        s.aR ^= s.bd;

        s.M ^= s.aR;
        s.ch = s.t | s.ch;
        s.ch ^= s.bv;

        s.cd ^= s.ch;
        s.cd = s.cd & ~s.af;
        s.cd ^= s.cf;

        s.cd = s.B & ~s.cd;
        s.cd ^= s.bw;
        // y changes here; the following block mixes y with c, bF, bT, G and a, and fills the
        // temporaries later combined with i.
        s.y ^= s.cd;

        s.cd = s.c | s.y;
        s.aP ^= s.cd;
        s.cc ^= s.aP;

        s.cc = s.G & ~s.cc;
        s.cd = s.bF | s.cd;
        s.cd = s.bT | s.cd;

        s.aL = s.y & s.aL;
        s.aL ^= s.G;
        s.bw = s.bF | s.y;

        s.cf = s.y & s.bq;
        s.bv = s.c ^ s.y;
        s.aR = s.bT | s.bv;

        s.bd = s.bv & ~s.bF;
        s.bd = s.c ^ s.bd;
        s.bM = s.bv ^ s.bF;

        s.bm = s.bv & ~s.bF;
        s.bV = s.y & s.G;
        s.bV = s.a | s.bV;

        s.bV = s.aL ^ s.bV;
        s.aL = s.c & ~s.y;
        s.aZ = s.aL & ~s.bF;

        s.aZ = s.aZ & ~s.bT;
        s.cd = s.aL ^ s.cd;
        s.cd = s.G & ~s.cd;

        s.aN = s.aL | s.y;
        // aN and bl are rebuilt from aL after aL is reduced to c & ~y, so aL must not be
        // overwritten until these reads are done.
        s.bl = s.aN ^ s.bF;
        s.aZ = s.bl ^ s.aZ;

        s.aL = s.aL & ~s.bT;
        s.aL = s.aP ^ s.aL;
        s.aL = s.G & s.aL;

        s.aL = s.aZ ^ s.aL;
        s.aZ = s.y & s.c;
        s.aP = s.aZ & ~s.bT;

        s.aP = s.bd ^ s.aP;
        s.aP = s.G & ~s.aP;
        s.bl = s.aZ & ~s.bF;

        s.bl = s.aZ ^ s.bl;
        s.aR = s.bl ^ s.aR;
        s.aR = s.G & ~s.aR;

        s.bl = s.bl & ~s.bT;
        s.bl = s.bw ^ s.bl;
        s.aP = s.bl ^ s.aP;

        s.aZ = s.bT | s.aZ;
        s.aZ = s.bM ^ s.aZ;
        s.cd = s.aZ ^ s.cd;

        s.aZ = s.ci ^ s.y;
        s.bM = s.y & ~s.bq;
        s.bM = s.bU ^ s.bM;

        s.bl = s.y & s.bU;
        s.cb ^= s.bl;
        s.bl = s.y & ~s.bF;

        s.bK = s.y ^ s.bK;
        s.bw = s.bT & ~s.bK;
        s.bw = s.bd ^ s.bw;

        s.aR ^= s.bw;
        s.bw = s.y & ~s.ci;
        s.bw ^= s.ci;

        s.bj = s.y & ~s.bj;
        s.bj ^= s.bq;
        s.bd = s.y & ~s.c;

        s.cg = s.y & ~s.bd;
        s.bG = s.bF | s.cg;
        s.bG = s.bv ^ s.bG;

        s.bG = s.bG & ~s.bT;
        s.bG ^= s.bK;
        s.cc ^= s.bG;

        s.bm ^= s.cg;
        s.bl ^= s.cg;
        s.cg = s.bd & ~s.bF;

        s.cg ^= s.bd;
        s.bG = s.G & ~s.cg;
        s.bK = s.bF | s.bd;

        s.bK ^= s.bd;
        s.bK = s.bT & ~s.bK;
        s.bK ^= s.bv;

        s.bG ^= s.bK;
        s.bK = s.bT | s.bd;
        s.bK ^= s.bl;

        s.bK = s.G & s.bK;
        s.bK ^= s.cg;
        s.bd = s.bF | s.bd;

        s.bd ^= s.aN;
        s.bd = s.bT | s.bd;
        s.bd ^= s.bm;

        s.bd ^= s.G;
        s.bm = s.y & ~s.ay;
        s.bm ^= s.aB;

        s.aN = s.a | s.bm;
        s.aN ^= s.bj;
        s.bm = s.a | s.bm;

        s.bm ^= s.ay;
        s.bj = s.y & ~s.G;
        s.bj ^= s.bq;

        s.bj = s.a | s.bj;
        s.bj ^= s.bM;
        s.aB = s.y & ~s.aB;

        s.aB ^= s.ci;
        s.aB = s.a | s.aB;
        s.aB ^= s.cf;

        s.cf = s.y & ~s.G;
        s.cf ^= s.G;
        s.ci = s.cf & ~s.a;

        s.ci ^= s.y;
        s.cf = s.a | s.cf;
        s.ay = s.y & s.ay;

        s.ay ^= s.G;
        s.cf ^= s.ay;
        s.bM = s.a | s.ay;

        s.bM ^= s.aZ;
        s.bq = s.y & ~s.G;
        s.bq = s.a | s.bq;

        s.bq ^= s.bw;
        s.bU = s.y & s.bU;
        s.bU ^= s.q;

        s.bU = s.a & s.bU;
        s.bU ^= s.aZ;
        s.aJ = s.ch ^ s.aJ;

        s.aJ = s.af | s.aJ;
        s.aJ ^= s.be;
        s.aJ = s.aJ & s.B;

        s.aJ ^= s.ax;
        // S changes here and drives combinations with g, C and K that are folded into at, bh, n,
        // ce and ah.
        s.S ^= s.aJ;
        s.aJ = s.S & ~s.g;

        s.ax = s.g & ~s.S;
        s.be = s.ax & ~s.C;
        s.be ^= s.ax;

        s.be = s.be & ~s.K;
        s.ax = s.ax & ~s.C;
        s.ax ^= s.aJ;

        s.ch = s.ax & ~s.K;
        s.ax = s.ax & ~s.K;
        s.aZ = s.S ^ s.g;

        s.bw = s.aZ & ~s.C;
        s.cg = s.S & s.g;
        // g & ~cg with cg = S & g equals g & ~S; with g = 1100 and S = 1010, cg is 1000 and the
        // result is 0100.
        s.bl = s.g & ~s.cg;

        s.at ^= s.bl;
        s.bv = s.C | s.bl;
        s.bv ^= s.aJ;

        s.bv ^= s.K;
        s.bh ^= s.bl;
        s.bE = s.bh & ~s.K;

        s.ax ^= s.bh;
        s.n ^= s.cg;
        s.ce ^= s.n;

        s.aO = s.cg & ~s.C;
        s.aO = s.aO & ~s.K;
        s.aO ^= s.bl;

        s.bl = s.C | s.cg;
        s.ap = s.g | s.S;
        s.bk = s.ap & ~s.C;

        s.bt = s.C | s.ap;
        s.bt ^= s.ap;
        s.bt ^= s.K;

        s.ah = s.C | s.ap;
        s.ah ^= s.aJ;
        s.au ^= s.ah;

        s.ah = s.ap & ~s.C;
        s.ah = s.cg ^ s.ah;
        s.ah = s.ah & ~s.K;

        s.aJ = s.ap & ~s.g;
        s.ch ^= s.aJ;
        s.bw ^= s.aJ;

        s.by ^= s.bw;
        s.bw = s.K & ~s.bw;
        s.bw = s.bh ^ s.bw;

        s.bh = s.C | s.aJ;
        s.bh = s.cg ^ s.bh;
        s.bE = s.bh ^ s.bE;

        s.bk = s.aJ ^ s.bk;
        s.bk = s.K | s.bk;
        s.bk = s.n ^ s.bk;

        s.ap = s.C | s.ap;
        s.ap = s.aZ ^ s.ap;
        s.ah = s.ap ^ s.ah;

        // Reads the incoming aA and ar; both are written only further down, after b has changed.
        s.W = s.aA & s.W;
        s.W = s.ar ^ s.W;
        s.aI = s.W | s.aI;

        s.aI = s.bB ^ s.aI;
        // b changes here; the next block mixes b with r, z, H, j and al into values that end in
        // bD, bB and A.
        s.b ^= s.aI;
        s.aI = s.r & s.b;

        s.bB = s.r & ~s.aI;
        s.bB = s.z | s.bB;
        s.bB = s.H & s.bB;

        s.av = s.aI ^ s.av;
        s.av = s.H & ~s.av;
        s.bD ^= s.av;

        s.bD = s.al | s.bD;
        s.av = s.aI & ~s.z;
        s.av = s.aI ^ s.av;

        s.aI = s.H & s.av;
        s.av = s.H & ~s.av;
        // W is reused once more as b ^ r after its mask role above is over.
        s.W = s.b ^ s.r;

        s.ar = s.z | s.W;
        s.aA = s.z | s.W;
        s.aA = s.W ^ s.aA;

        s.aA = s.H & ~s.aA;
        s.ap = s.W & ~s.z;
        s.ap = s.W ^ s.ap;

        s.aI = s.ap ^ s.aI;
        s.bB = s.ap ^ s.bB;
        s.aH = s.W ^ s.aH;

        s.aA = s.aH ^ s.aA;
        s.aA = s.j | s.aA;
        s.aA = s.bB ^ s.aA;

        s.aA = s.al | s.aA;
        s.bB = s.H & s.aH;
        s.aH = s.aH & ~s.H;

        s.W = s.z | s.W;
        s.W = s.b ^ s.W;
        s.ap = s.b & ~s.r;

        s.ap = s.ap ^ s.z;
        s.aH = s.ap ^ s.aH;
        s.aZ = s.z | s.b;

        s.aZ = s.H & ~s.aZ;
        s.aZ = s.W ^ s.aZ;
        s.aZ = s.aZ & ~s.j;

        s.W = s.b | s.r;
        s.n = s.H & s.W;
        s.n = s.ap ^ s.n;

        s.aZ = s.n ^ s.aZ;
        s.W = s.W & ~s.r;
        s.bB = s.W ^ s.bB;

        s.bB = s.j | s.bB;
        s.bB = s.aI ^ s.bB;
        s.bB = s.al & s.bB;

        s.an = s.b | s.an;
        s.an = s.aT ^ s.an;
        // ai receives the mix of b, aT and an; it then masks by, at, aQ, bl, aO, ah, au and ce in
        // turn.
        s.ai = s.an ^ s.ai;

        s.an = s.M | s.ai;
        s.by = s.ai & ~s.by;
        s.by = s.ax ^ s.by;

        s.at = s.ai & s.at;
        s.at = s.be ^ s.at;
        s.at = s.at | s.aa;

        s.be = s.ai & ~s.w;
        s.ax = s.w | s.be;
        s.aQ = s.ai & ~s.aQ;

        s.aQ = s.bE ^ s.aQ;
        s.bl = s.ai & ~s.bl;
        s.bl = s.ch ^ s.bl;

        s.bl = s.aa | s.bl;
        s.ch = s.w | s.ai;
        s.aO = s.ai & s.aO;

        s.aO = s.bv ^ s.aO;
        s.at = s.aO ^ s.at;
        // d changes only here; each earlier use of d as a mask in this call saw its incoming
        // value.
        s.d = s.at ^ s.d;

        s.ah = s.ai & ~s.ah;
        s.ah = s.bw ^ s.ah;
        s.bl = s.ah ^ s.bl;

        s.bl = s.bl ^ s.r;
        s.ah = s.ai & s.w;
        s.bw = s.w & ~s.ai;

        s.at = s.M & ~s.bw;
        s.aO = s.w & ~s.bw;
        s.au = s.ai & s.au;

        s.au = s.bt ^ s.au;
        s.au = s.aa | s.au;
        s.au = s.aQ ^ s.au;

        s.x ^= s.au;
        s.ce = s.ai & s.ce;
        s.ce = s.bk ^ s.ce;

        s.ce = s.ce & ~s.aa;
        s.ce = s.by ^ s.ce;
        // f takes the ce chain and is read heavily afterward with B, L, v and aG.
        s.f ^= s.ce;

        s.ce = s.ai ^ s.w;
        s.bx = s.b | s.bx;
        s.bx = s.aC ^ s.bx;

        s.k ^= s.bx;
        s.bx = s.b & ~s.z;
        s.bx = s.r ^ s.bx;

        s.av = s.bx ^ s.av;
        s.bx = s.z | s.b;
        s.bx = s.b ^ s.bx;

        s.aC = s.H & ~s.bx;
        s.aC = s.ar ^ s.aC;
        s.aC = s.j | s.aC;

        s.bH = s.b | s.bH;
        s.bH = s.bW ^ s.bH;
        // i changes here and masks bV, cb, ay, bq, cf, ci and bg, each then combined with ak.
        s.i ^= s.bH;

        s.bV = s.i & s.bV;
        s.bV = s.bm ^ s.bV;
        s.bV = s.ak & s.bV;

        s.cb = s.i & s.cb;
        s.cb = s.aB ^ s.cb;
        s.cb = s.cb | s.ak;

        s.ay = s.i & s.ay;
        s.ay = s.bJ ^ s.ay;
        s.ay = s.ak | s.ay;

        s.bq = s.i & s.bq;
        s.bq = s.aN ^ s.bq;
        s.bq = s.bq & ~s.ak;

        s.cf = s.i & s.cf;
        s.cf = s.bj ^ s.cf;
        s.ay = s.cf ^ s.ay;

        s.P = s.ay ^ s.P;
        s.ci = s.i & ~s.ci;
        s.ci = s.bM ^ s.ci;

        s.cb = s.ci ^ s.cb;
        // B is updated from cb and ci, and the next lines derive pairs of f and B from it: cb and
        // cf are both f & ~B at first, before cb is XORed with f.
        s.B = s.cb ^ s.B;
        s.cb = s.f & ~s.B;

        s.cb ^= s.f;
        s.bM = s.B | s.f;
        s.ay = s.f ^ s.B;

        s.cf = s.f & ~s.B;
        s.bV = s.ci ^ s.bV;
        s.F ^= s.bV;

        s.bg = s.i & s.bg;
        s.bg = s.bU ^ s.bg;
        s.bq = s.bg ^ s.bq;

        // aG is updated from bq, which is then overwritten by f | aG, so the order of these two
        // assignments matters.
        s.aG = s.bq ^ s.aG;
        s.bq = s.f | s.aG;
        s.bg = s.f & ~s.aG;

        s.am &= ~s.b;
        s.am = s.bP ^ s.am;
        // ag changes here and, with I, defines bP, bV, ci, bj, aN and bJ, which the A block below
        // reads.
        s.ag ^= s.am;

        s.am = s.Q & s.ag;
        s.bP = s.I ^ s.ag;
        s.bU = s.Q & s.bP;

        s.bV = s.I & ~s.ag;
        s.ci = s.ag | s.bV;
        s.bj = s.I | s.ag;
        s.aN = s.ag & ~s.I;

        s.bJ = s.ag & ~s.aN;
        s.aB = s.Y & ~s.aN;
        s.bm = s.b & ~s.z;
        s.bH = s.bm & ~s.H;

        s.bH = s.j | s.bH;
        s.bH = s.aH ^ s.bH;
        s.bD = s.bH ^ s.bD;
        // O changes here and is then used to update p, L and t in succession.
        s.O ^= s.bD;
        s.bK = s.O & ~s.bK;
        s.bK = s.bG ^ s.bK;


        s.p ^= s.bK;
        s.bK = s.p & ~s.x;
        s.bG = s.F | s.p;

        s.bD = s.p & s.x;
        s.aL = s.O & ~s.aL;
        s.aL = s.cc ^ s.aL;

        s.aL ^= s.b;
        s.cc = s.aL & s.bl;
        s.aR = s.O & ~s.aR;

        s.aR = s.bd ^ s.aR;
        // L changes a second time; the reads of L in the v and f block below see this value.
        s.L = s.aR ^ s.L;
        s.aR = s.L & ~s.f;

        s.bd = s.f | s.L;
        s.aP = s.O & s.aP;
        s.aP = s.cd ^ s.aP;

        s.t = s.aP ^ s.t;
        s.aP = s.t & ~s.B;
        s.cd = s.B | s.t;

        s.bm = s.H & s.bm;
        s.bm = s.bx ^ s.bm;
        s.bm = s.j | s.bm;

        s.bm = s.av ^ s.bm;
        s.bB = s.bm ^ s.bB;
        // A changes here; the long block that follows builds its subterms from A with I, Q, Y, bF,
        // c and ag.
        s.A ^= s.bB;

        s.bB = s.A & ~s.bj;
        s.bB = s.Q & s.bB;
        s.av = s.A & ~s.ag;

        s.av = s.Q | s.av;
        s.bj ^= s.A;
        s.bB = s.bj ^ s.bB;

        s.bx = s.A & s.I;
        s.bx = s.ag ^ s.bx;
        s.bx = s.Q & s.bx;

        s.bH = s.A & ~s.aN;
        s.bH = s.bV ^ s.bH;
        s.aH = s.Q & s.bH;

        s.aH = s.bJ ^ s.aH;
        s.bW = s.A & s.ci;
        s.bW = s.I ^ s.bW;

        s.am = s.bW ^ s.am;
        s.am = s.Y & s.am;
        s.bW = s.bF | s.A;

        s.ar = s.c | s.bW;
        // ar and bW both start as c | (bF | A); bW is then reduced to that value XORed with A.
        s.bW = s.c | s.bW;
        s.bW = s.A ^ s.bW;

        s.by = s.A & ~s.I;
        s.by = s.bP ^ s.by;
        s.bk = s.Q & s.by;

        s.by = s.by & ~s.Q;
        s.au = s.A & ~s.bJ;
        s.au = s.ag ^ s.au;

        s.aQ = s.A & s.bF;
        s.bt = s.aQ & ~s.I;
        s.bt = s.bo ^ s.bt;

        s.bt = s.bt & ~s.bb;
        s.bv = s.aQ & ~s.c;
        s.bE = s.aQ ^ s.c;

        s.bE = s.bE | s.I;
        s.bE = s.aQ ^ s.bE;
        s.bE = s.bb | s.bE;

        s.aT = s.A & ~s.aN;
        s.aT = s.aN ^ s.aT;
        s.aT = s.aT & ~s.Q;

        s.aT = s.bH ^ s.aT;
        s.aB = s.aT ^ s.aB;
        s.aT = s.bF ^ s.A;

        s.ar = s.aT ^ s.ar;
        s.bH = s.I & s.ar;
        s.bH = s.bb | s.bH;

        s.ar = s.I & ~s.ar;
        s.aI = s.c | s.aT;
        s.W = s.aI | s.I;

        s.W = s.bW ^ s.W;
        s.bE = s.W ^ s.bE;
        s.bE = s.k & s.bE;

        s.aI = s.aI & ~s.I;
        s.W = s.A & ~s.bF;
        s.aS = s.W ^ s.aS;

        s.aS = s.aS & ~s.bb;
        s.bW = s.W ^ s.c;
        s.W = s.A & ~s.W;

        s.W = s.c | s.W;
        s.W = s.aQ ^ s.W;
        s.W = s.I & ~s.W;

        // W ends as aT XORed with a term masked by I, and is then read in bE and in aN.
        s.W = s.aT ^ s.W;
        s.n = s.A & s.aN;
        s.n = s.aN ^ s.n;

        s.n = s.Q & ~s.n;
        s.n = s.bj ^ s.n;
        s.am = s.n ^ s.am;

        s.n = s.A & ~s.I;
        s.n = s.ag ^ s.n;

        s.by = s.n ^ s.by;
        s.by = s.Y & ~s.by;

        s.bj = s.Q & ~s.n;
        s.bj = s.au ^ s.bj;
        s.bj = s.Y & s.bj;

        s.au = s.A & ~s.bP;
        s.au = s.bP ^ s.au;
        s.bU = s.au ^ s.bU;

        s.bU = s.Y & ~s.bU;
        s.bU = s.aH ^ s.bU;
        s.bU = s.e | s.bU;

        s.au = s.Q & ~s.au;
        s.aH = s.A & ~s.bV;
        s.aH = s.bP ^ s.aH;

        s.aH = s.Q | s.aH;
        s.aH = s.n ^ s.aH;

        s.bj = s.aH ^ s.bj;
        s.bU = s.bj ^ s.bU;

        // Second fold into h in this call; bG then reads the new h.
        s.h ^= s.bU;
        s.bG = s.h & s.bG;
        s.bU = s.A & ~s.I;

        s.bU = s.bJ ^ s.bU;
        s.bJ = s.Q & ~s.bU;
        s.bJ = s.bU ^ s.bJ;

        s.bU = s.A & s.ag;
        s.bU = s.bP ^ s.bU;
        s.bP = s.Q & s.bU;

        s.bP = s.I ^ s.bP;
        s.bP = s.Y & s.bP;
        s.bP = s.bx ^ s.bP;

        s.bP = s.e | s.bP;
        s.av = s.bU ^ s.av;
        s.by = s.av ^ s.by;

        s.bP = s.by ^ s.bP;
        // v changes from the bP chain, then bP is reused as L & ~v.
        s.v ^= s.bP;
        s.bP = s.L & ~s.v;

        s.by = s.L & ~s.bP;
        s.bd = s.bP ^ s.bd;
        s.bd = s.bd & ~s.aG;

        s.bd = s.v ^ s.bd;
        // av and bU start from f | bP, then take different XORs and ORs with L, aG and n.
        s.av = s.f | s.bP;
        s.av = s.L ^ s.av;

        s.av = s.aG | s.av;
        s.bU = s.f | s.bP;
        s.bx = s.bP & ~s.f;

        s.bj = s.v & ~s.L;
        s.aH = s.f | s.bj;
        s.n = s.f | s.bj;

        s.n = s.by ^ s.n;
        s.by = s.L | s.bj;
        s.aH = s.by ^ s.aH;

        s.aH = s.aG | s.aH;
        s.by = s.by & ~s.f;
        s.by = s.v ^ s.by;

        s.aH = s.by ^ s.aH;
        s.bj = s.bj & ~s.f;
        s.bj = s.bP ^ s.bj;

        s.bg = s.bj ^ s.bg;
        s.bj = s.L | s.v;
        s.aR = s.bj ^ s.aR;

        s.bj = s.aG & ~s.aR;
        s.bj = s.v ^ s.bj;
        s.av = s.aR ^ s.av;

        s.aR = s.v ^ s.f;
        s.bP = s.aR | s.aG;
        s.bP = s.bx ^ s.bP;

        s.aR = s.aR | s.aG;
        s.aR = s.n ^ s.aR;
        s.n = s.v ^ s.L;

        s.bU = s.n ^ s.bU;
        s.bq = s.bU ^ s.bq;
        s.bU = s.A & s.ci;

        s.au = s.bU ^ s.au;
        s.au = s.Y & s.au;
        s.au = s.bB ^ s.au;

        s.au = s.au & ~s.e;
        s.au = s.aB ^ s.au;
        // af changes a second time; au, aB, bB, bU, n, bx and by are then set from it, with au and
        // aB equal, and bB, bU and by equal.
        s.af ^= s.au;

        s.au = s.af & ~s.P;
        s.aB = s.af & ~s.P;
        s.bB = s.af & s.P;

        s.bU = s.af & s.P;
        s.n = s.af & s.d;
        s.bx = s.P ^ s.af;

        s.bx = s.d & s.bx;
        s.by = s.af & s.P;
        s.ci = s.A & s.ci;

        s.ci = s.bV ^ s.ci;
        s.bk = s.ci ^ s.bk;
        s.bk = s.Y & ~s.bk;

        s.bk = s.bJ ^ s.bk;
        s.bk = s.bk & ~s.e;
        s.bk = s.am ^ s.bk;

        // V takes the am and bk chain; bk is then reused as bF & ~A.
        s.V ^= s.bk;
        s.bk = s.bF & ~s.A;
        s.am = s.bk | s.A;

        s.bJ = s.am & ~s.c;
        s.bJ = s.bF ^ s.bJ;
        s.aI = s.bJ ^ s.aI;

        s.bH = s.aI ^ s.bH;
        s.bE = s.bH ^ s.bE;
        // z changes here after bE is built from bH and the incoming bE; later reads of z see this
        // value.
        s.bE = s.bE ^ s.z;

        s.bH = s.bl | s.bE;
        s.aI = s.bE & ~s.bl;
        s.ci = s.bl | s.bE;

        s.bV = s.bE & ~s.bl;
        s.ar = s.bJ ^ s.ar;
        s.am = s.am & ~s.c;

        s.am = s.am & ~s.I;
        s.am = s.bv ^ s.am;
        s.am = s.k & ~s.am;

        s.bL = s.bk ^ s.bL;
        s.bL = s.bL | s.I;
        s.bL = s.c ^ s.bL;

        s.bL = s.bb | s.bL;
        s.bv = s.c | s.bk;
        s.bv = s.bF ^ s.bv;

        s.aN = s.I & s.bv;
        s.aN = s.bW ^ s.aN;
        s.aN = s.aN & ~s.bb;

        s.aN = s.W ^ s.aN;
        s.bv = s.bv & ~s.I;
        s.bv = s.aT ^ s.bv;

        s.bL = s.bv ^ s.bL;
        s.bv = s.bk & ~s.c;
        s.bv = s.bk ^ s.bv;

        s.bv = s.I & s.bv;
        s.bv = s.bo ^ s.bv;
        s.bt = s.bv ^ s.bt;

        s.bt = s.k & ~s.bt;
        s.bt = s.aN ^ s.bt;
        // N changes last; bt and bv become N & ~F, and bo and W become N & F.
        s.N ^= s.bt;

        s.bt = s.N & ~s.F;
        s.aN = s.F ^ s.N;
        s.bv = s.N & ~s.F;

        s.bo = s.N & s.F;
        s.W = s.N & s.F;
        // The values left in ap and the other temporaries are not cleared, so they remain in the
        // shared state when process returns and are the incoming values the next call reads.
        s.ap = s.c | s.bk;

        s.ap = s.aT ^ s.ap;
    }
}
