/*
 * Runs one straight-line boolean circuit over the numbered words of a CipherState held by
 * reference, reading some words and overwriting others in a fixed order; the output array is not
 * written either, so results reach the caller only through that shared object. Only &, |, ^ and ~
 * appear, with no shifts, additions or constants, so bit k of every word written depends only on
 * bit k of the words read, and each bit position evaluates the same circuit independently. Many
 * words act both as long-lived values, updated by XOR-ing a freshly computed term into them, and
 * as scratch reused for unrelated intermediates a few steps later. Because nearly every step reads
 * values left by earlier steps, the statements cannot be reordered, and calls that share one state
 * object must run one after another.
 */
package unnamed;

// Updates the shared state words through a fixed boolean circuit; the byte arrays are not read.
final class BitsliceRound implements BlockTransform
{
    /**
     * Reference given to the constructor; process reads and writes its numbered word fields
     * directly, and that object is the only place any result of this class ends up.
     */
    final CipherState state;

    /**
     * Keeps the passed reference, not a copy, so any other holder of the same CipherState sees
     * each update process makes, and each call starts from whatever that object holds at the time.
     * A null argument is accepted here; the first field access in process would then throw
     * NullPointerException.
     */
    BitsliceRound(CipherState state)
    {
        this.state = state;
    }

    /**
     * Neither input nor output is referenced in the body, so either may be null or of any length
     * and output is left exactly as passed. There is no branch or loop, so every call executes the
     * same sequence of assignments whatever the word values are.
     */
    @Override
    public
    void process(byte[] input, byte[] output)
    {
        // The first three steps fold to w91 = w28 ^ ((w95 ^ w91) & ~w121) per bit. Example for one
        // bit: w95=1, w91=0, w121=0, w28=1 gives 1, then 1 & 1 = 1, then 1 ^ 1 = 0.
        state.w91 = state.w95 ^ state.w91;

        state.w91 = state.w91 & ~state.w121;

        state.w91 = state.w28 ^ state.w91;

        // Feeds the fresh w91 into w66 and, through w123 and w177, builds the term XOR-ed into w46
        // next; w66 is scratch here and is overwritten right after that XOR.
        state.w66 = state.w91 ^ state.w66;

        state.w66 = state.w123 & ~state.w66;

        state.w66 = state.w177 ^ state.w66;

        // Long-lived update: w46 absorbs w177 ^ (w123 & ~(w91 ^ w66)). Every later read of w46 in
        // this stretch, including the products with w38 and w164 that follow, sees this updated
        // value rather than the one the call started with.
        state.w46 = state.w66 ^ state.w46;

        // From here w38, w46 and w164 are combined into many products. w38 is not written until
        // the w9 group further down, so every read of it before then sees its entry value; w164
        // likewise keeps its entry value until it absorbs w88.
        state.w66 = state.w46 & ~state.w164;

        state.w177 = state.w38 & state.w66;

        state.w123 = state.w38 & ~state.w46;

        state.w91 = state.w38 & state.w46;

        state.w28 = state.w46 & state.w164;

        // Since w28 was just set to w46 & w164, this equals w164 & ~w46. Example: w164=1, w46=1
        // gives w28=1 and w95=0; w164=1, w46=0 gives w28=0 and w95=1.
        state.w95 = state.w164 & ~state.w28;

        state.w131 = state.w28 ^ state.w131;

        // With w91 = w38 & w46 and w28 = w46 & w164, the XOR gives w46 & (w38 ^ w164). Example:
        // w46=1, w38=1, w164=1 makes both terms 1 and the result 0.
        state.w91 = state.w28 ^ state.w91;

        // w33 must capture w76 & w91 before the next step widens w91 with an OR; swapping the two
        // would make w33 equal to w76 outright, since (w91 | w76) & w76 is w76.
        state.w33 = state.w76 & state.w91;

        state.w91 = state.w91 | state.w76;

        state.w185 = state.w38 & state.w28;

        state.w185 = state.w46 ^ state.w185;

        state.w185 = state.w185 | state.w76;

        // w173 absorbs w28 here, but only the next few steps read that sum; it is reassigned to
        // w46 | w164 soon after, so the combined value is not kept past this stretch.
        state.w173 = state.w28 ^ state.w173;

        state.w74 = state.w76 & state.w173;

        state.w74 = state.w131 ^ state.w74;

        state.w85 = state.w173 | state.w76;

        state.w85 = state.w131 ^ state.w85;

        state.w58 = state.w46 ^ state.w58;

        state.w58 = state.w76 & state.w58;

        state.w58 = state.w173 ^ state.w58;

        state.w58 = state.w58 & ~state.w30;

        state.w173 = state.w46 | state.w164;

        state.w131 = state.w38 & ~state.w173;

        state.w131 = state.w164 ^ state.w131;

        state.w131 = state.w76 & state.w131;

        // w187 takes w38 & w173 with w173 = w46 | w164 and is then transformed; the identical
        // product is formed again a few steps later because w187 no longer holds it by then, while
        // w38 and w173 are unchanged in between.
        state.w187 = state.w38 & state.w173;

        state.w187 = state.w95 ^ state.w187;

        state.w94 = state.w76 | state.w187;

        state.w94 = state.w119 ^ state.w94;

        state.w131 = state.w187 ^ state.w131;

        state.w131 = state.w131 & ~state.w30;

        state.w187 = state.w38 & state.w173;

        // Clearing the w164 bits from w46 | w164 leaves w46 & ~w164, the same bits w66 still
        // holds; both words are read afterwards, so each keeps its own copy.
        state.w173 = state.w173 & ~state.w164;

        state.w187 = state.w173 ^ state.w187;

        state.w187 = state.w76 | state.w187;

        state.w119 = state.w38 & ~state.w173;

        state.w119 = state.w66 ^ state.w119;

        state.w119 = state.w119 & ~state.w76;

        // w164 & ~w46 matches the value w95 was given earlier and still holds; it is stored
        // separately because w99 is read again later against w38 and into w173.
        state.w99 = state.w164 & ~state.w46;

        state.w6 = state.w99 ^ state.w6;

        state.w73 = state.w6 & ~state.w76;

        state.w73 = state.w123 ^ state.w73;

        state.w73 = state.w30 | state.w73;

        state.w73 = state.w94 ^ state.w73;

        state.w94 = state.w6 & ~state.w76;

        state.w94 = state.w46 ^ state.w94;

        state.w94 = state.w30 | state.w94;

        state.w123 = state.w38 & state.w99;

        state.w123 = state.w173 ^ state.w123;

        state.w119 = state.w123 ^ state.w119;

        state.w119 = state.w30 | state.w119;

        // w173 is redefined as w46 ^ w164; the product w38 & ~w173 is then formed three separate
        // times, because each copy is XOR-ed or masked into a different destination before the
        // next one is needed.
        state.w173 = state.w46 ^ state.w164;

        state.w177 = state.w173 ^ state.w177;

        state.w185 = state.w177 ^ state.w185;

        state.w58 = state.w185 ^ state.w58;

        state.w185 = state.w38 & ~state.w173;

        state.w185 = state.w95 ^ state.w185;

        state.w187 = state.w185 ^ state.w187;

        state.w119 = state.w187 ^ state.w119;

        state.w187 = state.w38 & ~state.w173;

        state.w187 = state.w66 ^ state.w187;

        state.w187 = state.w76 & state.w187;

        state.w187 = state.w6 ^ state.w187;

        state.w187 = state.w187 & ~state.w30;

        state.w187 = state.w74 ^ state.w187;

        // w54 gates the accumulated value here and again further down, and is read only with its
        // entry value until it absorbs w176 near the end of the method.
        state.w187 = state.w54 & ~state.w187;

        state.w74 = state.w38 & state.w173;

        state.w74 = state.w66 ^ state.w74;

        state.w74 = state.w74 & ~state.w76;

        state.w74 = state.w28 ^ state.w74;

        state.w74 = state.w74 & ~state.w30;

        state.w74 = state.w85 ^ state.w74;

        state.w74 = state.w74 & state.w54;

        state.w74 = state.w119 ^ state.w74;

        // Long-lived update of w129. The steps after it use the new w129 as a per-bit selector:
        // for a pair such as x = x & w129 then x = y ^ x, a bit where w129 is 0 yields y and a bit
        // where it is 1 yields y ^ x. Example: y=1, x=1 gives 0 when w129=1 and 1 when w129=0.
        state.w129 = state.w74 ^ state.w129;

        state.w143 = state.w143 & state.w129;

        state.w143 = state.w52 ^ state.w143;

        // w52 is overwritten only after the step above has read its entry value; reversing the two
        // would feed the new w129 & w126 mix back into w143.
        state.w52 = state.w129 & state.w126;

        state.w52 = state.w90 ^ state.w52;

        state.w49 = state.w129 & state.w49;

        state.w49 = state.w8 ^ state.w49;

        state.w49 = state.w161 & state.w49;

        state.w60 = state.w129 | state.w60;

        state.w60 = state.w126 ^ state.w60;

        state.w49 = state.w60 ^ state.w49;

        // w49 ends as (w126 ^ (w129 | w60)) ^ (w161 & (w8 ^ (w129 & w49))) ^ w38, using the entry
        // values of w126, w60 and w8, and becomes the operand of the pairings derived just below.
        state.w49 = state.w49 ^ state.w38;

        // Splits w49 and w64 into their overlap, each one-sided part, their XOR and their OR. w126
        // = w64 & ~(w49 & w64) reduces to w64 & ~w49, the same bits w85 receives a few steps on;
        // example w64=1, w49=0 sets both to 1.
        state.w60 = state.w49 & state.w64;

        state.w126 = state.w64 & ~state.w60;

        state.w8 = state.w49 & ~state.w64;

        state.w90 = state.w14 & state.w49;

        state.w74 = state.w49 ^ state.w64;

        state.w119 = state.w64 | state.w49;

        state.w85 = state.w64 & ~state.w49;

        state.w128 = state.w129 & ~state.w128;

        state.w128 = state.w3 ^ state.w128;

        state.w128 = state.w161 & ~state.w128;

        state.w128 = state.w143 ^ state.w128;

        // w24 absorbs the mix built from w129, w3, w161 and w143, then is paired with w86 and w44;
        // w143 has had its last read here and is reused just below.
        state.w24 = state.w128 ^ state.w24;

        state.w128 = state.w24 | state.w86;

        state.w128 = state.w86 ^ state.w128;

        state.w128 = state.w128 & ~state.w44;

        // w143 now holds the bitwise complement of the updated w24; its previous content was last
        // read while building the term XOR-ed into w24.
        state.w143 = ~state.w24;

        state.w3 = state.w86 & ~state.w24;

        state.w3 = state.w44 | state.w3;

        state.w66 = state.w86 ^ state.w24;

        state.w6 = state.w66 & state.w44;

        state.w185 = state.w24 | state.w86;

        state.w150 = state.w150 & state.w129;

        state.w150 = state.w168 ^ state.w150;

        state.w150 = state.w161 & ~state.w150;

        state.w65 = state.w129 & ~state.w65;

        state.w65 = state.w17 ^ state.w65;

        state.w150 = state.w65 ^ state.w150;

        state.w93 = state.w150 ^ state.w93;

        // w150 and w65 receive the identical expression w93 & ~w122; their earlier contents were
        // last read while building the term XOR-ed into w93.
        state.w150 = state.w93 & ~state.w122;

        state.w65 = state.w93 & ~state.w122;

        state.w146 = state.w146 & state.w129;

        state.w146 = state.w165 ^ state.w146;

        state.w146 = state.w161 & ~state.w146;

        state.w146 = state.w52 ^ state.w146;

        // w42 absorbs its mix, then w146 and w52 take w124 & ~w42 and ~w42 from the updated value;
        // w52's previous content already fed w146 above, so it can be overwritten here.
        state.w42 = state.w146 ^ state.w42;

        state.w146 = state.w124 & ~state.w42;

        state.w52 = ~state.w42;

        state.w165 = state.w38 & ~state.w173;

        state.w165 = state.w164 ^ state.w165;

        state.w165 = state.w165 | state.w76;

        state.w165 = state.w123 ^ state.w165;

        state.w131 = state.w165 ^ state.w131;

        state.w187 = state.w131 ^ state.w187;

        // Long-lived update of w121, which then selects in each following pair such as w183 &
        // ~w121 or w121 | w92, as w129 did above. w121 is XOR-ed a second time near the end of the
        // method, so it absorbs two terms per call.
        state.w121 = state.w187 ^ state.w121;

        state.w183 = state.w183 & ~state.w121;

        // w179 is read with its entry value here, before it is reassigned to w121 | w88 in the
        // next step; w96, w142, w92 and w48 are likewise first combined with w121 from their own
        // entry values.
        state.w183 = state.w179 ^ state.w183;

        state.w179 = state.w121 | state.w88;

        state.w179 = state.w125 ^ state.w179;

        state.w179 = state.w97 & ~state.w179;

        state.w179 = state.w0 ^ state.w179;

        state.w179 = state.w179 | state.w83;

        state.w96 = state.w96 & ~state.w121;

        state.w96 = state.w138 ^ state.w96;

        state.w96 = state.w97 & ~state.w96;

        state.w142 = state.w121 & ~state.w142;

        state.w142 = state.w163 ^ state.w142;

        state.w138 = state.w88 & ~state.w121;

        state.w138 = state.w163 ^ state.w138;

        state.w92 = state.w121 | state.w92;

        state.w92 = state.w180 ^ state.w92;

        state.w92 = state.w97 & ~state.w92;

        state.w92 = state.w142 ^ state.w92;

        state.w48 = state.w121 | state.w48;

        state.w48 = state.w43 ^ state.w48;

        state.w48 = state.w48 & state.w97;

        state.w48 = state.w138 ^ state.w48;

        state.w48 = state.w48 | state.w83;

        state.w48 = state.w92 ^ state.w48;

        // Long-lived update of w132. The steps after it form products of the new w132 with w49,
        // w60, w64, w85, w119 and w8, fold in w14, and leave partial results in words such as w48,
        // w43, w142, w163, w125 and w131 that the w22 group selects between further down.
        state.w132 = state.w48 ^ state.w132;

        state.w48 = state.w132 & ~state.w49;

        state.w48 = state.w85 ^ state.w48;

        state.w48 = state.w14 & state.w48;

        state.w92 = state.w132 & ~state.w49;

        state.w92 = state.w49 ^ state.w92;

        state.w48 = state.w92 ^ state.w48;

        state.w138 = state.w132 & state.w60;

        state.w138 = state.w74 ^ state.w138;

        state.w90 = state.w138 ^ state.w90;

        state.w43 = state.w132 & ~state.w60;

        state.w142 = state.w43 & ~state.w14;

        state.w142 = state.w138 ^ state.w142;

        state.w43 = state.w14 | state.w43;

        state.w43 = state.w92 ^ state.w43;

        // w119 still holds w64 | w49 here; the reads in this and the next few steps must come
        // before w119 is rebuilt from w132 below, where it becomes w0 ^ (w14 | (w132 & ~w119)).
        state.w92 = state.w132 & ~state.w119;

        state.w92 = state.w119 ^ state.w92;

        state.w92 = state.w92 | state.w14;

        state.w138 = state.w132 & state.w119;

        state.w138 = state.w8 ^ state.w138;

        state.w180 = state.w132 & state.w49;

        state.w180 = state.w74 ^ state.w180;

        state.w74 = state.w132 & ~state.w64;

        state.w74 = state.w64 ^ state.w74;

        state.w163 = state.w132 & ~state.w64;

        state.w163 = state.w163 & ~state.w14;

        state.w163 = state.w74 ^ state.w163;

        state.w74 = state.w132 & state.w60;

        state.w0 = state.w132 & state.w85;

        state.w0 = state.w64 ^ state.w0;

        state.w125 = state.w132 & ~state.w60;

        state.w125 = state.w85 ^ state.w125;

        state.w187 = state.w132 & state.w8;

        state.w131 = state.w132 & state.w64;

        state.w131 = state.w8 ^ state.w131;

        state.w131 = state.w131 & ~state.w14;

        state.w131 = state.w180 ^ state.w131;

        state.w180 = state.w49 ^ state.w132;

        state.w180 = state.w180 ^ state.w14;

        // w126 enters this XOR as w64 & ~w49, so the step yields (w64 & ~w49) ^ w132 before ~w126
        // is masked by w14 and w74 is folded in.
        state.w126 = state.w126 ^ state.w132;

        state.w126 = state.w14 & ~state.w126;

        state.w126 = state.w74 ^ state.w126;

        state.w119 = state.w132 & ~state.w119;

        state.w119 = state.w14 | state.w119;

        state.w119 = state.w0 ^ state.w119;

        state.w60 = state.w132 & state.w60;

        state.w60 = state.w64 ^ state.w60;

        state.w60 = state.w14 & state.w60;

        state.w60 = state.w74 ^ state.w60;

        // w88 absorbs w121 and is read once into w96 before being reassigned to w121 | w181; w181
        // still has its entry value at this point.
        state.w88 = state.w88 ^ state.w121;

        state.w96 = state.w88 ^ state.w96;

        state.w88 = state.w121 | state.w181;

        state.w88 = state.w18 ^ state.w88;

        state.w141 = state.w88 ^ state.w141;

        state.w141 = state.w141 & ~state.w83;

        // Both this step and the w182 update a few steps on read the entry values of w182 and
        // w184, so they must run before those two words are themselves reassigned.
        state.w88 = state.w182 & ~state.w121;

        state.w88 = state.w184 ^ state.w88;

        // Long-lived update of w164; reads of w164 from here on, such as the masks in the w54 and
        // w32 groups, see the new value, while w88 keeps its complement.
        state.w164 = state.w88 ^ state.w164;

        state.w88 = ~state.w164;

        state.w18 = state.w87 & state.w121;

        state.w18 = state.w57 ^ state.w18;

        // Long-lived update of w34, which with w124 is expanded into the pairings below that the
        // w26 group reads.
        state.w34 = state.w18 ^ state.w34;

        // Two of these pairings coincide: w165 = w124 & ~(w34 & w124) equals w0 = w124 & ~w34, and
        // w177 = (w34 | w124) & ~w124 equals w18 = w34 & ~w124. Example: w34=1, w124=0 gives
        // w18=1, w177=1, w0=0, w165=0.
        state.w18 = state.w34 & ~state.w124;

        state.w0 = state.w124 & ~state.w34;

        state.w8 = state.w34 & state.w124;

        state.w165 = state.w124 & ~state.w8;

        state.w123 = state.w34 ^ state.w124;

        state.w17 = state.w123 & state.w42;

        state.w168 = ~state.w34;

        state.w95 = state.w34 | state.w124;

        state.w177 = state.w95 & ~state.w124;

        state.w157 = state.w121 | state.w157;

        state.w157 = state.w114 ^ state.w157;

        state.w157 = state.w157 & state.w97;

        state.w182 = state.w121 & ~state.w182;

        state.w182 = state.w184 ^ state.w182;

        state.w108 = state.w182 ^ state.w108;

        state.w182 = state.w108 & state.w122;

        state.w184 = state.w108 & ~state.w93;

        state.w166 = state.w121 | state.w166;

        state.w166 = state.w162 ^ state.w166;

        state.w144 = state.w166 ^ state.w144;

        state.w141 = state.w144 ^ state.w141;

        // w20 absorbs w141, which carries w144 (updated just above from w166) and the w88 sum
        // masked by ~w83; w141 and w144 are reused as scratch in the w26 group.
        state.w20 = state.w141 ^ state.w20;

        state.w19 = state.w19 & state.w121;

        state.w19 = state.w181 ^ state.w19;

        state.w19 = state.w97 & ~state.w19;

        state.w19 = state.w183 ^ state.w19;

        state.w19 = state.w19 & ~state.w83;

        state.w19 = state.w96 ^ state.w19;

        // w135 absorbs the selected mix, and w19 is immediately reused to hold w135 & w24, which
        // the w2 group reads before w19 is rewritten there.
        state.w135 = state.w19 ^ state.w135;

        state.w19 = state.w135 & state.w24;

        state.w162 = state.w162 & ~state.w121;

        state.w162 = state.w70 ^ state.w162;

        state.w157 = state.w162 ^ state.w157;

        state.w179 = state.w157 ^ state.w179;

        // w179 takes w46 as updated at the top of the method, since w46 is not reassigned until
        // the steps shortly after.
        state.w179 = state.w179 ^ state.w46;

        state.w157 = state.w179 | state.w44;

        state.w162 = state.w179 & state.w44;

        state.w70 = ~state.w179;

        state.w87 = state.w121 | state.w87;

        state.w87 = state.w57 ^ state.w87;

        state.w149 = state.w87 ^ state.w149;

        state.w87 = ~state.w149;

        // Last uses of w38 and w76 with their entry values: w173 gathers w38 & w173, w99 and w76,
        // and w46 becomes w28 ^ (w38 & ~w46), before both w38 and w76 are redefined in the w9
        // group.
        state.w173 = state.w38 & state.w173;

        state.w173 = state.w99 ^ state.w173;

        state.w173 = state.w76 & state.w173;

        state.w46 = state.w38 & ~state.w46;

        state.w46 = state.w28 ^ state.w46;

        state.w173 = state.w46 ^ state.w173;

        state.w173 = state.w30 | state.w173;

        state.w33 = state.w46 ^ state.w33;

        state.w173 = state.w33 ^ state.w173;

        state.w173 = state.w54 & ~state.w173;

        state.w173 = state.w58 ^ state.w173;

        // Long-lived update of w9, then expanded against w89, w112 and w115 into the terms that
        // feed w35, w26, w30 and w40 below.
        state.w9 = state.w173 ^ state.w9;

        state.w173 = state.w9 | state.w89;

        state.w58 = state.w115 | state.w173;

        state.w58 = state.w9 ^ state.w58;

        state.w33 = state.w173 & state.w112;

        state.w173 = state.w112 & ~state.w173;

        state.w173 = state.w58 ^ state.w173;

        state.w58 = state.w89 & ~state.w9;

        state.w28 = state.w89 & ~state.w58;

        state.w133 = state.w58 ^ state.w133;

        state.w133 = state.w133 & ~state.w112;

        state.w133 = state.w158 ^ state.w133;

        state.w118 = state.w58 ^ state.w118;

        // First write to w38 in the method; every earlier read saw its entry value. The same holds
        // for w76 in the next step, which from here on holds w9 combinations as scratch.
        state.w38 = state.w9 & ~state.w89;

        state.w76 = state.w112 & ~state.w38;

        state.w76 = state.w118 ^ state.w76;

        state.w35 = state.w76 ^ state.w35;

        state.w153 = state.w38 ^ state.w153;

        state.w153 = state.w112 & ~state.w153;

        state.w153 = state.w28 ^ state.w153;

        state.w153 = state.w134 & ~state.w153;

        state.w28 = state.w89 | state.w38;

        state.w76 = state.w9 ^ state.w89;

        state.w118 = state.w76 & ~state.w115;

        state.w118 = state.w76 ^ state.w118;

        state.w118 = state.w118 & state.w112;

        state.w118 = state.w158 ^ state.w118;

        state.w118 = state.w134 & ~state.w118;

        state.w118 = state.w173 ^ state.w118;

        state.w118 = state.w63 | state.w118;

        state.w109 = state.w76 ^ state.w109;

        state.w173 = state.w109 & ~state.w112;

        state.w173 = state.w109 ^ state.w173;

        state.w158 = state.w109 & state.w112;

        state.w109 = state.w112 & ~state.w109;

        state.w109 = state.w58 ^ state.w109;

        state.w58 = state.w115 | state.w76;

        state.w58 = state.w38 ^ state.w58;

        state.w58 = state.w112 & ~state.w58;

        state.w38 = state.w76 ^ state.w115;

        state.w33 = state.w38 ^ state.w33;

        state.w153 = state.w33 ^ state.w153;

        state.w118 = state.w153 ^ state.w118;

        // Long-lived update of w26. It is combined with w135, w34, w124 and the pairings derived
        // from them, and the results are masked by w42 or ~w42 into candidates that the w4 group
        // selects between.
        state.w26 = state.w118 ^ state.w26;

        state.w118 = state.w135 & ~state.w26;

        state.w33 = state.w26 & state.w95;

        state.w38 = state.w26 & state.w18;

        state.w38 = state.w177 ^ state.w38;

        state.w99 = state.w26 & state.w34;

        state.w99 = state.w123 ^ state.w99;

        state.w99 = state.w99 & state.w42;

        state.w57 = state.w26 ^ state.w135;

        state.w96 = state.w26 & state.w124;

        state.w96 = state.w34 ^ state.w96;

        state.w183 = state.w96 & ~state.w42;

        state.w181 = state.w26 & ~state.w34;

        state.w181 = state.w18 ^ state.w181;

        state.w181 = state.w181 & ~state.w42;

        state.w177 = state.w26 & ~state.w177;

        state.w177 = state.w0 ^ state.w177;

        state.w177 = state.w177 & ~state.w42;

        state.w18 = state.w26 & ~state.w8;

        state.w18 = state.w95 ^ state.w18;

        state.w141 = state.w26 & state.w124;

        state.w183 = state.w141 ^ state.w183;

        state.w141 = state.w26 & ~state.w165;

        state.w141 = state.w123 ^ state.w141;

        state.w144 = state.w42 | state.w141;

        state.w166 = state.w26 & ~state.w34;

        state.w166 = state.w124 ^ state.w166;

        // w114 and w166 receive the same value w42 | w166; both copies are needed because each is
        // then XOR-ed with a different term.
        state.w114 = state.w42 | state.w166;

        state.w166 = state.w42 | state.w166;

        state.w0 = state.w26 & state.w0;

        state.w0 = state.w42 | state.w0;

        state.w175 = state.w26 & state.w135;

        state.w71 = state.w135 & ~state.w175;

        state.w104 = state.w105 & state.w175;

        state.w127 = state.w26 | state.w135;

        state.w101 = state.w127 & ~state.w135;

        state.w139 = state.w26 & ~state.w135;

        state.w147 = state.w105 & state.w139;

        state.w154 = state.w105 & state.w139;

        state.w156 = state.w26 & ~state.w165;

        state.w156 = state.w95 ^ state.w156;

        state.w0 = state.w156 ^ state.w0;

        state.w144 = state.w156 ^ state.w144;

        state.w156 = state.w26 & ~state.w95;

        state.w156 = state.w95 ^ state.w156;

        state.w156 = state.w42 | state.w156;

        state.w156 = state.w33 ^ state.w156;

        state.w33 = state.w26 & ~state.w165;

        state.w72 = state.w42 | state.w33;

        state.w72 = state.w141 ^ state.w72;

        state.w114 = state.w33 ^ state.w114;

        state.w33 = state.w26 & ~state.w123;

        state.w141 = state.w33 & ~state.w42;

        state.w141 = state.w18 ^ state.w141;

        state.w17 = state.w33 ^ state.w17;

        state.w33 = state.w26 & ~state.w124;

        state.w33 = state.w124 ^ state.w33;

        state.w33 = state.w33 & ~state.w42;

        state.w33 = state.w96 ^ state.w33;

        state.w96 = state.w26 & ~state.w34;

        state.w96 = state.w123 ^ state.w96;

        state.w166 = state.w96 ^ state.w166;

        // w42 is overwritten only after every mask with it in this group; from here it holds w38 ^
        // (w96 & ~w42), the term XOR-ed into w17 by the w4 group.
        state.w42 = state.w96 & ~state.w42;

        state.w42 = state.w38 ^ state.w42;

        state.w177 = state.w96 ^ state.w177;

        state.w95 = state.w26 & state.w95;

        state.w95 = state.w8 ^ state.w95;

        state.w146 = state.w95 ^ state.w146;

        state.w95 = state.w9 & ~state.w115;

        state.w8 = state.w95 & state.w112;

        state.w8 = state.w134 & state.w8;

        state.w8 = state.w173 ^ state.w8;

        state.w8 = state.w63 | state.w8;

        state.w173 = state.w9 & state.w89;

        state.w36 = state.w173 ^ state.w36;

        state.w36 = state.w36 & state.w112;

        state.w173 = state.w9 & ~state.w115;

        state.w173 = state.w76 ^ state.w173;

        state.w58 = state.w173 ^ state.w58;

        state.w58 = state.w134 & ~state.w58;

        state.w58 = state.w109 ^ state.w58;

        state.w58 = state.w63 & state.w58;

        state.w58 = state.w153 ^ state.w58;

        // Long-lived update of w30; all reads of w30 above, from the early masks onward, saw its
        // entry value, and those that follow see the new one.
        state.w30 = state.w58 ^ state.w30;

        // Splits w44 and the new w30 into XOR, AND, both one-sided parts, OR and ~w30. w96 = w30 &
        // ~(w30 & ~w44) reduces to w30 & w44, the same bits as w153. Example: w30=1, w44=1 gives
        // w76=0 and w96=1.
        state.w58 = state.w44 ^ state.w30;

        state.w153 = state.w44 & state.w30;

        state.w109 = state.w44 & ~state.w30;

        state.w173 = state.w30 | state.w109;

        state.w173 = state.w173 & ~state.w179;

        state.w76 = state.w30 & ~state.w44;

        state.w96 = state.w30 & ~state.w76;

        state.w38 = state.w96 & ~state.w179;

        state.w123 = state.w179 | state.w96;

        state.w18 = state.w44 | state.w30;

        state.w111 = ~state.w30;

        state.w69 = state.w115 | state.w9;

        state.w69 = state.w28 ^ state.w69;

        state.w28 = state.w112 | state.w69;

        state.w28 = state.w95 ^ state.w28;

        state.w28 = state.w134 & state.w28;

        state.w28 = state.w133 ^ state.w28;

        state.w8 = state.w28 ^ state.w8;

        // w40 absorbs the w8 and w28 terms, and w8, whose value was just consumed, is reused to
        // hold ~w40.
        state.w40 = state.w8 ^ state.w40;

        state.w8 = ~state.w40;

        state.w36 = state.w69 ^ state.w36;

        state.w36 = state.w134 & state.w36;

        state.w158 = state.w69 ^ state.w158;

        state.w36 = state.w158 ^ state.w36;

        state.w36 = state.w36 & ~state.w63;

        state.w36 = state.w35 ^ state.w36;

        // w12 absorbs the w36 mix and is paired with w20; w28 = (w12 & ~w20) | w20 reduces to w12
        // | w20. Example: w12=1, w20=0 gives w69=1 and w28=1.
        state.w12 = state.w36 ^ state.w12;

        state.w36 = state.w20 & ~state.w12;

        state.w35 = state.w36 & ~state.w122;

        state.w158 = state.w12 ^ state.w20;

        state.w69 = state.w12 & ~state.w20;

        state.w28 = state.w69 | state.w20;

        state.w133 = ~state.w12;

        state.w95 = state.w20 & state.w12;

        state.w91 = state.w46 ^ state.w91;

        state.w94 = state.w91 ^ state.w94;

        state.w94 = state.w54 & state.w94;

        state.w94 = state.w73 ^ state.w94;

        // Long-lived update of w61, which selects in the many pairs that follow. It keeps this
        // value until its reuse as scratch in the w140 group, so the w157 step near the end still
        // reads it.
        state.w61 = state.w94 ^ state.w61;

        state.w94 = state.w61 & ~state.w100;

        state.w94 = state.w136 ^ state.w94;

        state.w73 = state.w61 & ~state.w39;

        state.w73 = state.w1 ^ state.w73;

        state.w73 = state.w73 & ~state.w15;

        state.w73 = state.w81 ^ state.w73;

        state.w91 = state.w61 & ~state.w39;

        state.w91 = state.w39 ^ state.w91;

        state.w91 = state.w31 | state.w91;

        state.w46 = state.w61 & state.w136;

        state.w46 = state.w39 ^ state.w46;

        state.w98 = state.w61 & state.w171;

        state.w98 = state.w155 ^ state.w98;

        state.w113 = state.w98 ^ state.w113;

        state.w98 = state.w61 & ~state.w136;

        state.w98 = state.w1 ^ state.w98;

        state.w68 = state.w61 & state.w171;

        state.w91 = state.w68 ^ state.w91;

        state.w91 = state.w23 & state.w91;

        state.w68 = state.w61 & ~state.w186;

        state.w68 = state.w15 | state.w68;

        state.w68 = state.w46 ^ state.w68;

        state.w46 = state.w61 & ~state.w100;

        state.w46 = state.w155 ^ state.w46;

        state.w13 = state.w61 & state.w171;

        state.w13 = state.w100 ^ state.w13;

        state.w13 = state.w31 | state.w13;

        state.w151 = state.w61 & ~state.w151;

        state.w151 = state.w130 ^ state.w151;

        // Long-lived update of w159, expanded against w86, w24 and w44 into candidates that the
        // w32 group selects between; w24 is read as updated above, while w86 still holds its entry
        // value.
        state.w159 = state.w151 ^ state.w159;

        state.w151 = state.w159 & state.w86;

        state.w151 = state.w151 & ~state.w24;

        state.w151 = state.w86 ^ state.w151;

        state.w6 = state.w151 ^ state.w6;

        state.w130 = state.w86 & ~state.w159;

        state.w130 = state.w130 & ~state.w24;

        state.w130 = state.w86 ^ state.w130;

        state.w137 = state.w159 & ~state.w86;

        state.w116 = state.w137 & ~state.w24;

        state.w116 = state.w137 ^ state.w116;

        state.w128 = state.w116 ^ state.w128;

        state.w116 = state.w24 | state.w137;

        state.w116 = state.w86 ^ state.w116;

        state.w137 = state.w24 | state.w137;

        state.w79 = state.w159 | state.w86;

        state.w79 = state.w79 ^ state.w24;

        state.w79 = state.w79 & state.w44;

        state.w106 = state.w159 & ~state.w24;

        state.w106 = state.w86 ^ state.w106;

        state.w152 = state.w44 | state.w106;

        state.w152 = state.w151 ^ state.w152;

        state.w151 = state.w106 & ~state.w44;

        state.w151 = state.w86 ^ state.w151;

        state.w79 = state.w106 ^ state.w79;

        state.w106 = ~state.w159;

        state.w80 = state.w159 ^ state.w86;

        state.w185 = state.w80 ^ state.w185;

        state.w59 = state.w44 | state.w185;

        state.w59 = state.w137 ^ state.w59;

        state.w185 = state.w185 & ~state.w44;

        state.w137 = state.w24 | state.w80;

        state.w137 = state.w159 ^ state.w137;

        state.w16 = state.w44 | state.w137;

        state.w16 = state.w86 ^ state.w16;

        state.w137 = state.w44 | state.w137;

        state.w137 = state.w116 ^ state.w137;

        state.w116 = state.w24 | state.w80;

        state.w116 = state.w86 ^ state.w116;

        // w86 is overwritten only after its last read as an operand in this group; from here it
        // holds the w116 candidate that the w32 group combines.
        state.w86 = state.w116 & ~state.w44;

        state.w86 = state.w116 ^ state.w86;

        state.w116 = state.w80 ^ state.w24;

        state.w3 = state.w116 ^ state.w3;

        state.w116 = state.w80 & ~state.w24;

        state.w116 = state.w159 ^ state.w116;

        state.w185 = state.w116 ^ state.w185;

        state.w80 = state.w80 & state.w44;

        state.w80 = state.w66 ^ state.w80;

        state.w159 = state.w159 & ~state.w44;

        state.w159 = state.w130 ^ state.w159;

        state.w148 = state.w61 & ~state.w148;

        state.w148 = state.w172 ^ state.w148;

        // Long-lived update of w2. The long group below combines it with w135, w24, w149, w105,
        // w10 and w127, where w127 holds w26 | w135, and several reductions recur, shown at the
        // steps where they occur.
        state.w2 = state.w148 ^ state.w2;

        state.w148 = state.w105 & state.w2;

        state.w148 = state.w57 ^ state.w148;

        state.w172 = state.w135 & state.w2;

        state.w101 = state.w2 | state.w101;

        state.w101 = state.w118 ^ state.w101;

        state.w130 = state.w2 & ~state.w24;

        state.w66 = state.w130 ^ state.w135;

        state.w116 = state.w135 & state.w130;

        state.w116 = state.w130 ^ state.w116;

        state.w116 = state.w116 & state.w149;

        state.w130 = state.w127 & ~state.w2;

        state.w130 = state.w139 ^ state.w130;

        state.w75 = state.w2 | state.w71;

        state.w75 = state.w10 & ~state.w75;

        state.w175 = state.w175 ^ state.w2;

        state.w104 = state.w175 ^ state.w104;

        state.w104 = state.w10 & ~state.w104;

        state.w104 = state.w148 ^ state.w104;

        state.w148 = state.w2 | state.w127;

        state.w148 = state.w127 ^ state.w148;

        state.w147 = state.w148 ^ state.w147;

        state.w147 = state.w10 & state.w147;

        state.w175 = state.w2 | state.w24;

        state.w169 = state.w135 & ~state.w175;

        state.w169 = state.w175 ^ state.w169;

        state.w169 = state.w149 | state.w169;

        state.w116 = state.w175 ^ state.w116;

        state.w120 = state.w135 & state.w175;

        state.w103 = state.w149 | state.w175;

        state.w25 = state.w135 & state.w175;

        state.w25 = state.w24 ^ state.w25;

        state.w169 = state.w25 ^ state.w169;

        state.w169 = state.w169 & ~state.w40;

        state.w175 = state.w175 & ~state.w24;

        state.w25 = state.w118 & ~state.w2;

        state.w25 = state.w57 ^ state.w25;

        state.w145 = state.w105 & ~state.w25;

        state.w77 = state.w105 & state.w25;

        state.w107 = ~state.w2;

        state.w188 = state.w2 | state.w127;

        state.w188 = state.w71 ^ state.w188;

        state.w188 = state.w105 & state.w188;

        state.w188 = state.w101 ^ state.w188;

        state.w101 = state.w2 | state.w135;

        state.w101 = state.w127 ^ state.w101;

        state.w170 = state.w105 & ~state.w101;

        state.w62 = state.w24 & ~state.w2;

        state.w189 = state.w135 & state.w62;

        state.w189 = state.w189 & ~state.w149;

        state.w190 = state.w149 | state.w62;

        state.w190 = state.w66 ^ state.w190;

        state.w66 = state.w135 & state.w62;

        state.w62 = state.w62 & state.w149;

        state.w191 = state.w139 & ~state.w2;

        state.w191 = state.w10 & ~state.w191;

        state.w192 = state.w2 ^ state.w24;

        state.w193 = state.w192 & ~state.w149;

        state.w194 = state.w135 & ~state.w192;

        state.w194 = state.w24 ^ state.w194;

        state.w62 = state.w194 ^ state.w62;

        state.w62 = state.w40 | state.w62;

        state.w62 = state.w116 ^ state.w62;

        state.w66 = state.w192 ^ state.w66;

        state.w193 = state.w66 ^ state.w193;

        state.w193 = state.w193 & ~state.w40;

        state.w66 = state.w127 & ~state.w2;

        state.w66 = state.w57 ^ state.w66;

        state.w66 = state.w105 & state.w66;

        state.w66 = state.w25 ^ state.w66;

        state.w75 = state.w66 ^ state.w75;

        state.w75 = state.w34 | state.w75;

        state.w57 = state.w57 & ~state.w2;

        state.w77 = state.w57 ^ state.w77;

        state.w71 = state.w2 | state.w71;

        state.w71 = state.w135 ^ state.w71;

        state.w66 = state.w71 | state.w105;

        state.w66 = state.w25 ^ state.w66;

        state.w191 = state.w66 ^ state.w191;

        state.w75 = state.w191 ^ state.w75;

        state.w45 = state.w75 ^ state.w45;

        state.w145 = state.w71 ^ state.w145;

        state.w127 = state.w127 & ~state.w2;

        state.w127 = state.w135 ^ state.w127;

        state.w170 = state.w127 ^ state.w170;

        state.w127 = state.w127 & ~state.w105;

        state.w127 = state.w101 ^ state.w127;

        state.w147 = state.w127 ^ state.w147;

        state.w147 = state.w34 | state.w147;

        state.w127 = state.w2 & state.w24;

        state.w101 = state.w149 | state.w127;

        state.w101 = state.w19 ^ state.w101;

        state.w101 = state.w40 | state.w101;

        state.w120 = state.w127 ^ state.w120;

        state.w19 = state.w135 & state.w127;

        state.w71 = state.w40 | state.w19;

        state.w101 = state.w19 ^ state.w101;

        state.w19 = state.w135 & ~state.w127;

        state.w19 = state.w2 ^ state.w19;

        state.w19 = state.w19 & ~state.w149;

        state.w19 = state.w120 ^ state.w19;

        state.w120 = state.w135 & ~state.w127;

        state.w120 = state.w149 | state.w120;

        state.w120 = state.w192 ^ state.w120;

        state.w71 = state.w120 ^ state.w71;

        state.w172 = state.w127 ^ state.w172;

        state.w120 = state.w135 & ~state.w127;

        state.w120 = state.w24 ^ state.w120;

        state.w189 = state.w120 ^ state.w189;

        state.w189 = state.w189 & ~state.w40;

        state.w189 = state.w190 ^ state.w189;

        state.w127 = state.w24 & ~state.w127;

        state.w127 = state.w135 & ~state.w127;

        state.w127 = state.w175 ^ state.w127;

        state.w127 = state.w149 & ~state.w127;

        // a ^ (a & b) equals a & ~b, so w175 becomes w2 & ~w135. Example: w2=1, w135=0 gives 1;
        // w2=1, w135=1 gives 1 ^ 1 = 0.
        state.w175 = state.w135 & state.w2;

        state.w175 = state.w2 ^ state.w175;

        state.w175 = state.w175 & ~state.w149;

        state.w175 = state.w172 ^ state.w175;

        // a ^ (a & ~b) equals a & b, so w172 becomes w135 & w2. Example: w135=1, w2=1 gives 1 ^ 0
        // = 1; w135=1, w2=0 gives 1 ^ 1 = 0.
        state.w172 = state.w135 & ~state.w2;

        state.w172 = state.w135 ^ state.w172;

        state.w24 = state.w172 & ~state.w105;

        state.w24 = state.w148 ^ state.w24;

        state.w24 = state.w10 & ~state.w24;

        state.w24 = state.w188 ^ state.w24;

        state.w147 = state.w24 ^ state.w147;

        state.w147 = state.w147 ^ state.w39;

        state.w172 = state.w105 & state.w172;

        state.w172 = state.w130 ^ state.w172;

        state.w172 = state.w10 & state.w172;

        state.w172 = state.w170 ^ state.w172;

        state.w172 = state.w172 & ~state.w34;

        state.w172 = state.w104 ^ state.w172;

        // XOR followed by ~ stores the complement of the sum, ~(w172 ^ w56). Example: w172=1,
        // w56=1 gives 0, then 1. The same two-step form appears for several other words further
        // down.
        state.w56 = state.w172 ^ state.w56;

        state.w56 = ~state.w56;

        state.w118 = state.w118 & ~state.w2;

        state.w118 = state.w26 ^ state.w118;

        state.w154 = state.w118 ^ state.w154;

        state.w154 = state.w10 & ~state.w154;

        state.w154 = state.w145 ^ state.w154;

        state.w145 = state.w135 & state.w2;

        state.w145 = state.w192 ^ state.w145;

        state.w127 = state.w145 ^ state.w127;

        state.w169 = state.w127 ^ state.w169;

        state.w103 = state.w145 ^ state.w103;

        state.w103 = state.w103 & ~state.w40;

        state.w103 = state.w175 ^ state.w103;

        state.w149 = state.w145 & ~state.w149;

        state.w149 = state.w194 ^ state.w149;

        state.w149 = state.w40 | state.w149;

        state.w149 = state.w19 ^ state.w149;

        // w2 is reused after its last use as a selector, first as w139 ^ w2 and then through the
        // w105, w10 and w34 masks, before being XOR-ed into w134.
        state.w2 = state.w139 ^ state.w2;

        state.w2 = state.w105 & ~state.w2;

        state.w2 = state.w57 ^ state.w2;

        state.w2 = state.w10 & state.w2;

        state.w2 = state.w77 ^ state.w2;

        state.w2 = state.w34 | state.w2;

        state.w2 = state.w154 ^ state.w2;

        state.w134 = state.w2 ^ state.w134;

        // w136 held its entry value for every read above; it is replaced here by w61 & ~w136 and
        // read again when w186 is built.
        state.w136 = state.w61 & ~state.w136;

        state.w81 = state.w61 & ~state.w81;

        state.w81 = state.w7 ^ state.w81;

        state.w81 = state.w31 | state.w81;

        state.w81 = state.w98 ^ state.w81;

        state.w81 = state.w23 & ~state.w81;

        state.w98 = state.w61 & ~state.w7;

        state.w2 = state.w98 & ~state.w15;

        state.w2 = state.w61 ^ state.w2;

        state.w13 = state.w2 ^ state.w13;

        state.w13 = state.w23 & ~state.w13;

        state.w98 = state.w15 | state.w98;

        state.w1 = state.w61 & state.w1;

        state.w1 = state.w39 ^ state.w1;

        state.w1 = state.w1 & state.w15;

        state.w39 = state.w61 & ~state.w155;

        state.w39 = state.w7 ^ state.w39;

        state.w39 = state.w15 | state.w39;

        state.w39 = state.w94 ^ state.w39;

        state.w39 = state.w31 | state.w39;

        state.w39 = state.w68 ^ state.w39;

        state.w81 = state.w39 ^ state.w81;

        // w50 absorbs the selected w39 and w81 mix; w81 is then reused to hold ~w50.
        state.w50 = state.w81 ^ state.w50;

        state.w81 = ~state.w50;

        state.w155 = state.w155 ^ state.w61;

        state.w98 = state.w155 ^ state.w98;

        state.w110 = state.w61 & ~state.w110;

        state.w110 = state.w78 ^ state.w110;

        // Long-lived update of w22, which selects between the w132 candidates: each pair has the
        // form x = w22 op x, then y ^ x, often masked by w30 before the final XOR into a word such
        // as w55, w29, w112 or w51.
        state.w22 = state.w110 ^ state.w22;

        state.w187 = state.w22 & ~state.w187;

        state.w187 = state.w142 ^ state.w187;

        state.w90 = state.w22 & ~state.w90;

        state.w90 = state.w92 ^ state.w90;

        state.w90 = state.w30 & state.w90;

        state.w48 = state.w22 & state.w48;

        state.w48 = state.w126 ^ state.w48;

        state.w90 = state.w48 ^ state.w90;

        state.w55 = state.w90 ^ state.w55;

        state.w55 = ~state.w55;

        state.w125 = state.w22 & state.w125;

        state.w125 = state.w119 ^ state.w125;

        state.w85 = state.w22 & state.w85;

        state.w85 = state.w43 ^ state.w85;

        state.w85 = state.w30 & ~state.w85;

        state.w85 = state.w187 ^ state.w85;

        state.w29 = state.w85 ^ state.w29;

        state.w163 = state.w22 & ~state.w163;

        state.w163 = state.w180 ^ state.w163;

        state.w74 = state.w22 & ~state.w74;

        state.w74 = state.w60 ^ state.w74;

        state.w74 = state.w74 & state.w30;

        state.w74 = state.w163 ^ state.w74;

        state.w112 = state.w74 ^ state.w112;

        state.w138 = state.w22 & state.w138;

        state.w138 = state.w131 ^ state.w138;

        state.w138 = state.w30 & ~state.w138;

        state.w138 = state.w125 ^ state.w138;

        state.w51 = state.w138 ^ state.w51;

        state.w51 = ~state.w51;

        state.w102 = state.w61 & state.w102;

        state.w102 = state.w27 ^ state.w102;

        // Long-lived update of w4, which selects between the candidates built from w26, with w50
        // applied as a mask before each result is XOR-ed into w7, w161, w47 or w21.
        state.w4 = state.w102 ^ state.w4;

        state.w156 = state.w4 & ~state.w156;

        state.w156 = state.w72 ^ state.w156;

        state.w17 = state.w4 & state.w17;

        state.w17 = state.w42 ^ state.w17;

        state.w17 = state.w50 | state.w17;

        state.w114 = state.w4 & ~state.w114;

        state.w114 = state.w146 ^ state.w114;

        state.w114 = state.w114 & ~state.w50;

        state.w144 = state.w4 & ~state.w144;

        state.w144 = state.w177 ^ state.w144;

        state.w17 = state.w144 ^ state.w17;

        state.w7 = state.w17 ^ state.w7;

        state.w7 = ~state.w7;

        state.w99 = state.w4 & ~state.w99;

        state.w99 = state.w33 ^ state.w99;

        state.w141 = state.w4 & state.w141;

        state.w141 = state.w165 ^ state.w141;

        state.w141 = state.w50 | state.w141;

        state.w141 = state.w156 ^ state.w141;

        state.w161 = state.w141 ^ state.w161;

        state.w161 = ~state.w161;

        state.w181 = state.w4 & ~state.w181;

        state.w181 = state.w0 ^ state.w181;

        state.w114 = state.w181 ^ state.w114;

        state.w47 = state.w114 ^ state.w47;

        state.w183 = state.w4 & state.w183;

        state.w183 = state.w166 ^ state.w183;

        state.w183 = state.w50 | state.w183;

        state.w183 = state.w99 ^ state.w183;

        state.w21 = state.w183 ^ state.w21;

        state.w183 = state.w61 & ~state.w100;

        state.w183 = state.w100 ^ state.w183;

        state.w176 = state.w183 ^ state.w176;

        state.w176 = state.w176 & ~state.w31;

        state.w176 = state.w73 ^ state.w176;

        state.w176 = state.w23 & ~state.w176;

        state.w1 = state.w183 ^ state.w1;

        state.w1 = state.w31 | state.w1;

        state.w1 = state.w113 ^ state.w1;

        state.w176 = state.w1 ^ state.w176;

        // Long-lived update of w54; its earlier reads as a gate saw the entry value. The steps
        // after it form w54 combinations with w30, w44, w76, w109 and w58 for the words w157, w9,
        // w121 and w129.
        state.w54 = state.w176 ^ state.w54;

        state.w176 = state.w44 ^ state.w54;

        state.w1 = state.w54 | state.w18;

        state.w1 = state.w58 ^ state.w1;

        state.w1 = state.w179 | state.w1;

        state.w113 = state.w54 | state.w30;

        state.w113 = state.w58 ^ state.w113;

        state.w38 = state.w113 ^ state.w38;

        state.w113 = state.w76 & ~state.w54;

        state.w173 = state.w113 ^ state.w173;

        state.w173 = state.w164 | state.w173;

        state.w73 = state.w54 | state.w76;

        state.w73 = state.w30 ^ state.w73;

        state.w100 = state.w58 & ~state.w54;

        state.w18 = state.w54 | state.w18;

        state.w18 = state.w44 ^ state.w18;

        state.w99 = state.w179 | state.w18;

        state.w157 = state.w18 ^ state.w157;

        state.w157 = state.w164 | state.w157;

        state.w50 = state.w153 & ~state.w54;

        state.w50 = state.w50 & ~state.w179;

        state.w50 = state.w164 | state.w50;

        state.w166 = state.w54 | state.w30;

        state.w166 = state.w96 ^ state.w166;

        state.w96 = state.w76 & ~state.w54;

        state.w96 = state.w76 ^ state.w96;

        state.w96 = state.w179 | state.w96;

        state.w114 = state.w30 & ~state.w54;

        state.w96 = state.w114 ^ state.w96;

        state.w114 = state.w54 | state.w30;

        state.w114 = state.w30 ^ state.w114;

        state.w114 = state.w114 & ~state.w179;

        state.w114 = state.w100 ^ state.w114;

        state.w100 = state.w109 & ~state.w54;

        state.w100 = state.w109 ^ state.w100;

        state.w181 = state.w179 | state.w100;

        state.w181 = state.w176 ^ state.w181;

        state.w176 = state.w44 & ~state.w54;

        state.w176 = state.w30 ^ state.w176;

        state.w1 = state.w176 ^ state.w1;

        state.w50 = state.w1 ^ state.w50;

        state.w176 = state.w179 & state.w176;

        state.w176 = state.w113 ^ state.w176;

        state.w157 = state.w176 ^ state.w157;

        state.w157 = state.w157 & ~state.w49;

        // w44 is written three times in this stretch; each value is read before the next write,
        // and the last leaves w44 as ~w54.
        state.w44 = state.w54 | state.w44;

        state.w44 = state.w76 ^ state.w44;

        state.w99 = state.w44 ^ state.w99;

        state.w44 = state.w54 | state.w76;

        state.w44 = state.w44 & ~state.w179;

        state.w44 = state.w18 ^ state.w44;

        state.w44 = state.w164 | state.w44;

        state.w44 = state.w114 ^ state.w44;

        state.w157 = state.w44 ^ state.w157;

        // w61 here still has the value from its update after the w54 gate, so w157 ends as ~(w157
        // ^ w61) of that value.
        state.w157 = state.w157 ^ state.w61;

        state.w157 = ~state.w157;

        state.w44 = ~state.w54;

        state.w114 = state.w76 & ~state.w54;

        state.w114 = state.w153 ^ state.w114;

        state.w153 = state.w179 | state.w114;

        state.w153 = state.w100 ^ state.w153;

        state.w153 = state.w153 & ~state.w164;

        state.w153 = state.w38 ^ state.w153;

        state.w114 = state.w114 & ~state.w179;

        state.w114 = state.w166 ^ state.w114;

        state.w114 = state.w114 & ~state.w164;

        state.w114 = state.w181 ^ state.w114;

        state.w181 = state.w109 & ~state.w54;

        state.w181 = state.w58 ^ state.w181;

        state.w162 = state.w181 ^ state.w162;

        state.w162 = state.w164 | state.w162;

        state.w162 = state.w96 ^ state.w162;

        state.w162 = state.w49 | state.w162;

        state.w162 = state.w153 ^ state.w162;

        state.w9 = state.w162 ^ state.w9;

        state.w179 = state.w181 & ~state.w179;

        state.w179 = state.w73 ^ state.w179;

        state.w173 = state.w179 ^ state.w173;

        state.w173 = state.w173 & ~state.w49;

        state.w173 = state.w114 ^ state.w173;

        // Second XOR into w121 within one call; the first came before the w121-selected group
        // above, so the word ends with both contributions.
        state.w121 = state.w173 ^ state.w121;

        state.w76 = state.w54 | state.w76;

        state.w76 = state.w109 ^ state.w76;

        state.w123 = state.w76 ^ state.w123;

        state.w123 = state.w123 & ~state.w164;

        state.w123 = state.w99 ^ state.w123;

        state.w123 = state.w49 | state.w123;

        state.w123 = state.w50 ^ state.w123;

        // Second update of w129 in this call, then complemented: w129 ends as ~(w123 ^ w129),
        // where w129 already includes the first XOR.
        state.w129 = state.w123 ^ state.w129;

        state.w129 = ~state.w129;

        state.w183 = state.w15 | state.w183;

        state.w183 = state.w183 & ~state.w31;

        state.w183 = state.w98 ^ state.w183;

        state.w13 = state.w183 ^ state.w13;

        // Long-lived update of w32, which selects between candidates from the w159 and w2 groups;
        // the results go into w37, w89, w83, w137, w41, w67, w84 and w101, some complemented
        // afterwards.
        state.w32 = state.w13 ^ state.w32;

        state.w193 = state.w32 | state.w193;

        state.w193 = state.w149 ^ state.w193;

        state.w37 = state.w193 ^ state.w37;

        state.w137 = state.w32 & ~state.w137;

        state.w137 = state.w6 ^ state.w137;

        state.w137 = state.w164 & ~state.w137;

        state.w152 = state.w32 & state.w152;

        state.w152 = state.w79 ^ state.w152;

        state.w152 = state.w152 & ~state.w164;

        state.w159 = state.w32 & state.w159;

        state.w159 = state.w164 | state.w159;

        state.w103 = state.w103 | state.w32;

        state.w103 = state.w169 ^ state.w103;

        state.w89 = state.w103 ^ state.w89;

        state.w86 = state.w32 & ~state.w86;

        state.w86 = state.w3 ^ state.w86;

        state.w152 = state.w86 ^ state.w152;

        state.w83 = state.w152 ^ state.w83;

        state.w83 = ~state.w83;

        state.w137 = state.w86 ^ state.w137;

        // w137 takes w31 with its entry value, since w31 is only reassigned in the w171 steps just
        // below.
        state.w137 = state.w137 ^ state.w31;

        state.w137 = ~state.w137;

        state.w59 = state.w32 & state.w59;

        state.w59 = state.w185 ^ state.w59;

        state.w159 = state.w59 ^ state.w159;

        state.w41 = state.w159 ^ state.w41;

        state.w62 = state.w62 & ~state.w32;

        state.w62 = state.w189 ^ state.w62;

        state.w67 = state.w62 ^ state.w67;

        state.w16 = state.w32 & ~state.w16;

        state.w16 = state.w128 ^ state.w16;

        state.w164 = state.w16 & ~state.w164;

        state.w151 = state.w32 & ~state.w151;

        state.w151 = state.w80 ^ state.w151;

        state.w164 = state.w151 ^ state.w164;

        state.w84 = state.w164 ^ state.w84;

        state.w101 = state.w101 & ~state.w32;

        state.w101 = state.w71 ^ state.w101;

        state.w101 = state.w101 ^ state.w15;

        state.w101 = ~state.w101;

        // w171 and w186 are rebuilt from w61, w15 and w46; w31 is replaced by w186 & ~w31 only
        // after its last read as a mask, and w15 keeps its entry value until the w140 group.
        state.w171 = state.w61 & state.w171;

        state.w171 = state.w186 ^ state.w171;

        state.w186 = state.w171 & ~state.w15;

        state.w186 = state.w136 ^ state.w186;

        state.w31 = state.w186 & ~state.w31;

        state.w171 = state.w15 | state.w171;

        state.w171 = state.w46 ^ state.w171;

        state.w31 = state.w171 ^ state.w31;

        state.w91 = state.w31 ^ state.w91;

        // Long-lived update of w140; the rest of the method forms its pairings with w108, w122,
        // w93, w20, w12 and w28 and feeds them through w4 and w124 into w11 and w97.
        state.w140 = state.w91 ^ state.w140;

        state.w91 = state.w108 & ~state.w140;

        state.w95 = state.w95 & ~state.w140;

        state.w95 = state.w20 ^ state.w95;

        state.w95 = state.w95 & state.w122;

        state.w31 = state.w93 & state.w140;

        state.w171 = state.w31 & ~state.w122;

        state.w171 = state.w108 & state.w171;

        state.w171 = state.w132 & ~state.w171;

        state.w46 = state.w28 & ~state.w140;

        state.w46 = state.w20 ^ state.w46;

        state.w15 = state.w122 | state.w140;

        state.w186 = state.w15 & ~state.w108;

        state.w15 = state.w15 | state.w108;

        state.w136 = state.w20 & ~state.w140;

        state.w136 = state.w69 ^ state.w136;

        state.w136 = state.w122 & ~state.w136;

        state.w61 = state.w12 & ~state.w140;

        state.w61 = state.w20 ^ state.w61;

        state.w61 = state.w122 | state.w61;

        state.w61 = state.w158 ^ state.w61;

        state.w61 = state.w4 & ~state.w61;

        state.w71 = state.w140 | state.w20;

        state.w71 = state.w158 ^ state.w71;

        state.w164 = state.w71 & ~state.w122;

        state.w164 = state.w46 ^ state.w164;

        state.w95 = state.w71 ^ state.w95;

        state.w61 = state.w95 ^ state.w61;

        state.w95 = state.w93 & ~state.w140;

        state.w71 = state.w95 & ~state.w122;

        state.w71 = state.w31 ^ state.w71;

        state.w91 = state.w71 ^ state.w91;

        state.w71 = state.w108 & state.w95;

        state.w46 = state.w95 & ~state.w122;

        state.w184 = state.w46 ^ state.w184;

        state.w184 = state.w132 & state.w184;

        state.w184 = state.w186 ^ state.w184;

        state.w184 = state.w184 & ~state.w64;

        state.w95 = state.w95 ^ state.w122;

        state.w95 = state.w95 ^ state.w108;

        state.w186 = state.w140 | state.w158;

        state.w186 = state.w20 ^ state.w186;

        state.w46 = state.w140 | state.w20;

        state.w46 = state.w36 ^ state.w46;

        state.w46 = state.w46 & ~state.w122;

        state.w151 = state.w140 | state.w12;

        state.w151 = state.w20 ^ state.w151;

        state.w151 = state.w122 & ~state.w151;

        state.w151 = state.w158 ^ state.w151;

        state.w151 = state.w4 & state.w151;

        state.w80 = state.w140 & ~state.w122;

        state.w80 = state.w31 ^ state.w80;

        state.w36 = state.w36 & ~state.w140;

        state.w36 = state.w122 | state.w36;

        state.w36 = state.w186 ^ state.w36;

        state.w151 = state.w36 ^ state.w151;

        state.w158 = state.w140 | state.w158;

        state.w158 = state.w12 ^ state.w158;

        state.w46 = state.w158 ^ state.w46;

        state.w46 = state.w4 & state.w46;

        state.w46 = state.w164 ^ state.w46;

        // The two outputs differ only in AND versus OR with w124: w11 receives (w46 & w124) ^ w61
        // and w97 receives (w46 | w124) ^ w61, so the added terms differ by w46 ^ w124. Example:
        // w46=1, w124=0 adds 0 ^ w61 and 1 ^ w61.
        state.w164 = state.w46 & state.w124;

        state.w164 = state.w61 ^ state.w164;

        state.w11 = state.w164 ^ state.w11;

        state.w46 = state.w124 | state.w46;

        state.w46 = state.w61 ^ state.w46;

        state.w97 = state.w46 ^ state.w97;

        state.w136 = state.w158 ^ state.w136;

        state.w136 = state.w4 & ~state.w136;

        // The final two words are left holding w122 | w140 and ~w140 when the call returns, so
        // whatever reads the shared state next sees these values.
        state.w158 = state.w122 | state.w140;

        state.w46 = ~state.w140;
    }
}
