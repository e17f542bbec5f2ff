package unnamed;

/**
 * One step over a shared CipherState; the byte arrays are handed on unused by the steps here.
 */
interface BlockTransform {
    void process(byte[] input, byte[] output);
}
