/*
 * Alphabet display of a Caesar shift, without a window of its own: the plain row a-z above the
 * cipher row that it maps to, e.g. for 3 "abc...z" over "DEF...C".
 */
package selretia.analyzer;

public class CaesarAlphabetNoFrame {

    private int shift;

    public void setup(int shift) {
        this.shift = shift;
    }

    public String run() {
        StringBuilder plain = new StringBuilder();
        StringBuilder cipher = new StringBuilder();
        for (int k = 0; k < 26; k++) {
            plain.append((char) ('a' + k));
            cipher.append((char) ('A' + (k + shift) % 26));
        }
        return plain + "\n" + cipher;
    }
}
