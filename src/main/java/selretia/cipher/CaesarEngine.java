/*
 * Encrypts and decrypts with the tables of a Caesar key: each character of the key's plain
 * alphabet becomes its cipher character and back; all other characters stay as they are.
 */
package selretia.cipher;

public class CaesarEngine extends CipherEngine {

    protected HistoricalKey key;

    protected void engineInit(HistoricalKey key) {
        this.key = key;
    }

    protected String engineEncrypt(String plaintext) throws Exception {
        checkKey();
        return substitute(plaintext, key.getAlphabet(), key.getCiphAlphabet());
    }

    protected String engineDecrypt(String ciphertext) throws Exception {
        checkKey();
        return substitute(ciphertext, key.getCTAlphabet(), key.getPlainAlphabet());
    }

    protected String getAlphabetRangeOptions() {
        return "az/AZ";
    }

    private void checkKey() throws Exception {
        if (key == null)
            throw new Exception("Cipher not initialised with a key");
    }

    /**
     * Replaces each character of the alphabet by the table entry at its position.
     */
    private static String substitute(String text, Alphabet from, char[] table) {
        StringBuffer result = new StringBuffer(text.length());
        for (int k = 0; k < text.length(); k++) {
            char ch = text.charAt(k);
            result.append(from.isInAlphabet(ch) ? table[from.charToInt(ch)] : ch);
        }
        return result.toString();
    }
}
