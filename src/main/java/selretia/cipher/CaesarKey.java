/*
 * Key of the Caesar cipher. Its spec is "n/plain/cipher", e.g. "3/az/AZ": the keyword is the
 * shift n, and each plain letter goes to the cipher letter n places further on.
 */
package selretia.cipher;

public class CaesarKey extends HistoricalKey {

    public void init(String keyspec) throws Exception {
        // Without removing duplicates, so that a shift such as "11" stays 11.
        initKey(keyspec, false);
        int shift = Integer.parseInt(keyword);
        int size = cipherAlphabet.getSize();
        for (int k = 0; k < size; k++) {
            ciphAlphabet[k] = cipherAlphabet.intToChar((k + shift) % size);
            plainAlphabet[(k + shift) % size] = alphabet.intToChar(k);
        }
    }

    public String getAlgorithm() {
        return "Caesar";
    }
}
