// Stand-in for media3's CryptoInfo under the renamed name CryptoInfoHolder (the fields copied into
// the framework's MediaCodec.CryptoInfo).
package unnamed;

public final class CryptoInfoHolder {
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int blocksToEncrypt;
    public int blocksToSkip;
}
